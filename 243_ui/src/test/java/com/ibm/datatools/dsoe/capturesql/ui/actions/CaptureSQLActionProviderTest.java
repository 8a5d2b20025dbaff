/*
 * Checks that filling the context menu for one DB2 connection profile adds a Capture SQL action
 * after the additions marker without connecting the profile, which counts its connect calls.
 */
package com.ibm.datatools.dsoe.capturesql.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.actions.ActionContext;
import org.junit.jupiter.api.Test;

/** The Data Source Explorer's menu on a DB2 connection profile offers Capture SQL for Tuning. */
public class CaptureSQLActionProviderTest {

	@Test
	public void aDisconnectedProfilesMenuOffersCaptureWithoutConnecting() throws Exception {
		CaptureSQLActionTest.plugins();
		// One-element array so the anonymous subclass below can increment it; a nonzero count
		// would show that the menu connected the profile.
		int[] connects = { 0 };
		ConnectionProfile profile = new ConnectionProfile("SHOP", "", "org.eclipse.datatools.connectivity.db.generic.connectionProfile") { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			public IStatus connectWithoutJob() {
				connects[0]++;
				return Status.OK_STATUS;
			}
		};
		Properties properties = new Properties();
		// DB2 UDB is one of the two vendor names that CaptureSQLAction.isDB2 accepts.
		properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "DB2 UDB"); //$NON-NLS-1$ //$NON-NLS-2$
		profile.setBaseProperties(properties);
		CaptureSQLActionProvider provider = new CaptureSQLActionProvider() {
			{
				// The instance initializer sets the provider's selectionProvider to a proxy that
				// answers every call with null, so no viewer is needed.
				selectionProvider = (ISelectionProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
						new Class<?>[] { ISelectionProvider.class }, (p, m, a) -> null);
			}
		};
		provider.setContext(new ActionContext(new StructuredSelection(profile)));
		MenuManager menu = new MenuManager();
		// Because the marker is added first, items[0] is the marker and the action must be at
		// items[1].
		menu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

		provider.fillContextMenu(menu);
		assertEquals(0, connects[0]); // the menu leaves the profile as the user left it
		IContributionItem[] items = menu.getItems();
		// Two items means the provider added exactly one contribution.
		assertEquals(2, items.length);
		assertTrue(((ActionContributionItem) items[1]).getAction() instanceof CaptureSQLAction);
	}
}
