/*
 * Builds the graph part from a small explain XML with a RETURN operator over a TBSCAN operator,
 * lays it out in a shell and checks the operator names drawn on the canvas. The shell is disposed
 * after each test, the toolkit at the end of the test.
 */
package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The graph part of the plan hint dialogs shows the access plan graph of its XML. */
class APGPartTest {

	private static final String XML = "<explain appversion=\"1.0\" dbplatform=\"luw\" dbversion=\"V10.5\" timestamp=\"t\">" //$NON-NLS-1$
			+ "<plans type=\"service\" mode=\"standard\" usage=\"ive\"><diagram id=\"g1\" name=\"Query\" structure=\"tree\">" //$NON-NLS-1$
			+ "<node id=\"n1\" type=\"RETURN\"><node id=\"n2\" type=\"TBSCAN\" alignment=\"vbelow\"/></node>" //$NON-NLS-1$
			+ "</diagram></plans></explain>"; //$NON-NLS-1$

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	@Test
	void thePartShowsTheGraphOfItsPlan() {
		shell = new Shell(Display.getDefault());
		FormToolkit toolkit = new FormToolkit(shell.getDisplay());
		APGPart part = new APGPart(XML);
		Composite composite = part.createPartControl(shell, toolkit);
		part.update();

		FigureCanvas canvas = find(composite, FigureCanvas.class);
		// Validating the contents lays out the figures before their children are read.
		canvas.getContents().validate();
		IFigure layer = (IFigure) canvas.getContents().getChildren().get(0);
		StringBuilder operators = new StringBuilder();
		// Connection lines are Polyline figures and are skipped; every other child is an operator
		// figure whose first child is its label, so names are read in the order the figures were
		// added.
		for (Object f : layer.getChildren())
			if (!(f instanceof org.eclipse.draw2d.Polyline))
				operators.append(((Label) ((IFigure) f).getChildren().get(0)).getText()).append(' ');
		assertEquals("RETURN TBSCAN ", operators.toString()); //$NON-NLS-1$
		assertTrue(part.isEmpty()); // no graph info object, only its XML
		toolkit.dispose();
	}

	/**
	 * Depth-first search returning the first control of the type, the control itself included;
	 * null when none is found.
	 */
	private static <T> T find(Control control, Class<T> type) {
		if (type.isInstance(control))
			return type.cast(control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}
}
