package com.ibm.db2zos.osc.sc.apg.ui;

import java.util.Map;

/**
 * A recommendation of a tuning advisor that the access plan graph marks on the nodes it concerns:
 * its text, the advisor it comes from, the data that tells which node it belongs to (such as the
 * kind of object and the table name) and the action it offers.
 */
public interface IRecommendationItem
{
	public String getDescription();

	public SOURCE getSource();

	public Map<String, String> getAttachedDatas();

	public IActionCallback getCallback();
}
