/*
 * Collects the SQL statements behind one side of a workload explain-version comparison. The
 * comparison result is first narrowed by the post filter when one is given. Then the workload of
 * the old or new explain version is looked up, each statement entry's query number for that side
 * is gathered, and those statements are loaded from the workload in one call.
 */
package com.ibm.datatools.dsoe.wapc.luw.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class GenerateQueryWorkloadHelper {
	public static List<SQL> getAllSQLStatements(ComparisonFacade facade,
	                                            Connection conn, WorkloadExplainVersionComparisonResult rs,
	                                            PostFilter postFilter, ComparisonGroupID id) throws DSOEException {
		if (postFilter!=null)
			rs = (WorkloadExplainVersionComparisonResult)facade.applyPostFilter(rs, postFilter);
		
		VersionGroup vg = rs.getDetail();
		// SOURCE picks the workload of the old explain version; any other group id picks the new
		// one.
		String sourceWorkloadName = id == ComparisonGroupID.SOURCE ? vg.getOldExplainVersion().getWorkloadName() : vg.getNewExplainVersion().getWorkloadName();
		Workload sourceWorkload = WorkloadControlCenterFacade.getWorkload(conn,
				sourceWorkloadName);
		List<SQL> result = new ArrayList<SQL>();
		List<StatementEntry> ses = vg.getStatementList();

		ArrayList<Integer> ids = new ArrayList<Integer>();
		// The loop reads the source statement for SOURCE and the target statement otherwise,
		// matching the workload chosen above.
		for (StatementEntry entry : ses) {
			if (id == ComparisonGroupID.SOURCE)
				ids.add(entry.getSourceStatement().getQueryNo());
			else
				ids.add(entry.getTargetStatement().getQueryNo());
		}
		// With no statement entries the workload is never queried and the fresh empty list is
		// returned.
		if (ids.size() > 0) {
			SQLCollection sc = sourceWorkload.getStatements(ids);
			SQLIterator si = sc.iterator();
			while (si.hasNext())
				result.add(si.next());
			sc.close();
			return result;
		}else
			return result;
	}

}
