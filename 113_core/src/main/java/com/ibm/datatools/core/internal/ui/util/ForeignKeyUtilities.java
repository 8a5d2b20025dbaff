package com.ibm.datatools.core.internal.ui.util;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.osgi.service.prefs.Preferences;

/**
 * This class will return the ON DELETE referential action for foreign keys from the preferences.
 *
 * If it is not set in the preferences, then the default value is returned
 *
 */
public class ForeignKeyUtilities {

	private static Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	public static ReferentialActionType getReferentialOnDelete(DatabaseDefinition def){
		// The key is per database product. An unset or unknown value falls through to CASCADE.
		String referentialOnDelete = instanceNode.get("referentialOnDelete" + def.getProductDisplayString(), "");

		if(referentialOnDelete.equals("RESTRICT")){
			return ReferentialActionType.RESTRICT_LITERAL;
		}else if(referentialOnDelete.equals("CASCADE")){
			return ReferentialActionType.CASCADE_LITERAL;
		}else if(referentialOnDelete.equals("SET_NULL")){
			return ReferentialActionType.SET_NULL_LITERAL;
		}else if(referentialOnDelete.equals("NO_ACTION")){
			return ReferentialActionType.NO_ACTION_LITERAL;
		}
		return ReferentialActionType.CASCADE_LITERAL;
	}
}
