package com.ibm.datatools.routines.sybaseants.deploy.ui.actions;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;

/**
 * Deploy... of the Sybase routine deploy is offered on what lies in Sybase databases only: not on objects of other
 * databases, nor on a selection mixing them, nor on one in no database.
 */
class DeployActionTest {

	private static Schema schema(String vendor) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setVendor(vendor);
		db.setVersion("15.x"); //$NON-NLS-1$
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("DBO"); //$NON-NLS-1$
		schema.setDatabase(db);
		return schema;
	}

	@Test
	void offeredOnlyOnWhatLiesInSybaseDatabases() {
		Schema sybase = schema("Sybase"); //$NON-NLS-1$
		Schema db2 = schema("DB2 UDB"); //$NON-NLS-1$
		assertTrue(DeployAction.isContainedBySybase(new StructuredSelection(sybase)));
		assertTrue(DeployAction.isContainedBySybase(new StructuredSelection(new Object[] { sybase, schema("SYBASE") }))); //$NON-NLS-1$
		assertFalse(DeployAction.isContainedBySybase(new StructuredSelection(db2)));
		assertFalse(DeployAction.isContainedBySybase(new StructuredSelection(new Object[] { sybase, db2 })));
		assertFalse(DeployAction.isContainedBySybase(new StructuredSelection("not in a database"))); //$NON-NLS-1$
	}
}
