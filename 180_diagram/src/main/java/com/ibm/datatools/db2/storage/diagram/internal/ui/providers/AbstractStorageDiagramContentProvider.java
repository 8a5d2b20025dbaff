package com.ibm.datatools.db2.storage.diagram.internal.ui.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.wst.rdb.server.internal.ui.explorer.ServerExplorerViewer;

/**
 * Content provider for Database diagrams in the Database Explorer.
 *	
 *
 */ 
@SuppressWarnings("deprecation")
public abstract class AbstractStorageDiagramContentProvider extends AdapterImpl implements ICommonContentProvider {

  	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();

    protected CommonViewer viewer = null;
    
    /**
     * Set once in inputChanged from the viewer type. It decides whether folders are cached and
     * whether this provider registers on databases.
     */
    private boolean isServerExplorer = false;
    /**
     * maps Diagrams to Diagram nodes
     */
    private Map diagramNodeMap = new HashMap();
    /**
     * Used only in the Server Explorer. It maps a database to its folder so that getChildren
     * returns the same folder node each time. An entry is dropped when this adapter is removed
     * from the database.
     */
    private Map diagramFolderMap = new HashMap();
    private IOpenListener openListener;
    
    /**
     * Gets a new DiagramFolder.
     * @param database The database for which the folder is needed
     * @return the new DiagramFolder in an array
     */
    private Object[] getNewDiagramFolder(SQLObject database) {
        // The folder is filled with its diagrams before it is cached or returned.
        IDiagramFolder diagramFolder = makeDiagramFolder(database);
        addDiagrams(diagramFolder, database);
        
        if(isServerExplorer){
	    	diagramFolderMap.put(database,diagramFolder);
	    	// Registering on the database lets adapter removal evict the cached folder. The
	    	// contains check stops a second registration when the folder is rebuilt.
	    	if (!database.eAdapters().contains(this)) {
	    		database.eAdapters().add(this);
	    	}
        }
        return new Object[] { diagramFolder };
    }

    /**
     * Performs the following two tasks: 1 - Adds the diagramNode and the diagram to the diagramNodeMap, 2 - Adds this
     * ICommonContentProvider to the diagram
     * 
     * @param diagramNode the diagramNode representing the diagram
     * @param diagram the diagram to be added
     */
    private void addListener(IDiagram diagramNode, Diagram diagram) {
        // Mapping each diagram to its node lets notifyChanged find the tree node when that diagram
        // is renamed or detached.
        diagramNodeMap.put(diagram, diagramNode);
        if (!diagram.eAdapters().contains(this)) {
            diagram.eAdapters().add(this);	            
        }
    }

    /**
     * Assigns the diagrams for a given Database to a given DiagramFolder.
     * 
     * @param diagramFolder The parent folder of the diagrams
     * @param database The given database containing the diagrams
     */
    private void addDiagrams(IDiagramFolder diagramFolder, SQLObject database) {
        // Only annotations whose source equals one of the two diagram URIs are used, and null
        // sources are skipped. The first content object of a matching annotation is taken as the
        // Diagram.
        for (Iterator i = database.getEAnnotations().iterator(); i.hasNext();) {
            EAnnotation annotation = (EAnnotation) i.next();
            String source = annotation.getSource();
            // Check to see if the annotation is a diagram
            if (source != null) {
                if (source.equals(getDiagramURI())) {
                    Diagram diagram = (Diagram) annotation.getContents().get(0);
                    addListener(makeDiagram(diagramFolder, diagram), diagram);
                } else if (source.equals(getOverviewDiagramURI())) {
                    Diagram overviewDiagram = (Diagram) annotation.getContents().get(0);
                    addListener(makeOverviewDiagram(diagramFolder, overviewDiagram), overviewDiagram);
                }
            }
        }
    }
    
    protected abstract IDiagramFolder makeDiagramFolder(Object database);
    protected abstract IDiagram makeDiagram(IDiagramFolder folder, Diagram diagram);
    
    protected abstract IDiagram makeOverviewDiagram(IDiagramFolder diagramFolder, Diagram overviewDiagram);

    /**
     * Returns the URI for the annotation source that represents a diagram
     * 
     * @return the URI
     */
    protected abstract String getDiagramURI();

    protected abstract String getOverviewDiagramURI();

    public void init(ICommonContentExtensionSite aConfig) {
    }

    public void restoreState(IMemento aMemento) {
    }
    
