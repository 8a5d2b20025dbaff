/*
 * Lists, in an object list folder, the indexes of the folder's associated schemas and tables.
 * loadContents loads the associated objects first and then the indexes of schemas and tables.
 * canContainObjectType decides whether a given index belongs in the folder.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Folder that shows the indexes of its associated schemas and tables.
 */
public class IndexSubset extends PseudoFlatFolder {

	public IndexSubset(String displayName) {
		super(displayName, new IndexNode("", "", null)); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		// Associated objects load first, then the indexes of those schemas and tables.
		LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
				LoadUtility.loadSchemaIndexes, LoadUtility.loadTableIndexes);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		// Any object that is not an Index is rejected at once.
		if (!(sqlObj instanceof Index))
			return false;
		Index index = (Index) sqlObj;
		for (SQLObject find : associatedObjects) {
			// Associated objects that isNewObject reports are skipped, so only existing ones are
			// matched.
			if (isNewObject(find))
				continue;
			// Schemas match by name ignoring case; for example, schema "SALES" takes an index
			// whose schema is "sales". An index with no schema never matches a schema.
			if (find instanceof Schema && index.getSchema() != null
					&& find.getName().equalsIgnoreCase(index.getSchema().getName()))
				return true;
			// Tables match only when they are the very same object as the index's table.
			if (find instanceof Table && find == index.getTable())
				return true;
		}
		return false;
	}
}
