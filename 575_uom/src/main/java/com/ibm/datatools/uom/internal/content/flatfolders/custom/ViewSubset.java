/*
 * Backs a folder of views narrowed by the objects it is associated with. loadContents chooses a
 * view loader from the type of the first associated object and passes it to LoadManager.load after
 * the associated-object loader. canContainObjectType accepts a ViewTable only when some Schema
 * entry shares its schema name, ignoring case, and isNewObject does not flag that entry; all other
 * entry types are ignored when testing membership.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ViewNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

public class ViewSubset extends PseudoFlatFolder {

	public ViewSubset(String name) {
		super(name, new ViewNode("", "", null)); //$NON-NLS-1$
	}
	
	// Override
	protected void loadContents(ILoadManagerListener listener){
		// The schema loader is the fallback for a null or empty list and for a first entry of any
		// type not tested below.
		ChildrenLoader childrenLoader = LoadUtility.loadSchemaViews;
		
		if((associatedObjects != null) && (associatedObjects.size() != 0))	 {
			// ViewTable is tested before Table because in this model a view is also a Table, so
			// the reverse order would send views to the table loader.
			if( associatedObjects.get(0) instanceof ViewTable) {
				childrenLoader = LoadUtility.loadViewViews;
			} else if (associatedObjects.get(0) instanceof Table) {
				childrenLoader = LoadUtility.loadTableViews;
			} else if (associatedObjects.get(0) instanceof Schema) {
				childrenLoader = LoadUtility.loadSchemaViews;
			} else if (associatedObjects.get(0) instanceof Trigger) {
				childrenLoader = LoadUtility.loadTriggerViews;
			}
		}
		
		LoadManager.load(this, listener, 
				SubsetFolderLoadUtility.loadAssociatedSQLObjects,
				childrenLoader);	
	}

	public boolean canContainObjectType(Object sqlObject) {
		
		// Must be ViewTable
		if ( !(sqlObject instanceof ViewTable) )
			return false;

		// Cast it
		ViewTable table = (ViewTable) sqlObject;
				
		// Walk through AssociatedObjects
		Iterator itr = associatedObjects.iterator();
		while(itr.hasNext()){
			SQLObject object = (SQLObject)itr.next();
			// A Schema entry accepts every view in that schema; entry SALES accepts a view whose
			// schema is named sales.
			if ( object instanceof Schema ){
				if (object.getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;
			}
		}
		
		// Reached when no Schema entry matches, even if the view's own table or trigger is in the
		// list.
		return false;
	}
	
	
	/**
	 * Answers the copyright.
	 * @return String
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }
}
