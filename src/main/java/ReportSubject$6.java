/*
 * A Callable that returns the subject's secondary value as a String, with call handing the work to
 * call_2.
 */
import java.util.concurrent.Callable;

public class ReportSubject$6 implements Callable
{
    public final ReportSubject subject;

    public ReportSubject$6(ReportSubject subject)
    {
        this.subject = subject;
    }

    public String call_2()
    {
        return String.valueOf(ReportSubject.getSecondaryValue(this.subject));
    }

    @Override
    public Object call()
    {
        return this.call_2();
    }
}
