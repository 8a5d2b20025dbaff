package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class provides the content for the 
 * expression table in the Index Definition Panel.  
 *
 */
public class IndexExpressionContentProvider implements IStructuredContentProvider {

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * Returns the non-null expression strings of the input list
	 */	
	public Object[] getElements(Object inputElement) {
		// inputElement is the list of expression strings
	
		List notNullExpSqlList = new ArrayList();
		
		// The input must be a List of Strings; null entries are dropped so the table never gets a
		// null row.
		List fullSqlList = (List)inputElement;
		  // remove the null elements
		Iterator it = fullSqlList.iterator();
		while (it.hasNext() ) {
		   String sql = (String)it.next();
		   if(sql != null) {
		   	   notNullExpSqlList.add(sql);
		   }
		}	
		return notNullExpSqlList.toArray();
	}	

	
	   /**
	    * Finds the definition for the database's vendor and version in the plugin registry.
	    */
	   static public DatabaseDefinition getDBDefinition(Database db) {

	       return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
	               .getDefinition(db.getVendor(), db.getVersion());
	   }

}
