package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterProcessor;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.result.PostFilterDescription;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Narrows a copy of a package comparison result to the statements that pass a post filter (its
 * change, access path change and access path feature conditions, judged by the statement post
 * filter): in each package pair only those stay valid, and the pair's counts are taken again.
 */
public class PackagePostFilterProcessor implements PostFilterProcessor {

	private final StatementEntryPostFilterProcessor stmtEntryProcessor = new StatementEntryPostFilterProcessor();

	public PackageComparisonResultImpl apply(ComparisonResult originalResult, PostFilter postFilter) {
		PackageComparisonResultImpl result = ((PackageComparisonResultImpl) originalResult).clone();
		HashMap<String, CompCondition> condMap = new HashMap<String, CompCondition>();
		if (postFilter.getConditions() != null) {
			for (CompCondition cond : postFilter.getConditions())
				condMap.put(cond.getKey().name(), cond);
		}
		for (OwnerSet owner : result.getDetail()) {
			if (owner.getPackagePairList() == null)
				continue;
			for (PackagePair pair : owner.getPackagePairList()) {
				// a loaded result keeps each pair's statements in a file of their own
				PackagePair full = pair.getStatementList().isEmpty() ? result.getPackagePair(owner.getOwnerName(),
						pair.getPackageName()) : pair;
				if (full == null)
					continue;
				List<StatementEntry> entries = stmtEntryProcessor.apply(new ArrayList<StatementEntry>(full.getStatementList()),
						condMap);
				Set<Integer> valid = new HashSet<Integer>();
				for (StatementEntry entry : entries)
					valid.add(entry.getStmtID());
				// an empty set would mean every statement, so none passing is a set naming none
				if (valid.isEmpty())
					valid.add(Integer.MIN_VALUE);
				full.setValidStmt(valid);
				full.reCalculateNumber();
				if (full != pair)
					pair.mergePostFilterData(full);
			}
		}
		result.addPostFilter(new PostFilterDescription(postFilter));
		return result;
	}
}