    public void saveState(IMemento aMemento) {
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#getParent(java.lang.Object)
     */
	public Object getParent(Object element) {
		// only the parents for diagramFolder's are requested
		Object parent = null;
		
		if (element instanceof IDiagramFolder) {
			parent = ((IDiagramFolder)element).getParent();
		}
		
		return parent;
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#getChildren(java.lang.Object)
     */
	public Object[] getChildren(Object parentElement) {
	
	// The Diagram Folder is loaded lazily. In the Server Explorer it is cached
	// in a Map because the Diagram Folder needs to know the database which it is related to.
		
	if (shouldDisplayDiagramFolder(parentElement)) {
		// Outside the Server Explorer, a new folder is built on every call.
		if (isServerExplorer && diagramFolderMap.containsKey(parentElement)){
			return new Object[] { diagramFolderMap.get(parentElement) };
		}else{
        return getNewDiagramFolder((SQLObject) parentElement);
    }
	} else if (parentElement instanceof IDiagramFolder) {
	    return ((IDiagramFolder) parentElement).getChildrenArray();
	}
	return new Object[0];
    }

	protected abstract boolean shouldDisplayDiagramFolder(Object parentElement);
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object inputElement) {
        return getChildren(inputElement);
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.navigator.ICommonContentProvider#hasChildren(java.lang.Object)
     */
	public boolean hasChildren(Object element) {
		
	   	if (shouldDisplayDiagramFolder(element)) {
	        // if this node is a database, return true and let getChildren figure 
			// out if any diagrams exist for it. Otherwise, it will lead to 
			// unnecessary loading of the model.
	        return true;
	    } else if (element instanceof IDiagramFolder) {
			return ((IDiagramFolder) element).hasChildren();
	    }
		
		return false;
	}
    
	/* (non-Javadoc)
 	 * @see org.eclipse.emf.ecore.impl.AdapterImpl#notifyChanged(org.eclipse.emf.common.notify.Notification)
 	 */
	public void notifyChanged(Notification notification) {
	    // Only two events are handled: removal of this adapter, and a SET of a diagram's name.
	    switch (notification.getEventType()) {
	    case Notification.REMOVING_ADAPTER:
	        Object notifier = notification.getNotifier();
	        // Check for removal of the diagram
	        if ((notification.getOldValue() != null) && notification.getOldValue().equals(this)) {
	        	// checks to see if a Diagram was removed from the model
				if (diagramNodeMap.containsKey(notifier)) {
		            // The node is detached in full: its diagram is cleared, it is removed from its
		            // folder, and its map entry is dropped so later renames no longer refresh it.
		            IDiagram diagramNode = (IDiagram) diagramNodeMap.get(notifier);
		            diagramNode.setDiagram(null);
		            // remove the diagram node
		            ((IDiagramFolder) diagramNode.getParent()).removeChildren(diagramNode);
		            diagramNodeMap.remove(notifier);
		        }else if (diagramFolderMap.containsKey(notifier)) {
	    			diagramFolderMap.remove(notifier);
		        }
	        }	        
	        break;	  
	    case Notification.SET:
	        Object feature = notification.getFeature();
	        if (feature == NotationPackage.eINSTANCE.getDiagram_Name()){
				notifier = notification.getNotifier();
				// refresh the node of the renamed diagram
				if (diagramNodeMap.containsKey(notifier) && this.viewer != null) {
					IDiagram diagramNode = (IDiagram) diagramNodeMap.get(notifier);
					// Passing true also updates the labels, so the renamed diagram shows its new
					// name.
					this.viewer.refresh(diagramNode,true);
				}
	        } 
	        break;
	    default:
	        // Note: we listen only for change events
	    }
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonContentProvider
	 */
	public void inputChanged(final org.eclipse.jface.viewers.Viewer v, Object oldInput, Object newInput) {
		// Only the first non-null viewer is bound. Later input changes keep the existing viewer
		// and listener.
		if (viewer == null && v != null) {
			viewer = (CommonViewer) v;
			isServerExplorer = viewer instanceof ServerExplorerViewer;
			if(isServerExplorer){
				// The listener is kept in a field so dispose can remove it from the viewer.
				viewer.addOpenListener(openListener = new IOpenListener(){
					/* (non-Javadoc)
					 * @see org.eclipse.jface.viewers.IOpenListener#open(org.eclipse.jface.viewers.OpenEvent)
					 */
					public void open(OpenEvent event) {
						if(event.getSelection() instanceof IStructuredSelection){
							IStructuredSelection sel = (IStructuredSelection)event.getSelection();
							Object selectedObj = sel.getFirstElement();
							// Opening a diagram node in the Server Explorer runs the overview
							// new-diagram action on the opened selection.
							if(isDiagram(selectedObj)){
								AbstractAction action = getOverviewNewDiagramAction();							
								
								// The action gets only the event's selection. This provider stub
								// keeps no listeners and returns a null selection.
								action.selectionChanged(new SelectionChangedEvent(new ISelectionProvider(){
									public void addSelectionChangedListener(
											ISelectionChangedListener listener) {}
								
									public ISelection getSelection() {
										return null;
									}
								
									public void removeSelectionChangedListener(
											ISelectionChangedListener listener) {}
								
									public void setSelection(ISelection selection) {}
									
								},event.getSelection()));
								action.run();
							}						
						}			
					}				
				});
			}
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonContentProvider
	 */
	public void dispose() {
		// A listener exists only when the viewer was a Server Explorer viewer.
		if(openListener != null){
			viewer.removeOpenListener(openListener);
		}
		// Detach from all diagrams and databases so the models no longer hold this provider.
		Object[] diagrams = diagramNodeMap.keySet().toArray();
		for (int i = 0; i < diagrams.length; i++) {
			((Diagram) diagrams[i]).eAdapters().remove(this);
		}
		Object[] databases = diagramFolderMap.keySet().toArray();
		for (int i = 0; i < databases.length; i++) {
			((SQLObject) databases[i]).eAdapters().remove(this);
		}
		diagramNodeMap.clear();
		diagramFolderMap.clear();
		// Clearing the viewer lets a later inputChanged bind a new one.
		viewer = null;
		
	}

	protected abstract AbstractAction getOverviewNewDiagramAction();

	protected abstract boolean isDiagram(Object selectedObj);
}
