// Stand-in for com.ibm.nex.model.oim.distributed.InsertRequest of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>InsertRequest</b></em>'.
 * @model
 * @generated
 */
public interface InsertRequest extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>TableMapName</b></em>' attribute.
	 * @generated
	 */
	String getTableMapName();

	/**
	 * Sets the value of the '{@link #getTableMapName() <em>TableMapName</em>}' attribute.
	 * @generated
	 */
	void setTableMapName(String value);

	/**
	 * Returns the value of the '<em><b>DiscardRowLimit</b></em>' attribute.
	 * @generated
	 */
	int getDiscardRowLimit();

	/**
	 * Sets the value of the '{@link #getDiscardRowLimit() <em>DiscardRowLimit</em>}' attribute.
	 * @generated
	 */
	void setDiscardRowLimit(int value);

	/**
	 * Returns the value of the '<em><b>CommitFrequency</b></em>' attribute.
	 * @generated
	 */
	int getCommitFrequency();

	/**
	 * Sets the value of the '{@link #getCommitFrequency() <em>CommitFrequency</em>}' attribute.
	 * @generated
	 */
	void setCommitFrequency(int value);

	/**
	 * Returns the value of the '<em><b>SourceFileName</b></em>' attribute.
	 * @generated
	 */
	String getSourceFileName();

	/**
	 * Sets the value of the '{@link #getSourceFileName() <em>SourceFileName</em>}' attribute.
	 * @generated
	 */
	void setSourceFileName(String value);

	/**
	 * Returns the value of the '<em><b>ControlFileName</b></em>' attribute.
	 * @generated
	 */
	String getControlFileName();

	/**
	 * Sets the value of the '{@link #getControlFileName() <em>ControlFileName</em>}' attribute.
	 * @generated
	 */
	void setControlFileName(String value);

	/**
	 * Returns the value of the '<em><b>AlwaysShowTableMapBeforeExecution</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getAlwaysShowTableMapBeforeExecution();

	/**
	 * Sets the value of the '{@link #getAlwaysShowTableMapBeforeExecution() <em>AlwaysShowTableMapBeforeExecution</em>}' attribute.
	 * @generated
	 */
	void setAlwaysShowTableMapBeforeExecution(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>LockTables</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getLockTables();

	/**
	 * Sets the value of the '{@link #getLockTables() <em>LockTables</em>}' attribute.
	 * @generated
	 */
	void setLockTables(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>InsertMethod</b></em>' attribute.
	 * @generated
	 */
	InsertProcessMethod getInsertMethod();

	/**
	 * Sets the value of the '{@link #getInsertMethod() <em>InsertMethod</em>}' attribute.
	 * @generated
	 */
	void setInsertMethod(InsertProcessMethod value);

	/**
	 * Returns the value of the '<em><b>DeleteBeforeInsertMethod</b></em>' attribute.
	 * @generated
	 */
	DeleteBeforeInsertProcessMethod getDeleteBeforeInsertMethod();

	/**
	 * Sets the value of the '{@link #getDeleteBeforeInsertMethod() <em>DeleteBeforeInsertMethod</em>}' attribute.
	 * @generated
	 */
	void setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod value);

	/**
	 * Returns the value of the '<em><b>AlwaysShowCreateBeforeExecution</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getAlwaysShowCreateBeforeExecution();

	/**
	 * Sets the value of the '{@link #getAlwaysShowCreateBeforeExecution() <em>AlwaysShowCreateBeforeExecution</em>}' attribute.
	 * @generated
	 */
	void setAlwaysShowCreateBeforeExecution(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>DisableTriggers</b></em>' attribute.
	 * @generated
	 */
	AlwaysNeverPromptChoice getDisableTriggers();

	/**
	 * Sets the value of the '{@link #getDisableTriggers() <em>DisableTriggers</em>}' attribute.
	 * @generated
	 */
	void setDisableTriggers(AlwaysNeverPromptChoice value);

	/**
	 * Returns the value of the '<em><b>DisableConstraints</b></em>' attribute.
	 * @generated
	 */
	AlwaysNeverPromptChoice getDisableConstraints();

	/**
	 * Sets the value of the '{@link #getDisableConstraints() <em>DisableConstraints</em>}' attribute.
	 * @generated
	 */
	void setDisableConstraints(AlwaysNeverPromptChoice value);

	/**
	 * Returns the value of the '<em><b>DeleteControlFileIfSuccessful</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getDeleteControlFileIfSuccessful();

	/**
	 * Sets the value of the '{@link #getDeleteControlFileIfSuccessful() <em>DeleteControlFileIfSuccessful</em>}' attribute.
	 * @generated
	 */
	void setDeleteControlFileIfSuccessful(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>CurrencyOptions</b></em>' containment reference.
	 * @generated
	 */
	CurrencyOptions getCurrencyOptions();

	/**
	 * Sets the value of the '{@link #getCurrencyOptions() <em>CurrencyOptions</em>}' reference.
	 * @generated
	 */
	void setCurrencyOptions(CurrencyOptions value);

	/**
	 * Returns the value of the '<em><b>ProcessFileAttachments</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getProcessFileAttachments();

	/**
	 * Sets the value of the '{@link #getProcessFileAttachments() <em>ProcessFileAttachments</em>}' attribute.
	 * @generated
	 */
	void setProcessFileAttachments(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>FunctionAging</b></em>' containment reference.
	 * @generated
	 */
	Aging getFunctionAging();

	/**
	 * Sets the value of the '{@link #getFunctionAging() <em>FunctionAging</em>}' reference.
	 * @generated
	 */
	void setFunctionAging(Aging value);

	/**
	 * Returns the value of the '<em><b>GlobalAging</b></em>' containment reference.
	 * @generated
	 */
	Aging getGlobalAging();

	/**
	 * Sets the value of the '{@link #getGlobalAging() <em>GlobalAging</em>}' reference.
	 * @generated
	 */
	void setGlobalAging(Aging value);

	/**
	 * Returns the value of the '<em><b>ReportOptions</b></em>' containment reference.
	 * @generated
	 */
	ReportOptions getReportOptions();

	/**
	 * Sets the value of the '{@link #getReportOptions() <em>ReportOptions</em>}' reference.
	 * @generated
	 */
	void setReportOptions(ReportOptions value);

	/**
	 * Returns the value of the '<em><b>TableSettings</b></em>' containment reference list.
	 * @generated
	 */
	EList<InsertTableSettings> getTableSettings();

	/**
	 * Returns the value of the '<em><b>CommitDeleteMethod</b></em>' attribute.
	 * @generated
	 */
	CommitDeleteMethod getCommitDeleteMethod();

	/**
	 * Sets the value of the '{@link #getCommitDeleteMethod() <em>CommitDeleteMethod</em>}' attribute.
	 * @generated
	 */
	void setCommitDeleteMethod(CommitDeleteMethod value);
} // InsertRequest
