/*
 * Feeds a tree viewer for picking a schema. The roots are the input database's schemas. A node's
 * children are the elements listed by the inherited containment service that are schemas, and
 * getParent walks back up through the same service.
 */
package com.ibm.datatools.project.dev.trigger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

class SchemaPickerContentProvider extends ObjectPickerContentProvider {

	public Object[] getChildren(Object parentElement) {
		final List children = new ArrayList();
		Collection c = containmentService.getContainedDisplayableElements((EObject)parentElement);
		for (Iterator i = c.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof Schema) {
				children.add(o);
				}
			}
		return children.toArray();
	}

	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	/**
	 * Only schemas are leaves; every other element reports children, even when getChildren finds
	 * none for it.
	 */
	public boolean hasChildren(Object element) {
		return !(element instanceof Schema);
	}

	public Object[] getElements(Object inputElement)
	{
		return ((Database)inputElement).getSchemas().toArray();
	}
}
