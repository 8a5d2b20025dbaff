package com.ibm.datatools.appmgmt.analysis.analyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The profiler's records read: each SQL entry with its thread, class, source line, time and SQL
 * text (spaces kept), each SQL exit with its time; other records passed over.
 */
class ProfileReaderTest {

	@Test
	void sqlEntriesAndExitsRead() {
		List<String> seen = new ArrayList<String>();
		String profile = "e 1 com.acme.Dao find\n"
				+ "se 1 com.acme.Dao Dao.java 42 1000 select NAME from EMP where ID = ?\n"
				+ "sx 1 1250\n"
				+ "x 1 com.acme.Dao find";
		new ProfileReader(new ByteArrayInputStream(profile.getBytes(StandardCharsets.UTF_8))).accept(new DefaultProfileAnalyzer() {
			@Override
			public void sqlEntry(long threadId, String className, String sourceFile, int lineNumber, long entryTime, String sql) {
				seen.add(threadId + " " + className + " " + sourceFile + ":" + lineNumber + " @" + entryTime + " [" + sql + "]");
			}

			@Override
			public void sqlExit(long threadId, long exitTime) {
				seen.add(threadId + " exit @" + exitTime);
			}

			@Override
			public void visitEnd() {
				seen.add("end");
			}
		});
		assertEquals(List.of("1 com.acme.Dao Dao.java:42 @1000 [select NAME from EMP where ID = ?]", "1 exit @1250", "end"), seen);
	}
}
