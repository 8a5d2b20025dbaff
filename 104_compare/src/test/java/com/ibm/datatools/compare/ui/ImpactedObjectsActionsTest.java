/*
 * Checks that the impacted-objects actions, built for a tree viewer in a new shell, put Show in
 * Explorer into a context menu disabled at first, and that enableActions with an object turns it
 * on.
 */
package com.ibm.datatools.compare.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The impacted objects view's actions: its context menu offers Show in Explorer, enabled once the view shows an object.
 */
class ImpactedObjectsActionsTest {

	@Test
	void showInExplorerIsOfferedOnceTheViewShowsAnObject() {
		// The tree viewer needs a parent widget; disposing the shell in the finally block means a
		// failed assertion leaves no shell open.
		Shell shell = new Shell(Display.getDefault());
		try {
			ImpactedObjectsActions actions = new ImpactedObjectsActions(null, new TreeViewer(shell));
			actions.makeActions();
			MenuManager menu = new MenuManager();
			actions.fillContextMenu(menu);
			// The action is taken from the menu's second item, so this test depends on the order
			// in which fillContextMenu adds its items.
			IAction show = ((ActionContributionItem) menu.getItems()[1]).getAction();
			assertEquals(Messages.ImpactedObjectsView_SHOW_IN_EXPLORER, show.getText());
			assertFalse(show.isEnabled());

			// A plain Object is enough here to enable the action.
			actions.enableActions(new Object());
			assertTrue(show.isEnabled());
		} finally {
			shell.dispose();
		}
	}
}
