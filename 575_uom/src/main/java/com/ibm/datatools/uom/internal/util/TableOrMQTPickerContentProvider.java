/*
 * Builds a picker tree of schemas, each holding two synthetic folders, with base tables and DB2
 * materialized query tables under them. getElements returns the input Database's schemas. For a
 * schema, getChildren creates the folders fresh on each call. For a folder, it asks the inherited
 * containmentService for the schema's displayable contents and filters them by type. Tables and
 * MQTs are the leaves.
 */
package com.ibm.datatools.uom.internal.util;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;
import com.ibm.datatools.uom.internal.content.flatfolders.Tables;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;

class TableOrMQTPickerContentProvider extends ObjectPickerContentProvider {
	protected Database db;

	public TableOrMQTPickerContentProvider(Database db) {
		this.db = db;
	}

	@Override
	public Object[] getChildren(Object parent) {
		List<Object> children = new ArrayList<Object>();

		if (parent instanceof Schema) {
			// The MQT folder is a generic adapter, known only by its name. The name check in the
			// FlatFolderAdapter branch relies on this same constant.
			FlatFolderAdapter mqtsFolder = new FlatFolderAdapter(parent, IAManager.FlatFolder_materialized_query_tables);
			Tables tablesFolder = new Tables(parent);

			// Adding order sets what the viewer shows: the MQT folder comes first, then the tables
			// folder.
			children.add(mqtsFolder);
			children.add(tablesFolder);
		}
		else if(parent instanceof Tables) {
			Object o;
			// A folder's parent is the schema it was built from, so its members are read from that
			// schema's contents.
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
		else if ( parent instanceof FlatFolderAdapter) {
			FlatFolderAdapter folderAdapter = (FlatFolderAdapter)parent;
			
			// An adapter with any other name gets no children.
			if(folderAdapter.getName().equals(IAManager.FlatFolder_materialized_query_tables)){
				Object o;
				Object parentObj = ((FlatFolder)parent).getParent();
				Collection<Object> c = containmentService.getContainedDisplayableElements((EObject)parentObj);
				for (Iterator i = c.iterator(); i.hasNext(); ) {
					o = i.next();
		
					// skip everything except materialized query tables
					if (o instanceof DB2MaterializedQueryTable) {
						children.add(o);
					}
				}				
			}
		}

		// Any parent that matches no branch gets an empty array.
		return children.toArray();
	}

	@Override
	public Object getParent(Object element) {
		return containmentService.getContainer((EObject)element);
	}

	@Override
	public boolean hasChildren(Object element) {
		// Schemas and folders always report children, so an empty folder still shows an expand
		// arrow until it is opened.
		return !(element instanceof BaseTable || element instanceof DB2MaterializedQueryTable);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return ((Database)inputElement).getSchemas().toArray();
	}
}
