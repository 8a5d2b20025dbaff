package com.ibm.pdq.runtime.internal.proxy.oracle;

import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgent;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcConnectionInvocationHandler;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcStatementInvocationHandler;
import com.ibm.pdq.runtime.internal.wrappers.ExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.oracle.OracleConnectionExecutionHandler;

import java.sql.Connection;

public class ProxiedOracleConnectionInvocationHandler extends ProxiedJdbcConnectionInvocationHandler{
    
    /**
     * Constructor.
     * 
     * @param target the original connection that this invocation handler wraps
     * @param connectionExecutionHandler the connection execution handler that will invoke methods on
     *        the original Connection object
     * @param monitorAgent the monitorAgent object that will provide the monitoring API
     * @param userName the userName that owns the original Connection object
     * @param proxiedDataSource the DataSource object that created the orignal Connection object
     *        proxied by this object
     */
    public ProxiedOracleConnectionInvocationHandler(Connection target, OracleConnectionExecutionHandler connectionExecutionHandler, MonitorAgent monitorAgent, String userName, ProxiedJdbcDataSource proxiedDataSource, String dbproductName, String dbproductVersion){
        super(target, connectionExecutionHandler, monitorAgent, userName, proxiedDataSource, dbproductName, dbproductVersion);
    }
    
    @Override
    protected ProxiedJdbcStatementInvocationHandler createProxiedJdbcStatementInvocationHandler_(ExecutionHandler executionHandler, boolean isStatement) {
        // The statement handler gets the monitoring flag as it is now. Later calls to
        // updateMonitorSettings_ do not change statements already created.
        return new ProxiedOracleStatementInvocationHandler(this, executionHandler, isMonitoringEnabled_, isStatement);
    }
    
    /**
     * Updates the connection's cached monitor agent and monitoring flag from its cached
     * reference to its data source.
     */
    @Override
    protected void updateMonitorSettings_(){
    	// Both values are read again from the data source, so a monitor agent replaced there is
    	// used for later reports.
    	monitorAgent_ = proxiedDataSource_.getUpdatedMonitorAgent();
        isMonitoringEnabled_ = proxiedDataSource_.isMonitoring();
    }
    
    /**
     * Reports a committed transaction to the monitor agent, if it is active, and prepares
     * for subsequent transactions.
     */
    @Override
    protected void reportTransaction_(){
        if (logger_ != null){
            logger_.logMonitorMessage(this, "reportTransaction", "reporting");
        }

        if (logger_ != null){
            logger_.logMonitorMessage(this, "reportTransaction", "reporting");
        }
        // The transaction is marked complete before any report is made, so the agent receives a
        // finished bean.
        transactionBean_.completeTransaction(true);
        // With no agent, or an inactive agent connection, the completed bean is dropped
        // unreported.
        if (monitorAgent_ != null && monitorAgent_.isConnectionActive()){
            monitorAgent_.reportPostTransaction(transactionBean_);
        }
        
        // A new bean is created before the identifier fields are set, so the next transaction
        // starts empty except for authid_.
        transactionBean_ = new DataBeanTransactionExecution();
        intializeTransactionBeanIdentifierFields_();
    }
    
    /**
     * This will initialize this connection's transaction bean objects authId fields. This will
     * allow subclasses to override this method, specify their own way of obtaining authId, and add
     * additional code. Without override, this method uses the connection's user name.
     */
    @Override
    protected void intializeTransactionBeanIdentifierFields_(){
        // authid_ is null when the connection was opened without a user name.
        transactionBean_.authid_ = userName_;
    }
}
