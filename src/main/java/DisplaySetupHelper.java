/**
 * Builds a DisplaySetup and runs it, printing any thrown exception instead of passing it to the
 * caller.
 */
public class DisplaySetupHelper {

	public static void show(ComponentHandler componentHandler, int width, int height, boolean flag) {
		try{
			new DisplaySetup(componentHandler, width, height, flag).execute();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

}
