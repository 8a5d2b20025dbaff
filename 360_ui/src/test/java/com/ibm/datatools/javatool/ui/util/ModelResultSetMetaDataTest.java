/*
 * Builds a one-column result description from the DB2 UDB V9.7 database definition. A DECIMAL(7,2)
 * type taken from that definition is set on a value expression column, the column is wrapped in
 * ModelResultSetMetaData, and the precision is read back through the 1-based JDBC column index.
 */
package com.ibm.datatools.javatool.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.junit.jupiter.api.Test;

/** The result columns of a parsed query described as JDBC describes them. */
class ModelResultSetMetaDataTest {

	@Test
	void aDecimalColumnHasItsDeclaredPrecision() throws Exception {
		DefinitionRegistryStandIn.install();
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// The type is the definition's own predefined DECIMAL, so it belongs to the same
		// definition the metadata is given.
		ExactNumericDataType decimal = (ExactNumericDataType) def.getPredefinedDataType(def.getPredefinedDataTypeDefinition("DECIMAL")); //$NON-NLS-1$
		decimal.setPrecision(7);
		decimal.setScale(2);
		ValueExpressionColumn column = SQLQueryModelFactory.eINSTANCE.createValueExpressionColumn();
		column.setName("SALARY"); //$NON-NLS-1$
		column.setDataType(decimal);

		ModelResultSetMetaData metaData = new ModelResultSetMetaData(def, List.of(column));
		// Index 1 is the first and only column; 7 comes from setPrecision, not from the scale of
		// 2.
		assertEquals(7, metaData.getPrecision(1));
	}
}
