package com.ibm.datatools.perf.common.logger;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.jupiter.api.Test;

class JDKHTMLFormatterTest {

	private final JDKHTMLFormatter formatter = new JDKHTMLFormatter(new LogProperties("Tuning", "Workload"));

	@Test
	void severeRecordsShowInRed() {
		String html = formatter.format(new LogRecord(Level.SEVERE, "disk full"));
		assertTrue(html.contains("<td>Tuning Workload</td>"));
		assertTrue(html.contains("<font color=#FF0000>disk full</font>"));
	}

	@Test
	void parametersSetTimestampColourAndBorder() {
		LogRecord noTime = new LogRecord(Level.INFO, "started");
		noTime.setParameters(new String[] { "0" });
		// With only the first parameter "0", the time cell is expected to be empty before the
		// message cell.
		assertTrue(formatter.format(noTime).contains("<td></td><td width='70%'>started</td>"));

		LogRecord boxed = new LogRecord(Level.INFO, "summary");
		// The second parameter is expected as the table's bgcolor, and "box" as the third adds the
		// border.
		boxed.setParameters(new String[] { "0", "#EEEEEE", "box" });
		String html = formatter.format(boxed);
		assertTrue(html.startsWith("<table width='100%' bgcolor=#EEEEEE border >"));
		assertTrue(html.contains("<td></td>"), "the bordered layout hides the time too");
	}
}
