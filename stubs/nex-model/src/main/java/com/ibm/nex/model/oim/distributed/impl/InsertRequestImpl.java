// Stand-in for com.ibm.nex.model.oim.distributed.impl.InsertRequestImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>InsertRequest</b></em>'.
 * @generated
 */
public class InsertRequestImpl extends EObjectImpl implements InsertRequest {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String TABLE_MAP_NAME_EDEFAULT = null;

	protected String tableMapName = TABLE_MAP_NAME_EDEFAULT;

	protected static final int DISCARD_ROW_LIMIT_EDEFAULT = 0;

	protected int discardRowLimit = DISCARD_ROW_LIMIT_EDEFAULT;

	protected static final int COMMIT_FREQUENCY_EDEFAULT = 0;

	protected int commitFrequency = COMMIT_FREQUENCY_EDEFAULT;

	protected static final String SOURCE_FILE_NAME_EDEFAULT = null;

	protected String sourceFileName = SOURCE_FILE_NAME_EDEFAULT;

	protected static final String CONTROL_FILE_NAME_EDEFAULT = null;

	protected String controlFileName = CONTROL_FILE_NAME_EDEFAULT;

	protected static final YesNoChoice ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice alwaysShowTableMapBeforeExecution = ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT;

	protected static final YesNoChoice LOCK_TABLES_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice lockTables = LOCK_TABLES_EDEFAULT;

	protected static final InsertProcessMethod INSERT_METHOD_EDEFAULT = InsertProcessMethod.INSERT;

	protected InsertProcessMethod insertMethod = INSERT_METHOD_EDEFAULT;

	protected static final DeleteBeforeInsertProcessMethod DELETE_BEFORE_INSERT_METHOD_EDEFAULT = DeleteBeforeInsertProcessMethod.NONE;

	protected DeleteBeforeInsertProcessMethod deleteBeforeInsertMethod = DELETE_BEFORE_INSERT_METHOD_EDEFAULT;

	protected static final YesNoChoice ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice alwaysShowCreateBeforeExecution = ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;

	protected static final AlwaysNeverPromptChoice DISABLE_TRIGGERS_EDEFAULT = AlwaysNeverPromptChoice.ALWAYS;

	protected AlwaysNeverPromptChoice disableTriggers = DISABLE_TRIGGERS_EDEFAULT;

	protected static final AlwaysNeverPromptChoice DISABLE_CONSTRAINTS_EDEFAULT = AlwaysNeverPromptChoice.ALWAYS;

	protected AlwaysNeverPromptChoice disableConstraints = DISABLE_CONSTRAINTS_EDEFAULT;

	protected static final YesNoChoice DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice deleteControlFileIfSuccessful = DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;

	protected CurrencyOptions currencyOptions;

	protected static final YesNoChoice PROCESS_FILE_ATTACHMENTS_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice processFileAttachments = PROCESS_FILE_ATTACHMENTS_EDEFAULT;

	protected Aging functionAging;

	protected Aging globalAging;

	protected ReportOptions reportOptions;

	protected EList<InsertTableSettings> tableSettings;

	protected static final CommitDeleteMethod COMMIT_DELETE_METHOD_EDEFAULT = CommitDeleteMethod.AFTEREACHTABLE;

	protected CommitDeleteMethod commitDeleteMethod = COMMIT_DELETE_METHOD_EDEFAULT;

