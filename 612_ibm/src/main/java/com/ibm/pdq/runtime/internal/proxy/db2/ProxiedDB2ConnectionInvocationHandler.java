package com.ibm.pdq.runtime.internal.proxy.db2;

import com.ibm.db2.jcc.DB2Connection;
import com.ibm.db2.jcc.PDQConnection;
import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;
import com.ibm.pdq.cmx.internal.monitor.MonitorAgent;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcConnectionInvocationHandler;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcDataSource;
import com.ibm.pdq.runtime.internal.proxy.ProxiedJdbcStatementInvocationHandler;
import com.ibm.pdq.runtime.internal.wrappers.ExecutionHandler;
import com.ibm.pdq.runtime.internal.wrappers.db2.DB2ConnectionExecutionHandler;

import java.sql.Connection;
import java.sql.SQLException;

public class ProxiedDB2ConnectionInvocationHandler extends
		ProxiedJdbcConnectionInvocationHandler {

	DB2Connection target_; 
	PDQConnection pdqConnection_;

	public ProxiedDB2ConnectionInvocationHandler(
			Connection target,
			DB2ConnectionExecutionHandler connectionExecutionHandler,
			MonitorAgent monitorAgent, String userName,
			ProxiedJdbcDataSource proxiedDataSource, String dbproductName, String dbproductVersion ) {
		super(target, connectionExecutionHandler, monitorAgent, userName,
				proxiedDataSource, dbproductName, dbproductVersion );
		
		// The same target must implement both DB2Connection and PDQConnection, or construction
		// fails with a ClassCastException.
		target_ = (DB2Connection) target;
		pdqConnection_ = (PDQConnection) target;
		
		((PDQConnection)target_).setIsMonitoring(isMonitoringEnabled_);
		if (logger_ != null)
			logger_.logMonitorMessage(this, "<init>",
					"connection proxy created for: " + target);
	}


	@Override
	protected void updateMonitorSettings_() {
		if (proxiedDataSource_.isCDSUpdated()) {

			// Locked so the agent, the flag and the driver setting are updated together when
			// several threads see the update.
			synchronized (this) {

				monitorAgent_ = proxiedDataSource_.getUpdatedMonitorAgent();
				isMonitoringEnabled_ = proxiedDataSource_.isMonitoring();
				
				try {
					// A closed connection is not told. An error here is only logged, so the
					// statement still runs.
					if (!target_.isClosed()) 
						pdqConnection_.setIsMonitoring(isMonitoringEnabled_);
				} catch (SQLException e) {
					if (logger_ != null)
						logger_.logTrappedMonitoringException(target_, "isClosed", e, e.getMessage() );
				}
			}
		}
	}
	
	/**
	 * digest the contents of a transaction bean
	 */
	@Override
	protected void reportTransaction_() {
		transactionBean_.completeTransaction(true);
		
		/* Extract connection properties from the DB2 connection  */
		extractDB2SpecificConnectionProperties();
		// The transaction bean is replaced even when nothing is reported, so the next transaction
		// always starts empty.
		if (monitorAgent_ != null && monitorAgent_.isConnectionActive())
			monitorAgent_.reportPostTransaction(transactionBean_);

		transactionBean_ = new DataBeanTransactionExecution();
		
		// Identifier fields must be set again on the new bean.
		intializeTransactionBeanIdentifierFields_();
	}

	/**
	 * Sets Connection specific attributes, such as the
	 * Correlator and Package path  back onto the transaction bean.
	 * 
	 * In V3, informational attributes  of the client pertaining
	 * to that connection are set directly back onto the
	 * transaction bean.
	 */
	private void extractDB2SpecificConnectionProperties() {
		try {
			transactionBean_.connectionCorrelator_ = target_
					.getDB2Correlator();
			transactionBean_.setDb2PackagePath(target_
					.getDB2CurrentPackagePath());

			// Version 3 attributes are read only at that protocol level.
			if (Configuration.isJCCAtEI3ProtocolLevel_) {
				getVersion3AttibutesFromDriver();
			} 
		} catch (SQLException e) {
			if (logger_ != null)
				logger_.logTrappedMonitoringException(this, "setCorrelatorOnTransactionBean", e, "unable to get the DB2 Correlator");
		}
	}
	
	/**
	 * V3 only
	 * 
	 * Get informational uow end info for connection properties 
	 * from the driver and set it on the transaction bean, with the
	 * client info fields masked.
	 * 
	 */
	private void getVersion3AttibutesFromDriver() {
		// A non-null result must hold at least seven String entries. Indices 3 to 6 are client
		// info, 0 to 2 are settings.
		Object[] data = pdqConnection_ .pullData(3002);

		if (data != null) {
			transactionBean_.endUOWclientInfoFields_ = new String[] { (String) data[3], (String) data[4],
					(String) data[5], (String) data[6] };

			/*
			 * Masking of endUOW client info fields
			 */
			if (null != monitorAgent_) {
				monitorAgent_.maskClientInfo(transactionBean_.endUOWclientInfoFields_);
			}
			transactionBean_.endUOWSettings_ = new String[] { (String) data[0],
					(String) data[1],
					(String) data[2] };
		}
	}


	@Override
	protected ProxiedJdbcStatementInvocationHandler createProxiedJdbcStatementInvocationHandler_(
			ExecutionHandler executionHandler, boolean isStatement ) {
		return new ProxiedDB2StatementInvocationHandler(this,
				executionHandler, isMonitoringEnabled_, isStatement);
	}

	
	/**
	 * Sets the authorization id and the masked DB2 client info fields
	 * of the connection on the transaction bean.
	 */
	@Override
	protected void intializeTransactionBeanIdentifierFields_() {
		transactionBean_.authid_ = userName_;
		
		try {
			transactionBean_.clientInfoFields[0] = target_.getDB2ClientUser();
			transactionBean_.clientInfoFields[1] = target_.getDB2ClientWorkstation();
			transactionBean_.clientInfoFields[2] = target_.getDB2ClientApplicationInformation();
			transactionBean_.clientInfoFields[3] = target_.getDB2ClientAccountingInformation();
			if (null != monitorAgent_) {
				monitorAgent_.maskClientInfo(transactionBean_.clientInfoFields);
			}
		} catch (SQLException sqle) {
			if (logger_ != null)
				logger_.logTrappedMonitoringException(this, "reportTransaction", sqle, "error retrieving client info fields from connection");
		}
	}
	

}
