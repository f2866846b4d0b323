/**
 * Something a crash report is about (a screen, an object in the world): a name, a primary and a
 * secondary value and a position, shown as a section of its own. The values are read when the
 * report text is built.
 */
public class ReportSubject {
    private final String name;
    private final Object primaryValue;
    private final Object secondaryValue;
    private final double x;
    private final double y;
    private final double z;

    /**
     * The values may be null; describe prints "none" for a null primary value.
     */
    public ReportSubject(String name, Object primaryValue, Object secondaryValue, double x, double y, double z) {
        this.name = name;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Object getPrimaryValue() {
        return this.primaryValue;
    }

    public static Object getSecondaryValue(ReportSubject subject) {
        return subject.secondaryValue;
    }

    public static String describe(ReportSubject subject) {
        // Only the class name of the primary value appears here, never its contents.
        return subject.name + " (" + (subject.primaryValue == null ? "none" : subject.primaryValue.getClass().getName()) + ")";
    }

    public static double getFirstComponent(ReportSubject subject) {
        return subject.x;
    }

    public static double getSecondComponent(ReportSubject subject) {
        return subject.y;
    }

    public static double getThirdComponent(ReportSubject subject) {
        return subject.z;
    }

    /** Adds this subject's section to the report. */
    public void addTo(ErrorDetails report) {
        // The section is titled with the subject's name.
        ErrorDetails.Section section = report.addSection(this.name);
        section.addDetail("Value", new ReportSubject$1(this));
        section.addDetail("Description", new ReportSubject$3(this));
        section.addDetail("Location", new ReportSubject$4(this));
        // Unlike the other details, this one is built now: a block position made from the stored
        // coordinates.
        section.addDetail("Block location", new ColorHelper$BlockPosText(new BlockPos2(this.x, this.y, this.z)));
        section.addDetail("Details", new ReportSubject$6(this));
    }
}
