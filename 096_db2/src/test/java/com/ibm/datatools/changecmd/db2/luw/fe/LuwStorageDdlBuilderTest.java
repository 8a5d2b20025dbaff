/*
 * Checks that plugin.xml names a builder class for the LUWTableSpace model class, and that an
 * instance of that class, made by reflection, writes the expected CREATE statement for a table
 * space holding only a name.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.ibm.datatools.core.ddl.builder.IElementDdlBuilder;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;

class LuwStorageDdlBuilderTest {

	/** Generate DDL of a DB2 LUW database finds the builder of its table spaces' CREATE TABLESPACE by their class. */
	@Test
	void aTableSpaceHasItsCreateStatementBuilder() throws Exception {
		// Stays null if no builder element names LUWTableSpace, and then Class.forName throws,
		// failing the test.
		String provider = null;
		try (InputStream in = LuwStorageDdlBuilder.class.getResourceAsStream("/plugin.xml")) { //$NON-NLS-1$
			NodeList builders = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("builder"); //$NON-NLS-1$
			for (int i = 0; i < builders.getLength(); i++) {
				Element b = (Element) builders.item(i);
				// The loop does not stop at a match, so the last matching element wins.
				if ("LUWTableSpace".equals(b.getAttribute("eclass"))) //$NON-NLS-1$ //$NON-NLS-2$
					provider = b.getAttribute("provider"); //$NON-NLS-1$
			}
		}
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		ts.setName("TS1"); //$NON-NLS-1$
		IElementDdlBuilder builder = (IElementDdlBuilder) Class.forName(provider).getDeclaredConstructor().newInstance();
		assertEquals("CREATE REGULAR TABLESPACE TS1 PAGESIZE 4096 MANAGED BY SYSTEM", builder.buildCreateStatement(ts, false, true)); //$NON-NLS-1$
	}
}
