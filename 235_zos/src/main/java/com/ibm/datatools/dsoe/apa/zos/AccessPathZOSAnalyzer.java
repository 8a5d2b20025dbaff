package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.apa.zos.util.APAZOSTraceLogger;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.Connection;
import java.util.Properties;

/**
 * Entry point of the z/OS access path advisor, driven through the Processor interface in
 * synchronous or asynchronous mode. The rules enabled by initialize are used when a call gives no
 * configuration of its own.
 */
public class AccessPathZOSAnalyzer implements Processor
{
	private static final String CLASS_NAME = AccessPathZOSAnalyzer.class.getName();

	/** The configuration of the last initialize, shared by every analyzer. */
	private static Properties defaultConfig = null;

	/**
	 * Keeps the YES/NO setting of each rule for later analyses.
	 */
	public boolean initialize(Properties props) throws DSOEException
	{
		if (APAZOSTraceLogger.isTraceEnabled())
			APAZOSTraceLogger.traceInfo(CLASS_NAME, "initialize(Properties)", "APA properties when initialize:" + props);
		synchronized (AccessPathZOSAnalyzer.class)
		{
			defaultConfig = props == null ? null : (Properties) props.clone();
		}
		return true;
	}

	private static synchronized Properties config(Properties props)
	{
		return props != null ? props : defaultConfig;
	}

	/**
	 * Runs the whole analysis on the calling thread and attaches the finished info to the SQL.
	 */
	public void process(Connection con, SQL sql, Properties props) throws DSOEException
	{
		AccessPathZOSAnalysisInfoGenerator gen = new AccessPathZOSAnalysisInfoGenerator();
		gen.init(config(props));
		sql.addInfo(gen.generate(con, sql));
	}

	/**
	 * Attaches an info in the STARTED state to the SQL and analyzes on a thread of its own, which
	 * tells the caller when it is done or cancelled.
	 */
	public void asyncProcess(Connection con, SQL sql, Properties props, Notifiable caller) throws DSOEException
	{
		AccessPathZOSAnalysisInfoGenerator gen = new AccessPathZOSAnalysisInfoGenerator();
		gen.init(config(props));
		sql.addInfo(gen.generate());
		new AccessPathZOSAnalyzerThread(gen, con, sql, caller).start();
	}
}
