package com.ibm.datatools.common.id;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The name of a table, qualified by its schema where given.
 */
public class TableID extends SQLObjectID {

	public TableID(String name, int form, DatabaseDefinition def) {
		super(name, form, def);
	}

	protected boolean isQualifiable() {
		return true;
	}
}
