package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Auto Reorg Policy Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoReorgPolicyInformationImpl#isCreatePolicy <em>Create Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoReorgPolicyInformationImpl#getDictionaryOption <em>Dictionary Option</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoReorgPolicyInformationImpl#getIndexReorgMode <em>Index Reorg Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoReorgPolicyInformationImpl#isUseSystemTemporaryTableSpace <em>Use System Temporary Table Space</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoReorgPolicyInformationImpl#getFilterClause <em>Filter Clause</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.AutoReorgPolicyInformationImpl#getMaximumReorgTableSize <em>Maximum Reorg Table Size</em>}</li>
 * </ul>
 */
public class AutoReorgPolicyInformationImpl extends EObjectImpl implements AutoReorgPolicyInformation {
	/**
	 * The default value of the '{@link #isCreatePolicy() <em>Create Policy</em>}' attribute.
	 * @see #isCreatePolicy()
	 */
	protected static final boolean CREATE_POLICY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreatePolicy() <em>Create Policy</em>}' attribute.
	 * @see #isCreatePolicy()
	 */
	protected boolean createPolicy = CREATE_POLICY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDictionaryOption() <em>Dictionary Option</em>}' attribute.
	 * @see #getDictionaryOption()
	 */
	protected static final DictionaryOptions DICTIONARY_OPTION_EDEFAULT = DictionaryOptions.KEEP;

	/**
	 * The cached value of the '{@link #getDictionaryOption() <em>Dictionary Option</em>}' attribute.
	 * @see #getDictionaryOption()
	 */
	protected DictionaryOptions dictionaryOption = DICTIONARY_OPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndexReorgMode() <em>Index Reorg Mode</em>}' attribute.
	 * @see #getIndexReorgMode()
	 */
	protected static final ModeOptions INDEX_REORG_MODE_EDEFAULT = ModeOptions.OFFLINE;

	/**
	 * The cached value of the '{@link #getIndexReorgMode() <em>Index Reorg Mode</em>}' attribute.
	 * @see #getIndexReorgMode()
	 */
	protected ModeOptions indexReorgMode = INDEX_REORG_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #isUseSystemTemporaryTableSpace() <em>Use System Temporary Table Space</em>}' attribute.
	 * @see #isUseSystemTemporaryTableSpace()
	 */
	protected static final boolean USE_SYSTEM_TEMPORARY_TABLE_SPACE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUseSystemTemporaryTableSpace() <em>Use System Temporary Table Space</em>}' attribute.
	 * @see #isUseSystemTemporaryTableSpace()
	 */
	protected boolean useSystemTemporaryTableSpace = USE_SYSTEM_TEMPORARY_TABLE_SPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFilterClause() <em>Filter Clause</em>}' attribute.
	 * @see #getFilterClause()
	 */
	protected static final String FILTER_CLAUSE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFilterClause() <em>Filter Clause</em>}' attribute.
	 * @see #getFilterClause()
	 */
	protected String filterClause = FILTER_CLAUSE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaximumReorgTableSize() <em>Maximum Reorg Table Size</em>}' attribute.
	 * @see #getMaximumReorgTableSize()
	 */
	protected static final int MAXIMUM_REORG_TABLE_SIZE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaximumReorgTableSize() <em>Maximum Reorg Table Size</em>}' attribute.
	 * @see #getMaximumReorgTableSize()
	 */
	protected int maximumReorgTableSize = MAXIMUM_REORG_TABLE_SIZE_EDEFAULT;

	/**
	 * The constructor is protected, so only this package or a subclass can create instances. A new
	 * object starts with createPolicy false, KEEP, OFFLINE, no system temporary table space, a
	 * null filter and size 0.
	 */
	protected AutoReorgPolicyInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The feature IDs 0 to 5 below are positions within this metaclass. They must stay in step
		// across the setters, eGet, eSet, eUnset and eIsSet.
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.AUTO_REORG_POLICY_INFORMATION;
	}

	public boolean isCreatePolicy() {
		return createPolicy;
	}

	public void setCreatePolicy(boolean newCreatePolicy) {
		boolean oldCreatePolicy = createPolicy;
		createPolicy = newCreatePolicy;
		// Listeners are notified on every call, even when the value does not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCreatePolicy, createPolicy));
	}

	public DictionaryOptions getDictionaryOption() {
		return dictionaryOption;
	}

	public void setDictionaryOption(DictionaryOptions newDictionaryOption) {
		DictionaryOptions oldDictionaryOption = dictionaryOption;
		// Null becomes KEEP, so dictionaryOption never holds null and setting null acts like
		// eUnset.
		dictionaryOption = newDictionaryOption == null ? DICTIONARY_OPTION_EDEFAULT : newDictionaryOption;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDictionaryOption, dictionaryOption));
	}

	public ModeOptions getIndexReorgMode() {
		return indexReorgMode;
	}

	public void setIndexReorgMode(ModeOptions newIndexReorgMode) {
		ModeOptions oldIndexReorgMode = indexReorgMode;
		// Null becomes OFFLINE, so indexReorgMode never holds null.
		indexReorgMode = newIndexReorgMode == null ? INDEX_REORG_MODE_EDEFAULT : newIndexReorgMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldIndexReorgMode, indexReorgMode));
	}

	public boolean isUseSystemTemporaryTableSpace() {
		return useSystemTemporaryTableSpace;
	}

	public void setUseSystemTemporaryTableSpace(boolean newUseSystemTemporaryTableSpace) {
		boolean oldUseSystemTemporaryTableSpace = useSystemTemporaryTableSpace;
		useSystemTemporaryTableSpace = newUseSystemTemporaryTableSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldUseSystemTemporaryTableSpace, useSystemTemporaryTableSpace));
	}

	public String getFilterClause() {
		return filterClause;
	}

	public void setFilterClause(String newFilterClause) {
		String oldFilterClause = filterClause;
		// The clause is stored as given. Null is the default, and an empty string counts as set.
		filterClause = newFilterClause;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldFilterClause, filterClause));
	}

	public int getMaximumReorgTableSize() {
		return maximumReorgTableSize;
	}

	public void setMaximumReorgTableSize(int newMaximumReorgTableSize) {
		int oldMaximumReorgTableSize = maximumReorgTableSize;
		// Any int is accepted, including negative values. 0 is the default, so storing 0 makes
		// eIsSet report the feature as unset.
		maximumReorgTableSize = newMaximumReorgTableSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldMaximumReorgTableSize, maximumReorgTableSize));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isCreatePolicy();
			case 1:
				return getDictionaryOption();
			case 2:
				return getIndexReorgMode();
			case 3:
				return isUseSystemTemporaryTableSpace();
			case 4:
				return getFilterClause();
			case 5:
				return getMaximumReorgTableSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// For IDs 0, 3 and 5, a null value throws NullPointerException during unboxing. A value of
		// the wrong type throws ClassCastException before any field changes.
		switch (featureID) {
			case 0:
				setCreatePolicy((Boolean)newValue);
				return;
			case 1:
				setDictionaryOption((DictionaryOptions)newValue);
				return;
			case 2:
				setIndexReorgMode((ModeOptions)newValue);
				return;
			case 3:
				setUseSystemTemporaryTableSpace((Boolean)newValue);
				return;
			case 4:
				setFilterClause((String)newValue);
				return;
			case 5:
				setMaximumReorgTableSize((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each reset goes through its setter, so listeners receive a SET notification with the
		// default value.
		switch (featureID) {
			case 0:
				setCreatePolicy(CREATE_POLICY_EDEFAULT);
				return;
			case 1:
				setDictionaryOption(DICTIONARY_OPTION_EDEFAULT);
				return;
			case 2:
				setIndexReorgMode(INDEX_REORG_MODE_EDEFAULT);
				return;
			case 3:
				setUseSystemTemporaryTableSpace(USE_SYSTEM_TEMPORARY_TABLE_SPACE_EDEFAULT);
				return;
			case 4:
				setFilterClause(FILTER_CLAUSE_EDEFAULT);
				return;
			case 5:
				setMaximumReorgTableSize(MAXIMUM_REORG_TABLE_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Each feature is compared with its default, so explicitly storing false, KEEP, OFFLINE or
		// 0 still reports the feature as unset.
		switch (featureID) {
			case 0:
				return createPolicy != CREATE_POLICY_EDEFAULT;
			case 1:
				return dictionaryOption != DICTIONARY_OPTION_EDEFAULT;
			case 2:
				return indexReorgMode != INDEX_REORG_MODE_EDEFAULT;
			case 3:
				return useSystemTemporaryTableSpace != USE_SYSTEM_TEMPORARY_TABLE_SPACE_EDEFAULT;
			case 4:
				// The default is null, so any non-null clause, including "", counts as set.
				return FILTER_CLAUSE_EDEFAULT == null ? filterClause != null : !FILTER_CLAUSE_EDEFAULT.equals(filterClause);
			case 5:
				return maximumReorgTableSize != MAXIMUM_REORG_TABLE_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited description, without attribute values.
		if (eIsProxy()) return super.toString();

		// With all defaults, the output ends in "useSystemTemporaryTableSpace: false,
		// filterClause: null, maximumReorgTableSize: 0)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (createPolicy: ");
		result.append(createPolicy);
		result.append(", dictionaryOption: ");
		result.append(dictionaryOption);
		result.append(", indexReorgMode: ");
		result.append(indexReorgMode);
		result.append(", useSystemTemporaryTableSpace: ");
		result.append(useSystemTemporaryTableSpace);
		result.append(", filterClause: ");
		result.append(filterClause);
		result.append(", maximumReorgTableSize: ");
		result.append(maximumReorgTableSize);
		result.append(')');
		return result.toString();
	}

} //AutoReorgPolicyInformationImpl
