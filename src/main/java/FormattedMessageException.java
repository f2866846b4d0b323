/**
 * Exception built from a message and an argument array, both passed unchanged to the superclass.
 */
public class FormattedMessageException extends ArgsException
{
    public FormattedMessageException(String message, Object[] args)
    {
        super(message, args);
    }
}
