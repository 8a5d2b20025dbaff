/*
 * Writes a small explain-format graph to a temporary file, opens it through the main panel's file
 * operation, and checks that both node names appear as drawn labels. A timer closes any dialog
 * that opens, so a refusal cannot block the test, and the finally block cancels it. After the
 * operation runs, pending events are handled, and the labels helpers walk the controls into each
 * figure canvas and collect the text of each visible draw2d label.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** A graph file of the explain format (the accelerator's plans) opened in the access plan graph screen. */
class ExplainGraphFileTest {

	static {
		// Set in the static initializer, so it takes effect before any test builds the panel.
		com.ibm.datatools.dsoe.common.DSOEConstants.INSTALL_PATH = "target/install";
	}

	/**
	 * Node n2 is nested in n1. Each node's labelviewid names a label descriptor whose Name data
	 * (id 1, listed by dataview v1) is the text the test expects on screen.
	 */
	private static final String XML = "<explain appversion=\"1.0\" dbplatform=\"z/OS\" dbversion=\"DSN12015\" timestamp=\"2026-12-17\">"
			+ "<plans type=\"service\" mode=\"standard\" usage=\"ive\"><dataview id=\"v1\" type=\"label\"><dataseq dataid=\"1\"/></dataview>"
			+ "<diagram id=\"g1\" name=\"Query\" structure=\"tree\"><node id=\"n1\" type=\"0112003b\" labelviewid=\"l1\">"
			+ "<node id=\"n2\" type=\"0212003a\" labelviewid=\"l2\" alignment=\"hmid\"/></node></diagram>"
			+ "<descriptor id=\"l1\" name=\"label\" type=\"label\"><data id=\"1\" name=\"Name\" group=\"\">HSJOIN</data><dataviewid id=\"v1\"/></descriptor>"
			+ "<descriptor id=\"l2\" name=\"label\" type=\"label\"><data id=\"1\" name=\"Name\" group=\"\">ORDERS</data><dataviewid id=\"v1\"/></descriptor>"
			+ "</plans></explain>";

	@Test
	void theGraphOfItsOperatorsAndTablesIsShown() throws Exception {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		// Closes every shell but the test's own, which means any dialog opened meanwhile.
		Runnable closeDialogs = () -> { for (Shell s : display.getShells()) if (s != shell) s.close(); };
		try {
			File file = File.createTempFile("plan", ".xml");
			file.deleteOnExit();
			Files.writeString(file.toPath(), XML);
			AccessPlanGraphMainUIPanel main = new AccessPlanGraphMainUIPanel(null, true);
			main.createPartControl(shell);
			// a refusal would open its dialog: close it
			display.timerExec(3000, closeDialogs);
			// OpenFileOperation is an inner class of the main panel, so it is created with
			// main.new. It runs here on the UI thread with a monitor that reports nowhere.
			main.new OpenFileOperation(file.getPath(), shell).run(new NullProgressMonitor());
			// readAndDispatch returns false once no event is waiting, so the loop handles all
			// pending work before the labels are collected.
			while (display.readAndDispatch()) {
			}
			List<String> labels = new ArrayList<String>();
			labels(shell, labels);
			assertTrue(labels.contains("HSJOIN") && labels.contains("ORDERS"), labels.toString());
		} finally {
			// the later tests' dialogs are not closed by it
			display.timerExec(-1, closeDialogs);
			shell.dispose();
		}
	}

	/**
	 * Inside a figure canvas that has contents, the search moves to its figure tree; otherwise it
	 * recurses into each child control.
	 */
	private static void labels(Control control, List<String> labels) {
		if (control instanceof FigureCanvas && ((FigureCanvas) control).getContents() != null)
			labels(((FigureCanvas) control).getContents(), labels);
		else if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				labels(child, labels);
	}

	private static void labels(IFigure figure, List<String> labels) {
		if (figure.getBounds().isEmpty())
			return; // nothing of it is drawn
		// Only draw2d labels add text; every other figure is just walked through.
		if (figure instanceof Label)
			labels.add(((Label) figure).getText());
		for (Object child : figure.getChildren())
			labels((IFigure) child, labels);
	}
}
