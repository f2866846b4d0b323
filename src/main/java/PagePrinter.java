/*
 * Contract for supplying and validating AWT page formats and for printing a Pageable or Printable,
 * each print call returning a boolean.
 */
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

public interface PagePrinter {
	PageFormat defaultPage();

	PageFormat validatePage(PageFormat page);

	boolean printPageable(Pageable pageable);

	boolean printPrintable(Printable printable);
}
