package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.connectivity.ConnectEvent;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnectionListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * The OLConnectionListener class is used to listen the changes of connection which is used by object list editor.
 */
public class OLConnectionListener implements IManagedConnectionListener {
    
    private final ObjectListEditor editor;
    
    private final IConnectionProfile connProfile;

    /**
     * Constructor
     * 
     * @param ole - object list editor
     * @param profile - connection profile
     */
    public OLConnectionListener(ObjectListEditor ole, IConnectionProfile profile) {
        this.editor = ole;
        this.connProfile = profile;
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#okToClose(org.eclipse.datatools.connectivity.ConnectEvent)
     */
    public boolean okToClose(ConnectEvent event) {
    	// Never vetoes closing a connection; the editor reacts in aboutToClose instead.
    	return true;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#closed(org.eclipse.datatools.connectivity.ConnectEvent)
     */
    public void closed(ConnectEvent event) {
    }

    /**
     * Close the editor in the UI thread.
     */
    private void closeEditor() {
    	// Closing an editor touches widgets, so it is handed to the UI thread rather than run on
    	// the event's thread.
    	Runnable runnable = new Runnable() {
			public void run() {
                closeEditorUI();
			}
		};
		ObjectListUtility.runTaskInUIThread(runnable);
    }
    
    /**
     * Close the editor UI. 
     */
    private void closeEditorUI() {
    	// The page that holds this editor, whichever window is active.
    	IWorkbenchPage page = editor.getSite().getPage();
        // false closes without asking to save.
        page.closeEditor(editor, false);
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#aboutToClose(org.eclipse.datatools.connectivity.ConnectEvent)
     */
    public void aboutToClose(ConnectEvent event) {
    	IConnectionProfile currProfile = event.getConnectionProfile();
        // Profiles are matched by name, so a different profile object with the same name also
        // closes this editor.
        if (currProfile != null && connProfile != null
        		&& currProfile.getName().equals(connProfile.getName())){
        	this.closeEditor();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#modified(org.eclipse.datatools.connectivity.ConnectEvent)
     */
    public void modified(ConnectEvent event) {
    }

    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.IManagedConnectionListener#opened(org.eclipse.datatools.connectivity.ConnectEvent)
     */
    public void opened(ConnectEvent event) {
    }

}
