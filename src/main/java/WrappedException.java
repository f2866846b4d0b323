/**
 * A runtime exception that takes its message and cause from an ErrorDetails object, not from its
 * own fields.
 */
public class WrappedException extends RuntimeException {

	private final ErrorDetails cause;
	
	public WrappedException(ErrorDetails errorDetails){
		this.cause = errorDetails;
	}
	
	public ErrorDetails getWrapped(){
		return cause;
	}
	
	@Override
	public Throwable getCause(){
		// getCause is overridden, so the cause comes from ErrorDetails rather than from anything
		// passed to the superclass constructor.
		return cause.underlyingCause();
	}
	
	@Override
	public String getMessage(){
			return cause.detailMessage();
	}
}
