package com.ibm.datatools.perf.repository.api.config.profiles;

import com.ibm.datatools.perf.repository.api.config.IInfoFieldMask;

import java.io.Serializable;

/**
 * Container class for the extended insight profile state.
 * 
 */
public interface IExtendedInsightProfile extends Serializable, IBaseMonitoringProfile {
	/**
	 * Creates a new instance of {@link IInfoFieldMask}.
	 * 
	 * @return a new instance of {@link IInfoFieldMask}
	 */
	public IInfoFieldMask createNewMask();

	/**
	 * Allows setting the client user masking profile.
	 * 
	 * @param clientUserMask Client's user mask.
	 */
	void setClientUserMask(IInfoFieldMask clientUserMask); 	

	/**
	 * Allows setting the client hostname masking profile.
	 * 
	 * @param clientHostNameMask Client's hostname mask.
	 */
	void setClientHostNameMask(IInfoFieldMask clientHostNameMask); 
	
	/**
	 * Allows setting the client application name masking profile.
	 * 
	 * @param clientApplicationNameMask Client's application name mask.
	 */
	void setClientApplicationNameMask(final IInfoFieldMask clientApplicationNameMask); 	
	
	/**
	 * Allows setting the client accounting information masking profile.
	 * 
	 * @param clientAccountingInformationMask Client's accounting information mask.
	 */
	void setClientAccountingInformationMask(final IInfoFieldMask clientAccountingInformationMask); 	

	
	/**
	 * Returns the client user masking profile.
	 * 
	 * @return client user masking profile.
	 */
	IInfoFieldMask getClientUserMask();

	/**
	 * Returns the client hostname masking profile.
	 * 
	 * @return client hostname masking profile.
	 */
	IInfoFieldMask getClientHostNameMask(); 

	/**
	 * Returns the client application name masking profile.
	 * 
	 * @return client application name masking profile.
	 */
	IInfoFieldMask getClientApplicationNameMask();

	/**
	 * Returns the client accounting information masking profile.
	 * 
	 * @return client accounting information masking profile.
	 */
	IInfoFieldMask getClientAccountingInformationMask();	
	
	/**
	 * Set the port to which the CMX Monitor will listen
	 * 
	 * @param port
	 */
	@Deprecated
	public void setCMXMonitorPort(final int port);

	/**
	 * Gets the configured CMX Monitor port
	 * 
	 * @return the port value
	 */
	@Deprecated
	public int getCMXMonitorPort();

	/**
	 * Sets the logical lookup name that the data warehouse will use for this
	 * client
	 * 
	 * @param value
	 */
	public void setLogicalLookupName(final String value);

	/**
	 * Gets the logical table name to be used within the data warehouse.
	 * 
	 * @return the logical table name
	 */
	public String getLogicalLookupName();

	/**
	 * Sets whether or not transaction and SQL metadata should use the logical
	 * lookup name.
	 * 
	 * @param val
	 *            true if the logical name should be used only, false if the
	 *            physical name should be used
	 */
	public void setUseLogicalNameOnly(final boolean val);

	/**
	 * Gets whether or not transaction and SQL metadata should use the logical
	 * lookup name.
	 * 
	 * @return true if the logical name should be used, false if the physical
	 *         name should be used
	 */
	public boolean isUseLogicalNameOnly();
	
	/**
	 * Gets the TXT_EVMON buffer percentage of when the event monitor will be deactivated.
	 * 
	 * @return TXT_EVMON buffer percentage.
	 */
	public Integer getTxtEvmonPctDeactivate(); 	

	/**
	 * Gets the TXT_EVMON tablespace.
	 * 
	 * @return TXT_EVMON tablespace.
	 */
	public String getTxtEvmonTablespace();

	/**
	 * Sets the TXT_EVMON buffer percentage for deactivating the event monitor.
	 * 
	 * @param evmonPctDeactivate  TXT_EVMON buffer percentage.
	 */
	public void setTxtEvmonPctDeactivate(final Integer evmonPctDeactivate); 		

	/**
	 * Sets the TXT_EVMON tablespace.
	 * 
	 * @param evmonTablespace The TXT_EVMON tablespace.
	 */
	public void setTxtEvmonTablespace(final String evmonTablespace);

	/**
	 * Sets whether or not transaction data should be collected.
	 * 
	 * @param isCollecting Whether or not transaction data should be collected.
	 */
	void setTransactionDataCollectionEnabled(final boolean isCollecting);

	/**
	 * Gets whether or not transaction data should be collected.
	 * 
	 * @return true if transaction data should be collected, false otherwise. 
	 */
	boolean isTransactionDataCollectionEnabled();

	/**
	 * Sets whether or not SQL statement data should be collected.
	 * 
	 * @param isCollecting Whether or not SQL statement data should collected.
	 */
	void setStatementDataCollectionEnabled(final boolean isCollecting);

	/**
	 * Gets whether or not SQL statementdata should be collected.
	 * 
	 * @return true if SQL statement data should be collected, false otherwise.
	 */
	boolean isStatementDataCollectionEnabled();	

	/**
	 * Sets whether or not client data should be collected.
	 * 
	 * @param isCollecting Whether or not client data should collected.
	 */
	void setClientDataCollectionEnabled(final boolean isCollecting);

	/**
	 * Gets whether or not client data should be collected.
	 * 
	 * @return true if client data should be collected, false otherwise.
	 */
	boolean isClientDataCollectionEnabled();


	/**
	 * Sets the STMT_MET tablespace.
	 * 
	 * @param stmtMetTablespace The STMT_MET tablespace
	 */
	public void setStmtMetTablespace(final String stmtMetTablespace);		

	/**
	 * Returns the STMT_MET tablespace.
	 * 
	 * @return The STMT_MET tablespace.
	 */
	public String getStmtMetTablespace();

	/**
	 * Sets the STMT_MET buffer percentage for deactivating the event monitor.
	 * 
	 * @param stmtMetPctDeactivate  The STMT_MET buffer percentage.
	 */
	public void setStmtMetPctDeactivate(final Integer stmtMetPctDeactivate); 	
	
	/**
	 * Returns the STMT_MET buffer percentage for deactivating the event monitor.
	 * 
	 * @return STMT_MET buffer percentage.
	 */
	public Integer getStmtMetPctDeactivate();

	/**
	 * Sets whether or not client information filtering should be enabled.
	 * 
	 * @param isUsingClientInfoFieldMasking Whether or not client information filtering should be enabled.
	 */
	void setUseClientInfoFieldMasking(boolean isUsingClientInfoFieldMasking);

	/**
	 * Gets whether or not client information filtering should be enabled.
	 * 
	 * @return true if client information filtering should be enabled, false otherwise.
	 */
	boolean isUseClientInfoFieldMasking();	
}
