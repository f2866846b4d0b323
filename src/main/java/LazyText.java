public class LazyText
{
  public String text;
  public TextValue value;

  public LazyText(String paramString)
  {
    this.text = paramString;
  }

  // Creates the value on first use; a set guard skips creation
  public TextValue getValue() {
    String[] arrayOfString = World2.getFlags();
    if (arrayOfString != null)
      return this.value;

    // A null value means not built yet; later calls reuse the first TextValue.
    if (this.value == null)
      this.value = new TextValue(this.text);
    return this.value;
  }
}