	/**
	 * @generated
	 */
	public InsertRequestImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.INSERT_REQUEST;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__NAME, oldName, name));
	}

	public String getTableMapName() {
		return tableMapName;
	}

	public void setTableMapName(String newTableMapName) {
		String oldTableMapName = tableMapName;
		tableMapName = newTableMapName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__TABLE_MAP_NAME, oldTableMapName, tableMapName));
	}

	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	public void setDiscardRowLimit(int newDiscardRowLimit) {
		int oldDiscardRowLimit = discardRowLimit;
		discardRowLimit = newDiscardRowLimit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT, oldDiscardRowLimit, discardRowLimit));
	}

	public int getCommitFrequency() {
		return commitFrequency;
	}

	public void setCommitFrequency(int newCommitFrequency) {
		int oldCommitFrequency = commitFrequency;
		commitFrequency = newCommitFrequency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__COMMIT_FREQUENCY, oldCommitFrequency, commitFrequency));
	}

	public String getSourceFileName() {
		return sourceFileName;
	}

	public void setSourceFileName(String newSourceFileName) {
		String oldSourceFileName = sourceFileName;
		sourceFileName = newSourceFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__SOURCE_FILE_NAME, oldSourceFileName, sourceFileName));
	}

	public String getControlFileName() {
		return controlFileName;
	}

	public void setControlFileName(String newControlFileName) {
		String oldControlFileName = controlFileName;
		controlFileName = newControlFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__CONTROL_FILE_NAME, oldControlFileName, controlFileName));
	}

	public YesNoChoice getAlwaysShowTableMapBeforeExecution() {
		return alwaysShowTableMapBeforeExecution;
	}

	public void setAlwaysShowTableMapBeforeExecution(YesNoChoice newAlwaysShowTableMapBeforeExecution) {
		YesNoChoice oldAlwaysShowTableMapBeforeExecution = alwaysShowTableMapBeforeExecution;
		alwaysShowTableMapBeforeExecution = newAlwaysShowTableMapBeforeExecution == null ? ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT : newAlwaysShowTableMapBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION, oldAlwaysShowTableMapBeforeExecution, alwaysShowTableMapBeforeExecution));
	}

	public YesNoChoice getLockTables() {
		return lockTables;
	}

	public void setLockTables(YesNoChoice newLockTables) {
		YesNoChoice oldLockTables = lockTables;
		lockTables = newLockTables == null ? LOCK_TABLES_EDEFAULT : newLockTables;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__LOCK_TABLES, oldLockTables, lockTables));
	}

	public InsertProcessMethod getInsertMethod() {
		return insertMethod;
	}

	public void setInsertMethod(InsertProcessMethod newInsertMethod) {
		InsertProcessMethod oldInsertMethod = insertMethod;
		insertMethod = newInsertMethod == null ? INSERT_METHOD_EDEFAULT : newInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__INSERT_METHOD, oldInsertMethod, insertMethod));
	}

	public DeleteBeforeInsertProcessMethod getDeleteBeforeInsertMethod() {
		return deleteBeforeInsertMethod;
	}

	public void setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod newDeleteBeforeInsertMethod) {
		DeleteBeforeInsertProcessMethod oldDeleteBeforeInsertMethod = deleteBeforeInsertMethod;
		deleteBeforeInsertMethod = newDeleteBeforeInsertMethod == null ? DELETE_BEFORE_INSERT_METHOD_EDEFAULT : newDeleteBeforeInsertMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD, oldDeleteBeforeInsertMethod, deleteBeforeInsertMethod));
	}

	public YesNoChoice getAlwaysShowCreateBeforeExecution() {
		return alwaysShowCreateBeforeExecution;
	}

	public void setAlwaysShowCreateBeforeExecution(YesNoChoice newAlwaysShowCreateBeforeExecution) {
		YesNoChoice oldAlwaysShowCreateBeforeExecution = alwaysShowCreateBeforeExecution;
		alwaysShowCreateBeforeExecution = newAlwaysShowCreateBeforeExecution == null ? ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT : newAlwaysShowCreateBeforeExecution;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION, oldAlwaysShowCreateBeforeExecution, alwaysShowCreateBeforeExecution));
	}

	public AlwaysNeverPromptChoice getDisableTriggers() {
		return disableTriggers;
	}

	public void setDisableTriggers(AlwaysNeverPromptChoice newDisableTriggers) {
		AlwaysNeverPromptChoice oldDisableTriggers = disableTriggers;
		disableTriggers = newDisableTriggers == null ? DISABLE_TRIGGERS_EDEFAULT : newDisableTriggers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__DISABLE_TRIGGERS, oldDisableTriggers, disableTriggers));
	}

	public AlwaysNeverPromptChoice getDisableConstraints() {
		return disableConstraints;
	}

	public void setDisableConstraints(AlwaysNeverPromptChoice newDisableConstraints) {
		AlwaysNeverPromptChoice oldDisableConstraints = disableConstraints;
		disableConstraints = newDisableConstraints == null ? DISABLE_CONSTRAINTS_EDEFAULT : newDisableConstraints;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS, oldDisableConstraints, disableConstraints));
	}

	public YesNoChoice getDeleteControlFileIfSuccessful() {
		return deleteControlFileIfSuccessful;
	}

	public void setDeleteControlFileIfSuccessful(YesNoChoice newDeleteControlFileIfSuccessful) {
		YesNoChoice oldDeleteControlFileIfSuccessful = deleteControlFileIfSuccessful;
		deleteControlFileIfSuccessful = newDeleteControlFileIfSuccessful == null ? DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT : newDeleteControlFileIfSuccessful;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL, oldDeleteControlFileIfSuccessful, deleteControlFileIfSuccessful));
	}

	public CurrencyOptions getCurrencyOptions() {
		return currencyOptions;
	}

	public NotificationChain basicSetCurrencyOptions(CurrencyOptions newCurrencyOptions, NotificationChain msgs) {
		CurrencyOptions oldCurrencyOptions = currencyOptions;
		currencyOptions = newCurrencyOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS, oldCurrencyOptions, newCurrencyOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCurrencyOptions(CurrencyOptions newCurrencyOptions) {
		if (newCurrencyOptions != currencyOptions) {
			NotificationChain msgs = null;
			if (currencyOptions != null)
				msgs = ((InternalEObject)currencyOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS, null, msgs);
			if (newCurrencyOptions != null)
				msgs = ((InternalEObject)newCurrencyOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS, null, msgs);
			msgs = basicSetCurrencyOptions(newCurrencyOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS, newCurrencyOptions, newCurrencyOptions));
	}

	public YesNoChoice getProcessFileAttachments() {
		return processFileAttachments;
	}

	public void setProcessFileAttachments(YesNoChoice newProcessFileAttachments) {
		YesNoChoice oldProcessFileAttachments = processFileAttachments;
		processFileAttachments = newProcessFileAttachments == null ? PROCESS_FILE_ATTACHMENTS_EDEFAULT : newProcessFileAttachments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS, oldProcessFileAttachments, processFileAttachments));
	}

	public Aging getFunctionAging() {
		return functionAging;
	}

	public NotificationChain basicSetFunctionAging(Aging newFunctionAging, NotificationChain msgs) {
		Aging oldFunctionAging = functionAging;
		functionAging = newFunctionAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__FUNCTION_AGING, oldFunctionAging, newFunctionAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFunctionAging(Aging newFunctionAging) {
		if (newFunctionAging != functionAging) {
			NotificationChain msgs = null;
			if (functionAging != null)
				msgs = ((InternalEObject)functionAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__FUNCTION_AGING, null, msgs);
			if (newFunctionAging != null)
				msgs = ((InternalEObject)newFunctionAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__FUNCTION_AGING, null, msgs);
			msgs = basicSetFunctionAging(newFunctionAging, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__FUNCTION_AGING, newFunctionAging, newFunctionAging));
	}

	public Aging getGlobalAging() {
		return globalAging;
	}

	public NotificationChain basicSetGlobalAging(Aging newGlobalAging, NotificationChain msgs) {
		Aging oldGlobalAging = globalAging;
		globalAging = newGlobalAging;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__GLOBAL_AGING, oldGlobalAging, newGlobalAging);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setGlobalAging(Aging newGlobalAging) {
		if (newGlobalAging != globalAging) {
			NotificationChain msgs = null;
			if (globalAging != null)
				msgs = ((InternalEObject)globalAging).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__GLOBAL_AGING, null, msgs);
			if (newGlobalAging != null)
				msgs = ((InternalEObject)newGlobalAging).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__GLOBAL_AGING, null, msgs);
			msgs = basicSetGlobalAging(newGlobalAging, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__GLOBAL_AGING, newGlobalAging, newGlobalAging));
	}

	public ReportOptions getReportOptions() {
		return reportOptions;
	}

	public NotificationChain basicSetReportOptions(ReportOptions newReportOptions, NotificationChain msgs) {
		ReportOptions oldReportOptions = reportOptions;
		reportOptions = newReportOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS, oldReportOptions, newReportOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setReportOptions(ReportOptions newReportOptions) {
		if (newReportOptions != reportOptions) {
			NotificationChain msgs = null;
			if (reportOptions != null)
				msgs = ((InternalEObject)reportOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS, null, msgs);
			if (newReportOptions != null)
				msgs = ((InternalEObject)newReportOptions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS, null, msgs);
			msgs = basicSetReportOptions(newReportOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS, newReportOptions, newReportOptions));
	}

	public EList<InsertTableSettings> getTableSettings() {
		if (tableSettings == null) {
			tableSettings = new EObjectContainmentEList<InsertTableSettings>(InsertTableSettings.class, this, DistributedPackage.INSERT_REQUEST__TABLE_SETTINGS);
		}
		return tableSettings;
	}

	public CommitDeleteMethod getCommitDeleteMethod() {
		return commitDeleteMethod;
	}

	public void setCommitDeleteMethod(CommitDeleteMethod newCommitDeleteMethod) {
		CommitDeleteMethod oldCommitDeleteMethod = commitDeleteMethod;
		commitDeleteMethod = newCommitDeleteMethod == null ? COMMIT_DELETE_METHOD_EDEFAULT : newCommitDeleteMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD, oldCommitDeleteMethod, commitDeleteMethod));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
				return basicSetCurrencyOptions(null, msgs);
			case DistributedPackage.INSERT_REQUEST__FUNCTION_AGING:
				return basicSetFunctionAging(null, msgs);
			case DistributedPackage.INSERT_REQUEST__GLOBAL_AGING:
				return basicSetGlobalAging(null, msgs);
			case DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS:
				return basicSetReportOptions(null, msgs);
			case DistributedPackage.INSERT_REQUEST__TABLE_SETTINGS:
				return ((InternalEList<?>)getTableSettings()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.INSERT_REQUEST__NAME:
				return getName();
			case DistributedPackage.INSERT_REQUEST__TABLE_MAP_NAME:
				return getTableMapName();
			case DistributedPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
				return getDiscardRowLimit();
			case DistributedPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
				return getCommitFrequency();
			case DistributedPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
				return getSourceFileName();
			case DistributedPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
				return getControlFileName();
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
				return getAlwaysShowTableMapBeforeExecution();
			case DistributedPackage.INSERT_REQUEST__LOCK_TABLES:
				return getLockTables();
			case DistributedPackage.INSERT_REQUEST__INSERT_METHOD:
				return getInsertMethod();
			case DistributedPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
				return getDeleteBeforeInsertMethod();
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
				return getAlwaysShowCreateBeforeExecution();
			case DistributedPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
				return getDisableTriggers();
			case DistributedPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
				return getDisableConstraints();
			case DistributedPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
				return getDeleteControlFileIfSuccessful();
			case DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
				return getCurrencyOptions();
			case DistributedPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				return getProcessFileAttachments();
			case DistributedPackage.INSERT_REQUEST__FUNCTION_AGING:
				return getFunctionAging();
			case DistributedPackage.INSERT_REQUEST__GLOBAL_AGING:
				return getGlobalAging();
			case DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS:
				return getReportOptions();
			case DistributedPackage.INSERT_REQUEST__TABLE_SETTINGS:
				return getTableSettings();
			case DistributedPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
				return getCommitDeleteMethod();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.INSERT_REQUEST__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__TABLE_MAP_NAME:
				setTableMapName((String)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
				setDiscardRowLimit((Integer)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
				setCommitFrequency((Integer)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
				setSourceFileName((String)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
				setControlFileName((String)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
				setAlwaysShowTableMapBeforeExecution((YesNoChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__LOCK_TABLES:
				setLockTables((YesNoChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__INSERT_METHOD:
				setInsertMethod((InsertProcessMethod)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
				setDeleteBeforeInsertMethod((DeleteBeforeInsertProcessMethod)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
				setAlwaysShowCreateBeforeExecution((YesNoChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
				setDisableTriggers((AlwaysNeverPromptChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
				setDisableConstraints((AlwaysNeverPromptChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
				setDeleteControlFileIfSuccessful((YesNoChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
				setCurrencyOptions((CurrencyOptions)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				setProcessFileAttachments((YesNoChoice)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__FUNCTION_AGING:
				setFunctionAging((Aging)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__GLOBAL_AGING:
				setGlobalAging((Aging)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS:
				setReportOptions((ReportOptions)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__TABLE_SETTINGS:
				getTableSettings().clear();
				getTableSettings().addAll((Collection<? extends InsertTableSettings>)newValue);
				return;
			case DistributedPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
				setCommitDeleteMethod((CommitDeleteMethod)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.INSERT_REQUEST__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__TABLE_MAP_NAME:
				setTableMapName(TABLE_MAP_NAME_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
				setDiscardRowLimit(DISCARD_ROW_LIMIT_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
				setCommitFrequency(COMMIT_FREQUENCY_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
				setSourceFileName(SOURCE_FILE_NAME_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
				setControlFileName(CONTROL_FILE_NAME_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
				setAlwaysShowTableMapBeforeExecution(ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__LOCK_TABLES:
				setLockTables(LOCK_TABLES_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__INSERT_METHOD:
				setInsertMethod(INSERT_METHOD_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
				setDeleteBeforeInsertMethod(DELETE_BEFORE_INSERT_METHOD_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
				setAlwaysShowCreateBeforeExecution(ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
				setDisableTriggers(DISABLE_TRIGGERS_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
				setDisableConstraints(DISABLE_CONSTRAINTS_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
				setDeleteControlFileIfSuccessful(DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
				setCurrencyOptions((CurrencyOptions)null);
				return;
			case DistributedPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				setProcessFileAttachments(PROCESS_FILE_ATTACHMENTS_EDEFAULT);
				return;
			case DistributedPackage.INSERT_REQUEST__FUNCTION_AGING:
				setFunctionAging((Aging)null);
				return;
			case DistributedPackage.INSERT_REQUEST__GLOBAL_AGING:
				setGlobalAging((Aging)null);
				return;
			case DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS:
				setReportOptions((ReportOptions)null);
				return;
			case DistributedPackage.INSERT_REQUEST__TABLE_SETTINGS:
				getTableSettings().clear();
				return;
			case DistributedPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
				setCommitDeleteMethod(COMMIT_DELETE_METHOD_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.INSERT_REQUEST__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.INSERT_REQUEST__TABLE_MAP_NAME:
				return TABLE_MAP_NAME_EDEFAULT == null ? tableMapName != null : !TABLE_MAP_NAME_EDEFAULT.equals(tableMapName);
			case DistributedPackage.INSERT_REQUEST__DISCARD_ROW_LIMIT:
				return discardRowLimit != DISCARD_ROW_LIMIT_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__COMMIT_FREQUENCY:
				return commitFrequency != COMMIT_FREQUENCY_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__SOURCE_FILE_NAME:
				return SOURCE_FILE_NAME_EDEFAULT == null ? sourceFileName != null : !SOURCE_FILE_NAME_EDEFAULT.equals(sourceFileName);
			case DistributedPackage.INSERT_REQUEST__CONTROL_FILE_NAME:
				return CONTROL_FILE_NAME_EDEFAULT == null ? controlFileName != null : !CONTROL_FILE_NAME_EDEFAULT.equals(controlFileName);
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION:
				return alwaysShowTableMapBeforeExecution != ALWAYS_SHOW_TABLE_MAP_BEFORE_EXECUTION_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__LOCK_TABLES:
				return lockTables != LOCK_TABLES_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__INSERT_METHOD:
				return insertMethod != INSERT_METHOD_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__DELETE_BEFORE_INSERT_METHOD:
				return deleteBeforeInsertMethod != DELETE_BEFORE_INSERT_METHOD_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__ALWAYS_SHOW_CREATE_BEFORE_EXECUTION:
				return alwaysShowCreateBeforeExecution != ALWAYS_SHOW_CREATE_BEFORE_EXECUTION_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__DISABLE_TRIGGERS:
				return disableTriggers != DISABLE_TRIGGERS_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__DISABLE_CONSTRAINTS:
				return disableConstraints != DISABLE_CONSTRAINTS_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__DELETE_CONTROL_FILE_IF_SUCCESSFUL:
				return deleteControlFileIfSuccessful != DELETE_CONTROL_FILE_IF_SUCCESSFUL_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__CURRENCY_OPTIONS:
				return currencyOptions != null;
			case DistributedPackage.INSERT_REQUEST__PROCESS_FILE_ATTACHMENTS:
				return processFileAttachments != PROCESS_FILE_ATTACHMENTS_EDEFAULT;
			case DistributedPackage.INSERT_REQUEST__FUNCTION_AGING:
				return functionAging != null;
			case DistributedPackage.INSERT_REQUEST__GLOBAL_AGING:
				return globalAging != null;
			case DistributedPackage.INSERT_REQUEST__REPORT_OPTIONS:
				return reportOptions != null;
			case DistributedPackage.INSERT_REQUEST__TABLE_SETTINGS:
				return tableSettings != null && !tableSettings.isEmpty();
			case DistributedPackage.INSERT_REQUEST__COMMIT_DELETE_METHOD:
				return commitDeleteMethod != COMMIT_DELETE_METHOD_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", tableMapName: ");
		result.append(tableMapName);
		result.append(", discardRowLimit: ");
		result.append(discardRowLimit);
		result.append(", commitFrequency: ");
		result.append(commitFrequency);
		result.append(", sourceFileName: ");
		result.append(sourceFileName);
		result.append(", controlFileName: ");
		result.append(controlFileName);
		result.append(", alwaysShowTableMapBeforeExecution: ");
		result.append(alwaysShowTableMapBeforeExecution);
		result.append(", lockTables: ");
		result.append(lockTables);
		result.append(", insertMethod: ");
		result.append(insertMethod);
		result.append(", deleteBeforeInsertMethod: ");
		result.append(deleteBeforeInsertMethod);
		result.append(", alwaysShowCreateBeforeExecution: ");
		result.append(alwaysShowCreateBeforeExecution);
		result.append(", disableTriggers: ");
		result.append(disableTriggers);
		result.append(", disableConstraints: ");
		result.append(disableConstraints);
		result.append(", deleteControlFileIfSuccessful: ");
		result.append(deleteControlFileIfSuccessful);
		result.append(", processFileAttachments: ");
		result.append(processFileAttachments);
		result.append(", commitDeleteMethod: ");
		result.append(commitDeleteMethod);
		result.append(')');
		return result.toString();
	}

} //InsertRequestImpl
