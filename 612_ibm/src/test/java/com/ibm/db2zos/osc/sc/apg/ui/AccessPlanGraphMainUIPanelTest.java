/*
 * Draws the access plan graph of AccessPlanGraphModelParserTest.XML in a real SWT shell and checks
 * the figures: four labelled boxes and three connecting lines, laid out with inputs below their
 * operator and the left input before the right. It then adds one recommendation naming the table
 * EMPLOYEE. It checks that the scan of that table turns orange, the join turns light blue, and the
 * recommendation text fills the first row of the panel's table.
 */
package com.ibm.db2zos.osc.sc.apg.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphModelParserTest;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The access plan graph of a statement drawn from its XML, the nodes of a recommended table marked. */
class AccessPlanGraphMainUIPanelTest {

	private Shell shell;

	@AfterEach
	void close() {
		if (shell != null)
			shell.dispose();
	}

	@Test
	void theGraphIsDrawnAndTheRecommendedTableMarked() {
		shell = new Shell(Display.getDefault());
		AccessPlanGraphMainUIPanel panel = new AccessPlanGraphMainUIPanel(false, false, false);
		Composite main = panel.createPartControl(shell);
		panel.showAccessPlanGraphFromXMLString(AccessPlanGraphModelParserTest.XML);

		// The canvas and the table are found by searching the control tree, not through accessors
		// of the panel.
		FigureCanvas canvas = find(main, FigureCanvas.class);
		// Validating lays out the figures, so their bounds hold real positions before they are
		// compared.
		canvas.getContents().validate();
		// The first child of the contents is the layer holding the node boxes and the edge lines;
		// the first child of each box is the Label whose text keys the map.
		IFigure layer = (IFigure) canvas.getContents().getChildren().get(0);
		Map<String, IFigure> boxes = new HashMap<String, IFigure>();
		int lines = 0;
		for (Object f : layer.getChildren()) {
			if (f instanceof org.eclipse.draw2d.Polyline)
				lines++;
			else
				boxes.put(((Label) ((IFigure) f).getChildren().get(0)).getText(), (IFigure) f);
		}
		assertEquals(4, boxes.size());
		assertEquals(3, lines);
		// inputs below the operator they feed
		IFigure join = boxes.get("HSJOIN"); //$NON-NLS-1$
		IFigure scan = boxes.get("TBSCAN"); //$NON-NLS-1$
		assertEquals(true, boxes.get("RETURN").getBounds().y < join.getBounds().y); //$NON-NLS-1$
		assertEquals(true, join.getBounds().y < scan.getBounds().y);
		// In the XML TBSCAN is the hleft input and IXSCAN the hright one, so the scan must lie
		// further left.
		assertEquals(true, scan.getBounds().x < boxes.get("IXSCAN").getBounds().x); //$NON-NLS-1$

		IRecommendationItem item = new IRecommendationItem() {
			public String getDescription() {
				return "Create an index on EMPLOYEE (WORKDEPT)"; //$NON-NLS-1$
			}

			public SOURCE getSource() {
				return SOURCE.IA;
			}

			public Map<String, String> getAttachedDatas() {
				return Collections.singletonMap("TABLE_NAME", "EMPLOYEE"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			public IActionCallback getCallback() {
				return null;
			}
		};
		panel.addRecommendations(List.of(item));
		assertEquals(ColorConstants.orange, scan.getBackgroundColor());
		assertEquals(ColorConstants.lightBlue, join.getBackgroundColor());
		assertEquals("Create an index on EMPLOYEE (WORKDEPT)", find(main, Table.class).getItem(0).getText()); //$NON-NLS-1$
	}

	/**
	 * Searches depth first, the given control included, and returns the first control of the type,
	 * or null when there is none.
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
