/*
 * Checks how the IUD cost adjustment factor is worked out. Also checks that an analysis, with its
 * statements, parameters and scripts, comes back equal after toStream followed by fromStream.
 */
package com.ibm.datatools.dsoe.wtsa.luw.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.util.WTSAInfoHelper;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

class WorkloadWTSAAnalysisInfoImplTest {

	@Test
	void theIUDCostIsScaledUpToItsShareButNeverDown() {
		WorkloadWTSAAnalysisInfoImpl info = new WorkloadWTSAAnalysisInfoImpl();
		info.setPreAdjustmentIUDCost(10);
		info.setPreAdjustmentNonIUDCost(90);
		// 3.0 is the factor that raises the IUD cost to a 25 percent share: 10 × 3 = 30 out of 30
		// + 90 = 120.
		info.determineIUDAdjustment(25);
		assertEquals(3.0, info.getIUDAdjustment(), 1e-9);

		WorkloadWTSAAnalysisInfoImpl already = new WorkloadWTSAAnalysisInfoImpl();
		already.setPreAdjustmentIUDCost(50);
		already.setPreAdjustmentNonIUDCost(50);
		// An IUD cost of 50 out of 100 already exceeds 25 percent, so the factor stays at 1.0
		// rather than scaling the cost down.
		already.determineIUDAdjustment(25);
		assertEquals(1.0, already.getIUDAdjustment(), 1e-9);
	}

	@Test
	void aFinishedAnalysisIsSavedAndLoadedWithItsStatements() throws Exception {
		WorkloadWTSAAnalysisInfoImpl info = new WorkloadWTSAAnalysisInfoImpl();
		info.setBeginTS(Timestamp.valueOf("2024-05-01 10:00:00"));
		info.setEndTS(Timestamp.valueOf("2024-05-01 10:05:00"));
		info.setStatus(EventStatusType.FINISHED);
		info.setWorkloadName("W1");
		info.setPerformanceImprovement(12.5);
		java.util.Properties parameters = new java.util.Properties();
		parameters.setProperty("WTSA_MIN_PERF_IMPROVE_LUW", "5");
		info.setParameters(parameters);
		WTSAStatementImpl stmt = new WTSAStatementImpl();
		stmt.setInstanceID(7);
		stmt.setText("SELECT * FROM S.SALES");
		stmt.setFrequency(3);
		stmt.setOriginalEstimatedCost(100);
		stmt.setFinalEstimatedCost(40);
		// The statement reaches the analysis only through a helper that wraps it; the round trip
		// below must carry it.
		new WTSAInfoHelper(info).addStatement(stmt);

		WorkloadWTSAAnalysisInfoImpl loaded = new WorkloadWTSAAnalysisInfoImpl();
		// The saved form is read into a fresh object, so each assertion checks a value that passed
		// through the stream.
		loaded.fromStream(info.toStream());
		assertEquals(EventStatusType.FINISHED, loaded.getStatus());
		assertEquals("W1", loaded.getWorkloadName());
		assertEquals(12.5, loaded.getPerformanceImprovement(), 1e-9);
		assertEquals(1, loaded.getStatements().size());
		WTSAStatement back = loaded.getStatements().iterator().next();
		assertEquals(7, back.getInstanceID());
		assertEquals(40.0, ((WTSAStatementImpl) back).getFinalEstimatedCost(), 1e-9);
	}

	@Test
	void anAnalysisSavedWithoutParametersLoads() throws Exception {
		// No parameters are set, so the stream is written without them and must still load.
		WorkloadWTSAAnalysisInfoImpl info = new WorkloadWTSAAnalysisInfoImpl();
		info.setStatus(EventStatusType.FINISHED);
		info.setWorkloadName("W2");
		WorkloadWTSAAnalysisInfoImpl loaded = new WorkloadWTSAAnalysisInfoImpl();
		loaded.fromStream(info.toStream());
		assertEquals("W2", loaded.getWorkloadName());
	}

	@Test
	void scriptsWithAComparisonAndAnEmptyLineLoad() throws Exception {
		WorkloadWTSAAnalysisInfoImpl info = new WorkloadWTSAAnalysisInfoImpl();
		info.setStatus(EventStatusType.FINISHED);
		// The script holds '<', '&' and quotes, and ends with an empty entry; loading must give
		// back an equal list, entry for entry.
		info.setPostConversionScript(java.util.Arrays.asList(
				"INSERT INTO S.MQT1 SELECT A FROM S.T WHERE A < 10 AND B = 'R&D'", ""));
		WorkloadWTSAAnalysisInfoImpl loaded = new WorkloadWTSAAnalysisInfoImpl();
		loaded.fromStream(info.toStream());
		assertEquals(info.getPostConversionScript(), loaded.getPostConversionScript());
	}
}
