package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

/**
 * Entry point for query analysis; all work goes to the data analysis.
 */
public final class WLQueryAnalyzer
{
	private static String className = WLQueryAnalyzer.class.getName();

	private WLQueryAnalyzer()
	{
	}

	/**
	 * Analyze the query
	 * @param wlcsQuery - the query object which contains the info we need
	 * @throws DSOEException
	 */
	public static void analyze(WLCSQuery wlcsQuery, WSAParameters parameters) throws DSOEException
	{
		// The DSOEException on the signature is not raised by the shown body.
		analyzeData(wlcsQuery, parameters);
	}

	/**
	 * Analyze for Data
	 * @param wlcsQuery - the query object which contains the info we need
	 */
	private static void analyzeData(WLCSQuery wlcsQuery, WSAParameters parameters)
	{
		WLDataAnalyzer.analyze(wlcsQuery, parameters);

	}
}
