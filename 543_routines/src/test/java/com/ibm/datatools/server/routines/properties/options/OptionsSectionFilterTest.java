package com.ibm.datatools.server.routines.properties.options;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * The Options tab of a routine selected in the Data Source Explorer: which options sections its filters show for
 * a procedure by its language.
 */
class OptionsSectionFilterTest {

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
		assertFalse(javaOptions.select(sql));

		DB2Procedure java = procedure("Java"); //$NON-NLS-1$
		assertFalse(sqlOptions.select(java));
		assertTrue(javaOptions.select(java));

		DB2UserDefinedFunction function = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		function.setLanguage("SQL"); //$NON-NLS-1$
		assertFalse(sqlOptions.select(function));
		assertFalse(javaOptions.select(function));
	}
}
