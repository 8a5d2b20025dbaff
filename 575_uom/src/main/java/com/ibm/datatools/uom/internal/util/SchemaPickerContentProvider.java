/*
 * Gives a tree viewer a hierarchy that shows only schemas. getElements returns the input
 * Database's schemas, and getChildren takes an element's displayable contents from the inherited
 * containmentService and keeps only Schema instances. getParent climbs through the same service,
 * and hasChildren marks every schema as a leaf.
 */
package com.ibm.datatools.uom.internal.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

class SchemaPickerContentProvider extends ObjectPickerContentProvider {

	@Override
	public Object[] getChildren(Object parentElement) {
		List<Object> children = new ArrayList<Object>();

		Object o;
		// The parent must be an EObject, or this cast throws; the contents keep the order the
		// service returns them in.
		Collection<Object> c = containmentService.getContainedDisplayableElements((EObject)parentElement);
		for (Iterator i = c.iterator(); i.hasNext(); ) {
			o = i.next();
			// skip everything except Schemas
			if (o instanceof Schema) {
				children.add(o);
			}
		}

		return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	@Override
	public boolean hasChildren(Object element) {
		// Anything that is not a Schema reports children, even when filtering would leave none.
		return !(element instanceof Schema);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return ((Database)inputElement).getSchemas().toArray();
	}
}
