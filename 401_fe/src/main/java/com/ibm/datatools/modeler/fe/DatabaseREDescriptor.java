/*
 * Compares a model object, an in-memory object and their common ancestor through
 * DataModelComparator, then walks the resulting CompareItem tree to collect left-to-right element
 * pairs.
 */
package com.ibm.datatools.modeler.fe;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.DataModelComparator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class DatabaseREDescriptor {
	private CompareItem compareItem; 
	
	DatabaseREDescriptor(EObject objectInModel, EObject objectInMemory, EObject ancestor) {
		compareItem = DataModelComparator.getInstance().compare(objectInModel, objectInMemory, ancestor);
	}
	
	public boolean isConflict() {
		// With no comparison result, there is no conflict.
		if(compareItem == null) return false;
		Map elementMap = new HashMap();
		mapping(compareItem, elementMap);
		// The result is true only when the walk recorded no element with a left side.
		return elementMap.isEmpty();
	}
	
	private void mapping(CompareItem item, Map map) {
		EObject left = item.getLeft();
		EObject right = item.getRight();
		
		// An item with no left side ends this branch, so its children are not visited either.
		if(left == null) return;
		map.put(left, right);
		
		List children = item.getChildren();
		if(children != null) {
			Iterator it = children.iterator();
			while(it.hasNext()) {
				mapping((CompareItem)it.next(), map);
			}
		}
	}
}
