package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.authorizationids;

import com.ibm.datatools.core.internal.ui.util.PrivilegesWrapper;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.emf.ecore.EObject;

/**
 * Filter for which the Authorization/Object privileges tab is applicable 
 * 
 *
 */
@SuppressWarnings("restriction")
public class AuthObjectPrivilegesFilter extends DataToolsFilter {  
	
	// container service
    ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
    
	
	/**
	 * Accepts only authorization identifiers, given directly or inside a PrivilegesWrapper. For a
	 * wrapper, its source object replaces the one found by getObject. Null and every other type
	 * are rejected.
	 */
	public boolean select(Object toTest)
	{
        // Get the current EObject
		EObject eObj = getObject(toTest);
		
		// Flag indicating if the filter passed
		boolean select = false;
		
		// Special case for privilege wrapper objects
		if( toTest != null && toTest instanceof PrivilegesWrapper )
			eObj = (EObject) ((PrivilegesWrapper)toTest).getSourceObj();
		
        // Check for a valid EObject
        if( eObj != null )
        {
			if(eObj instanceof AuthorizationIdentifier)
				select = true;
        }
        
        return select;
    }	

}
