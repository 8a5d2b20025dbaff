/*
 * Supplies the rows of a JFace table for editing the input values of SQL variables, wrapping each
 * shown variable in a ParameterElement.
 */
package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class ParameterContentProvider implements IStructuredContentProvider{

    /**
     * The list given at construction decides which row indexes exist and which are hidden.
     */
    private Vector<SQLXVariable> parmMarkers;
    
    /**
     * Constructor
     * @param parmMarkers
     */
    public ParameterContentProvider(Vector<SQLXVariable> parmMarkers) {
      this.parmMarkers = parmMarkers;
    } // end of constructor

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(Object property) {
        List<ParameterElement> tableElements = new ArrayList<ParameterElement>();
        if (property instanceof Vector) {
            Vector<?> propertyVec = (Vector<?>)property;
            Iterator<?> propertyVecIter = propertyVec.iterator();
            
            // Items of the input that are not SQLXVariables are dropped here; an input that is not
            // a Vector yields an empty array.
            Vector<SQLXVariable> parmMarkerVec = new Vector<SQLXVariable>();
            while (propertyVecIter.hasNext()) {
              Object obj = propertyVecIter.next();
              if (obj instanceof SQLXVariable) {
                parmMarkerVec.add((SQLXVariable)obj);
              }
            }
            // Row indexes come from the constructor list, but the elements read the filtered
            // input, so both are expected to hold the same variables in the same order. Example:
            // modes 1, 4, 2 give elements for rows 0 and 2 only, so row numbers keep their gaps.
            for (int i = 0; i < parmMarkers.size(); i++) {
              if (parmMarkers.get(i).getMode() != 4) {  // don't display OUT output only parameters
                tableElements.add(new ParameterElement(parmMarkerVec, i));
              }
            }
        }
        return tableElements.toArray();
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(Viewer viewer, Object old, Object newobj) {
    }
}
