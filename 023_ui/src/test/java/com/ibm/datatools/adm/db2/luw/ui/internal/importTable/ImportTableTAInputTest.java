/*
 * Builds a small table file of fixed-width, blank-padded records, with two column records, and
 * checks the column names that ImportTableTAInput reads from it. The first column name holds a
 * two-byte character, and the second name must still read as B.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.ibm.datatools.adm.db2.luw.ui.internal.TaskAssistantCommandsTest;

import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@SuppressWarnings("restriction")
public class ImportTableTAInputTest {

	@BeforeAll
	public static void platform() throws Exception {
		// Creates an RDBCorePlugin only when none exists yet, so a plug-in made by an earlier test
		// in the same JVM is reused.
		TaskAssistantCommandsTest.registry();
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
	}

	/** A column name with a two-byte character does not shift the fields of the records after it. */
	@Test
	public void aMultibyteColumnNameKeepsTheFollowingColumn(@TempDir Path dir) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		field(out, "000050H", 7);
		field(out, "IXF0002DB2    02.002024010112000000001012080000000", 50);
		field(out, "001234T", 7);
		// A blank field spans a run of fixed-width fields, its size the sum of their widths, so
		// the records after it start at the right offsets.
		field(out, "", 3 + 256 + 3 + 256 + 12 + 1 + 1 + 5 + 1);
		field(out, "00002", 5);
		field(out, "", 2 + 30 + 4 * 257);
		// É is two bytes in UTF-8, so these four characters fill five of the name field's 256
		// bytes.
		column(out, "CAF\u00c9");
		column(out, "B");
		Path file = dir.resolve("table.ixf");
		Files.write(file, out.toByteArray());

		ImportTableTAInput input = new ImportTableTAInput(null, "import");
		input.setInputFileLoc(file.toString());
		String[] names = input.getInputFileColumnNames();

		assertEquals(2, names.length);
		assertEquals("B", names[1]);
	}

	private static void column(ByteArrayOutputStream out, String name) throws IOException {
		field(out, "000862C", 7);
		field(out, "", 3);
		field(out, name, 256);
		field(out, "", 1 + 1 + 1 + 2 + 1 + 3 + 5 + 5 + 5 + 3 + 6 + 30 + 20 + 3 + 256 + 3 + 254 + 10 + 1 + 2);
	}

	/** Writes the value as UTF-8, padded with blanks to size bytes. */
	private static void field(ByteArrayOutputStream out, String value, int size) throws IOException {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		out.write(bytes);
		// Padding counts from the encoded length, not the character count, so a multibyte value
		// still ends at exactly size bytes. A value longer than size is written whole, unpadded.
		for (int i = bytes.length; i < size; i++)
			out.write(' ');
	}
}
