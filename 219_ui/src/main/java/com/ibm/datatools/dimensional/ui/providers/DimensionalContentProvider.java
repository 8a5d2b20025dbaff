/*
 * Feeds a common navigator tree with dimensional content, where a Dimension's hierarchies appear
 * beneath whatever element adapts to Dimension and a Hierarchy's levels appear beneath it.
 * getChildren, hasChildren and getParent follow the same two-step shape, so the tree can walk both
 * down and up. A model listener is registered with the plugin's dimensional notification service
 * when the viewer gets a new input. It is removed on dispose or when the input goes away. The
 * listener turns model change notifications into refresh or label update calls on the stored
 * viewer, run on the UI thread.
 */
package com.ibm.datatools.dimensional.ui.providers;

import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Content provider for dimensional model elements
 */
public class DimensionalContentProvider implements ICommonContentProvider {

    /**
     * The Dimensional Navigator Extension ID
     */
	public static final String NAVIGATOR_CONTENT_ID = "com.ibm.datatools.dimensional.ui.navigatorContent";//$NON-NLS-1$

	/**
	 * The viewer to which this content provider is associated
	 */
	protected TreeViewer viewer = null;

	/**
	 * An array of size 0 to be returned by getElements() and getChildren() when no children are found
	 */
	private static final Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * The notification listener for this content provider
	 * This is used to refresh or update the tree viewer when dimensional model elements change
	 */
    private final INotifyChangedListener listener = new INotifyChangedListener() {
            public void notifyChanged(final Notification notification) 
            {
            	if (notification.getFeature()== SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions()) {
            		// refresh the notifier when its extensions change
            		Display.getDefault().syncExec(new Runnable() {
            			public void run() {            			
            				// The second argument false refreshes the element's structure without
            				// updating existing labels; syncExec blocks the notifying thread until
            				// the UI thread has done this.
            				viewer.refresh(notification.getNotifier(),false);          
            				}
            		});
            	}
               
                if(notification.getNotifier() instanceof com.ibm.db.models.dimensional.Dimension)
                {
                        // Feature IDs are resolved against the Dimension class, so the numbers
                        // match that type's feature numbering.
                        switch(notification.getFeatureID(com.ibm.db.models.dimensional.Dimension.class))
                        {
                                        
                            case 3:
                            {
                            	final Dimension dimension = ((com.ibm.db.models.dimensional.Dimension)notification.getNotifier());
                                
                                    Display.getDefault().syncExec(new Runnable()
                                    {
                                        public void run()
                                        {
                                        	// The tree shows a dimension through its SQLObject, so
                                        	// that object is the element refreshed.
                                        	viewer.refresh(dimension.getSQLObject(), false);
                                        }
                                    });                                  
                            }                            
                        }
                        
                }
                else if(notification.getNotifier() instanceof com.ibm.db.models.dimensional.Hierarchy)
                {
                        switch(notification.getFeatureID(com.ibm.db.models.dimensional.Hierarchy.class))
                        {
                                // Feature ID 10 refreshes the hierarchy and its labels, then,
                                // having no break, falls through into case 1 and also updates the
                                // hierarchy's label.
                                case 10:
                                		Display.getDefault().syncExec(new Runnable() {
                                			public void run() {
                                				viewer.refresh(notification.getNotifier(), true);
                                	}});
                                case 1: 
                                    
                                    
                                    Display.getDefault().syncExec(new Runnable()
                                    {
                                        public void run()
                                        {
                                                // Passing null properties makes update redraw the
                                                // label and image unconditionally.
                                                viewer.update(notification.getNotifier(), null);
                                        }
                                    });
                                    
                                    break;
                                // Returning ends the listener for hierarchy features other than 10
                                // and 1.
                                default: 
                                	// other features need no viewer update
                                	return;
                        }
                        
                }
                else if(notification.getNotifier() instanceof com.ibm.db.models.dimensional.Level)
                {
                        // Only feature ID 1 of a Level triggers a label update; other Level
                        // features and other notifier types cause no viewer call here.
                        switch(notification.getFeatureID(com.ibm.db.models.dimensional.Level.class))
                        {
                                case 1:
                                    Display.getDefault().syncExec(new Runnable()
                                    {
                                        public void run()
                                        {
                                                viewer.update(notification.getNotifier(), null);
                                        }
                                    });                           
                                      
                                    break;                                    
                        }
                        
                }
            }
    };

	public Object[] getChildren(final Object parentElement) {
        
        if (parentElement instanceof Hierarchy){        
    	    Hierarchy h = (Hierarchy) parentElement;
            return h.getLevels().toArray();
        }
        else
        {
			// Any element, such as a SQL object, that the platform can adapt to Dimension shows
			// that dimension's hierarchies as children; a Level adapts to nothing here and gets
			// the empty array.
			final Dimension dim = (Dimension) Platform.getAdapterManager()
					.getAdapter(parentElement, Dimension.class);
            if (dim != null) {
                return dim.getHierarchies().toArray();
            }
        
        }
		return EMPTY_ARRAY;
	}

	public Object getParent(Object element) {
		
		
		// getParent inverts getChildren: a level's parent is its hierarchy, and a hierarchy's
		// parent is its dimension's SQLObject, matching the element refreshed for Dimension
		// feature ID 3.
		if (element instanceof Level){
			Level l = (Level) element;
			return l.getHierarchy();
		}
		else{
			
			if (element instanceof Hierarchy) {
				Hierarchy h = (Hierarchy) element;
				if(h.getDimension()!=null)
					return h.getDimension().getSQLObject();
			}
		}
		// Null is returned for a hierarchy without a dimension and for any other element.
		return null;
	}

	public boolean hasChildren(Object element) {
		

		// Mirrors getChildren so the expand arrow shows only when levels or hierarchies exist.
		if (element instanceof Hierarchy) {
			Hierarchy h = (Hierarchy) element;
			return !h.getLevels().isEmpty();
		}
		else
		{
			final Dimension dim = (Dimension) Platform.getAdapterManager()
					.getAdapter(element, Dimension.class);
			if (dim != null) {
				return !dim.getHierarchies().isEmpty();
			}

		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// The tree input is treated as a parent, so its top-level rows are its hierarchies or
		// levels.
		return getChildren(inputElement);
	}

	public void dispose() {
		if (Activator.getDefault().getDimensionalNotificationService() != null)
			Activator.getDefault().getDimensionalNotificationService().removeListener(listener);
		// The viewer is cleared after the listener is removed, since later notifications would
		// otherwise reach a disposed viewer.
		viewer = null;
	}

	public void inputChanged(Viewer aViewer, Object oldInput, Object newInput) 
	{
		// A new, different non-null input stores the viewer and adds the listener; a null or equal
		// input removes the listener instead.
		if (newInput != null && !newInput.equals(oldInput)) 
		{
			viewer = (TreeViewer) aViewer;
			// only add the listener when the notification service is available
			if (Activator.getDefault().getDimensionalNotificationService() != null) {
				Activator.getDefault().getDimensionalNotificationService().addListener(listener);
			}
		}
		else if (Activator.getDefault().getDimensionalNotificationService() != null)
			Activator.getDefault().getDimensionalNotificationService().removeListener(listener);
	}

	public void init(ICommonContentExtensionSite aConfig) 
	{
	}

	public void restoreState(IMemento aMemento) {
	}

	public void saveState(IMemento aMemento) {
	}
}
