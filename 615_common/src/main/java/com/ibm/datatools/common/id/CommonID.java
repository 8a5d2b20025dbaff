package com.ibm.datatools.common.id;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The name of a database object of any kind (a routine, trigger or jar), qualified by its schema where given.
 */
public class CommonID extends SQLObjectID {

	public CommonID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	protected boolean isQualifiable() {
		return true;
	}
}
