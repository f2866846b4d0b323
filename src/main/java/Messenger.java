/**
 * Contract for sending chat, showing titles and subtitles with two type strings, and adding rules.
 */
public abstract interface Messenger
{
	public abstract void sendChat(String message);
	
	public abstract void showTitle(String message, String type, String type2);
	
	public abstract void showSubtitle(String message, String type, String type2);
	
	public abstract void addRule(String key, String value, boolean message);
}
