/*
 * Supplies a viewer's rows as the temporal periods of the input entity, rebuilding the list on
 * each input change and returning it as an array on every getElements call.
 */
package com.ibm.datatools.logical.ui.properties.entity;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.TemporalPeriod;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Class that provides the temporal periods of an entity.
 *	
 */
public class TemporalContentProvider implements IStructuredContentProvider {

    protected Vector entries;
    
	public Object[] getElements(Object inputElement) {
		return entries.toArray();
	}
	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// A new Vector on each input change drops the previous entity's periods. A non-Entity
		// input, null included, yields an empty table.
		entries = new Vector();
		if (newInput instanceof Entity) {
		    Entity entity = (Entity)newInput;
		    Iterator it = entity.getPeriods().iterator();
		    while(it.hasNext()) {
		        TemporalPeriod p = (TemporalPeriod) it.next();
		        // Null periods are skipped, and a period already present, judged by equals through
		        // contains, is added only once.
		        if (null != p) {
			        if (!entries.contains(p))
			            entries.add(p);
		        }
		    }
		}
	}
}
