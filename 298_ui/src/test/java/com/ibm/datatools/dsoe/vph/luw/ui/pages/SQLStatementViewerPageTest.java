package com.ibm.datatools.dsoe.vph.luw.ui.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;

import java.util.HashMap;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The SQL statement page of the LUW plan hint dialogs (under Xvfb): it shows the statement the
 * hints are for (no explain information: the statement's own text).
 */
public class SQLStatementViewerPageTest {

	@Test
	public void showsTheOriginalStatement() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		try {
			SQLStatementViewerPage page = new SQLStatementViewerPage();
			page.createControl(shell, 0);
			String text = "SELECT C.NAME FROM CUSTOMER C, ORDERS O WHERE C.ID = O.CUST_ID";
			SQL sql = SQLManager.create(text, new HashMap());
			page.initializePage(sql);
			assertEquals(text, page.getSQLStatementText());
		} finally {
			shell.dispose();
		}
	}
}
