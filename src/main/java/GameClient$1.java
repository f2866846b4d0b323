/**
 * Runs a thread that does nothing but sleep while the client keeps running. It wakes only when
 * interrupted, and it rechecks outer.running after each wake.
 */
public class GameClient$1 extends Thread
{

    public GameClient$1(GameClient client, String s)
    {
        super(s);
        outer = client;
    }

    @Override
    public void run()
    {
        String as[] = World2.getGuardStrings();
        // keeps sleeping for as long as the client is running
        while(outer.running)
        {
            try
            {
                // Sleeps Integer.MAX_VALUE milliseconds, about 24.8 days, so in practice the loop
                // advances only when the thread is interrupted.
                Thread.sleep(0x7fffffffL);
            }
            catch(InterruptedException e)
            {
                // An interrupt ends the loop early only when the guard array, fetched once before
                // the loop, is non-null.
                if(as != null)
                {
                    break;
                }
            }
        }
    }

    public final GameClient outer;
}
