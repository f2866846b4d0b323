public class ConfigBinding {

   private final Scoreboard owner;
   private final String key;
   private final Registrable source;
   private Registrable.Category state;
   private String text;


   /**
    * owner and source must be non-null. text starts as the key, and state is read from source once
    * and not kept in step with it.
    */
   public ConfigBinding(Scoreboard owner, String key, Registrable source) {
      this.owner = owner;
      this.key = key;
      this.source = source;
      this.text = key;
      this.state = source.getCategory();
   }

   public Scoreboard getOwner() {
      return this.owner;
   }

   public String getKey() {
      return this.key;
   }

   public Registrable getSource() {
      return this.source;
   }

   public String getText() {
      return this.text;
   }

   /**
    * The owner is notified on every set, even when the value is unchanged.
    */
   public void setText(String text) {
      this.text = text;
      this.owner.onBindingChanged(this);
   }

   public Registrable.Category getState() {
      return this.state;
   }

   public void setState(Registrable.Category state) {
      this.state = state;
      this.owner.onBindingChanged(this);
   }
}
