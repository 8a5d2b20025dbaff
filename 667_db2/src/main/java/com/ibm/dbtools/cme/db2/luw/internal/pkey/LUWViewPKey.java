package com.ibm.dbtools.cme.db2.luw.internal.pkey;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;

/**
 * Key of a view of a DB2 LUW database, named within its schema.
 */
public class LUWViewPKey extends NamedSQLPkey {

	public LUWViewPKey(String schemaName, String name) {
		super(SQLSchemaPKey.factory(schemaName), name, LUWPackage.eINSTANCE.getLUWView());
	}

	public static LUWViewPKey factory(LUWView view) {
		return view != null && view.getSchema() != null ? new LUWViewPKey(view.getSchema().getName(), view.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "LV"; //$NON-NLS-1$
	}
}
