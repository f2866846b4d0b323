/*
 * A Callable that formats the subject's first, second and third components as one String through
 * ColorHelper.format, with call handing the work to call_2.
 */
import java.util.concurrent.Callable;

public class ReportSubject$4 implements Callable
{
    public final ReportSubject subject;

    public ReportSubject$4(ReportSubject subject)
    {
        this.subject = subject;
    }

    public String call_2()
    {
        return ColorHelper.format(ReportSubject.getFirstComponent(this.subject), ReportSubject.getSecondComponent(this.subject), ReportSubject.getThirdComponent(this.subject));
    }

    @Override
    public Object call()
    {
        return this.call_2();
    }
}
