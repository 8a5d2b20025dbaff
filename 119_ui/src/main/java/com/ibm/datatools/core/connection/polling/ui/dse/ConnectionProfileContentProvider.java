/*
 * Extends the connectivity navigator's profile content provider so that it remembers the viewer it
 * serves and, when extended display mode is switched on, gives that viewer a CommonViewerSorter.
 * The DSE label provider reads the stored viewer through getViewer during its init.
 */
package com.ibm.datatools.core.connection.polling.ui.dse;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.CommonViewerSorter;

public class ConnectionProfileContentProvider extends
		org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider {
	/**
	 * Stays null until inputChanged runs, and is set back to null by dispose.
	 */
	private Viewer viewer = null;
	
	public void inputChanged(final Viewer viewer, Object oldInput,
			Object newInput) {
		super.inputChanged(viewer, oldInput, newInput);
		
		this.viewer = viewer;
		// The mode is read from a JVM system property, and only the value "true" (after trimming)
		// enables it.
		String inExtendedMode = System.getProperty("-enable-DSE-extended-display-mode");
		if (inExtendedMode != null && inExtendedMode.trim().equals("true"))
			// Only in extended display mode, replace the viewer's sorter with a CommonViewerSorter
			if (this.viewer != null && this.viewer instanceof CommonViewer && !(((CommonViewer)this.viewer).getSorter() instanceof CommonViewerSorter)) {
				// The sorter is installed asynchronously on the UI thread
				Display.getDefault().asyncExec(new Runnable(){
		
					public void run() {
						CommonViewerSorter alwaysSortFolderFirst = new CommonViewerSorter();
						// The sorter is given the viewer's navigator content service before it is
						// installed on the viewer.
						alwaysSortFolderFirst.setContentService(((CommonViewer)viewer).getNavigatorContentService());
						((CommonViewer)viewer).setSorter(alwaysSortFolderFirst);
					}
					
				});
			}
	}
    
    public void dispose() {
    	super.dispose();
    	viewer = null;
    }
    
    public Viewer getViewer(){
    	return viewer;
    }
}
