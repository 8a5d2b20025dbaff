/*
 * Decides whether a selected model object receives the database privileges property section.
 * select resolves the object to its owning Database, then accepts only the two DB2 vendor strings
 * tested below. PrivilegeUtilities must also report the object as a supported privileged object,
 * and EMFUtilities must find it in a resource set. Any failed step returns false.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

/**
 * This Filter controls which objects will receive Schema objects privileges property
 * capabilities.
 *
 */
@SuppressWarnings("all")
public class PEDbDatabaseObjectFilter extends DataToolsFilter
{
	ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
  
	public boolean select(Object toTest)
	{
		EObject eObj = getObject(toTest);

			   Database database=null;
			   
			      if(!(eObj instanceof Database)&&(eObj instanceof SQLObject))
			      {
			    	  // The root is type-checked here, so an object whose root is not a Database
			    	  // leaves database null and is rejected.
			    	  Object root = containment.getRootElement(eObj);
			    	  if(root instanceof Database) database= (Database)root;	   
			      }
			      else if(eObj instanceof Database)
			      {
			    	  database=(Database)eObj;   
			      }
			      
		 // only DB2 for z/OS and DB2 for LUW databases are supported
		 if(database!=null&&(database.getVendor().equals("DB2 UDB zSeries")||database.getVendor().equals("DB2 UDB"))) //$NON-NLS-1$ //$NON-NLS-2$
			 {

		if ((eObj != null)&&
		    PrivilegeUtilities.isSupportedPrivilegedDbObject(eObj))
		{
			// Even a supported object on a DB2 database is rejected when it is not attached to a
			// resource in a resource set.
			return EMFUtilities.hasResourceInResourceSet(eObj);
		}
			 }
	
		return false;	
	}

}
