/*
 * Assembles a complete federated chain, from server to remote database to remote schema to remote
 * table. It checks that the nickname dialog built on the table reports the localized description
 * from FederationUIResources.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.federation.ui.FederationUIResources;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWServer;

/** The create nickname dialog describes itself with its localized text. */
class CreateNicknameDialogTest {

	@Test
	void theDescriptionIsTheLocalizedText() {
		// Makes sure an SWT display exists before the dialog is constructed.
		Display.getDefault();
		LUWServer server = LUWFactory.eINSTANCE.createLUWGenericServer();
		server.setName("REMOTESALES"); //$NON-NLS-1$
		ECatRemoteDatabase database = ECatModelFactory.eINSTANCE.createECatRemoteDatabase();
		database.setLUWServer(server);
		ECatRemoteSchema schema = ECatModelFactory.eINSTANCE.createECatRemoteSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		schema.setRemoteDatabase(database);
		ECatRemoteTable table = ECatModelFactory.eINSTANCE.createECatRemoteTable();
		table.setName("ORDERS"); //$NON-NLS-1$
		table.setSchema(schema);
		// The table is linked to the schema both as its ordinary schema and as its remote schema,
		// so the chain up to the server is set through both properties.
		table.setRemoteSchema(schema);

		assertEquals(FederationUIResources.DATATOOLS_DB2_LUW_FEDERATION_UI_CREATENICKNAME_DESC, new CreateNicknameDialog(table).getDescription());
	}
}
