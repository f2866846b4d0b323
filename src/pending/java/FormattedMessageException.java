public class FormattedMessageException extends MessageBase
{
    public FormattedMessageException(String message, Object[] args)
    {
        super(message, args);
    }
}
