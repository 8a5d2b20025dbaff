/*
 * Reads plugin.xml from the classpath and picks the generator element registered for product "DB2
 * UDB", version "V10.5". It checks that the element's priority is above zero, creates the class it
 * names through reflection, and asks that generator's LUW DDL builder for the DDL of a view. The
 * view's query already holds a full CREATE VIEW statement, and the builder must return that text
 * unchanged.
 */
package com.ibm.datatools.core.db2.luw.ddl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWView;

class LUWDdlGeneratorTest {

	/**
	 * DB2 LUW 10.5 takes its DDL generator from this plug-in, over the data tools' one (priority 0), which
	 * skips the objects of the LUW model; a catalog view's DDL is its catalog text.
	 */
	@Test
	void luwModelObjectsHaveTheirGenerator() throws Exception {
		// Stays null when no element matches, so the priority check below then throws
		// NullPointerException instead of failing an assertion.
		Element chosen = null;
		try (InputStream in = LUWDdlGenerator.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			NodeList generators = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("generator"); //$NON-NLS-1$
			for (int i = 0; i < generators.getLength(); i++) {
				Element g = (Element) generators.item(i);
				// When several elements match, the last one in document order wins, because each
				// match overwrites chosen.
				if ("DB2 UDB".equals(g.getAttribute("product")) && "V10.5".equals(g.getAttribute("version"))) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					chosen = g;
			}
		}
		assertTrue(Integer.parseInt(chosen.getAttribute("priority")) > 0); //$NON-NLS-1$
		// The class name comes from the matched element, so this covers the registration itself.
		// The registered class needs a no-argument constructor, and the cast on the next line
		// throws ClassCastException unless it is an LUWDdlGenerator.
		DDLGenerator generator = (DDLGenerator) Class.forName(chosen.getAttribute("class")).getDeclaredConstructor().newInstance(); //$NON-NLS-1$
		LUWDdlBuilder builder = (LUWDdlBuilder) ((LUWDdlGenerator) generator).getDdlBuilder();

		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("SALES"); //$NON-NLS-1$
		LUWView view = LUWFactory.eINSTANCE.createLUWView();
		view.setName("BIG_ORDERS"); //$NON-NLS-1$
		view.setSchema(schema);
		QueryExpressionDefault query = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		// The expected result is this exact string, so createView with these flags returns the
		// stored catalog text as is, not text built from the view and schema names.
		query.setSQL("CREATE VIEW SALES.BIG_ORDERS AS SELECT ID FROM SALES.ORDERS"); //$NON-NLS-1$
		view.setQueryExpression(query);
		assertEquals("CREATE VIEW SALES.BIG_ORDERS AS SELECT ID FROM SALES.ORDERS", builder.createView(view, false, true)); //$NON-NLS-1$
	}
}
