/*
 * Builds the full recommendation list for one SQL statement by running four analysis parsers in a
 * fixed order: statistics, query rewrite, APA and index. Each parser's items are appended, so that
 * order is the list order. Only the QA and APA parsers get the suppress listener, copied in when
 * they are created. setSuppressListener must therefore be called before parseSQLInfo for those
 * items to report hide and show.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.ArrayList;
import java.util.List;

public class SQLInfoParserGroup4LUW implements ISuppressSQLInfoParser
{
	private SQL sql;

	private ISuppressListener suppressListener;

	public SQLInfoParserGroup4LUW(SQL sql)
	{
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo()
	{
		List<RecommendItem> recommendItemList = new ArrayList<RecommendItem>();

		// get sa parser 

		SAParser4LUW saParser = new SAParser4LUW(sql);
		recommendItemList.addAll(saParser.parseSQLInfo());

		// get qa parser
		QAParser4LUW qaParser = new QAParser4LUW(sql);
		qaParser.setSuppressListener(suppressListener);
		recommendItemList.addAll(qaParser.parseSQLInfo());

		// get apa parser
		APAParser4LUW apaParser = new APAParser4LUW(sql);
		apaParser.setSuppressListener(suppressListener);
		recommendItemList.addAll(apaParser.parseSQLInfo());

		// get ia parser 

		IAParser4LUW iaParser = new IAParser4LUW(sql);
		recommendItemList.addAll(iaParser.parseSQLInfo());

		return recommendItemList;
	}

	public ISuppressListener getSuppressListener()
	{
		return suppressListener;
	}

	public void setSuppressListener(ISuppressListener suppressListener)
	{
		this.suppressListener = suppressListener;
	}

}
