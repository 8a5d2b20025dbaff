package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.import2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TableColumnIteratorTest {

	@Test
	void mainPrintsEachValueOfEachRow(@TempDir Path dir) throws Exception {
		Path csv = dir.resolve("STMT_T");
		Files.writeString(csv, "STMT_KEY,QUERYTEXT\r\n\"1\",\"select 1\"\r\n");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			TableColumnIterator.main(new String[] {csv.toString()});
		} finally {
			System.setOut(out);
		}
		assertEquals("1\nselect 1\n", printed.toString(StandardCharsets.UTF_8).replace("\r\n", "\n"));
	}

	@Test
	void quotedCommasDoubledQuotesAndNullAreRead() {
		TableColumnIterator it = new TableColumnIterator(new ByteArrayInputStream(
				"A,B,C,D\r\n\"x, y\",\"say \"\"hi\"\"\",null,\r\n".getBytes(StandardCharsets.UTF_8)));
		assertArrayEquals(new String[] {"A", "B", "C", "D"}, it.getColumnNames());
		assertTrue(it.hasNext());
		assertArrayEquals(new Object[] {"x, y", "say \"hi\"", null, ""}, it.next());
		assertFalse(it.hasNext());
	}
}
