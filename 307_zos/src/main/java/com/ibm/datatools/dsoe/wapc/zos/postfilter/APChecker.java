/*
 * Declares a single boolean test that decides whether one plan step meets a condition.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;

public interface APChecker {

	public boolean match(PlanStep planStep);
	
}
