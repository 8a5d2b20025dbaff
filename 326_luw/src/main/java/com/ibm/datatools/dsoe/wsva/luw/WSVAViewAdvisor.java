package com.ibm.datatools.dsoe.wsva.luw;

import com.ibm.datatools.dsoe.wsva.luw.impl.ExistingSV;

import java.util.HashSet;
import java.util.List;

/**
 * The outcome of the statistical views advisor: the views it recommends, the existing views the advice leaves
 * unused, and how many recommended views use a table.
 */
public interface WSVAViewAdvisor
{
	public List<WSVAView> getViews();

	public HashSet<ExistingSV> getUnusedExistingViews();

	public int getTableCountUsedInViews(String tabSchema, String tabName);
}
