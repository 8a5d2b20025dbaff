package com.ibm.datatools.aqt.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.internal.util.PrefUtil;
import org.junit.jupiter.api.Test;

/**
 * The checked filter tree of the table selections is made with its select and unselect actions in
 * a tool bar of its own: the platform's filtered tree makes none.
 */
class FilterToolBarTest {

	@Test
	void theFilteredCheckedTreeHasItsToolBar() {
		// the workbench's preferences, which the tree sets, without a workbench
		PrefUtil.setUICallback(new PrefUtil.ICallback() {
			public PreferenceStore getPreferenceStore() {
				return new PreferenceStore();
			}

			public void savePreferences() {
			}
		});
		Shell shell = new Shell(Display.getDefault());
		try {
			FilteredCheckedTree tree = new FilteredCheckedTree(shell, SWT.BORDER, new FilteredCheckedTreePatternFilter(), true);
			assertNotNull(tree.getViewer());
			// a filter refresh updates the tool bar, whose first item is no clear action here
			tree.updateToolbar(true);
		} finally {
			shell.dispose();
		}
	}
}
