package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.DeleteAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.editing.InlineEditing;
import com.ibm.datatools.core.ui.modelexplorer.services.IInlineEditingService;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Listens for the Delete key on the viewer tree and registers an inline editing service until
 * dispose.
 */
public class ProjectExplorerEditAction implements KeyListener {

	private CommonViewer viewer;
	private IInlineEditingService inlineEditing;
	private static ContainmentService containmentService;
	
    /**
     * The service is fetched lazily and cached in a static field shared by all instances.
     */
    private static ContainmentService getContainmentService() {
    	if(containmentService==null){
    		containmentService=RDBCorePlugin.getDefault().getContainmentService();
    	}
    	
    	return containmentService;
    }
    
	
	/**
	 * This provider does nothing and its getSelection returns null. It only serves as the event
	 * source passed to DeleteAction.
	 */
	private static final ISelectionProvider provider = new ISelectionProvider() {
		public void addSelectionChangedListener(ISelectionChangedListener listener) {};
	    public ISelection getSelection() {return null;}
	    public void removeSelectionChangedListener(ISelectionChangedListener listener) {};
	    public void setSelection(ISelection selection) {};
	};
	
	/**
	 * Only an SQLObject that has a container is accepted; anything else returns false.
	 */
	private boolean isSelectionValid(Object object){
		if (object instanceof SQLObject){
			if( object instanceof SQLObject ){
				if(getContainmentService().getContainer((SQLObject)object) == null){
					return false;
				}
			}
			return true;
		}
		return false;
	}
    private void initializeInlineEditing( String viewerId, AbstractTreeViewer viewer) {

    	    // The cast requires the viewer's control to be a Tree.
    	    inlineEditing = new InlineEditing(viewer, (Tree) viewer.getControl(), null, viewerId);
			IDataToolsUIServiceManager.INSTANCE.addInlineEditingService(inlineEditing);
    }
	
	/**
	 * The key listener and inline editing registered here are both undone by dispose.
	 */
	public ProjectExplorerEditAction( CommonViewer viewer ) {		
		this.viewer = viewer;		
		this.viewer.getTree().addKeyListener(this);		
		this.initializeInlineEditing( viewer.getNavigatorContentService().getViewerId(), this.viewer );
	}
	
	/**
	 * Until this runs, the inline editing service stays registered with the global service
	 * manager.
	 */
	public void dispose() {			
		this.viewer.getTree().removeKeyListener(this);	
		this.inlineEditing.cleanUp();
		IDataToolsUIServiceManager.INSTANCE.removeInlineEditingService(this.inlineEditing);
	}

	
	public void keyPressed(KeyEvent event){
		
		// Deletion runs only for the Delete key and a selected object that isSelectionValid accepts
		// (the event's source is the tree itself), once for each key press: each content provider of
		// the explorer (the Data Diagrams content's extends this one's) adds a listener on the tree,
		// so a key press already taken (doit false) is left alone.
		final Object selected = viewer.getStructuredSelection().getFirstElement();
		if (event != null && event.doit && event.keyCode == SWT.DEL && isSelectionValid(selected) )
		{
			event.doit = false;
			// A new DeleteAction is created on each key press and given a one-element selection of
			// the selected object.
			final DeleteAction action = new DeleteAction();
			action.selectionChanged(new SelectionChangedEvent( provider, new StructuredSelection(selected)));
			action.run();
		}	
	}
	public void keyReleased(KeyEvent e) {
	}
}
