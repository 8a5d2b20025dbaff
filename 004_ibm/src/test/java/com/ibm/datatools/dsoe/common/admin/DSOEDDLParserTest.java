package com.ibm.datatools.dsoe.common.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The migration manager's table definitions read from their XML file. */
class DSOEDDLParserTest {

	/** Every table of the file is read, also when the first one follows the oetables tag at once. */
	@Test
	void everyTableIsReadWhenTheFileHasNoWhitespaceBetweenTags(@TempDir Path dir) throws Exception {
		String version = "<version db=\"V9NFM\" oe=\"2.2\" columns=\"1\">" //$NON-NLS-1$
				+ "<column id=\"1\" name=\"QUERYNO\" type=\"INTEGER\" length=\"4\" nullable=\"N\" default=\"N\"/></version>"; //$NON-NLS-1$
		Path file = dir.resolve("tables.xml"); //$NON-NLS-1$
		Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><oetables>" //$NON-NLS-1$
				+ "<table name=\"TABLE_A\">" + version + "</table>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<table name=\"TABLE_B\">" + version + "</table></oetables>"); //$NON-NLS-1$ //$NON-NLS-2$

		List<MigrationPath> paths = new ArrayList<MigrationPath>();
		List<DSOETable> tables = new ArrayList<DSOETable>();
		new DSOEDDLParser(file.toString(), paths, tables).parse();

		assertEquals(2, tables.size());
		assertEquals("TABLE_A", tables.get(0).getTableName()); //$NON-NLS-1$
		assertEquals("TABLE_B", tables.get(1).getTableName()); //$NON-NLS-1$
	}
}
