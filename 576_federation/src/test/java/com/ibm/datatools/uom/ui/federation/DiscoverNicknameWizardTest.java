/*
 * Builds an in-memory LUW database with schema SALES and server REMOTE1 and opens the Discover
 * Nickname wizard in a dialog. It then types into the page's fields and checks page completion,
 * together with the static values the create nickname action would read.
 */
package com.ibm.datatools.uom.ui.federation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;

/**
 * Discover Nickname on the Nicknames folder of a federated server: the page offers the database's
 * servers and schemas, names the nickname after the remote table until the user names it, and is
 * complete once the remote table is named; what it holds is what the create nickname action reads.
 */
public class DiscoverNicknameWizardTest {

	@Test
	public void thePageGivesTheNicknameItsRemoteTableAndServer() {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema sales = SQLSchemaFactory.eINSTANCE.createSchema();
		sales.setName("SALES");
		database.getSchemas().add(sales);
		LUWWrapper wrapper = LUWFactory.eINSTANCE.createLUWWrapper();
		wrapper.setName("DRDA");
		database.getWrappers().add(wrapper);
		LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		server.setName("REMOTE1");
		server.setWrapper(wrapper);
		database.getServers().add(server);

		Shell shell = new Shell(Display.getDefault());
		// The action is only handed to the wizard; Finish is never pressed, so the action never
		// runs.
		DiscoverNicknameWizard wizard = new DiscoverNicknameWizard(new CreateDiscoverNicknameAction(), database, server, sales);
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.create();
		DiscoverNicknamePage page = (DiscoverNicknamePage) wizard.getPages()[0];
		// The server and schema are preselected from the constructor arguments, but the three
		// texts are still empty.
		assertFalse(page.isPageComplete());

		// The test takes the first three Text widgets found as the remote schema, the remote table
		// and the nickname name, in that order.
		Text[] texts = texts(dialog.getShell()).toArray(new Text[0]);
		texts[0].setText("ADMIN");
		// Nothing has been typed into the name field yet, so this copies ORDERS into it and all
		// three values are filled.
		texts[1].setText("ORDERS");
		assertTrue(page.isPageComplete());
		assertEquals(Arrays.asList("ORDERS", "ADMIN", "ORDERS"), DiscoverNicknamePage.getNicknameDetails());
		assertSame(server, DiscoverNicknamePage.getServerValue());
		assertSame(sales, page.getSchema());

		// Emptying the name while it lacks focus leaves nameGiven false and the value empty, so
		// the page is incomplete again.
		texts[2].setText("");
		assertFalse(page.isPageComplete());
		dialog.close();
		shell.dispose();
	}

	/**
	 * Collects Text widgets depth first, each control before its children.
	 */
	private static java.util.List<Text> texts(Control control) {
		java.util.List<Text> texts = new java.util.ArrayList<Text>();
		if (control instanceof Text)
			texts.add((Text) control);
		if (control instanceof Composite)
			for (Control child : ((Composite) control).getChildren())
				texts.addAll(texts(child));
		return texts;
	}
}
