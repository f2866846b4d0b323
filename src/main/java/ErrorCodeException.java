/**
 * A failure of the audio decoder, with its error code (ErrorCodes for the bit stream, StatusCodes
 * for the decoder).
 */
public class ErrorCodeException extends Exception {

    private final int errorCode;

    public ErrorCodeException(int errorCode, Throwable cause) {
        // The message shows the code in hex; code 31 reads as 0x1f.
        super("Audio decoder error 0x" + Integer.toHexString(errorCode), cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
