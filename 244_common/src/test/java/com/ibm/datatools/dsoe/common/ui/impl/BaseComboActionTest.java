/*
 * Checks that a combo of actions, given a group action as one of its entries, builds a cascading
 * submenu for it. Choosing an item in that submenu should run only that item's command on the
 * view.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.ui.Event;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** A combo of actions runs the action of the menu item chosen, also one inside a group. */
class BaseComboActionTest {

	public static class ReviewView extends AbstractView {
		final List<String> ran = new ArrayList<String>();

		public ReviewView() {
			super(null, null, null);
			registerCommand("explain", "explain");
			registerCommand("export", "export");
		}

		protected Object initModel() {
			return new BusinessModel();
		}

		public void explain(Event event) {
			ran.add("explain");
		}

		public void export(Event event) {
			ran.add("export");
		}
	}

	@Test
	void anItemOfAGroupRunsItsOwnAction() {
		// The widgets need a live shell on the default display; it is disposed in finally even
		// when an assertion fails.
		Shell shell = new Shell(Display.getDefault());
		try {
			ReviewView view = new ReviewView();
			ImageDescriptor image = ImageDescriptor.getMissingImageDescriptor();
			BaseGroupAction more = new BaseGroupAction("More", image, "more");
			more.setActions(new IBaseAction[] { new BaseAction("explain", "Explain", null, "explain", image, null),
					new BaseAction("export", "Export", null, "export", image, null) });
			// Entry 0 is "Run", whose command the view never registers, and entry 1 is the group.
			BaseComboAction combo = new BaseComboAction("actions", "Actions",
					new IBaseAction[] { new BaseAction("run", "Run", null, "run", image, null), more });
			combo.setContext(view.getContext());
			combo.fill(shell);

			Menu menu = combo.getMenu();
			// Item 1 of the combo menu is the group's cascade, and item 1 of its submenu is
			// Export.
			MenuItem export = menu.getItem(1).getMenu().getItem(1);
			assertEquals("Export", export.getText());
			// Fires the selection directly, with no user, and expects only "export" in the log.
			export.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			assertEquals(List.of("export"), view.ran);
		} finally {
			shell.dispose();
		}
	}
}
