package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * A representation of the model object '<em><b>LUWSetTableIntegrityCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWSetTableIntegrityCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>IntegrityState</b></em>' attribute.
	 * @generated
	 */
	LUWSetTableIntegrityStateEnum getIntegrityState();

	/**
	 * Sets the value of the '{@link #getIntegrityState() <em>IntegrityState</em>}' attribute.
	 * @generated
	 */
	void setIntegrityState(LUWSetTableIntegrityStateEnum value);

	/**
	 * Returns the value of the '<em><b>AccessMode</b></em>' attribute.
	 * @generated
	 */
	LUWSetTableIntegrityAccessModeEnum getAccessMode();

	/**
	 * Sets the value of the '{@link #getAccessMode() <em>AccessMode</em>}' attribute.
	 * @generated
	 */
	void setAccessMode(LUWSetTableIntegrityAccessModeEnum value);

	/**
	 * Returns the value of the '<em><b>Cascade</b></em>' attribute.
	 * @generated
	 */
	LUWSetTableIntegrityCascadeEnum getCascade();

	/**
	 * Sets the value of the '{@link #getCascade() <em>Cascade</em>}' attribute.
	 * @generated
	 */
	void setCascade(LUWSetTableIntegrityCascadeEnum value);

	/**
	 * Returns the value of the '<em><b>CascadeMQT</b></em>' attribute.
	 * @generated
	 */
	boolean isCascadeMQT();

	/**
	 * Sets the value of the '{@link #isCascadeMQT() <em>CascadeMQT</em>}' attribute.
	 * @generated
	 */
	void setCascadeMQT(boolean value);

	/**
	 * Returns the value of the '<em><b>CascadeForeignKey</b></em>' attribute.
	 * @generated
	 */
	boolean isCascadeForeignKey();

	/**
	 * Sets the value of the '{@link #isCascadeForeignKey() <em>CascadeForeignKey</em>}' attribute.
	 * @generated
	 */
	void setCascadeForeignKey(boolean value);

	/**
	 * Returns the value of the '<em><b>CascadeStaging</b></em>' attribute.
	 * @generated
	 */
	boolean isCascadeStaging();

	/**
	 * Sets the value of the '{@link #isCascadeStaging() <em>CascadeStaging</em>}' attribute.
	 * @generated
	 */
	void setCascadeStaging(boolean value);

	/**
	 * Returns the value of the '<em><b>FullAccess</b></em>' attribute.
	 * @generated
	 */
	boolean isFullAccess();

	/**
	 * Sets the value of the '{@link #isFullAccess() <em>FullAccess</em>}' attribute.
	 * @generated
	 */
	void setFullAccess(boolean value);

	/**
	 * Returns the value of the '<em><b>ReferentialConstraints</b></em>' attribute.
	 * @generated
	 */
	boolean isReferentialConstraints();

	/**
	 * Sets the value of the '{@link #isReferentialConstraints() <em>ReferentialConstraints</em>}' attribute.
	 * @generated
	 */
	void setReferentialConstraints(boolean value);

	/**
	 * Returns the value of the '<em><b>CheckConstraints</b></em>' attribute.
	 * @generated
	 */
	boolean isCheckConstraints();

	/**
	 * Sets the value of the '{@link #isCheckConstraints() <em>CheckConstraints</em>}' attribute.
	 * @generated
	 */
	void setCheckConstraints(boolean value);

	/**
	 * Returns the value of the '<em><b>MaterializedQueryTable</b></em>' attribute.
	 * @generated
	 */
	boolean isMaterializedQueryTable();

	/**
	 * Sets the value of the '{@link #isMaterializedQueryTable() <em>MaterializedQueryTable</em>}' attribute.
	 * @generated
	 */
	void setMaterializedQueryTable(boolean value);

	/**
	 * Returns the value of the '<em><b>GeneratedColumn</b></em>' attribute.
	 * @generated
	 */
	boolean isGeneratedColumn();

	/**
	 * Sets the value of the '{@link #isGeneratedColumn() <em>GeneratedColumn</em>}' attribute.
	 * @generated
	 */
	void setGeneratedColumn(boolean value);

	/**
	 * Returns the value of the '<em><b>Staging</b></em>' attribute.
	 * @generated
	 */
	boolean isStaging();

	/**
	 * Sets the value of the '{@link #isStaging() <em>Staging</em>}' attribute.
	 * @generated
	 */
	void setStaging(boolean value);

	/**
	 * Returns the value of the '<em><b>ExceptionTable</b></em>' reference.
	 * @generated
	 */
	LUWTable getExceptionTable();

	/**
	 * Sets the value of the '{@link #getExceptionTable() <em>ExceptionTable</em>}' reference.
	 * @generated
	 */
	void setExceptionTable(LUWTable value);

	/**
	 * Returns the value of the '<em><b>OnlineOptions</b></em>' attribute.
	 * @generated
	 */
	LUWSetTableIntegrityOnlineOptionsEnum getOnlineOptions();

	/**
	 * Sets the value of the '{@link #getOnlineOptions() <em>OnlineOptions</em>}' attribute.
	 * @generated
	 */
	void setOnlineOptions(LUWSetTableIntegrityOnlineOptionsEnum value);

	/**
	 * Returns the value of the '<em><b>Incremental</b></em>' attribute.
	 * @generated
	 */
	LUWSetTableIntegrityIncrementalEnum getIncremental();

	/**
	 * Sets the value of the '{@link #getIncremental() <em>Incremental</em>}' attribute.
	 * @generated
	 */
	void setIncremental(LUWSetTableIntegrityIncrementalEnum value);

	/**
	 * Returns the value of the '<em><b>ForceGenerated</b></em>' attribute.
	 * @generated
	 */
	boolean isForceGenerated();

	/**
	 * Sets the value of the '{@link #isForceGenerated() <em>ForceGenerated</em>}' attribute.
	 * @generated
	 */
	void setForceGenerated(boolean value);

	/**
	 * Returns the value of the '<em><b>GenerateIdentity</b></em>' attribute.
	 * @generated
	 */
	boolean isGenerateIdentity();

	/**
	 * Sets the value of the '{@link #isGenerateIdentity() <em>GenerateIdentity</em>}' attribute.
	 * @generated
	 */
	void setGenerateIdentity(boolean value);

	/**
	 * Returns the value of the '<em><b>RefreshDeferred</b></em>' attribute.
	 * @generated
	 */
	boolean isRefreshDeferred();

	/**
	 * Sets the value of the '{@link #isRefreshDeferred() <em>RefreshDeferred</em>}' attribute.
	 * @generated
	 */
	void setRefreshDeferred(boolean value);

	/**
	 * Returns the value of the '<em><b>Prune</b></em>' attribute.
	 * @generated
	 */
	boolean isPrune();

	/**
	 * Sets the value of the '{@link #isPrune() <em>Prune</em>}' attribute.
	 * @generated
	 */
	void setPrune(boolean value);

	/**
	 * Returns the value of the '<em><b>RefreshAny</b></em>' attribute.
	 * @generated
	 */
	boolean isRefreshAny();

	/**
	 * Sets the value of the '{@link #isRefreshAny() <em>RefreshAny</em>}' attribute.
	 * @generated
	 */
	void setRefreshAny(boolean value);

	/**
	 * Returns the value of the '<em><b>AllowQueryOptimization</b></em>' attribute.
	 * @generated
	 */
	boolean isAllowQueryOptimization();

	/**
	 * Sets the value of the '{@link #isAllowQueryOptimization() <em>AllowQueryOptimization</em>}' attribute.
	 * @generated
	 */
	void setAllowQueryOptimization(boolean value);
} // LUWSetTableIntegrityCommand
