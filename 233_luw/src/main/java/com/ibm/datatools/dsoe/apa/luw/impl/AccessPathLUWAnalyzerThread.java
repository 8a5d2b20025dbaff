/*
 * Runs access path analysis for one SQL statement off the calling thread, handing the statement
 * and the Notifiable caller to a generator when the thread starts.
 */
package com.ibm.datatools.dsoe.apa.luw.impl;

import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.Connection;

/**
 * Thread to analyze the access path.
 * 
 */
public class AccessPathLUWAnalyzerThread extends Thread
{
    private AccessPathLUWAnalysisInfoGenerator generator;

    private Connection connection;

    private SQL sql;

    private Notifiable caller;

    public AccessPathLUWAnalyzerThread(AccessPathLUWAnalysisInfoGenerator generator,
            Connection conn, SQL sql, Notifiable caller)
    {
        this.generator = generator;
        this.connection = conn;
        this.sql = sql;
        this.caller = caller;
    }

    @Override
    public void run()
    {
        this.generator.generate(this.sql, this.caller);
        // Drops the generator reference after one run, so a second direct call to run() would
        // throw NullPointerException.
        this.generator = null;
    }
}
