/*
 * Runs one generate call on its own thread. The constructor stores the generator, connection, SQL
 * and caller; run hands them to generate and then drops the generator reference.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.Connection;

public class QueryRewriteZOSAnalyzerThread extends Thread {

	private QueryRewriteZOSAnalysisInfoGenerator generator;
	private Connection connection;
	private SQL sql;
	private Notifiable caller;

	public QueryRewriteZOSAnalyzerThread(QueryRewriteZOSAnalysisInfoGenerator generator, Connection conn, SQL sql, Notifiable caller) {
		this.generator = generator;
		this.connection = conn;
		this.sql = sql;
		this.caller = caller;
	}

	public void run() {
		generator.generate(connection, sql, caller);
		generator = null;
	}
}
