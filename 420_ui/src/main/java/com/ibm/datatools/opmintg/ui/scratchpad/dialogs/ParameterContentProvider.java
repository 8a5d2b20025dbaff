/*
 * Supplies table rows for a JFace structured viewer by turning each variable in the constructor
 * vector whose mode is not 4 into a ParameterElement built over the SQLXVariable entries of the
 * viewer input.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

class ParameterContentProvider implements IStructuredContentProvider {

	protected Vector<SQLXVariable> parmMarkers;
	public ParameterContentProvider(Vector<SQLXVariable> pm) {
		parmMarkers = pm;
	}
	public Object[] getElements(Object property) {				
		List<ParameterElement> tableElements = new ArrayList<>();
		// Any input that is not a Vector yields an empty array.
		if (property instanceof Vector) {
			Iterator<?> propertyVecIter = ((Vector<?>) property).iterator();
			Vector<SQLXVariable> parmMarkerVec = new Vector<>();
			for (; propertyVecIter.hasNext();) {
				Object obj = propertyVecIter.next();
				if (obj instanceof SQLXVariable) {
					parmMarkerVec.add((SQLXVariable) obj);
				}
			}			
			// Positions come from the constructor vector, while each element reads the filtered
			// input vector, so the two must line up index for index.
			for (int i = 0; i < parmMarkers.size(); i++) {
				if (parmMarkers.get(i).getMode() != 4) {
					tableElements.add(new ParameterElement(parmMarkerVec, i));
				}
			}
		}		
		return tableElements.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object old, Object newobj) {
	}
}
