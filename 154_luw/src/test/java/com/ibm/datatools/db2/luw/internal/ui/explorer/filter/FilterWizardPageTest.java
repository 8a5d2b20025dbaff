/*
 * Checks the filter wizard page when its selection holds a server's Nicknames folder node. The
 * page must fill a check table with that server's nicknames, one item per nickname. Two nicknames
 * are added to a generic server, so the table must hold exactly two items whose texts are their
 * names.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.NicknameFolderNode;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWGenericNickname;
import com.ibm.db.models.db2.luw.LUWGenericServer;

/**
 * The filter of a server's Nicknames folder chooses among that server's nicknames.
 */
class FilterWizardPageTest {

	@Test
	@SuppressWarnings("unchecked")
	void theNicknamesOfTheServerAreOffered() {
		LUWGenericServer server = LUWFactory.eINSTANCE.createLUWGenericServer();
		server.setName("ORASRV"); //$NON-NLS-1$
		for (String name : new String[] { "EMPLOYEES", "DEPARTMENTS" }) { //$NON-NLS-1$ //$NON-NLS-2$
			LUWGenericNickname nickname = LUWFactory.eINSTANCE.createLUWGenericNickname();
			nickname.setName(name);
			server.getNicknames().add(nickname);
		}
		// The folder node carries the server, and the page gets the nicknames through this node in
		// its selection.
		NicknameFolderNode folder = new NicknameFolderNode(server, "Nicknames", "Nicknames"); //$NON-NLS-1$ //$NON-NLS-2$
		FilterWizardPage page = new FilterWizardPage("filter", "Filter", null, new StructuredSelection(folder)); //$NON-NLS-1$ //$NON-NLS-2$

		Shell shell = new Shell(Display.getDefault());
		try {
			Table table = new Table(shell, SWT.CHECK);
			page.populateSelectionTable(table);
			// The items follow insertion order, not name order: EMPLOYEES comes first even though
			// DEPARTMENTS sorts before it.
			assertEquals(2, table.getItemCount());
			assertEquals("EMPLOYEES", table.getItem(0).getText()); //$NON-NLS-1$
			assertEquals("DEPARTMENTS", table.getItem(1).getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
