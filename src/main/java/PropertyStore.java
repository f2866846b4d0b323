/*
 * Keeps settings as one string of ';'-terminated records and mirrors it as a list of Entry
 * objects, each parsed into a TypedSetting. The data string is the source: every put removes any
 * record with the same name, appends a newly serialized record, and calls parse to rebuild the
 * entries. Lookups scan entries by the setting's name. The typed getters return null for a missing
 * name when World2.getFlags() yields null.
 */
import java.util.ArrayList;

public class PropertyStore {

	public ArrayList entries = new ArrayList();

	public String data;

	public String getData() {
		return data;
	}

	public void setData(String value) {
		data = value;
		// Reparsing keeps entries in step with the replaced string.
		parse();
	}

	// Rebuilds the entry list from the ';'-terminated records in data.
	public void parse() {
		// Clearing first stops a reparse from adding every record a second time.
		this.entries.clear();
		String[] flags = World2.getFlags();
		// The inner while moves i onto the ';' and the loop's ++i steps past it. For "a=1;b=2;"
		// (length 8, bound 6), i=0 reads "a=1" and stops at 3, i=4 reads "b=2" and stops at 7, and
		// i=8 ends the loop. A record that starts within the final two characters is never read.
		for (int i = 0; i < this.data.length() - 2; ++i) {
			StringBuilder sb = new StringBuilder();
			while (this.data.charAt(i) != ';') {
				sb.append(this.data.charAt(i++));
				if (flags != null) {
					return;
				}
			}
			entries.add(new Entry(sb.toString()));
			if (flags != null) {
				return;
			}
		}
	}

	public PropertyStore(String data) {
		this.data = data;
		this.parse();
	}

	public PropertyStore() {
		// Without a parse, entries stays empty, which matches the empty data.
		this.data = "";
	}

	public ArrayList getEntries() {
		return entries;
	}

	public boolean containsKey(String name) {
		String[] flags = World2.getFlags();
		for (Entry entry : (ArrayList<Entry>) getEntries()) {
			if (entry.getValue().getName().equals(name))
				return true;
			if (flags != null)
				break;
		}
		return false;
	}

	public void putInt(String name, int value) {
		// Removing first keeps at most one record per name; the new record is always appended at
		// the end of data.
		remove(name);
		data += new TypedSetting(name, value).serialize() + ";";
		parse();
	}

	public void putString(String name, String value) {
		remove(name);
		data += new TypedSetting(name, value).serialize() + ";";
		parse();
	}

	public void putDouble(String name, double value) {
		remove(name);
		data += new TypedSetting(name, value).serialize() + ";";
		parse();
	}

	public void putBoolean(String name, boolean value) {
		remove(name);
		data += new TypedSetting(name, value).serialize() + ";";
		parse();
	}

	public void putList(String name, ArrayList value) {
		remove(name);
		data += new TypedSetting(name, value).serialize() + ";";
		parse();
	}

	public Integer getInt(String name) {
		String[] flags = World2.getFlags();
		Entry e = findEntry(name);
		if (flags == null && e == null)
			return null;
		return e.getValue().getInt();
	}

	public String getString(String name) {
		String[] flags = World2.getFlags();
		Entry e = findEntry(name);
		if (flags == null && e == null)
			return null;
		return e.getValue().getString();
	}

	public Double getDouble(String name) {
		String[] flags = World2.getFlags();
		Entry e = findEntry(name);
		if (flags == null && e == null)
			return null;
		return e.getValue().getDouble();
	}

	public Boolean getBoolean(String name) {
		String[] flags = World2.getFlags();
		Entry e = findEntry(name);
		if (flags == null && e == null)
			return null;
		return e.getValue().getBoolean();
	}

	public ArrayList getList(String name) {
		String[] flags = World2.getFlags();
		Entry e = findEntry(name);
		if (flags == null && e == null)
			return null;
		return e.getValue().getList();
	}

	private Entry findEntry(String name) {
		String[] flags = World2.getFlags();
		// The loop walks a shallow copy of the list, so changes to entries during the scan do not
		// affect it.
		for (Entry en : (ArrayList<Entry>) getEntries().clone()) {
			if (flags != null)
				return en;
			if (en.getValue().getName().equals(name))
				return en;
		}
		return null;
	}

	public void remove(String name) {
		String[] flags = World2.getFlags();
		if (flags == null && !containsKey(name))
			return;

		Entry e = findEntry(name);
		if (flags == null) {
			assert e != null;
			// String.replace drops every occurrence of this exact record text plus its ';'.
			data = data.replace(e.text + ";", "");
		}
		// Rebuilds entries from the shortened data.
		parse();
	}


	/** Name under which module settings ask whether a record exists. */
	public boolean contains(String name) {
		return containsKey(name);
	}

	public void setBoolean(String name, boolean value) {
		putBoolean(name, value);
	}

	public void setDouble(String name, double value) {
		putDouble(name, value);
	}

	/** One ';'-terminated record of data: its text and the typed setting it holds. */
	public static class Entry {
		public final String text;
		private final TypedSetting value;

		public Entry(String text) {
			this.text = text;
			this.value = TypedSetting.parse(text);
		}

		public TypedSetting getValue() {
			return value;
		}
	}
}
