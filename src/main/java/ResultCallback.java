/**
 * Callback that receives a Request together with either its TaggedData result or the Exception
 * that failed it.
 */
public interface ResultCallback
	{
	public void onSuccess(Request strings, TaggedData result);
	
	public void onFailure(Request strings, Exception e);
	}
