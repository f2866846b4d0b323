/**
 * Byte source that can be read from, sought and queried for its length and
 * position.
 */
public interface ByteSource {
  /**
   * Constant -1, typed long to match getLength and getPosition.
   */
  long UNSET = -1L;

  int read(byte[] buffer, int offset, int length);

  boolean isEnd();

  boolean isClosed();

  long getLength();

  long getPosition();

  long seek(long pos);
}
