/*
 * Defines a subset folder of DB2Package objects. Its loader depends on what the folder is
 * associated with. loadContents picks a package loader from the type of the first associated
 * object and runs it after the associated SQL objects loader. canContainObjectType accepts a
 * package only when one of the associated objects is a Schema with the same name as the package's
 * schema, ignoring case, and that schema is not new. Procedure, UDF and table associations
 * therefore never pass that check.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.PackageNode;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogProcedure;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogUserDefinedFunction;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LUWPackageSubset extends PseudoFlatFolder {

public LUWPackageSubset(String label) {
	super(label, new PackageNode("", "", null)); //$NON-NLS-1$ //$NON-NLS-2$
}

protected void loadContents(ILoadManagerListener mgrListener) {
	// Schema packages are the fallback when associatedObjects is null, empty, or starts with an
	// object of an unlisted type.
	ChildrenLoader loadMethod = DB2LoadUtility.loadSchemaPackages;
	
	// the first associated object decides which packages are loaded
	if (associatedObjects != null)
		if (associatedObjects.size() != 0) {
			// The first instanceof that matches decides the loader. For example, if the first
			// object is an LUWCatalogProcedure, loadProcedurePackages is used. The DB2Schema
			// branch sets the same loader as the default.
			if (associatedObjects.get(0) instanceof LUWCatalogUserDefinedFunction)
				loadMethod = DB2LoadUtility.loadUDFPackages;
			else if (associatedObjects.get(0) instanceof DB2Schema)
				loadMethod = DB2LoadUtility.loadSchemaPackages;
			else if (associatedObjects.get(0) instanceof LUWCatalogProcedure)
				loadMethod = DB2LoadUtility.loadProcedurePackages;
			else if (associatedObjects.get(0) instanceof LUWCatalogTable) 
				loadMethod = DB2LoadUtility.loadTablePackages;
		}
		
	// The associated SQL objects loader is always listed before the chosen package loader.
	LoadManager.load(this, mgrListener, new ChildrenLoader[] {
		SubsetFolderLoadUtility.loadAssociatedSQLObjects,
		loadMethod
	});
}

public boolean canContainObjectType(Object sqlObj) {
	// Null and any object that is not a DB2Package are rejected.
	if (!(sqlObj instanceof DB2Package)) {
		return false;
	}
	DB2Package test = (DB2Package) sqlObj;
	Iterator iter = associatedObjects.iterator();
	while(iter.hasNext()) {
		SQLObject obj = (SQLObject)iter.next();
		// Only Schema entries are compared. For example, associated schema admin matches a package
		// in schema ADMIN.
		if(obj instanceof Schema)
			if(obj.getName().equalsIgnoreCase(test.getSchema().getName())){
				// A matching schema that is new is skipped, and the scan goes on to look for
				// another match.
				if(!isNewObject(obj))
					return true;
				else 
					continue;
			}
	}
	// This is reached when associatedObjects is empty or no existing schema matched.
	return false;
}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
