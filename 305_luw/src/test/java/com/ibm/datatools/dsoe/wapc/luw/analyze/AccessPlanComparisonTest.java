package com.ibm.datatools.dsoe.wapc.luw.analyze;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode;
import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.luw.analyze.plan.SQLStatementPlanAnalyzerImpl;
import com.ibm.datatools.dsoe.wapc.luw.result.AccessPlanComparisonLUWImpl;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

/**
 * Two LUW plans of one statement compared: each plan's join sequence made from its explain (an
 * operator tree of one query block; a scan or an index fetch of a table is one table reference),
 * their tables matched, and the join and table access changes found.
 */
class AccessPlanComparisonTest {

	@Test
	void aHashJoinBecomingAnIndexNestedLoopJoinIsAJoinAndTableAccessChange(@TempDir Path dir) throws Exception {
		AccessPlanComparisonLUWImpl apc = new SQLStatementPlanAnalyzerImpl().analyze(LUWPlans.hashJoin(dir.resolve("a")),
				LUWPlans.indexNestedLoop(dir.resolve("b")));

		// the target's join sequence: RETURN over NLJOIN over the scan of T1 and the index fetch of T2
		IJoinSequenceNode nljoin = apc.getTargetJoinSequence().getQueryBlocks().get(0).getRoots().get(0).getChildren().get(0);
		assertEquals(2, nljoin.getChildren().size());
		assertTrue(nljoin.getChildren().get(1) instanceof ITableReferenceNode);

		assertTrue(apc.isAccessPlanChanged());
		assertTrue(apc.isJoinChanged());
		assertTrue(apc.isTableAccessChanged());

		TableAccessRecord t2 = table(apc, "SESSION.T2").getTableAccessRecords().get(0);
		assertEquals("TBSCAN", t2.getSourceTableAccessProps().getProperty("ACCESS_TYPE"));
		assertEquals("IXSCAN", t2.getTargetTableAccessProps().getProperty("ACCESS_TYPE"));
		assertEquals("SESSION.IX2", t2.getTargetTableAccessProps().getProperty("INDEX_NAME"));
		assertTrue(Arrays.asList(t2.getChangedPropsKeys()).contains("ACCESS_TYPE"));
		assertFalse(table(apc, "SESSION.T1").isTableAccessChanged(), "T1 is scanned in both plans");

		for (TableJoinComparison tjc : apc.getTableJoinComparisons()) {
			JoinRecord r = tjc.getJoinRecords().get(0);
			assertEquals("HSJOIN", r.getSourceJoin().getJoinMethod());
			assertEquals("NLJOIN", r.getTargetJoin().getJoinMethod());
			assertTrue(Arrays.asList(r.getKeyDifferences()).contains(JoinKeyDifferences.JOIN_METHOD_DIFFS));
		}
	}

	@Test
	void thePlanComparedWithItselfHasNoChange(@TempDir Path dir) throws Exception {
		AccessPlanComparisonLUWImpl apc = new SQLStatementPlanAnalyzerImpl().analyze(LUWPlans.indexNestedLoop(dir.resolve("a")),
				LUWPlans.indexNestedLoop(dir.resolve("b")));
		assertFalse(apc.isAccessPlanChanged());
		assertEquals(2, apc.getTableAccessComparisons().size());
	}

	/** the single statement report: 304's statement template over the comparison, its costs and the join and table access changes */
	@Test
	void theStatementReportShowsTheCostsAndTheJoinAndTableAccessChanges(@TempDir Path dir) throws Exception {
		String html;
		try (MockedStatic<Platform> platform = reportPlatform()) {
			html = new SQLStatementPlanAnalyzerImpl().analyze(LUWPlans.hashJoin(dir.resolve("a")),
					LUWPlans.indexNestedLoop(dir.resolve("b")), Locale.ENGLISH);
		}
		assertNotNull(html);
		assertTrue(html.contains(LUWPlans.TEXT));
		assertTrue(html.contains("<td>Regressed</td>"));
		assertTrue(html.contains("<td>40.00</td>") && html.contains("<td>60.00</td>") && html.contains("50.00%"), html);
		assertTrue(html.contains("The join method differs"), html);
		assertTrue(html.matches("(?s).*<td>Table access type</td>\\s*<td>TBSCAN</td>\\s*<td>IXSCAN</td>.*"), html);
		assertTrue(html.contains("SESSION.IX2"));
	}

	/**
	 * Outside the workbench the platform has no bundles (the templates are then 304's own) and no
	 * preference service: the report's decimal places, 2, are given here.
	 */
	static MockedStatic<Platform> reportPlatform() {
		IPreferencesService preferences = Mockito.mock(IPreferencesService.class);
		Mockito.when(preferences.getInt(Mockito.anyString(), Mockito.anyString(), Mockito.anyInt(), Mockito.any())).thenReturn(2);
		MockedStatic<Platform> platform = Mockito.mockStatic(Platform.class, Mockito.CALLS_REAL_METHODS);
		platform.when(Platform::getPreferencesService).thenReturn(preferences);
		return platform;
	}

	private static TableAccessComparison table(AccessPlanComparisonLUWImpl apc, String name) {
		for (TableAccessComparison t : apc.getTableAccessComparisons())
			if (name.equals(t.getTableName()))
				return t;
		throw new AssertionError("no table " + name);
	}
}
