/*
 * Common Navigator view whose tree is rooted at a new RepositoryExplorerRoot. It records itself in
 * a static field while it is open so other code can reach it. On creation it sets the input with
 * redraw suspended, attaches a help context and turns on linking. The properties view gets a fresh
 * PropertySheetPage from it.
 */
package com.ibm.datatools.repmgmt.explorer;

import com.ibm.datatools.repmgmt.model.RepositoryExplorerRoot;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * This is the repository explorer view.
 *
 */
public class RepositoryExplorerView extends CommonNavigator {

	public static final String ID="com.ibm.datatools.repmgmt.explorer.repositoryExplorerView"; 
   
    public static RepositoryExplorerView view = null;

    public RepositoryExplorerView(){
        super();
        // Only the most recently constructed view is held here.
        view = this;
    }
    
    public static RepositoryExplorerView getRepositoryExplorerView() {
    	return RepositoryExplorerView.view;
    }
    
    public void dispose() {
        // Cleared before the superclass disposes, so the static getter returns null once the view
        // is closed.
        view = null;
    	super.dispose();
    }
	
	protected IAdaptable getREVInitialInput() {
	    return new RepositoryExplorerRoot();
	}
	
	protected IAdaptable getInitialInput() {
	    return new RepositoryExplorerRoot();
	}
	
	public void createPartControl(Composite parent) {
		super.createPartControl(parent);

		try {
		    // Redraw is off while the tree fills, and the finally block turns it back on even if
		    // setting the input throws.
		    getCommonViewer().getControl().setRedraw(false);
			getCommonViewer().setInput(getREVInitialInput());			
		} finally {
		    getCommonViewer().getControl().setRedraw(true);
		}
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getCommonViewer()
				.getTree(), "com.ibm.datatools.repmgmt.repositoryExplorer"); //$NON-NLS-1$
  
        setLinkingEnabled(true);

	}

    public Object getAdapter(Class adapter) {
        if (adapter == IPropertySheetPage.class) {
            return new PropertySheetPage();
        }
        return super.getAdapter(adapter);
        
    }

}
