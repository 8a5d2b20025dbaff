package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class provides the content for the 
 * multi-column selection table in the Index Definition Panel.  the columns
 * in the table that is available for creating an index are returned by
 * getElements method.
 *
 */
public class IndexContentProvider implements IStructuredContentProvider {

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Returns the columns of the index's table that have a data type and
	 * are not included members of the index
	 */	
	public Object[] getElements(Object inputElement) {
		// inputElement is the index
	
		Index index = (Index)inputElement;
		// The input must be an Index whose table is a Table; other input throws
		// ClassCastException.
		Table table = (Table)index.getTable();

		Iterator colItor = table.getColumns().iterator();
		List colList = new ArrayList();  
		while (colItor.hasNext())
		{
			Column col = (Column)colItor.next();
			/*
			 * Columns with an empty data type are not shown in the
			 * index column list.
			 */ 
			if( col.getDataType() != null)
			    if ( !IncludedMembersContentProvider.IsColumnInIncludedMembers(index, col)  )
				    colList.add(col);
		}
		return colList.toArray();
	}

	
	/**
	 * Compares by equals against each member's column; an index with no members returns false.
	 */
	static public boolean IsColumnInIndex(Index key, Column col)
	{
		Iterator theMemberKeysIterator = key.getMembers().iterator();
		while(theMemberKeysIterator.hasNext())
		{
			Column theColumn = ((IndexMember)theMemberKeysIterator.next()).getColumn();
			
			if (col.equals(theColumn)) return true;			
		}		
		return false;
	}
	
	
	   /**
	    * Finds the definition for the database's vendor and version in the plugin registry.
	    */
	   static public DatabaseDefinition getDBDefinition(Database db) {

	       return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
	               .getDefinition(db.getVendor(), db.getVersion());
	   }

}
