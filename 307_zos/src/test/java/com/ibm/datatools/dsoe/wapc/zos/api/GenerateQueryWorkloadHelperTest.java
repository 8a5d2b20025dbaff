/*
 * Builds a comparison result whose only entry has a target statement (query number 7) and no
 * source statement, then asks for the SOURCE side's statements. The expected empty list shows that
 * an entry missing on the side asked for adds nothing. The two versions carry only workload names,
 * so the sides differ by nothing else.
 */
package com.ibm.datatools.dsoe.wapc.zos.api;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.result.ExplainVersionResultImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementImpl;
import com.ibm.datatools.dsoe.wapc.common.result.VersionGroupImpl;
import com.ibm.datatools.dsoe.wapc.zos.result.ExplainVersionComparisonResultImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The statements of one side of an explain version comparison, of which a new workload is made.
 */
class GenerateQueryWorkloadHelperTest {

	@Test
	void aStatementOfTheNewVersionOnlyIsNoneOfTheOldVersionsStatements() throws Exception {
		StatementImpl added = new StatementImpl();
		added.setQueryNo(7);
		StatementEntryImpl entry = new StatementEntryImpl();
		entry.setTargetStatement(added);
		VersionGroupImpl group = new VersionGroupImpl();
		group.setStmtEntryList(new ArrayList<StatementEntry>(List.of(entry)));
		group.setOldExplainVersion(version("OLDWL"));
		group.setNewExplainVersion(version("NEWWL"));
		ExplainVersionComparisonResultImpl result = new ExplainVersionComparisonResultImpl();
		result.setVersionGroup(group);

		// Every argument but the result and the side is null here, so this case is decided from
		// the result and the side alone.
		assertTrue(GenerateQueryWorkloadHelper.getAllSQLStatements(null, null, result, null, ComparisonGroupID.SOURCE).isEmpty());
	}

	/**
	 * Each version result carries only a workload name, OLDWL for the old side and NEWWL for the
	 * new one.
	 */
	private static ExplainVersionResultImpl version(String workload) {
		ExplainVersionResultImpl v = new ExplainVersionResultImpl();
		v.setWorkloadName(workload);
		return v;
	}
}
