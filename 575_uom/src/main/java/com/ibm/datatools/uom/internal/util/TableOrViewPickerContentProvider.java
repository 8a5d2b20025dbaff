/*
 * Builds a picker tree of schemas, each holding a Views folder and a Tables folder, with base
 * tables and views under them. getElements returns the input Database's schemas. For a schema,
 * getChildren makes new folder objects on each call. For a folder, it filters the schema's
 * displayable contents from the inherited containmentService down to one table kind.
 */
package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.content.flatfolders.Views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

class TableOrViewPickerContentProvider extends ObjectPickerContentProvider {
	protected Database db;

	public TableOrViewPickerContentProvider(Database db) {
		this.db = db;
	}

	@Override
	public Object[] getChildren(Object parent) {
		List<Object> children = new ArrayList<Object>();

		if (parent instanceof Schema) {
			Views viewsFolder = new Views(parent);
			Tables tablesFolder;

			// Both folders wrap the same schema; what they show is decided only by the folder's
			// type in the branches below.
			tablesFolder = new Tables(parent);

			// The Views folder is added before the Tables folder, so it appears first.
			children.add(viewsFolder);
			children.add(tablesFolder);
		}
		else if(parent instanceof Tables) {
			Object o;
			// The folder's parent is its schema, and the schema's displayable contents are what
			// get filtered.
			Object parentObj = ((FlatFolder)parent).getParent();
			Collection<Object> c = containmentService.getContainedDisplayableElements((EObject)parentObj);
			for (Iterator i = c.iterator(); i.hasNext(); ) {
				o = i.next();

				// skip everything except tables
				if (o instanceof BaseTable) {
					children.add(o);
				}
			}
		}
		else if(parent instanceof Views) {
			Object o;
			Object parentObj = ((FlatFolder)parent).getParent();
			// Same lookup as for tables, keeping ViewTable instances instead of BaseTable.
			Collection<Object> c = containmentService.getContainedDisplayableElements((EObject)parentObj);
			for (Iterator i = c.iterator(); i.hasNext(); ) {
				o = i.next();

				// skip everything except views
				if (o instanceof ViewTable) {
					children.add(o);
				}				
			}
		}	

		// A parent of any other type yields an empty array rather than null.
		return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
		// The element must be an EObject for this cast to work.
		return containmentService.getContainer((EObject)element);
	}

	@Override
	public boolean hasChildren(Object element) {
		// Base tables and views are leaves.
		return !(element instanceof BaseTable || element instanceof ViewTable);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return ((Database)inputElement).getSchemas().toArray();
	}
}
