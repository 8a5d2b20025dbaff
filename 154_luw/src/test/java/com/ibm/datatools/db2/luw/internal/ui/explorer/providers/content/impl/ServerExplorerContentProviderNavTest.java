package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IFederatedDatabaseObjectsFolderNode;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IWrapperFolderNode;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * A federated LUW database gets the Federated Database Objects folder in the explorer, with the
 * Wrappers folder below it; a database that is not federated gets no folder of this content.
 */
class ServerExplorerContentProviderNavTest {

	@BeforeAll
	static void platform() throws Exception {
		Platform.start();
	}

	@Test
	void federatedDatabasesGetTheFederationFolders() {
		ServerExplorerContentProviderNav content = new ServerExplorerContentProviderNav();
		content.init(null);
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		db.setVersion("V10.5"); //$NON-NLS-1$

		assertEquals(0, content.load(db).length);

		db.setFederated(true);
		Object[] folders = content.load(db);
		assertEquals(1, folders.length);
		IFederatedDatabaseObjectsFolderNode federated = (IFederatedDatabaseObjectsFolderNode) folders[0];
		assertSame(db, federated.getParent());
		Object[] below = content.load(federated);
		assertEquals(1, below.length);
		assertTrue(below[0] instanceof IWrapperFolderNode);
	}
}
