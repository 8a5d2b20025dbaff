/*
 * Builds an LUW table whose ID column is both a distribution key column and the column of a data
 * partition expression. The table is placed under a schema and database before the command is
 * composed. The column-storage steps are composed into a composite transactional command, which is
 * executed before the model is checked.
 */
package com.ibm.datatools.db2.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * A table turned to column storage loses its distribution key columns and its data partition expressions.
 */
class DB2UIUtilityTest {

	@BeforeAll
	static void platform() throws Exception {
		// The platform is started once, before the test builds any model or command.
		Platform.start();
	}

	@Test
	void columnStorageRemovesDistributionKeyColumnsAndPartitionExpressions() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		LUWColumn column = LUWFactory.eINSTANCE.createLUWColumn();
		column.setName("ID"); //$NON-NLS-1$
		table.getColumns().add(column);
		LUWPartitionKey key = LUWFactory.eINSTANCE.createLUWPartitionKey();
		table.setPartitionKey(key);
		key.getColumns().add(column);
		LUWDataPartitionKey dataKey = LUWFactory.eINSTANCE.createLUWDataPartitionKey();
		table.setDataPartitionKey(dataKey);
		LUWPartitionExpression expression = LUWFactory.eINSTANCE.createLUWPartitionExpression();
		expression.setColumn(column);
		dataKey.getPartitionExpressions().add(expression);

		// The utility appends its steps to this composite, and the asserts read the model only
		// after execute.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("Column storage"); //$NON-NLS-1$
		DB2UIUtility.composeCommandForRestoreLimitedAttrsByColumnStorage(table, cmd);
		// No adaptable info is passed, since no UI is involved.
		cmd.execute(new NullProgressMonitor(), null);

		assertTrue(key.getColumns().isEmpty());
		assertTrue(dataKey.getPartitionExpressions().isEmpty());
		// Only the references from the two keys are expected gone; the column keeps its name.
		assertEquals("ID", column.getName()); //$NON-NLS-1$
	}
}
