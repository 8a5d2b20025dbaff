/*
 * Checks the explorer's instance menu entries. Each test hands a selection to an action provider
 * through fill, then reads the items that provider put into a new menu. A single selected instance
 * gives exactly one action, labelled Remove Instance. Two instances, or an empty selection, give
 * no items.
 */
package com.ibm.datatools.adm.explorer.ui.action.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.explorer.model.Instance;

class InstanceMenuTest {

	/**
	 * The context has to be set before fillContextMenu, because the provider reads the selection
	 * from it. A fresh MenuManager on each call means the returned items are only the ones this
	 * provider added.
	 */
	private static IContributionItem[] fill(CommonActionProvider provider, StructuredSelection selection) {
		provider.setContext(new ActionContext(selection));
		MenuManager menu = new MenuManager();
		provider.fillContextMenu(menu);
		return menu.getItems();
	}

	/** One instance selected in the explorer: its menu offers to remove it. */
	@Test
	void oneSelectedInstanceCanBeRemoved() {
		IContributionItem[] items = fill(new RemoveInstanceActionProvider(),
				new StructuredSelection(new Instance("db2inst1")));
		assertEquals(1, items.length);
		assertEquals("Remove Instance", ((ActionContributionItem) items[0]).getAction().getText());
	}

	/** Nothing or several nodes selected: the instance entries stay out of the menu. */
	@Test
	void emptyOrMultipleSelectionAddsNothing() {
		// Both instances have the same name but are two separate objects, so the selection holds
		// two elements.
		StructuredSelection two = new StructuredSelection(new Object[] { new Instance("db2inst1"), new Instance("db2inst1") });
		assertEquals(0, fill(new RemoveInstanceActionProvider(), two).length);
		assertEquals(0, fill(new AddInstanceActionProvider(), StructuredSelection.EMPTY).length);
	}
}
