/*
 * Checks which routine options sections the filters select on the Options tab. The first test
 * works on procedures and a function with no schema and varies only the language. The second gives
 * them a schema whose database has no vendor set. Against that database, every vendor-specific
 * procedure filter must reject them, while the function options filter still accepts the function.
 */
package com.ibm.datatools.server.routines.properties.options;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * The Options tab of a routine selected in the Data Source Explorer: which options sections its filters show for
 * a procedure by its language.
 */
class OptionsSectionFilterTest {

	/**
	 * The helper leaves the procedure without a schema, so in the first test no database can be
	 * found.
	 */
	private static DB2Procedure procedure(String language) {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName("P1"); //$NON-NLS-1$
		proc.setLanguage(language);
		return proc;
	}

	@Test
	void anSQLProcedureGetsTheSQLOptionsAndAJavaProcedureTheJavaOptions() {
		SQLSPOptionsSectionFilter sqlOptions = new SQLSPOptionsSectionFilter();
		JavaOptionsSectionFilter javaOptions = new JavaOptionsSectionFilter();

		DB2Procedure sql = procedure("SQL"); //$NON-NLS-1$
		assertTrue(sqlOptions.select(sql));
		// The SQL and Java procedure filters are expected to reject each other's language.
		assertFalse(javaOptions.select(sql));

		DB2Procedure java = procedure("Java"); //$NON-NLS-1$
		assertFalse(sqlOptions.select(java));
		assertTrue(javaOptions.select(java));

		DB2UserDefinedFunction function = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		function.setLanguage("SQL"); //$NON-NLS-1$
		// An SQL function is not a procedure, so neither procedure filter may select it.
		assertFalse(sqlOptions.select(function));
		assertFalse(javaOptions.select(function));
	}

	@Test
	void aRoutineOfADatabaseWithNoVendorGetsNoVendorSections() throws Exception {
		// the containment service the filters find a routine's database by
		Platform.start();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// The database is created without a vendor, so no vendor string comparison can match.
		schema.setDatabase(SQLSchemaFactory.eINSTANCE.createDatabase());
		DB2Procedure java = procedure("JAVA"); //$NON-NLS-1$
		java.setSchema(schema);
		DB2Procedure cobol = procedure("COBOL"); //$NON-NLS-1$
		cobol.setSchema(schema);
		assertFalse(new LUWSPOptionsSectionFilter().select(java));
		assertFalse(new ZSeriesSPOptionsSectionFilter().select(java));
		assertFalse(new ZSeriesSPPackageOptionsSectionFilter().select(java));
		assertFalse(new ZSeriesSQLNativeOptionsSectionFilter().select(java));
		// COBOL stands for a language that is neither SQL nor Java, the case the z/OS non-SQL,
		// non-Java filter checks.
		assertFalse(new ZSeriesNonSQLNonJavaSectionFilter().select(cobol));

		DB2UserDefinedFunction function = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		function.setLanguage("SQL"); //$NON-NLS-1$
		function.setSchema(schema);
		// The function options filter is expected to accept the function even though its database
		// has no vendor.
		assertTrue(new FunctionOptionsSectionFilter().select(function));
	}
}
