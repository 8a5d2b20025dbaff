package com.ibm.datatools.routine.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The Java and DDL property sections of the Data Project Explorer's property sheet are shown for Java stored
 * procedures only (the language in any case), not for SQL ones or other routine nodes.
 */
class JavaSPPropertiesSectionFilterTest {

	private static SPNode procedureNode(String language) {
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("GETPAY"); //$NON-NLS-1$
		sp.setLanguage(language);
		SPNode node = new SPNode();
		node.setRoutine(sp);
		return node;
	}

	@Test
	void onlyJavaProceduresHaveTheSections() {
		JavaSPPropertiesSectionFilter filter = new JavaSPPropertiesSectionFilter();

		assertTrue(filter.select(procedureNode("JAVA"))); //$NON-NLS-1$
		assertTrue(filter.select(procedureNode("Java"))); //$NON-NLS-1$
		assertFalse(filter.select(procedureNode("SQL"))); //$NON-NLS-1$
		assertFalse(filter.select(new UDFNode()));
	}

	@Test
	void aProcedureWithoutALanguageHasNoSections() {
		assertFalse(new JavaSPPropertiesSectionFilter().select(procedureNode(null)));
	}
}
