package com.ibm.datatools.dsoe.ia.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;

/**
 * The query index advisor's info (IndexAnalysisInfoImpl, the name the tuning screens load saved
 * index analyses by) over its workload result: a completed analysis is saved and loaded again with
 * its figures; one still running is not saved.
 */
public class IndexAnalysisInfoImplTest {

	private static WorkloadIndexAnalysisInfoImpl result(EventStatusType status) {
		WorkloadIndexAnalysisInfoImpl wia = new WorkloadIndexAnalysisInfoImpl();
		wia.setBeginTS(Timestamp.valueOf("2026-03-04 05:06:07.0"));
		wia.setEndTS(Timestamp.valueOf("2026-03-04 05:07:00.0"));
		wia.setStatus(status);
		wia.setPhase(WIAPhase.CIR);
		wia.setSessionID(7);
		wia.setPerformanceImprovement(25.0);
		return wia;
	}

	@Test
	void aCompletedAnalysisIsSavedAndLoadedAgain(@TempDir Path dir) throws Exception {
		IndexAnalysisInfoImpl info = new IndexAnalysisInfoImpl();
		info.setWiaInfo(result(EventStatusType.FINISHED));
		String file = info.save(dir.toString());

		IndexAnalysisInfoImpl loaded = new IndexAnalysisInfoImpl();
		loaded.load(file);
		assertEquals(SQLInfoStatus.COMPLETED, loaded.getStatus());
		assertEquals(7, loaded.getSessionID());
		assertEquals(25.0, loaded.getPerformanceImprovement(), 1e-9);
	}

	@Test
	void aRunningAnalysisIsNotSaved(@TempDir Path dir) throws Exception {
		IndexAnalysisInfoImpl info = new IndexAnalysisInfoImpl();
		info.setWiaInfo(result(EventStatusType.RUNNING));
		assertEquals(SQLInfoStatus.STARTED, info.getStatus());
		assertNull(info.save(dir.toString()));
	}
}
