/*
 * Supplies a database's authorization identifiers as the rows of a structured viewer, whichever
 * database object is the input. getElements resolves the input to its Database, either directly or
 * through the containment service's root element, and returns that database's authorization IDs as
 * an array.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DbObjectDatabasePrivilegesContentProvider implements IStructuredContentProvider {
	  
	ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	

	public Object[] getElements(Object inputElement) {	
	
	  Database database=null;
	  
   if(!(inputElement instanceof Database)&&(inputElement instanceof SQLObject))
   {
	   // Any other SQL object is mapped to the root of its containment tree, which is cast to
	   // Database.
	   database= (Database)containment.getRootElement((EObject)inputElement);	   
   }
   else if(inputElement instanceof Database)
   {
	   database=(Database)inputElement;   
   }
	   
	  
	  // An input that is neither a Database nor an SQLObject leaves database null, so null is
	  // returned instead of an array.
	  if((database!=null)&&(database instanceof Database)) 
	  {
		 	AuthorizationIdentifier[] authorizationIds=(AuthorizationIdentifier[])((Database)database).getAuthorizationIds().toArray(new AuthorizationIdentifier[0]);
		  return authorizationIds;
	  }
	  else return null;	

}
	public void dispose() {}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
}
