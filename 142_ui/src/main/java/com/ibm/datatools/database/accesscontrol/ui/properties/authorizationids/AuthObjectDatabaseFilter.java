/*
 * Filters property-section input. It accepts only an AuthorizationIdentifier, and only when that
 * identifier is in a database that privilege editing supports or has a resource in a resource set.
 * Anything else is rejected.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.database.accesscontrol.ui.util.PrivilegeUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.emf.ecore.EObject;

public class AuthObjectDatabaseFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		EObject eObj = this.getObject(toTest);
		if( eObj != null && eObj instanceof AuthorizationIdentifier ){
			if(  PrivilegeUtilities.isSupportedDatabase(eObj) || EMFUtilities.hasResourceInResourceSet(eObj))
				return true;
		}
		return false;
	} 
}
