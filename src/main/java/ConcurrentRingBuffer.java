import java.lang.reflect.Array;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Fixed-capacity ring buffer guarded by a read-write lock; once full, each push overwrites the
 * oldest item.
 */
public class ConcurrentRingBuffer {

	private final Object[] buffer;
	private final Class componentType;
	private final ReadWriteLock lock = new ReentrantReadWriteLock();
	private int writeIndex;
	private int size;

	/**
	 * The length must be positive, because push takes the index modulo capacity and a capacity of
	 * 0 throws ArithmeticException.
	 */
	public ConcurrentRingBuffer(Class componentType, int length) {
		this.componentType = componentType;
		buffer = (Object[]) Array.newInstance(componentType, length);
	}

	public Object push(Object item) {

		lock.writeLock().lock();

		buffer[writeIndex] = item;
		writeIndex = (writeIndex + 1) % capacity();

		// The size stops growing at capacity, so only writeIndex keeps moving once the buffer is
		// full.
		if (size < capacity())
			size++;
		lock.writeLock().unlock();

		return item;
	}

	public int capacity() {

		lock.readLock().lock();
		int result = buffer.length;
		lock.readLock().unlock();

		return result;
	}

	/**
	 * Items come back oldest first. For example, with capacity 4, size 4 and writeIndex 1, i=0
	 * gives j=-3, which wraps to slot 1.
	 */
	public Object[] toArray() {

		lock.readLock().lock();

		Object[] result = (Object[]) Array.newInstance(componentType, size);

		for (int i = 0; i < size; i++) {

			// Find the index in the ring buffer
			int j = (writeIndex - size + i) % capacity();

			// Wrap a negative remainder back into the buffer range
			if (j < 0)
				j = j + capacity();

			// Copy the data from the ring buffer to the array
			result[i] = buffer[j];
		}

		lock.readLock().unlock();

		return result;
	}

}
