package com.ibm.datatools.appmgmt.profiler.opm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileDataVisitor;
import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileReader;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;

/**
 * The monitor's statement statistics written as an extended performance data (EPD) file, as the profile reader reads
 * it back: statements by text, by hash with their text, by package and section.
 */
class EPDGeneratorTest {

	@Test
	void statementStatisticsAreReadBackFromTheFile() throws Exception {
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		EPDGenerator generator = new EPDGenerator(file);
		generator.write("SELECT NAME FROM EMP", 3, 1500, 30, 20, 1, 7, 2);
		generator.write(4711L, 2, 800, 4, 10, 0, 3, 1);
		generator.write(4711L, "SELECT ID FROM DEPT");
		generator.write("PKG1", 5, 1, 100, 1, 5, 0, 1, 0);
		// a statement never executed and without a hash leaves no record
		generator.write("SELECT 1 FROM SYSIBM.SYSDUMMY1", 0, 0, 0, 0, 0, 0, 0);
		generator.close();

		final List<String> entries = new ArrayList<String>();
		final List<Object[]> parameters = new ArrayList<Object[]>();
		final List<Long> exits = new ArrayList<Long>();
		ProfileReader reader = new ProfileReader(new ByteArrayInputStream(file.toByteArray()));
		reader.accept(new ProfileDataVisitor() {
			public void visitMethodEntry(MethodEntryRecord me) {
				entries.add(me.getTargetMethodInfo().getName());
				parameters.add(me.getTargetMethodInfo().getMethodParams());
			}

			public void visitMethodExit(MethodExitRecord mx) {
				exits.add(Long.valueOf(mx.getTimestamp()));
			}

			public void visitEnd() {
			}
		});
		reader.endRead();

		assertEquals(List.of("sql", "sqlHash", "sqlHashToSqlText", "sqlPackageName"), entries);
		assertArrayEquals(new Object[] { "SELECT NAME FROM EMP", "3", "30", "20", "1", "7", "2" }, parameters.get(0));
		assertArrayEquals(new Object[] { "4711", "2", "4", "10", "0", "3", "1" }, parameters.get(1));
		assertArrayEquals(new Object[] { "4711", "SELECT ID FROM DEPT" }, parameters.get(2));
		assertArrayEquals(new Object[] { "PKG1", "5", "1", "1", "5", "0", "1", "0" }, parameters.get(3));
		// the exit of an executed statement carries its total execution time
		assertEquals(Long.valueOf(1500), exits.get(0));
		assertEquals(Long.valueOf(800), exits.get(1));
	}
}
