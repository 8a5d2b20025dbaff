package com.ibm.datatools.project.ui.internal.extensions.explorer.services;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;
import org.junit.jupiter.api.Test;

/**
 * Going to a marker from the Problems or Bookmarks view: the diagram and explorer navigation takes the
 * bookmarks of the data tools and of the graphical modelling runtime in an open editor, and leaves other
 * markers to their own providers.
 */
class MarkerNavigationSelectionProviderTest {

	private static <T> T proxy(Class<T> type, String markerType) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, method, args) -> "getType".equals(method.getName()) ? markerType : null)); //$NON-NLS-1$
	}

	@Test
	void takesTheBookmarksOfModelsInAnOpenEditor() {
		MarkerNavigationSelectionProvider provider = new MarkerNavigationSelectionProvider();
		IEditorPart editor = proxy(IEditorPart.class, null);

		assertTrue(provider.provides(editor, proxy(IMarker.class, "org.eclipse.datatools.connectivity.sqm.core.ui.persistentBookmark"))); //$NON-NLS-1$
		assertTrue(provider.provides(editor, proxy(IMarker.class, MarkerNavigationSelectionProvider.XTOOLS_BOOKMARK)));
		assertFalse(provider.provides(editor, proxy(IMarker.class, IMarker.PROBLEM)));
		assertFalse(provider.provides(null, proxy(IMarker.class, MarkerNavigationSelectionProvider.XTOOLS_BOOKMARK)));
	}
}
