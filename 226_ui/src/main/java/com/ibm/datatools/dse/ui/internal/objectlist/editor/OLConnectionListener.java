/*
 * Closes one object list editor when the connection profile it was built for is closed. The closed
 * callback compares profile names and, on a match, posts the close to the UI thread through
 * ObjectListUtility. okToClose always allows the close, and the other connection events are
 * ignored.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Listener for connection removal. 
 * Closes the Object List Editor if the connection was removed.
 *
 */
class OLConnectionListener implements IManagedConnectionListener {


	private final IConnectionProfile connProfile;
	private final ObjectListEditor editor;

	public OLConnectionListener(ObjectListEditor ole, IConnectionProfile connProfile) {
		super();
		this.editor = ole;
		this.connProfile = connProfile;

	}

	public boolean okToClose(ConnectEvent event) {
		return true;
	}

	public void closed(ConnectEvent event) {
		IConnectionProfile currProfile = event.getConnectionProfile();
		// Profiles are matched by name, not by identity, and a null profile on either side makes
		// the event be ignored.
		if (currProfile == null || connProfile == null ||  !currProfile.getName().equals(connProfile.getName()))
			return;
		

		closeEditor();
		
	}

	private void closeEditor() {
		ObjectListUtility.runTaskInUIThread(new Runnable() { public void run() {closeEditorUI();}} );
	}

	private void closeEditorUI() {
		final IWorkbenchPage page = editor.getSite().getPage();
		// The false argument closes the editor without prompting to save.
		page.closeEditor(editor, false);
	}


	public void aboutToClose(ConnectEvent event) {
	}

	public void modified(ConnectEvent event) {
	}

	public void opened(ConnectEvent event) {
	}
}
