public class ConfigBinding {

   private final Scoreboard scoreboard;
   private final String key;
   private final Registrable source;
   private Registrable.Category state;
   private String text;


   /**
    * scoreboard and source must be non-null. text starts as the key, and state is read from source once
    * and not kept in step with it.
    */
   public ConfigBinding(Scoreboard scoreboard, String key, Registrable source) {
      this.scoreboard = scoreboard;
      this.key = key;
      this.source = source;
      this.text = key;
      this.state = source.getCategory();
   }

   public Scoreboard getOwner() {
      return this.scoreboard;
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
    * The scoreboard is notified on every set, even when the value is unchanged.
    */
   public void setText(String text) {
      this.text = text;
      this.scoreboard.onBindingChanged(this);
   }

   public Registrable.Category getState() {
      return this.state;
   }

   public void setState(Registrable.Category state) {
      this.state = state;
      this.scoreboard.onBindingChanged(this);
   }
}
