package com.ibm.datatools.dse.ui.internal.listview;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * 
 * Sorter when the compare of each items will be delegated through <code>compare</code> method
 *   
 */
class ObjectListSorter extends ViewerSorter {
	
	public static String copyright() {
	    return "Licensed Materials - Property of Example Company 5724-X85 \u00a9 Copyright Example Company 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company."; //$NON-NLS-1$
	  }
	
	
    /**
     * View that supplies the ordering. It is set once in the constructor and must not be null when
     * sorting runs.
     */
    private ObjectListView view;
    
    public ObjectListSorter(ObjectListView view){
        super();
        this.view = view;
    }
    
    /**
     * The compare of each items are delegated to this method
     * 
     * @param viewer the current viewer
     * @param obj1 object 1 for comparing
     * @param obj2 object 2 to compare with 1.
     * 
     * @return the result of the view's comparison
     */
    public int compare(Viewer viewer, Object obj1, Object obj2){
        // The viewer argument is ignored, so the order depends only on the view's compareObjects.
        return view.compareObjects(obj1, obj2);
    }
    
   
}
