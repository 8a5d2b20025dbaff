package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Auto Reorg Policy Information</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation#getDictionaryOption <em>Dictionary Option</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation#getIndexReorgMode <em>Index Reorg Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation#isUseSystemTemporaryTableSpace <em>Use System Temporary Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation#getFilterClause <em>Filter Clause</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation#getMaximumReorgTableSize <em>Maximum Reorg Table Size</em>}</li>
 * </ul>
 * </p>
 *
 * @model kind="class"
 * @generated
 */
public interface AutoReorgPolicyInformation extends PolicyInformation {

	DictionaryOptions getDictionaryOption();
	void setDictionaryOption(DictionaryOptions dictionary);
	
	ModeOptions getIndexReorgMode();
	void setIndexReorgMode(ModeOptions indexReorg);
	
	boolean isUseSystemTemporaryTableSpace();
	void setUseSystemTemporaryTableSpace(boolean useSystemTemporaryTableSpace);
	
	String getFilterClause();
	void setFilterClause(String filterClause);
	
	int getMaximumReorgTableSize();
	void setMaximumReorgTableSize(int maximumReorgTableSize);
	
} // AutoReorgPolicyInformation
