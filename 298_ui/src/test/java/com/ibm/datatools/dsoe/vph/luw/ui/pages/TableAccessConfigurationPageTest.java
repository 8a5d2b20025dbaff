package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The table access page of the LUW plan hint dialogs (under Xvfb): the access settings of a table
 * reference, shown from its current settings.
 */
public class TableAccessConfigurationPageTest {

	@Test
	public void aStarJoinRuleIsReportedAsAProblem() {
		Shell shell = new Shell(Display.getDefault());
		try {
			TableAccessConfigurationPage page = new TableAccessConfigurationPage();
			page.createControl(shell, 0);
			IPropertyContainer settings = VPHModelFactory.newPropertyContainerInstance();
			settings.addProperty("ACCESS_TYPE", "IXAND");
			settings.addProperty("STARJOIN", "TRUE");
			page.initializePage(null, new AbstractVPHInfo() {
			}, "1", null, settings, null);
			assertEquals(1, page.getProblems().size());
		} finally {
			shell.dispose();
		}
	}
}
