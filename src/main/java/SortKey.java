/**
 * 
 * Sort key ordered by descending score, then by descending name.
 *
 */
public final class SortKey implements Comparable
{
    public String name;
    public double score;
    /**
     * Stored only; neither compareKeys nor computeHash reads it.
     */
    public double weight;

    /**
     * name must not be null, because compareKeys and computeHash dereference it.
     */
    public SortKey(String name, double policies, double fileSize)
    {
        this.name = name;
        this.score = policies;
        this.weight = fileSize;
    }

    public int compareKeys(SortKey that)
    {
		// Example: a score of 5 against that.score 3 gives -1, so this key sorts first. When a
		// score is NaN, neither check fires and order falls to the names.
		int cmp = that.score < score ? -1 : (that.score == score ? 0 : 1);

        if (cmp < 0)
        {
            return -1;
        }

        cmp = that.score > score ? 1 : (that.score == score ? 0 : -1);

        if (cmp > 0)
        {
            return 1;
        }

        // Equal scores put "b" before "a", because the comparison is reversed.
        return that.name.compareTo(name);
    }


    public int computeHash()
    {
        // The mask and the constant share no bits, so results lie in 0x444444..0xEEEEEE and are
        // never negative; a name hash of 0 gives 0x444444.
        return (name.hashCode() & 0xAAAAAA) + 0x444444;
    }

    @Override
    public int compareTo(Object object)
    {
        // The unchecked cast throws ClassCastException for a non-SortKey argument.
        return compareKeys((SortKey)object);
    }

    private static final String lookupKey;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int seed = 94;
        while (length > index) {
            chars[index] = (char) (chars[index] ^ seed ^ (index % 7 == 0 ? 40 : (index % 7 == 1 ? 42 : (index % 7 == 2 ? 101 : (index % 7 == 3 ? 126 : (index % 7 == 4 ? 56 : (index % 7 == 5 ? 23 : 127)))))));
            index++;
        }
        lookupKey = new String(chars).intern();
    }
}
