/*
 * Merges the recommendation items of four z/OS parsers for one SQL statement into one list, in a
 * fixed order: SAParserZOS, QAParser4ZOS, APAParser4ZOS, then IAParser4ZOS.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete group for ZOS parser
 */
public class SQLInfoParserGroup4ZOS implements ISuppressSQLInfoParser
{

	private SQL sql;
	private ISuppressListener suppressListener;

	public SQLInfoParserGroup4ZOS(SQL sql)
	{
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo()
	{
		List<RecommendItem> recommendItemList = new ArrayList<RecommendItem>();

		QAParser4ZOS qaParser = new QAParser4ZOS(sql);
		// Only the QA and APA parsers get the suppress listener, so it must be set through
		// setSuppressListener before parseSQLInfo, or they receive null.
		qaParser.setSuppressListener(suppressListener);

		// Each parser is created fresh on every call, so no results are kept between calls.
		recommendItemList.addAll(new SAParserZOS(sql).parseSQLInfo());
		recommendItemList.addAll(qaParser.parseSQLInfo());
		APAParser4ZOS apaParser = new APAParser4ZOS(sql);
		apaParser.setSuppressListener(suppressListener);
		recommendItemList.addAll(apaParser.parseSQLInfo());
		recommendItemList.addAll(new IAParser4ZOS(sql).parseSQLInfo());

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
