/*
 * Builds a generic server held in a resource and links it to a remote server whose database is
 * SALES. It decorates the server with a proxy decoration that records suffixes and checks the
 * single suffix added. It then gives the server a remote server with no database and checks that
 * no suffix is added.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.decorators.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.jface.viewers.IDecoration;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWGenericServer;
import com.ibm.db.models.db2.luw.RelationalRemoteServer;

/**
 * The Data Project Explorer's label of a federated server in a data design project: the remote database it
 * federates, as the remote database decorator adds it.
 */
class RemoteDBDecorationServiceTest {

	private static IDecoration decoration(List<String> suffixes) {
		// Records each addSuffix argument in call order; every other IDecoration call is ignored
		// and returns null.
		return (IDecoration) Proxy.newProxyInstance(IDecoration.class.getClassLoader(), new Class[] { IDecoration.class },
				(p, m, a) -> {
					if ("addSuffix".equals(m.getName())) //$NON-NLS-1$
						suffixes.add((String) a[0]);
					return null;
				});
	}

	@Test
	void aServerShowsTheRemoteDatabaseItFederates() {
		LUWGenericServer server = LUWFactory.eINSTANCE.createLUWGenericServer();
		server.setName("ORASRV"); //$NON-NLS-1$
		// The server is put into a resource at a platform:/resource URI, as a model file would
		// hold it.
		new ResourceImpl(URI.createURI("platform:/resource/Fed/fed.dbm")).getContents().add(server); //$NON-NLS-1$
		RelationalRemoteServer remote = LUWFactory.eINSTANCE.createRelationalRemoteServer();
		Database sales = SQLSchemaFactory.eINSTANCE.createDatabase();
		sales.setName("SALES"); //$NON-NLS-1$
		remote.setDatabase(sales);
		server.setRemoteServer(remote);

		List<String> suffixes = new ArrayList<String>();
		new RemoteDBDecorationService().decorate(server, decoration(suffixes));
		// The expected suffix is the FEDERATES text and the database name inside square brackets,
		// for example "[<federates text> SALES]", and only one suffix is added.
		assertEquals(List.of("[" + IntegrationUIResources.DATATOOLS_PROJECT_INTEGRATION_UI_FEDERATES + " SALES]"), suffixes); //$NON-NLS-1$

		// a server with no remote database gets no suffix
		server.setRemoteServer(LUWFactory.eINSTANCE.createRelationalRemoteServer());
		// Cleared so the second check sees only the suffixes of the second decoration.
		suffixes.clear();
		new RemoteDBDecorationService().decorate(server, decoration(suffixes));
		assertEquals(List.of(), suffixes);
	}
}
