import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class ZipMapper {

	public static Map zip(Iterable iterable, Iterable iterable1) {
		return zipInto(iterable, iterable1, Maps.newLinkedHashMap());
	}
	
	// Pairs keys and values in order; both iterables must have the same length.
	public static Map zipInto(Iterable iterablea, Iterable iterableb, Map map) {
		Iterator iteratora = iterableb.iterator();
		Iterator iterator = iterablea.iterator();
		while(iterator.hasNext()){
			Object obj = iterator.next();
			// A shorter second iterable throws here and leaves the map partly filled. A repeated
			// key keeps its last value.
			map.put(obj, iteratora.next());
		}
		// Extra values also fail, but only after every key has been put.
		if(iteratora.hasNext())
			throw new NoSuchElementException();
		return map;
	}}
