package com.ibm.datatools.metadata.server.browser.ui.preferences;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Shell;

public class PreferencePageSupport {

	public static boolean showPreferencePage(final Shell shell,
			String idPrefPage, IPreferencePage prefPage) {
		// 1. Create the node for the page
		final IPreferenceNode targetNode = new PreferenceNode(idPrefPage, prefPage);

		// 2. Create the preference manager and add the node to it
		PreferenceManager manager = new PreferenceManager();
		// The dialog tree holds only this one node, so just this page is shown.
		manager.addToRoot(targetNode);

		// 3. Create the dialog with the manager and give it a parent shell
		final PreferenceDialog dlg = new PreferenceDialog(shell, manager);

		// A one-element array lets the anonymous Runnable pass the result out, since captured
		// locals must be final.
		final boolean[] result = new boolean[1];
		// showWhile runs the Runnable on the calling thread, so result[0] is set before the return
		// below.
		BusyIndicator.showWhile(shell.getDisplay(), new Runnable() {
			public void run() {
				// 4. Display it
				dlg.create();
				dlg.setMessage(targetNode.getLabelText());
				int retVal = dlg.open();
				// True only when the dialog closes with OK; cancel or close returns false.
				result[0] = retVal == Window.OK;
			}
		});
		return result[0];
	}
}
