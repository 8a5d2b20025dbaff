/*
 * Checks that the provider's getMenuManager maps four menu ids to their menu manager types and
 * returns null for an id it does not handle; the second argument is null in each call.
 */
package com.ibm.datatools.diagram.internal.core.providers;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.diagram.internal.core.commands.AddDataMenuManager;
import com.ibm.datatools.diagram.internal.core.commands.FilteringMenuManager;
import com.ibm.datatools.diagram.internal.core.commands.SortingMenuManager;
import com.ibm.datatools.diagram.internal.core.popups.menus.ConnectionsMenuManager;

import org.junit.jupiter.api.Test;

/** The data diagram menus a diagram editor's context menu is given by id: Add Data, Sorting, Connections, Filtering. */
class AbstractContributionItemProviderTest {

	@Test
	void theDataDiagramMenusByTheirIds() {
		AbstractContributionItemProvider provider = new AbstractContributionItemProvider();
		assertTrue(provider.getMenuManager("AddDataMenu", null) instanceof AddDataMenuManager); //$NON-NLS-1$
		assertTrue(provider.getMenuManager("Sorting", null) instanceof SortingMenuManager); //$NON-NLS-1$
		assertTrue(provider.getMenuManager("Connections", null) instanceof ConnectionsMenuManager); //$NON-NLS-1$
		assertTrue(provider.getMenuManager("Filtering", null) instanceof FilteringMenuManager); //$NON-NLS-1$
		// An id outside the four handled here yields no menu manager.
		assertNull(provider.getMenuManager("arrangeMenu", null)); //$NON-NLS-1$
	}
}
