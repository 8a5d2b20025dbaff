package com.ibm.datatools.dsoe.qa.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoGenerator;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalyzerThread;

import java.sql.Connection;
import java.util.Properties;

/**
 * The query rewrite advisor for one explained z/OS statement: runs the rewrite rules on the
 * statement's explain and parse info and adds the resulting QueryRewriteZOSAnalysisInfo to it.
 */
public class QueryRewriteZOSAnalyzer implements Processor
{
	/** The rule settings given to initialize, used where a call brings none of its own. */
	private static Properties defaultParameters;

	public boolean initialize(Properties prop) throws DSOEException
	{
		defaultParameters = prop;
		return true;
	}

	private QueryRewriteZOSAnalysisInfoGenerator newGenerator(Properties prop)
	{
		QueryRewriteZOSAnalysisInfoGenerator generator = new QueryRewriteZOSAnalysisInfoGenerator();
		generator.init(prop != null ? prop : defaultParameters);
		return generator;
	}

	public void process(Connection conn, SQL input, Properties prop) throws DSOEException
	{
		QueryRewriteZOSAnalysisInfoImpl info = newGenerator(prop).generate(conn, input);
		input.addInfo(info);
	}

	/**
	 * Runs the analysis on its own thread; the caller is told of its end through notifiable.
	 */
	public void asyncProcess(Connection conn, SQL input, Properties prop, Notifiable notifiable) throws DSOEException
	{
		new QueryRewriteZOSAnalyzerThread(newGenerator(prop), conn, input, notifiable).start();
	}
}
