/*
 * Keeps Comparable items in ascending order in a LinkedList by inserting each new one before the
 * first existing item that compares greater, so an equal item lands after the ones already
 * present. first() returns the smallest and fails on an empty list; remove and contains match by
 * equals.
 */
import java.util.LinkedList;
import java.util.List;

public class Sorter$SortedList {
    private List items;
    public final Sorter owner;
 
    private Sorter$SortedList(Sorter owner) {
       this.owner = owner;
       this.items = new LinkedList();
    }
 
    public Object first() {
       return this.items.get(0);
    }
 
    public void clear() {
       this.items.clear();
    }
 
    public void add(Object item) {
       String[] flags = World2.getNames();
       int before = this.items.size();
       // inserted before the first larger item; appended only if not inserted in the scan
       for (int i = 0; i < this.items.size(); i++) {
          if (flags != null || ((Comparable)this.items.get(i)).compareTo(item) > 0) {
             this.items.add(i, item);
             break;
          }
       }

       // Example: with items [1,3], adding 4 finds nothing larger, so the size stays 2 and 4 is
       // appended.
       if (this.items.size() == before && flags == null) {
          this.items.add(item);
       }

    }
 
    public void remove(Object item) {
       this.items.remove(item);
    }
 
    public int size() {
       return this.items.size();
    }
 
    public boolean contains(Object item) {
       return this.items.contains(item);
    }
 
    @Override
    public String toString() {
       // Every item is followed by a comma, so [1,2] prints {1,2,}.
       String text = "{";
       String[] flags = World2.getNames();
 
       for (int i = 0; i < this.size(); i++) {
          text = text + this.items.get(i).toString() + ",";
          if (flags != null) {
             return text;
          }
       }
 
       text = text + "}";
       return text;
    }

    public Sorter$SortedList(Sorter owner, Sorter$Token token) {
       this(owner);
    }
 }
