/*
 * Backs a folder of user-defined types narrowed by its associated objects. loadContents chooses a
 * loader from the first associated object and hands it, together with the associated-object
 * loader, to LoadManager.load. canContainObjectType accepts a UserDefinedType only when a Schema
 * entry in the list has the type's schema name, ignoring case, and isNewObject does not flag that
 * entry.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.UDTNode;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class UDTSubset extends PseudoFlatFolder {

	public UDTSubset(String name) {
		super(name, new UDTNode("", "", null)); //$NON-NLS-1$
	}
	
	// Override
	protected void loadContents(ILoadManagerListener listener){
		// Used as is when the list is null, empty, or begins with something other than a Schema or
		// Table.
		ChildrenLoader childrenLoader = LoadUtility.loadSchemaUserDefinedTypes;
		
		if((associatedObjects != null) && (associatedObjects.size() != 0))	 {
			// Only the first entry decides; the Schema branch repeats the default, so only a
			// leading Table changes the loader.
			if( associatedObjects.get(0) instanceof Schema) {
				childrenLoader = LoadUtility.loadSchemaUserDefinedTypes;
			} else if (associatedObjects.get(0) instanceof Table) {
				childrenLoader = LoadUtility.loadTableUserDefinedTypes;
			}
		}
		
		LoadManager.load(this, listener, 
				SubsetFolderLoadUtility.loadAssociatedSQLObjects,
				childrenLoader);	
	}

	public boolean canContainObjectType(Object sqlObject) {
		
		// Must be UserDefinedType
		if ( !(sqlObject instanceof UserDefinedType) )
			return false;

		// Cast it
		UserDefinedType table = (UserDefinedType) sqlObject;
				
		// Walk through AssociatedObjects
		Iterator itr = associatedObjects.iterator();
		while(itr.hasNext()){
			SQLObject object = (SQLObject)itr.next();
			// Only Schema entries are compared; entry DB2ADMIN accepts a type whose schema is
			// named db2admin unless isNewObject flags that entry.
			if ( object instanceof Schema ){
				if (object.getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;
			}
		}
		
		// Reached for an empty list, for a list without a matching Schema, or when every match is
		// flagged as new.
		return false;
	}
	
	
	/**
	 * Answers the copyright.
	 * @return String
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }
}
