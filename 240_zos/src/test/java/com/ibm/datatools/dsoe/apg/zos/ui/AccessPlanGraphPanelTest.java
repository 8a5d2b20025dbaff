/*
 * Builds the access plan graph screen from the sample statement and checks what it shows. One test
 * checks the query block tab and the descriptor table of an index node. Another opens the report
 * options dialog and finds the check table of query blocks. A third checks that a node image drawn
 * with a chosen background colour stays transparent outside the node. showGraph builds the main
 * panel's controls on a shell before the graph panel that takes it. findCheckTable searches the
 * dialog's widget tree for the block list.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGXMLParser;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.APGSWTImageConvertService;

import java.util.Collections;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

/** The access plan graph screen showing the graph of an explained statement. */
class AccessPlanGraphPanelTest {

	static {
		// the settings the graph saves go under the build's folder
		com.ibm.datatools.dsoe.common.DSOEConstants.INSTALL_PATH = "target/install";
	}

	@Test
	void showsEachQueryBlockAndTheDescriptorOfANode() throws Exception {
		// Each widget is made on this shell; disposing it in finally frees them even when an
		// assertion does not hold.
		Shell shell = new Shell(Display.getDefault());
		try {
			APGProperties properties = new APGProperties();
			AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(
					APGXMLParser.parse(getClass().getResourceAsStream("/apg/statement.xml")), properties);
			AccessPlanGraphPanel panel = showGraph(shell, model, properties);
			// The test reads apgFolder and descriptorPanel directly as fields of the panel.
			assertEquals(1, panel.apgFolder.getItemCount());
			assertEquals("Query Block 1", panel.apgFolder.getItem(0).getText());
			NodeImpl index = (NodeImpl) model.getAPGDocumentImpl().getNodeById("n4");
			panel.descriptorPanel.displayDescriptor(index);
			// getText(1) is the second column of the first row in the descriptor table.
			assertEquals("IX1", panel.descriptorPanel.panel.getTable().getItem(0).getText(1));
		} finally {
			shell.dispose();
		}
	}

	@Test
	void theReportOptionsListTheQueryBlocksOfTheGraph() throws Exception {
		APGProperties properties = new APGProperties();
		AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(
				APGXMLParser.parse(getClass().getResourceAsStream("/apg/statement.xml")), properties);
		ReportOptionsDialog dialog = new ReportOptionsDialog(properties, model.getAPGDocument(), null);
		// Without this, open would run the dialog's event loop until the dialog closed, and the
		// test could not inspect the shell.
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Table blocks = findCheckTable(dialog.getShell());
			assertEquals(1, blocks.getItemCount());
			assertEquals("Query Block 1", blocks.getItem(0).getText());
		} finally {
			dialog.close();
		}
	}

	@Test
	void theBackgroundAroundANodeIsTransparent() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			APGProperties properties = new APGProperties();
			// a light blue background, as the graph settings let the user choose
			properties.getNodeProperty().saveNodeColor("background", new java.awt.Color(0x99, 0x99, 0xFF));
			AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(
					APGXMLParser.parse(getClass().getResourceAsStream("/apg/statement.xml")), properties);
			showGraph(shell, model, properties);
			NodeImpl index = (NodeImpl) model.getAPGDocumentImpl().getNodeById("n4");
			// The image is disposed in finally because an SWT image holds a system resource.
			Image image = new APGSWTImageConvertService(Collections.singletonList(index), properties).getSWTImage(index);
			try {
				// the corner lies outside the node's outline, on the background
				assertEquals(0, image.getImageData().getAlpha(0, 0));
			} finally {
				image.dispose();
			}
		} finally {
			shell.dispose();
		}
	}

	private static AccessPlanGraphPanel showGraph(Shell shell, AccessPlanGraphModelImpl model, APGProperties properties)
			throws Exception {
		// The main panel's controls are created first, on the same shell, and the graph panel is
		// then given the main panel.
		AccessPlanGraphMainUIPanel main = new AccessPlanGraphMainUIPanel(null, true);
		main.createPartControl(shell);
		AccessPlanGraphPanel panel = new AccessPlanGraphPanel(shell, SWT.FLAT, properties, main);
		panel.buildAccessPlanGraphFromModel(model, properties);
		return panel;
	}

	/**
	 * A depth-first search of the widget tree that returns the first Table with the CHECK style,
	 * or null when there is none.
	 */
	private static Table findCheckTable(Composite parent) {
		for (Control child : parent.getChildren()) {
			// The style bit tells the check-box table apart from any other table in the dialog.
			if (child instanceof Table && (child.getStyle() & SWT.CHECK) != 0)
				return (Table) child;
			if (child instanceof Composite) {
				Table found = findCheckTable((Composite) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
