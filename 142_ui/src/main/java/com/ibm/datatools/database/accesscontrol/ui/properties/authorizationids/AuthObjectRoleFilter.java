/*
 * Filters property-section input. It accepts only an AuthorizationIdentifier whose database
 * definition, looked up in the plugin's definition registry, reports that role authorization is
 * supported.
 */
package com.ibm.datatools.database.accesscontrol.ui.properties.authorizationids;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.emf.ecore.EObject;

public class AuthObjectRoleFilter extends DataToolsFilter {

	@Override
	public boolean select(Object toTest) {
		EObject eObj = this.getObject(toTest);
		if( eObj != null && eObj instanceof AuthorizationIdentifier ){
			// The definition is looked up from the identifier's own database.
			DatabaseDefinition  dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(((AuthorizationIdentifier)eObj).getDatabase());
			  if(dbDef.isRoleAuthorizationSupported())
				return true;
		}
		return false;
	} 
}
