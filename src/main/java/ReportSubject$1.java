/*
 * A Callable that returns the subject's primary value as a String, with call handing the work to
 * call_2.
 */
import java.util.concurrent.Callable;

public class ReportSubject$1 implements Callable
{
    public final ReportSubject subject;

    public ReportSubject$1(ReportSubject subject)
    {
        this.subject = subject;
    }

    public String call_2()
    {
        return String.valueOf(this.subject.getPrimaryValue());
    }

    @Override
    public Object call()
    {
        return this.call_2();
    }
}
