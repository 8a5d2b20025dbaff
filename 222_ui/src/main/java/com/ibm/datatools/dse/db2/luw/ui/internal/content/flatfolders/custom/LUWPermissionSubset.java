/*
 * Defines a subset folder of DB2Permission objects tied to the folder's associated tables and
 * MQTs. loadContents first loads the associated SQL objects and then the table permissions.
 * canContainObjectType scans associatedObjects, a field inherited from PseudoFlatFolder. It
 * accepts a permission only when the permission's subject table or subject MQT has the same name
 * and schema name as an associated object of the matching kind, and that object is not new.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.RowPermissionNode;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LUWPermissionSubset extends PseudoFlatFolder {

	public LUWPermissionSubset(String label) {
		super(label, new RowPermissionNode("", "", null)); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	protected void loadContents(ILoadManagerListener mgrListener) {
		// The array lists the associated SQL objects before the table permissions.
		LoadManager
		.load(
				this,
				mgrListener,
				new ChildrenLoader[] {
						SubsetFolderLoadUtility.loadAssociatedSQLObjects,
						LoadUtility.loadTablePermissions});
	}	
	
	/**
	 * Accepts a permission whose subject table or MQT matches, by name and
	 * schema, one of the associated objects that is not new.
	 */
	public boolean canContainObjectType(Object sqlObj) {
		// Null and any object that is not a DB2Permission are rejected before the scan starts.
		if (!(sqlObj instanceof DB2Permission)) {
			return false;
		}
		DB2Permission toCheck = (DB2Permission) sqlObj;
		Iterator iter = associatedObjects.iterator();
		while(iter.hasNext()) {
			SQLObject obj = (SQLObject)iter.next();
			// Names and schema names are compared with case-sensitive equals. For example, a
			// permission on EMP in schema HR matches a DB2Table EMP in HR, but not one in hr. A
			// null subject table skips this branch.
			if(obj instanceof DB2Table && toCheck.getSubjectTable() != null && obj.getName().equals(toCheck.getSubjectTable().getName())
					&& ((Table)obj).getSchema().getName().equals(toCheck.getSubjectTable().getSchema().getName())
					&& !isNewObject(obj)) {
				return true;
			}
			// This is the same rule applied to the subject MQT, but only for associated objects
			// that are DB2MaterializedQueryTable instances.
			if(obj instanceof DB2MaterializedQueryTable && toCheck.getSubjectMQT() != null && obj.getName().equals(toCheck.getSubjectMQT().getName())
					&& ((Table)obj).getSchema().getName().equals(toCheck.getSubjectMQT().getSchema().getName())
					&& !isNewObject(obj)) {
				return true;
			}
		}
		// This is reached when associatedObjects is empty or no object passed either branch.
		return false;
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
