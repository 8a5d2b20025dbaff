package com.ibm.datatools.dsoe.ape.web.adaptor.model;

import java.util.Hashtable;
import java.util.Map;

/**
 * Written (no part held it): the plan shown as mini plans (one a join step), with its rows by graph
 * node id for the explorer to find a node's row.
 */
public class MiniplanStyleAccessPlan extends StyleAccessPlan
{
	private Map<String, Row> rowDataMap = new Hashtable<String, Row>();

	public Map<String, Row> getRowDataMap()
	{
		return rowDataMap;
	}
}
