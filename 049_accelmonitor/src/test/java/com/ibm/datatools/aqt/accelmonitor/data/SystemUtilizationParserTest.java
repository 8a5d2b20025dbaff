/*
 * Tests how SystemUtilizationParser reads a trace archive. The archive holds the monitoring
 * daemon's utilization samples and a data-usage file of slice sizes per location. The tests check
 * the timestamps, the values read for unreadable or missing fields, the ordering of slices,
 * merging a rolled file with the live file across two parses, and the column count of the CSV
 * export.
 */
package com.ibm.datatools.aqt.accelmonitor.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The accelerator's trace archive as the monitor reads it: the system utilization samples of the monitoring
 * daemon (time, host CPU, SPU maxima) and the data slice usage per database location (the fullest and emptiest slices).
 */
class SystemUtilizationParserTest {

	/**
	 * The second sample has an unreadable MaxSPUCPU ("x"). The third has an unreadable timestamp
	 * and no MaxSPUCPU at all, so the fallbacks are exercised.
	 */
	private static final String UTILIZATION = "<Trace>"
			+ "<SystemUtilization timestamp=\"2026-12-15T10:00:00Z\"><HostCPU>12.5</HostCPU><MaxSPUCPU>40</MaxSPUCPU></SystemUtilization>"
			+ "<SystemUtilization timestamp=\"2026-12-15T10:00:10Z\"><HostCPU>20</HostCPU><MaxSPUCPU>x</MaxSPUCPU></SystemUtilization>"
			+ "<SystemUtilization timestamp=\"not a time\"><HostCPU>30</HostCPU></SystemUtilization>"
			+ "</Trace>";

	/**
	 * Two slices of location DB2A. 524288 of 2097152 is 25% and 1048576 of 2097152 is 50%, so
	 * slice 2 is the fullest.
	 */
	private static final String DATA_USAGE = "<DatabaseSystemPartitionUtilization>"
			+ "<DatabaseSystem locationName=\"DB2A\">"
			+ "<DatabasePartition id=\"1\" usedSize=\"524288\" totalSize=\"2097152\"/>"
			+ "<DatabasePartition id=\"2\" usedSize=\"1048576\" totalSize=\"2097152\"/>"
			+ "</DatabaseSystem></DatabaseSystemPartitionUtilization>";

	/**
	 * Writes an archive with both the utilization entry and data-usage.xml, so a single parse
	 * fills both the samples and the slice usage.
	 */
	private static File trace(Path dir) throws Exception {
		File zip = dir.resolve("trace.zip").toFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("var/log/MonitoringDaemon.SystemUtilization")); //$NON-NLS-1$
			out.write(UTILIZATION.getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("data-usage.xml")); //$NON-NLS-1$
			out.write(DATA_USAGE.getBytes(StandardCharsets.UTF_8));
		}
		return zip;
	}

	@Test
	void readsTheSamplesAndDataSliceUsageOfATrace(@TempDir Path dir) throws Exception {
		SystemUtilizationParser parser = new SystemUtilizationParser("ACCEL1"); //$NON-NLS-1$
		parser.parse(trace(dir), false, false);

		assertEquals(2, parser.getLength()); // index of the last of three samples
		long first = parser.getTimeStamps()[0];
		// Samples 10 seconds apart differ by 10000, so the timestamps are in milliseconds.
		assertEquals(10000, parser.getTimeStamps()[1] - first);
		assertEquals(0, parser.getTimeStamps()[2]); // a time that can't be read counts as 0
		// A range of 0 to length + 1 = 3 selects every sample, in order.
		int[] samples = parser.sample(0, parser.getLength() + 1);
		assertArrayEquals(new int[] { 0, 1, 2 }, samples);
		assertArrayEquals(new double[] { 12.5, 20, 30 }, (double[]) parser.getHostCPU(samples).getValues());
		// 40 is read from the first sample. The unreadable "x" and the missing element both give
		// 0.
		assertArrayEquals(new double[] { 40, 0, 0 }, (double[]) parser.getSPUCPU(samples).getValues());

		// the fullest slice first, then the emptiest, each with the share the location uses
		assertArrayEquals(new String[] { "2", "...", "1" }, parser.getmSliceNumbers()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The values follow getmSliceNumbers: 50 for slice 2, 0 for the "..." separator, and 25
		// for slice 1.
		assertArrayEquals(new double[] { 50, 0, 25 }, parser.getmLocationToValuesMap().get("DB2A")); //$NON-NLS-1$
	}

	@Test
	void aRefreshKeepsTheLastRolledSample(@TempDir Path dir) throws Exception {
		File zip = dir.resolve("trace.zip").toFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("var/log/MonitoringDaemon.SystemUtilization.1")); //$NON-NLS-1$
			out.write(("<Trace>"
					+ "<SystemUtilization timestamp=\"2026-12-15T10:00:00Z\"><HostCPU>1</HostCPU></SystemUtilization>"
					+ "<SystemUtilization timestamp=\"2026-12-15T10:00:10Z\"><HostCPU>2</HostCPU></SystemUtilization>"
					+ "</Trace>").getBytes(StandardCharsets.UTF_8));
			out.putNextEntry(new ZipEntry("var/log/MonitoringDaemon.SystemUtilization")); //$NON-NLS-1$
			out.write(UTILIZATION.getBytes(StandardCharsets.UTF_8));
		}
		SystemUtilizationParser parser = new SystemUtilizationParser("ACCEL1"); //$NON-NLS-1$
		parser.parse(zip, false, false);
		parser.parse(zip, false, false); // a refresh reads the live file again

		int[] samples = parser.sample(0, parser.getLength() + 1);
		// The rolled samples come first, then the live ones. After two parses there are five
		// values, so the second parse adds no duplicates.
		assertArrayEquals(new double[] { 1, 2, 12.5, 20, 30 }, (double[]) parser.getHostCPU(samples).getValues());
	}

	@Test
	void eachExportedRowHasAValueForEveryColumn(@TempDir Path dir) throws Exception {
		SystemUtilizationParser parser = new SystemUtilizationParser("ACCEL1"); //$NON-NLS-1$
		parser.parse(trace(dir), false, false);

		// Exports the samples as CSV, with ';' as the separator and '"' as the quote. The header
		// line and the first data row are checked.
		String[] lines = parser.getSystemUtilizationAsCSV(';', '"').split("\n");
		// The header and the row both split into 10 fields. A value that can't be read still fills
		// its column.
		assertEquals(10, lines[0].split(";").length);
		assertEquals(10, lines[1].split(";").length);
	}
}
