/*
 * Parses a small COBOL copybook through the import helper and checks the SQL types and byte
 * offsets that ClassicConstants derives from its elements. parse writes the copybook to a
 * temporary file, hands the helper an IFile proxy, and returns the record element. child finds an
 * element by name, and names with hyphens in the copybook appear there with underscores. The test
 * sets column types from the definition loaded in registry, then reads offsets before and after
 * choosing which occurrence of the array is processed.
 */
package com.ibm.datatools.db2.cac.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.cac.cobol.parser.CobolImportHelper;
import com.ibm.datatools.cac.cobol.parser.CopybookElement;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.cac.ui.nature.ClassicRegistry;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.etools.cobol.importer.CopybookResourceFactoryImpl;

/**
 * The columns the table wizards make of a copybook: each element's SQL type from the definition and,
 * for the occurrences of an array mapped one column each, the offset of that occurrence.
 */
class ClassicConstantsTest {

	/**
	 * An 8-byte key, then three items each made of a 6-byte part number and a 4-byte packed
	 * amount, then a 20-byte note.
	 */
	static final String COPYBOOK = String.join("\n",
			"       01  ORDER-REC.",
			"           05  ORDER-NO          PIC X(8).",
			"           05  LINE-ITEM OCCURS 3 TIMES.",
			"               10  PART-NO       PIC X(6).",
			"               10  AMOUNT        PIC S9(5)V99 COMP-3.",
			"           05  NOTE              PIC X(20).",
			"");

	private static DatabaseDefinition definition;

	@BeforeAll
	static void registry() throws Exception {
		ClassicRegistry.install();
		// Loaded once for the class, after the registry is installed, so that the definition can
		// be found.
		definition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("Classic Integration", "V9");
	}

	private static CopybookElement child(CopybookElement e, String name) {
		for (Object o : e.getCopybookObjects())
			if (((CopybookElement) o).getName().equals(name))
				return (CopybookElement) o;
		throw new AssertionError("no " + name + " under " + e.getName());
	}

	private static CopybookElement parse(File dir) throws Exception {
		CopybookResourceFactoryImpl.register();
		File f = new File(dir, "ORDERS.cpy");
		Files.writeString(f.toPath(), COPYBOOK);
		// Any IFile call other than getLocation throws, so the test fails if the import needs more
		// of the file than its path.
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (p, m, a) -> {
			if (m.getName().equals("getLocation"))
				return new Path(f.getAbsolutePath());
			throw new UnsupportedOperationException(m.getName());
		});
		CobolImportHelper helper = CobolImportHelper.getInstance();
		helper.importCobol(file, new HashMap(), null);
		// The helper's model holds the record under ORDER_REC, with the hyphen turned into an
		// underscore.
		return child(helper.getCobolCopybookModel(null), "ORDER_REC");
	}

	@Test
	void columnsOfACopybookGetTheirSqlTypesAndOccurrenceOffsets(@TempDir File dir) throws Exception {
		CopybookElement rec = parse(dir);
		CopybookElement item = child(rec, "LINE_ITEM");
		CopybookElement amount = child(item, "AMOUNT");

		CACColumn column = CACModelFactory.eINSTANCE.createCACColumn();
		// S9(5)V99 has seven digits, two of them after the implied point, which gives DECIMAL with
		// precision 7 and scale 2.
		ClassicConstants.setColumnSqlDataType(definition, column, amount);
		FixedPrecisionDataType decimal = (FixedPrecisionDataType) column.getContainedType();
		assertEquals("DECIMAL", decimal.getName());
		assertEquals(7, decimal.getPrecision());
		assertEquals(2, decimal.getScale());
		column.setClassicDatatype(amount.getClassicDataType());
		assertEquals(ClassicConstants.PACKED_DECIMAL, ClassicConstants.getClassicDatatype(column));

		CACColumn orderNo = CACModelFactory.eINSTANCE.createCACColumn();
		ClassicConstants.setColumnSqlDataType(definition, orderNo, child(rec, "ORDER_NO"));
		assertEquals(8, ((CharacterStringDataType) orderNo.getContainedType()).getLength());
		// The classic type code is set by hand here, where the amount's came from the parsed
		// element.
		orderNo.setClassicDatatype("C");
		assertEquals(ClassicConstants.CHARACTER, ClassicConstants.getClassicDatatype(orderNo));
		// an unsigned zoned decimal without a scale is still a decimal
		CACColumn count = CACModelFactory.eINSTANCE.createCACColumn();
		// A DECIMAL type with precision 5 and scale 0 is built by hand, so only that type and the
		// code set on the column decide the result.
		FixedPrecisionDataType whole = (FixedPrecisionDataType) definition.getPredefinedDataType("DECIMAL");
		whole.setPrecision(5);
		whole.setScale(0);
		count.setContainedType(whole);
		count.setClassicDatatype("UC");
		assertEquals(ClassicConstants.UNSIGNED_ZONED_DECIMAL, ClassicConstants.getClassicDatatype(count));

		// each line item is 10 bytes from offset 8: the third one's amount is at 8 + 2 * 10 + 6
		assertEquals(14, ClassicConstants.getOffset(amount));
		// The occurrence is set on the array, not on the amount, yet the amount's offset follows
		// it; before the call it was the first occurrence's, 8 + 6.
		item.setProcessingOccur(2);
		assertEquals(34, ClassicConstants.getOffset(amount));
		assertEquals(28, ClassicConstants.getOffset(item));
		// after the array, offsets are the element's own
		assertEquals(38, ClassicConstants.getOffset(child(rec, "NOTE")));
	}
}
