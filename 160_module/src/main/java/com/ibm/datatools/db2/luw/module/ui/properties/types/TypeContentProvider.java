/*
 * Supplies a JFace structured viewer with the LUWModuleType objects found among a module's
 * objects, kept in the module's list order. It holds no state, so dispose and inputChanged have
 * nothing to do.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.types;

import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The types of a module (distinct, array, row and cursor types), in the module's order.
 */
public class TypeContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inModule) {
		List types = new ArrayList();
		if (inModule instanceof LUWModule) {
			Iterator it = ((LUWModule) inModule).getModuleObjects().iterator();
			while (it.hasNext()) {
				Object moduleObj = it.next();
				if (moduleObj instanceof LUWModuleType) {
					types.add(moduleObj);
				}
			}
		}
		// Never null: an input that is not a module, or a module with no types, gives a
		// zero-length array.
		return types.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer inViewer, Object oldInput, Object newInput) {
	}
}
