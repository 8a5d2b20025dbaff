/*
 * Checks when the navigation provider takes a marker. A marker of its own bookmark type with no
 * editor given is taken, while one given with an editor, or a plain workspace bookmark, is not.
 */
package com.ibm.datatools.server.internal.diagram.explorer.providers.navigation;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;
import org.junit.jupiter.api.Test;

/** Going to a marker: the server explorer diagrams take their own bookmarks when no editor shows them. */
class DiagramNavigationProviderTest {

	/**
	 * The proxy answers getType with the given type and every other call with null, so only
	 * methods returning objects may be called on it.
	 */
	private static <T> T stub(Class<T> type, String markerType) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> "getType".equals(method.getName()) ? markerType : null)); //$NON-NLS-1$
	}

	@Test
	void takesItsDiagramBookmarksOpenedWithoutAnEditor() {
		DiagramNavigationProvider provider = new DiagramNavigationProvider();
		IMarker bookmark = stub(IMarker.class, DiagramNavigationProvider.XTOOLS_BOOKMARK);
		assertTrue(provider.provides(null, bookmark));
		assertFalse(provider.provides(stub(IEditorPart.class, null), bookmark), "a marker shown in an editor goes to the editor"); //$NON-NLS-1$
		assertFalse(provider.provides(null, stub(IMarker.class, IMarker.BOOKMARK)));
	}
}
