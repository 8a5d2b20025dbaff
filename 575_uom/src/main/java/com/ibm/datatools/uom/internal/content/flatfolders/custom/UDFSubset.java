/*
 * Backs a folder of user-defined functions narrowed by the objects it is associated with.
 * loadContents picks the second loader from the type of the first associated object and passes it
 * to LoadManager.load after the associated-object loader. canContainObjectType accepts a function
 * only when an associated Schema entry has the function's schema name, ignoring case, and
 * isNewObject does not flag that entry.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class UDFSubset extends PseudoFlatFolder {

	public UDFSubset(String name) {
		super(name);
	}
	
	// Override
	protected void loadContents(ILoadManagerListener listener){
		// The schema loader is the default, kept when the list is null, empty, or begins with an
		// object of some other type.
		ChildrenLoader childrenLoader = LoadUtility.loadSchemaUDFs;
		
		if((associatedObjects != null) && (associatedObjects.size() != 0))	 {
			// Only the first entry is inspected, so a list that begins with a Table uses the table
			// loader even if Schema entries follow.
			if( associatedObjects.get(0) instanceof Table) {
				childrenLoader = LoadUtility.loadTableUDFs;
			} else if (associatedObjects.get(0) instanceof Schema) {
				childrenLoader = LoadUtility.loadSchemaUDFs;
			} else if (associatedObjects.get(0) instanceof Trigger) {
				childrenLoader = LoadUtility.loadTriggerUDFs;
			}
		}
		
		LoadManager.load(this, listener, 
				SubsetFolderLoadUtility.loadAssociatedSQLObjects,
				childrenLoader);	
	}

	public boolean canContainObjectType(Object sqlObject) {
		
		// Must be UserDefinedFunction
		if ( !(sqlObject instanceof UserDefinedFunction) )
			return false;

		// Cast it
		UserDefinedFunction table = (UserDefinedFunction) sqlObject;
				
		// Walk through AssociatedObjects
		Iterator itr = associatedObjects.iterator();
		while(itr.hasNext()){
			SQLObject object = (SQLObject)itr.next();
			// Only Schema entries count; associated tables or triggers never make a function
			// acceptable, so a list with no Schema always gives false.
			if ( object instanceof Schema ){
				if (object.getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;
			}
		}
		
		return false;
	}
	
	
	/**
	 * Answers the copyright.
	 * @return String
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }
}
