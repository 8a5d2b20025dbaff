/*
 * Builds a materialized query table whose only dependency targets the table SALES. It runs the row
 * and column validators on it while SALES switches from column to row organization.
 */
package com.ibm.datatools.db2.util.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * A materialized query table may change its organization only to that of the tables its query
 * reads: by row over a row-organized table, by column over a column-organized one.
 */
class MaterializedQueryTableValidatorTest {

	/**
	 * The suppression covers adding to the dependencies list.
	 */
	@SuppressWarnings("unchecked")
	private static LUWMaterializedQueryTable mqtOver(LUWTable source) {
		LUWMaterializedQueryTable mqt = LUWFactory.eINSTANCE.createLUWMaterializedQueryTable();
		mqt.setName("SALES_SUMMARY"); //$NON-NLS-1$
		Dependency dependency = SQLSchemaFactory.eINSTANCE.createDependency();
		// The validators read the dependency's target end as a table that the query reads.
		dependency.setTargetEnd(source);
		mqt.getDependencies().add(dependency);
		return mqt;
	}

	@Test
	void theOrganizationFollowsTheTablesTheQueryReads() {
		LUWTable sales = LUWFactory.eINSTANCE.createLUWTable();
		sales.setName("SALES"); //$NON-NLS-1$
		sales.setOrganizeBy(DB2TableOrganization.COLUMN_LITERAL);
		LUWMaterializedQueryTable mqt = mqtOver(sales);

		// SALES is column-organized, so the row validator gives one message, and that message
		// names SALES.
		assertEquals(1, DB2RowMaterializedQueryTableModelLiveValidator.validate(mqt).length);
		assertTrue(DB2RowMaterializedQueryTableModelLiveValidator.validate(mqt)[0].contains("SALES")); //$NON-NLS-1$
		// The query table has no columns, triggers or data partitions, and its only source is
		// column-organized, so the column validator finds nothing.
		assertEquals(0, DB2ColumnMaterializedQueryTableModelLiveValidator.validate(mqt).length);

		// The same query table is reused: the validators read the source's organization on each
		// call, so this change flips both results.
		sales.setOrganizeBy(DB2TableOrganization.ROW_LITERAL);
		assertEquals(0, DB2RowMaterializedQueryTableModelLiveValidator.validate(mqt).length);
		// The one message now comes from the row-organized source.
		assertEquals(1, DB2ColumnMaterializedQueryTableModelLiveValidator.validate(mqt).length);
	}
}
