/*
 * A Callable that returns ReportSubject.describe of the held subject, with call handing the work
 * to call_2.
 */
import java.util.concurrent.Callable;

public class ReportSubject$3 implements Callable
{
    public final ReportSubject subject;

    public ReportSubject$3(ReportSubject subject)
    {
        this.subject = subject;
    }

    public String call_2()
    {
        return ReportSubject.describe(this.subject);
    }

    @Override
    public Object call()
    {
        return this.call_2();
    }
}
