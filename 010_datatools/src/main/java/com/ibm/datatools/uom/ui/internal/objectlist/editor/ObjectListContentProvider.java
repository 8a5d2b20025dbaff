/*
 * Serves rows to a virtual TableViewer one index at a time. inputChanged records the viewer, drops
 * any queued load job for the new input, loads it through getElements, attaches the invalid-object
 * hover listener and refreshes; dispose detaches that listener. updateElement reads the model's
 * contents, clears the table when they are empty, and otherwise replaces the row at the requested
 * index. When the active change plan holds an alter change for that row's SQL object, the row
 * shows the object as it would be after the change.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.changeplan.model.ChangePlan;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.ddl.service.changeplan.UserChange;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListLoader;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.ObjectListModel;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * The ObjectListContentProvider class provides the registration and get methods to set or get element contents.
 */
public class ObjectListContentProvider implements IStructuredContentProvider, ILazyContentProvider {
    /**
     * Model of the Object List Content Provider
     */
    protected final ObjectListModel model;
    
    /**
     * Delegates entirely to ObjectListUtility.getAncestorByType.
     */
    public static Object getAncestorByType(Object obj, Class<?> type) {
    	return ObjectListUtility.getAncestorByType(obj, type);
    }

    /**
     *  The {@link TableViewer} when loading elements.
     */
    protected TableViewer viewer = null;
    
    /**
     * viewer stays null until inputChanged runs.
     */
    public ObjectListContentProvider(ObjectListModel model) {
        this.model = model;
    }
    
    /**
     * Register additional content provider on the view.
     */
    public static void registerAdditionalContent(IStructuredContentProvider provider) {
		ObjectListLoader.registerAdditionalContent(provider);
    }


    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer v, Object oldInput, Object newInput) {
    	// The viewer must be a TableViewer or null; any other viewer type throws
    	// ClassCastException here.
    	this.viewer = (TableViewer)v;
        if (newInput != null) { 
            // Any pending load job for the new input is removed first, then getElements loads it
            // at once. The array that getElements returns is not used here.
            model.objectListLoader.removeLoadJob(newInput);
            getElements(newInput);
            
            DB2UIUtility.addMouseHoverInvalidObjectIconListener(viewer);
        } 
        if (v != null) {
            // A null input clears the selection before the refresh, so no stale row stays
            // selected.
            if (newInput == null) {
                v.setSelection(null);
            }
            v.refresh();
        }
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        
        // Detaches the hover listener that inputChanged attached to the same viewer.
        DB2UIUtility.removeMouseHoverInvalidObjectIconListener(viewer);
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object parent) {
        // The loader runs for every parent. For the context container, the sorter's contents are
        // returned in place of the loader's result.
        Object[] ret = model.objectListLoader.loadElements(parent );
        return parent == model.context.container ? model.objectListSorter.getContents() : ret;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
     */
    public void updateElement(int index) {

//      need to get the sorted contents.
        Object[] sortedContents = getModelContent();
        
        // Null or empty contents schedule a removeAll of every table row through the UI-thread
        // helper. The guard below then also returns.
        if (sortedContents == null || sortedContents.length == 0) { 
            ObjectListUtility.runTaskInUIThread(new Runnable() {
                public void run() {
                    viewer.getTable().removeAll();
                }
            });
        }

        // Ignores calls made before a viewer is known and any index outside the contents; with 5
        // elements, index 5 returns.
        if (viewer == null || index < 0 || sortedContents == null || sortedContents.length <= index) {
            return;
        }
        
        Object o = sortedContents[index];
        


        if (o instanceof SQLObject) {

            // The change plan is looked up again for each row, so a plan that becomes active shows
            // its changes on the next update.
            ChangePlan changePlan = Utility.getActiveChangePlan(false);        

            if (changePlan != null) {
                UserChange userChange = changePlan.getUserChange((SQLObject) o);     
                // Only alter changes swap in the after-object; any other kind of user change
                // leaves the row showing the object as stored.
                if (userChange != null && userChange.isAlter()) {
                    o = userChange.getAfterObject();
                }
            }
        }
        
        // While the viewer is busy the replace is skipped, and the row keeps its earlier content.
        if (!(viewer.isBusy())) { 

	        viewer.replace(o, index);

        }
    }
    
    /**
     * Get  an array of element contents.
     * @return an array of element contents
     */
    protected Object[] getModelContent() {
        // Protected so that a subclass can supply other rows; updateElement reads all its data
        // through this method.
        return model.getContents();
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
