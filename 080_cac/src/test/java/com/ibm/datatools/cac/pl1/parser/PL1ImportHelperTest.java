/*
 * Writes a small PL/I include file to a temporary folder and imports it through PL1ImportHelper,
 * using a stub IFile that only reports its location. Each test then walks the resulting element
 * tree by name to check offsets, lengths, SQL types and array bounds. Each test registers the
 * resource factory first and reads the model from the singleton helper after the import.
 */
package com.ibm.datatools.cac.pl1.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ccl.pli.importer.PLIResourceFactoryImpl;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;

/** A PL/I include file read (stubs/ccl-pli) and mapped to the classic element tree. */
class PL1ImportHelperTest {

	/**
	 * The expected numbers follow from the field layout. ACCT_NO takes 4 bytes and HOLDER 30, so
	 * BALANCE starts at 34. DEC(11,2) packs 11 digits and a sign into 6 bytes, so FLAGS sits at
	 * 40, and at one byte it puts REMARK at 41.
	 */
	static final String INCLUDE = String.join("\n",
			" /* account record */",
			" DCL 1 ACCOUNT,",
			"       2 ACCT_NO    FIXED BIN(31),",
			"       2 HOLDER     CHAR(30),",
			"       2 BALANCE    FIXED DEC(11,2),",
			"       2 FLAGS      BIT(8),",
			"       2 REMARK     CHAR(40) VARYING,",
			"       2 RATES(4)   FLOAT DEC(6);",
			"");

	static IFile file(File f) {
		// Any IFile method other than getLocation throws, so the test fails at once if the import
		// starts needing more of the file.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (p, m, a) -> {
			if (m.getName().equals("getLocation"))
				return new Path(f.getAbsolutePath());
			throw new UnsupportedOperationException(m.getName());
		});
	}

	static PLIClassicElement child(PLIClassicElement e, String name) {
		// Searches the children in order by exact name and casts each one. A missing name fails
		// the test with both the child and parent names in the message.
		for (Object o : e.getCopybookObjects())
			if (((PLIClassicElement) o).getName().equals(name))
				return (PLIClassicElement) o;
		throw new AssertionError("no " + name + " under " + e.getName());
	}

	@Test
	void includeBecomesClassicTree(@TempDir File dir) throws Exception {
		PLIResourceFactoryImpl.register();
		File f = new File(dir, "ACCOUNT.pli");
		Files.writeString(f.toPath(), INCLUDE);
		PL1ImportHelper helper = PL1ImportHelper.getInstance();
		helper.importPL1(file(f));
		PLIClassicElement root = helper.getPL1Model(null);

		PLIClassicElement acct = child(root, "ACCOUNT");
		PLIClassicElement no = child(acct, "ACCT_NO");
		assertEquals(0, no.getOffset());
		assertEquals(SqlDataType.SQL_INTEGER_LITERAL, no.getSqlDataType());
		PLIClassicElement balance = child(acct, "BALANCE");
		assertEquals(34, balance.getOffset());
		assertEquals(6, balance.getLength());
		assertEquals(SqlDataType.SQL_DECIMAL_LITERAL, balance.getSqlDataType());
		PLIClassicElement remark = child(acct, "REMARK");
		assertEquals(41, remark.getOffset());
		assertEquals(SqlDataType.SQL_VARCHAR_LITERAL, remark.getSqlDataType());
		PLIClassicElement rates = child(acct, "RATES");
		assertTrue(rates.isFixedArray());
		assertEquals(4, rates.getMaxOccurs());
	}

	@Test
	void signedBinary32IsADoubleWord(@TempDir File dir) throws Exception {
		PLIResourceFactoryImpl.register();
		File f = new File(dir, "COUNTS.pli");
		Files.writeString(f.toPath(), String.join("\n",
				" DCL 1 COUNTS,",
				"       2 TOTAL      FIXED BIN(32);",
				""));
		PL1ImportHelper helper = PL1ImportHelper.getInstance();
		helper.importPL1(file(f));
		PLIClassicElement total = child(child(helper.getPL1Model(null), "COUNTS"), "TOTAL");

		// Widening to BIN(32) moves the field off the integer mapping that the first test checks
		// for BIN(31).
		assertEquals("D", total.getClassicDataType());
		assertEquals(SqlDataType.SQL_DECIMAL_LITERAL, total.getSqlDataType());
	}
}
