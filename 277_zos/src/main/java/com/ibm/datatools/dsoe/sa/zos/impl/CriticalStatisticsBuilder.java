/*
 * Builds a CSQuery for statistics analysis from an explained Query by running fixed steps on the
 * same query object: read the STATCLUS setting over the connection, parse the version string,
 * analyze predicates, identify interesting columns, compose column groups, then read statistics.
 * The four helpers are created once per builder and reused on every build call. Because every step
 * works on the same CSQuery, later steps see what earlier ones stored on it; the column identifier
 * reads the query's significant predicates, so it runs after predicate analysis.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.sa.zos.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.sa.zos.util.SARoutines;

import java.sql.Connection;

public class CriticalStatisticsBuilder {

	private PredicateAnalyzer predicateAnalyzer;
	
	private InterestingColumnIdentifier identifier;
	
	private InterestingColgroupComposer composer;
	
	private StatsInfoReader reader;
	
	private static String className = CriticalStatisticsBuilder.class.getName();
	
	public CriticalStatisticsBuilder() {
		this.predicateAnalyzer = new PredicateAnalyzer();
		this.identifier = new InterestingColumnIdentifier();
		this.composer = new InterestingColgroupComposer();
		this.reader = new StatsInfoReader();
	}
	
	/**
	 * Returns the filled query. Any checked exception from a step stops the pipeline and is passed
	 * to the caller, and the exit trace is then not written.
	 */
	public CSQuery build(Query aQuery, SAParameters parameters, Connection conn, String version) 
	throws InvalidExplainInfoException, ConnectionFailException, OSCSQLException 
	{
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "build", null);

		
		//Step1, build the query.
		CSQuery query = new CSQuery(aQuery, parameters.isVolatileTableDisabled());	
	
		//Step2, read in ZPARM info.
		readZPARM(query, conn);
	
		//Step3, read in DB2 version.
		readVersion(query, version);
		
		//Step5, analyze predicates, and create predicates.
		analyzePredicates(query, parameters);
		
		//Step6, identify interesting columns.
		identifyInterestingColumns(query);
		
		//Step7, compose interesting column group.
		composeInterestingColgroups(query, parameters);
		
		//Step8, read in statistics info.
		try {
			// Statistics are read last, after column groups are composed.
			readStatsInfo(query, conn);
		} catch (InvalidExplainInfoException e) {
			// An invalid explain exception here is only traced and then rethrown unchanged; the
			// other declared exceptions from this step propagate without a trace.
			if ( SAConst.isTraceEnabled()) Tracer.exception(7, className, "run", e);
			throw e;
		}

		
		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "build", null);
		return query;
	}
	
	private void readZPARM(CSQuery query, Connection conn) throws ConnectionFailException {
		
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "readZPARM", null);
		
		// The STATCLUS value is read through the connection and stored on the query.
		String statclus = SARoutines.getStatclus(conn);
		query.setStatclus(statclus);

		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "readZPARM", statclus);
	}
	
	private void readVersion(CSQuery query, String strVersion) throws ConnectionFailException, OSCSQLException {
		
		if (SAConst.isTraceEnabled()) Tracer.entry(7, className, "readVersion", strVersion);
		// The integer version comes from parsing the caller's version string, not from a
		// connection.
		int version =SARoutines.getDB2Version(strVersion);
		query.setVersion(version);   	  		  		     
		if (SAConst.isTraceEnabled()) Tracer.exit(7, className, "readVersion", String.valueOf(version));
	}
	
	private void analyzePredicates(CSQuery aQuery, SAParameters parameters) {
		this.predicateAnalyzer.analyze(aQuery, parameters);
	}

	private void identifyInterestingColumns(CSQuery query) {
		this.identifier.identify(query);
	}
	
	private void composeInterestingColgroups(CSQuery query, SAParameters parameters) throws InvalidExplainInfoException {
		this.composer.compose(query, parameters);
	}

	private void readStatsInfo(CSQuery query, Connection conn) 
	throws InvalidExplainInfoException, ConnectionFailException, OSCSQLException {
		
		this.reader.read(query, conn);
	}



}
