/*
 * Fills the action's browserMap by hand and drives TopologyEventsManager's editor events. The test
 * checks that closing a browser drops its entry, and that after dispose the action no longer
 * reacts.
 */
package com.ibm.datatools.db2.luw.federation.internal.ui.explorer.actions.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.ui.IEditorPart;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.server.browser.ui.notification.TopologyEventsManager;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * Show Relationships keeps one server browser a database while it is open: a browser that closes is
 * forgotten, so the next Show Relationships on its database opens a new one.
 */
class ShowRelationshipsActionTest {

	@Test
	void aClosedServerBrowserIsForgotten() {
		LUWDatabase sales = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWDatabase hr = LUWFactory.eINSTANCE.createLUWDatabase();
		IEditorPart salesBrowser = editor();
		IEditorPart hrBrowser = editor();
		ShowRelationshipsAction action = new ShowRelationshipsAction();
		try {
			// The map is reached directly, so these two entries act as databases whose browsers
			// are already open.
			action.browserMap.put(sales, salesBrowser);
			action.browserMap.put(hr, hrBrowser);

			TopologyEventsManager.getInstance().editorOpened(salesBrowser);
			assertEquals(2, action.browserMap.size());
			TopologyEventsManager.getInstance().editorClosed(salesBrowser);
			assertEquals(1, action.browserMap.size());
			assertTrue(action.browserMap.containsKey(hr));
		} finally {
			action.dispose();
		}
		// Closing the second browser after dispose leaves its entry in place, which shows that
		// dispose stopped the action from handling editor events.
		TopologyEventsManager.getInstance().editorClosed(hrBrowser);
		assertEquals(1, action.browserMap.size());
	}

	private static IEditorPart editor() {
		// Editors compare by identity: equals and hashCode follow the proxy object itself, and
		// every other method returns null.
		return (IEditorPart) Proxy.newProxyInstance(IEditorPart.class.getClassLoader(), new Class<?>[] { IEditorPart.class },
				(proxy, method, args) -> "equals".equals(method.getName()) ? Boolean.valueOf(proxy == args[0])
						: "hashCode".equals(method.getName()) ? Integer.valueOf(System.identityHashCode(proxy)) : null);
	}
}
