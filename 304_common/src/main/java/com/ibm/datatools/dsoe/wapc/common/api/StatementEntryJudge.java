package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.HashMap;

/**
 * A rule of a post filter: whether a compared statement entry passes, under the filter's conditions
 * (keyed by condition key name).
 */
public interface StatementEntryJudge {

	public boolean match(StatementEntry entry);

	public void updateCondition(HashMap<String, CompCondition> condMap);
}
