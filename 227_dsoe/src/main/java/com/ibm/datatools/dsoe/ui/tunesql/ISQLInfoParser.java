package com.ibm.datatools.dsoe.ui.tunesql;

import java.util.List;

/**
 * Reads an advisor's info of a statement into the recommendation items its tab lists.
 */
public interface ISQLInfoParser {

	public List<RecommendItem> parseSQLInfo();
}
