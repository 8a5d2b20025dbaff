package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The recommended indexes section of the tuning report: the index advisor's CREATE INDEX statements,
 * one row each (advice number, statement number, statement), under the estimated gain and disk
 * space; a table whose rows do not fit its columns shows no rows.
 */
public class CreateIndexTest {

	@BeforeAll
	public static void plugin() {
		// the report's texts are read once its plug-in is there
		new TuningReportPlugin();
	}

	private static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void recommendedIndexesAreListedUnderTheirGain() {
		String[][] ddls = { { "1", "1", "CREATE INDEX U1.IX1 ON U1.T1 (C1)" }, { "1", "2", "CREATE INDEX U1.IX2 ON U1.T2 (C1, C2)" } };
		String html = new CreateIndex(ddls, 12.5, 40.0).buildhtml();

		assertTrue(html.contains("CREATE INDEX U1.IX2 ON U1.T2 (C1, C2)"));
		// a header row and two statement rows
		assertEquals(3, count(html, "<tr"));
		String gain = ReportResource.getMessage("HTML_RECOMMENDED_ACTION_IA_DDL_PERCENT_GAIN", new String[] { "40.000" });
		assertTrue(html.contains(gain), html);
	}

	@Test
	public void noAdviceHasNoGainLines() {
		String html = new CreateIndex(new String[0][], 0.0, 0.0).buildhtml();
		String gain = ReportResource.getMessage("HTML_RECOMMENDED_ACTION_IA_DDL_PERCENT_GAIN", new String[] { "" });
		assertFalse(html.contains(gain.trim()), html);
		assertEquals(1, count(html, "<tr"));
	}

	@Test
	public void rowsThatDoNotFitTheColumnsAreLeftOut() {
		String[][] data = { { "1", "CREATE INDEX U1.IX1 ON U1.T1 (C1)" }, { "2", "x" } };
		String html = new BuildHTMLTable(new String[] { "a", "b", "c" }, new String[] { "center", "center", "left" }, data, "1").getHTMLStr();
		assertEquals(0, count(html, "<tr"));
	}
}
