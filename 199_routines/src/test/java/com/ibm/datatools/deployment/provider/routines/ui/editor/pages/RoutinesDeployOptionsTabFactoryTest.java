package com.ibm.datatools.deployment.provider.routines.ui.editor.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.I53StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.I54StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Luw95StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.db2.Luw97StoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.derby.DerbyStoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.ids.IDSStoredProcedureTabContentProvider;
import com.ibm.datatools.deployment.provider.routines.ui.editor.pages.zv9.Z91StoredProcedureTabContentProvider;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/**
 * The Stored Procedures tab of the server profile editor shows the deploy options of the profile's server: chosen
 * by its product and, within it, its highest version the tab knows (a later release gets the options of the last
 * one known); a server of no known kind gets only the general options.
 */
public class RoutinesDeployOptionsTabFactoryTest {

	private static Class<?> tabFor(String product, String version) {
		IServerProfile profile = (IServerProfile) Proxy.newProxyInstance(IServerProfile.class.getClassLoader(),
				new Class<?>[] { IServerProfile.class }, (p, m, args) -> switch (m.getName()) {
				case "getProduct" -> product; //$NON-NLS-1$
				case "getVersion" -> version; //$NON-NLS-1$
				default -> null;
				});
		return RoutinesDeployOptionsTabFactory.createStoredProcedureproviderProvider(profile).getClass();
	}

	@Test
	public void theServersProductAndVersionChooseTheTab() {
		assertEquals(Luw97StoredProcedureTabContentProvider.class, tabFor("DB2 UDB", "V10.1")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Luw95StoredProcedureTabContentProvider.class, tabFor("DB2 UDB", "V9.5")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Z91StoredProcedureTabContentProvider.class, tabFor("DB2 UDB zSeries", "V10 (New-Function Mode)")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(I54StoredProcedureTabContentProvider.class, tabFor("DB2 UDB iSeries", "V6R1")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(I53StoredProcedureTabContentProvider.class, tabFor("DB2 UDB iSeries", "V5R3")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(IDSStoredProcedureTabContentProvider.class, tabFor("Informix", "11.50")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(DerbyStoredProcedureTabContentProvider.class, tabFor("Derby", "10.1")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(DefaultRoutinesTabContentProvider.class, tabFor("Oracle", "11")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(DefaultRoutinesTabContentProvider.class, tabFor("Sybase", "15.0")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
