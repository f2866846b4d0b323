/**
 * Splits entry at its first '=' into key and value during construction, and any later '=' stays in
 * the value, so "a=b=c" gives key "a" and value "b=c".
 */
public class KeyValueEntry {
    public String entry;
    public String key;
    public String value;

    public KeyValueEntry(String entry){
        this.entry = entry;
        parse();
    }

    public void parse(){
        int pos = 0;
        StringBuilder builder1 = new StringBuilder();

        // With no '=' this loop runs past the end and charAt throws
        // StringIndexOutOfBoundsException.
        while (true){
            if (entry.charAt(pos) == '='){
                pos++;
                break;
            }
            else{
                builder1.append(entry.charAt(pos));
                pos++;
            }
        }

        StringBuilder builder2 = new StringBuilder();

        while (entry.length() > pos){
            builder2.append(entry.charAt(pos));
            pos++;
        }

        value = builder2.toString();
        key = builder1.toString();
    }
}
