package com.ibm.datatools.schema.manager.server.extensions.util;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.db.models.db2.luw.LUWFactory;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

/** Privileges are granted on a DB2 LUW table (Manage Privileges on it), not on its indexes, nor by this filter elsewhere. */
class LUWPrivilegedObjectFilterTest {

	@Test
	void aLUWTableTakesPrivileges() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor("DB2 UDB"); //$NON-NLS-1$
		LUWPrivilegedObjectFilter filter = new LUWPrivilegedObjectFilter();
		assertTrue(filter.isSupported(db, LUWFactory.eINSTANCE.createLUWTable()));
		assertFalse(filter.isSupported(db, SQLConstraintsFactory.eINSTANCE.createIndex()));
		db.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		assertFalse(filter.isSupported(db, LUWFactory.eINSTANCE.createLUWTable()));
	}
}
