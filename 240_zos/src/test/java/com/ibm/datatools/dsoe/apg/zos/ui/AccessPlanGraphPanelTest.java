package com.ibm.datatools.dsoe.apg.zos.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGXMLParser;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The access plan graph screen showing the graph of an explained statement. */
class AccessPlanGraphPanelTest {

	static {
		// the settings the graph saves go under the build's folder
		com.ibm.datatools.dsoe.common.DSOEConstants.INSTALL_PATH = "target/install";
	}

	@Test
	void showsEachQueryBlockAndTheDescriptorOfANode() throws Exception {
		Shell shell = new Shell(Display.getDefault());
		try {
			APGProperties properties = new APGProperties();
			AccessPlanGraphModelImpl model = new AccessPlanGraphModelImpl(
					APGXMLParser.parse(getClass().getResourceAsStream("/apg/statement.xml")), properties);
			AccessPlanGraphMainUIPanel main = new AccessPlanGraphMainUIPanel(null, true);
			main.createPartControl(shell);
			AccessPlanGraphPanel panel = new AccessPlanGraphPanel(shell, SWT.FLAT, properties, main);
			panel.buildAccessPlanGraphFromModel(model, properties);
			assertEquals(1, panel.apgFolder.getItemCount());
			assertEquals("Query Block 1", panel.apgFolder.getItem(0).getText());
			NodeImpl index = (NodeImpl) model.getAPGDocumentImpl().getNodeById("n4");
			panel.descriptorPanel.displayDescriptor(index);
			assertEquals("IX1", panel.descriptorPanel.panel.getTable().getItem(0).getText(1));
		} finally {
			shell.dispose();
		}
	}
}
