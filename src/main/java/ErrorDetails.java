import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Crash report: a description, the cause, and named sections of details. A detail given as a
 * Callable is read when the report text is built, so it shows the state at that time; a detail
 * that fails shows its error instead. The text is written to the game directory's crash-reports
 * folder.
 */
public class ErrorDetails {
    private final String description;
    private final Throwable cause;
    private final List<Section> sections = new ArrayList<>();

    public ErrorDetails(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
        // Every report starts with System Details, so sections added later print after it.
        Section system = this.addSection("System Details");
        system.addDetail("Java Version", System.getProperty("java.version") + ", " + System.getProperty("java.vendor"));
        system.addDetail("Operating System", System.getProperty("os.name") + " (" + System.getProperty("os.arch") + ")");
        // A Callable, so memory is read when the report text is built, not when the report is
        // made.
        system.addDetail("Memory", (Callable) () -> Runtime.getRuntime().freeMemory() + " bytes free of "
                + Runtime.getRuntime().totalMemory() + " bytes");
    }

    public String detailMessage() {
        return this.description;
    }

    public Throwable underlyingCause() {
        return this.cause;
    }

    /** Adds a section; it is printed after the ones added before it. */
    public Section addSection(String name) {
        Section section = new Section(name);
        this.sections.add(section);
        return section;
    }

    /** Whole report text: description, stack trace, then each section. */
    public String getReportText() {
        StringWriter trace = new StringWriter();
        // With no cause the stack-trace part stays empty.
        if (this.cause != null) {
            this.cause.printStackTrace(new PrintWriter(trace));
        }
        StringBuilder text = new StringBuilder("---- Crash Report ----\n");
        // Each call to getReportText stamps its own time and reads the Callable details again.
        text.append("Time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append('\n');
        text.append("Description: ").append(this.description).append("\n\n").append(trace).append('\n');
        for (Section section : this.sections) {
            section.appendTo(text);
        }
        return text.toString();
    }

    /** Writes the report to gameDirectory/crash-reports/crash-DATE-client.txt and returns that file. */
    public File saveToGameDirectory(File gameDirectory) throws IOException {
        File folder = new File(gameDirectory, "crash-reports");
        Files.createDirectories(folder.toPath());
        // The name is exact to the second, so two reports saved in the same second share a file
        // and the later one replaces the earlier.
        File file = new File(folder, "crash-" + new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + "-client.txt");
        // The text is built again here, so Callable details show their state at save time.
        Files.write(file.toPath(), this.getReportText().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Named group of report details.
     */
    public static class Section {
        private final String name;
        private final List<Object[]> details = new ArrayList<>();

        Section(String name) {
            this.name = name;
        }

        /** Adds a detail; a Callable value is called when the report text is built. */
        public void addDetail(String key, Object value) {
            // Details keep insertion order; a key added twice prints twice.
            this.details.add(new Object[]{key, value});
        }

        void appendTo(StringBuilder text) {
            text.append("-- ").append(this.name).append(" --\n");
            for (Object[] detail : this.details) {
                Object value = detail[1];
                if (value instanceof Callable) {
                    try {
                        value = ((Callable) value).call();
                    } catch (Throwable error) {
                        value = "~~ERROR~~ " + error;
                    }
                }
                text.append("\t").append(detail[0]).append(": ").append(value).append('\n');
            }
            text.append('\n');
        }
    }
}
