/*
 * Checks that editing a text field on the dialog's fourth tab reaches a listener registered on the
 * change manager once the field loses focus. The test first makes a plug-in whose
 * getPreferenceStore returns an in-memory store; the instance is never kept, so only its
 * construction matters. It then builds the dialog contents on a shell, walks the widget tree of
 * the last tab for its first text field, changes that field and fires a focus-out event.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/** The workload index advisor page: a changed house cleaning option is reported to the page like the other tabs' options. */
class WorkloadIndexAdvisorDialogTest {

	/**
	 * Walks the tree depth first, adding a parent before its children in getChildren order, so
	 * fields.get(0) is the first Text found in that order.
	 */
	private static void texts(Control c, List<Text> out) {
		if (c instanceof Text)
			out.add((Text) c);
		if (c instanceof Composite)
			for (Control child : ((Composite) c).getChildren())
				texts(child, out);
	}

	@Test
	void houseCleaningChangesReachThePage() {
		final PreferenceStore store = new PreferenceStore();
		new PrefUIPlugin() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		Shell shell = new Shell(Display.getDefault());
		try {
			PrefValueChangeManager changes = new PrefValueChangeManager();
			List<String> heard = new ArrayList<String>();
			changes.addPrefValueListner(() -> heard.add("changed"));
			new WorkloadIndexAdvisorDialog(false, false).createContents(shell, new ValidationManager(), false, changes, false);
			// The test expects the tab folder to be the shell's first child; the cast throws if
			// the dialog puts anything else there.
			CTabFolder tabs = (CTabFolder) shell.getChildren()[0];
			assertEquals(4, tabs.getItemCount());

			List<Text> fields = new ArrayList<Text>();
			// Index 3 is the fourth and last of the four tabs asserted above.
			texts(tabs.getItem(3).getControl(), fields);
			assertTrue(fields.size() > 0);
			Text field = fields.get(0);
			// Appending "1" makes sure the new text differs from the old one, whatever the stored
			// default was.
			field.setText(field.getText() + "1");
			// Only the focus-out reports the change, so exactly one "changed" is expected after
			// it.
			field.notifyListeners(SWT.FocusOut, new Event());
			assertEquals(List.of("changed"), heard);
		} finally {
			// The shell is disposed in finally so that a failed assertion does not leave it open.
			shell.dispose();
		}
	}
}
