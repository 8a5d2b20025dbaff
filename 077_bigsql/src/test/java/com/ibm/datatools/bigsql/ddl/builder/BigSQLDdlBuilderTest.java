/*
 * Builds a Hadoop table with one hint in a schema and checks that the DDL the Big SQL builder
 * writes for it lists the hint as a quoted pair after WITH HINTS.
 */
package com.ibm.datatools.bigsql.ddl.builder;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.bigsql.ddl.generator.BigSQLDdlGenerator;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWHadoopTable;

class BigSQLDdlBuilderTest {

	@Test
	void aHadoopTablesHintsAreWrittenUnderWithHints() {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("WEB");
		LUWHadoopTable table = LUWFactory.eINSTANCE.createLUWHadoopTable();
		table.setName("CLICKS");
		schema.getTables().add(table);
		// The single hint whose quoted name and value the assertions look for.
		table.getHints().put("tablesize", "large");
		// the options a generation run chose: none set
		BigSQLDdlGenerator generator = new BigSQLDdlGenerator() {
			public EngineeringOption[] getSelectedOptions() {
				return new EngineeringOption[0];
			}
		};

		// The two flags are passed false, and the result is the CREATE TABLE text.
		String ddl = new BigSQLDdlBuilder(generator).createTable(table, false, false);

		assertTrue(ddl.contains("WITH HINTS"), ddl);
		assertTrue(ddl.contains("'tablesize' = 'large'"), ddl);
	}
}
