/*
 * Runs the generator's five-argument generate on its own thread, passing the caller so that it can
 * be notified, and then drops its reference to the generator.
 */
package com.ibm.datatools.dsoe.wapc.luw.analyze;

import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.util.Properties;

public class ExplainVersionComparisonThread extends Thread {
    private Connection connection;
    private Connection targetConnection;
    private Properties props;
    private ExplainversionComparisonInfoGenerator generator;
    private Workload workload;
    private Notifiable caller;

    public ExplainVersionComparisonThread(Connection connection, Connection targetConnection, 
    		Properties props, ExplainversionComparisonInfoGenerator generator, 
    		Workload workload, Notifiable caller) {
        this.connection = connection;
        this.targetConnection = targetConnection;
        this.props = props;
    	this.generator = generator;
        this.workload = workload;
    	this.caller = caller;
    }

    public void run() {
        // This is the asynchronous form of generate; any result is passed through the caller,
        // because run returns nothing.
        this.generator.generate(connection, targetConnection, workload, props, caller);
        this.generator = null;
    }
}
