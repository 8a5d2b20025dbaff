/*
 * Decides which tables belong in a filtered folder and starts loading its contents. loadContents
 * gives LoadManager.load this folder, the listener and two loaders, one for the associated SQL
 * objects and one for associated tables. canContainObjectType checks a candidate table against
 * each entry of the inherited associatedObjects list, comparing schema and table names without
 * regard to case and skipping entries that isNewObject flags. It returns true at the first entry
 * that matches.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;
import com.ibm.db.models.db2.DB2Alias;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class TableSubset extends PseudoFlatFolder {

	public TableSubset(String name) {
		super(name, new TableNode("", "", null)); //$NON-NLS-1$
	}
	
	// Override
	protected void loadContents(ILoadManagerListener listener){
		// Both loaders go into a single LoadManager.load call, and the listener is passed through
		// unchanged.
		LoadManager.load(this, listener, 
				SubsetFolderLoadUtility.loadAssociatedSQLObjects,
				SubsetFolderLoadUtility.loadAssociatedTables);	
	}

	/**
	 * Returns true only for a Table tied to at least one associated entry; any other object,
	 * including null, gives false before the list is read.
	 */
	public boolean canContainObjectType(Object sqlObject) {
		
		// Must be Table
		if ( !(sqlObject instanceof Table) )
			return false;

		// Cast it
		Table table = (Table) sqlObject;
				
		// Walk through AssociatedObjects
		Iterator itr = associatedObjects.iterator();
		while(itr.hasNext()){
			SQLObject object = (SQLObject)itr.next();
			if ( object instanceof Schema ){
				// A Schema entry accepts every table in that schema; entry HR accepts a table
				// whose schema is named hr.
				if (object.getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;
			}else if ( object instanceof BaseTable ){
				// A BaseTable entry needs both names to match, so table ORDERS in schema HR
				// matches entry orders in hr but not ORDERS in schema SALES.
				if ( object.getName().equalsIgnoreCase(table.getName())
						&& ((BaseTable)object).getSchema().getName().equalsIgnoreCase(table.getSchema().getName()) 
						&&  !isNewObject(object))
					return true;
			}else if ( object instanceof Column ){
				// A column is matched through its owning table, and the new-object test is applied
				// to that table rather than to the column.
				Table parent = ((Column)object).getTable();
				if ( parent.getName().equalsIgnoreCase(table.getName())
						&& ((Column)object).getTable().getSchema().getName().equalsIgnoreCase(table.getSchema().getName()) 
						&& !isNewObject(parent) )
					return true;				
			}else if ( object instanceof Index ){
				// An index is matched through its table, but here the new-object test is on the
				// index itself.
				Table parent = ((Index)object).getTable();
				if ( parent.getName().equalsIgnoreCase(table.getName())
						&& ((Index)object).getTable().getSchema().getName().equalsIgnoreCase(table.getSchema().getName()) 						&& !isNewObject(object) )
					return true;							
			}else if ( object instanceof Trigger ){
				// A trigger entry compares only schema names, so any table in the trigger's schema
				// is accepted, whatever table the trigger is defined on.
				if ( ((Trigger)object).getSchema().getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;							
			}else if ( object instanceof TableConstraint ){
				// A table constraint matches when its base table has the candidate's name and
				// schema name.
				Table parent = ((TableConstraint)object).getBaseTable();
				if ( parent.getName().equalsIgnoreCase(table.getName())
						&&  parent.getSchema().getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;
			}else if ( object instanceof DB2Alias ){
				// A DB2 alias matches when the table it points to has the candidate's name and
				// schema name.
				Table parent = ((DB2Alias)object).getAliasedTable();
				if ( parent.getName().equalsIgnoreCase(table.getName())
						&&  parent.getSchema().getName().equalsIgnoreCase(table.getSchema().getName()) && !isNewObject(object) )
					return true;				
			}		
		}
		
		// Reached when the list is empty or no entry matched.
		return false;
	}
	
	
	/**
	 * Answers the copyright.
	 * @return String
	 */
	public static String copyright() { return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }
}
