/*
 * Lists, in an object list folder, the stored procedures of the folder's associated schemas.
 * loadContents loads the associated schemas first, then their procedures. canContainObjectType
 * accepts a procedure when its schema's name matches an associated schema.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.StoredProcedureNode;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Folder that shows the stored procedures of its associated schemas.
 */
public class ProcedureSubset extends PseudoFlatFolder {

	public ProcedureSubset(String displayName) {
		super(displayName, new StoredProcedureNode("", "", null)); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		// Associated schemas load first, then the procedures of those schemas.
		LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
				LoadUtility.loadSchemaStoredProcedures);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		// Any object that is not a Procedure is rejected.
		if (!(sqlObj instanceof Procedure))
			return false;
		Procedure procedure = (Procedure) sqlObj;
		for (SQLObject find : associatedObjects) {
			// Only associated objects that are schemas and not reported new by isNewObject count.
			// Names are compared ignoring case, for example "HR" against "hr", and a procedure
			// with no schema never matches.
			if (find instanceof Schema && !isNewObject(find) && procedure.getSchema() != null
					&& find.getName().equalsIgnoreCase(procedure.getSchema().getName()))
				return true;
		}
		return false;
	}
}
