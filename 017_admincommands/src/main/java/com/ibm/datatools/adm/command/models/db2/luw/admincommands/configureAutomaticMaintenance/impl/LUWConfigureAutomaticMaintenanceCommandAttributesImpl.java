/*
 * Holds the settings of an automatic maintenance configuration command as an EMF model object: a
 * per-partition parameter map keyed by Integer, a logging type, five contained policy objects and
 * two flags. The typed setters write the fields and send SET notifications when listeners need
 * them. The reflective eGet, eSet, eUnset and eIsSet switch on numeric feature IDs and forward to
 * the typed methods: 5 map, 6 logging type, 7 online window, 8 offline window, 9 backup, 10 reorg,
 * 11 runstats, 12 media path flag, 13 federated. Any other ID goes to the superclass.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUW Configure Automatic Maintenance Command Attributes</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getCurrentPartitionParamterMap <em>Current Partition Paramter Map</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getDatabaseLoggingType <em>Database Logging Type</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getCurrentOnlineMaintenancePolicy <em>Current Online Maintenance Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getCurrentOfflineMaintenancePolicy <em>Current Offline Maintenance Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getCurrentBackupPolicy <em>Current Backup Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getCurrentReorgPolicy <em>Current Reorg Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#getCurrentRunstatsPolicy <em>Current Runstats Policy</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#isBackupMediaPathIsValid <em>Backup Media Path Is Valid</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl.LUWConfigureAutomaticMaintenanceCommandAttributesImpl#isFederated <em>Federated</em>}</li>
 * </ul>
 * <p>
 * Feature IDs used below: 4 partition parameter map, 5 database logging type,
 * 6 online maintenance policy, 7 offline maintenance policy, 8 backup policy,
 * 9 reorg policy, 10 runstats policy, 11 backup media path is valid, 12 federated.
 * </p>
 */
public class LUWConfigureAutomaticMaintenanceCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWConfigureAutomaticMaintenanceCommandAttributes {
	/**
	 * The cached value of the '{@link #getCurrentPartitionParamterMap() <em>Current Partition Paramter Map</em>}' map.
	 * @see #getCurrentPartitionParamterMap()
	 */
	protected EMap<Integer, ConfigureAutomaticMaintenanceParameters> currentPartitionParamterMap;

	/**
	 * The default value of the '{@link #getDatabaseLoggingType() <em>Database Logging Type</em>}' attribute.
	 * @see #getDatabaseLoggingType()
	 */
	protected static final DatabaseLoggingTypeOptions DATABASE_LOGGING_TYPE_EDEFAULT = DatabaseLoggingTypeOptions.CIRCULAR;

	/**
	 * The cached value of the '{@link #getDatabaseLoggingType() <em>Database Logging Type</em>}' attribute.
	 * @see #getDatabaseLoggingType()
	 */
	protected DatabaseLoggingTypeOptions databaseLoggingType = DATABASE_LOGGING_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCurrentOnlineMaintenancePolicy() <em>Current Online Maintenance Policy</em>}' containment reference.
	 * @see #getCurrentOnlineMaintenancePolicy()
	 */
	protected MaintenanceWindowsInformation currentOnlineMaintenancePolicy;

	/**
	 * The cached value of the '{@link #getCurrentOfflineMaintenancePolicy() <em>Current Offline Maintenance Policy</em>}' containment reference.
	 * @see #getCurrentOfflineMaintenancePolicy()
	 */
	protected MaintenanceWindowsInformation currentOfflineMaintenancePolicy;

	/**
	 * The cached value of the '{@link #getCurrentBackupPolicy() <em>Current Backup Policy</em>}' containment reference.
	 * @see #getCurrentBackupPolicy()
	 */
	protected AutoBackupPolicyInformation currentBackupPolicy;

	/**
	 * The cached value of the '{@link #getCurrentReorgPolicy() <em>Current Reorg Policy</em>}' containment reference.
	 * @see #getCurrentReorgPolicy()
	 */
	protected AutoReorgPolicyInformation currentReorgPolicy;

	/**
	 * The cached value of the '{@link #getCurrentRunstatsPolicy() <em>Current Runstats Policy</em>}' containment reference.
	 * @see #getCurrentRunstatsPolicy()
	 */
	protected AutoRunstatsPolicyInformation currentRunstatsPolicy;

	/**
	 * The default value of the '{@link #isBackupMediaPathIsValid() <em>Backup Media Path Is Valid</em>}' attribute.
	 * @see #isBackupMediaPathIsValid()
	 */
	protected static final boolean BACKUP_MEDIA_PATH_IS_VALID_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBackupMediaPathIsValid() <em>Backup Media Path Is Valid</em>}' attribute.
	 * @see #isBackupMediaPathIsValid()
	 */
	protected boolean backupMediaPathIsValid = BACKUP_MEDIA_PATH_IS_VALID_EDEFAULT;

	/**
	 * The default value of the '{@link #isFederated() <em>Federated</em>}' attribute.
	 * @see #isFederated()
	 */
	protected static final boolean FEDERATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFederated() <em>Federated</em>}' attribute.
	 * @see #isFederated()
	 */
	protected boolean federated = FEDERATED_EDEFAULT;

	/**
	 * Only delegates to the superclass, so every field starts at its declared default and the
	 * partition map stays null until its getter is first called.
	 */
	protected LUWConfigureAutomaticMaintenanceCommandAttributesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The EMF base class resolves this object's features against the EClass returned here, and
		// the numeric feature IDs in the switches below are read against that class.
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND_ATTRIBUTES;
	}

	/**
	 * Builds the map lazily on the first call, so a new object holds no map until something reads
	 * it; eIsSet reads the field directly so that it never creates one.
	 */
	public EMap<Integer, ConfigureAutomaticMaintenanceParameters> getCurrentPartitionParamterMap() {
		if (currentPartitionParamterMap == null) {
			// Entries are PartitionParametersMapEntryImpl objects owned by this object. The
			// trailing 5 is the feature ID under which the map reports its changes, and
			// eInverseRemove uses the same ID to route entry removals back here.
			currentPartitionParamterMap = new EcoreEMap<Integer,ConfigureAutomaticMaintenanceParameters>(LUWConfigureAutomaticMaintenanceCommandPackage.Literals.PARTITION_PARAMETERS_MAP_ENTRY, PartitionParametersMapEntryImpl.class, this, 5);
		}
		return currentPartitionParamterMap;
	}

	public DatabaseLoggingTypeOptions getDatabaseLoggingType() {
		return databaseLoggingType;
	}

	/**
	 * Null is not stored: it becomes the default, so the field is never null, and setting null
	 * then leaves eIsSet(6) false.
	 */
	public void setDatabaseLoggingType(DatabaseLoggingTypeOptions newDatabaseLoggingType) {
		DatabaseLoggingTypeOptions oldDatabaseLoggingType = databaseLoggingType;
		databaseLoggingType = newDatabaseLoggingType == null ? DATABASE_LOGGING_TYPE_EDEFAULT : newDatabaseLoggingType;
		// Notifications are built only when eNotificationRequired is true. Both old and new values
		// are passed, and a notification goes out even when the value did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDatabaseLoggingType, databaseLoggingType));
	}

	public MaintenanceWindowsInformation getCurrentOnlineMaintenancePolicy() {
		return currentOnlineMaintenancePolicy;
	}

	/**
	 * Writes the containment field without touching the child's container link. The SET
	 * notification for feature 7 is appended to msgs, or becomes the chain when msgs is null, and
	 * the caller must dispatch what is returned.
	 */
	public NotificationChain basicSetCurrentOnlineMaintenancePolicy(MaintenanceWindowsInformation newCurrentOnlineMaintenancePolicy, NotificationChain msgs) {
		MaintenanceWindowsInformation oldCurrentOnlineMaintenancePolicy = currentOnlineMaintenancePolicy;
		currentOnlineMaintenancePolicy = newCurrentOnlineMaintenancePolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldCurrentOnlineMaintenancePolicy, newCurrentOnlineMaintenancePolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing the object already held, including null when the field is null, changes no
	 * containment and only sends a touch notification whose old and new values are equal.
	 */
	public void setCurrentOnlineMaintenancePolicy(MaintenanceWindowsInformation newCurrentOnlineMaintenancePolicy) {
		if (newCurrentOnlineMaintenancePolicy != currentOnlineMaintenancePolicy) {
			NotificationChain msgs = null;
			// Detaching first clears the old child's container link. The id EOPPOSITE_FEATURE_BASE
			// - 7 marks this as a containment with no opposite reference, held under feature 7.
			if (currentOnlineMaintenancePolicy != null)
				msgs = ((InternalEObject)currentOnlineMaintenancePolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			// Attaching makes this object the child's container. If the child sat in another
			// container, EMF first removes it from there, and those notifications join msgs.
			if (newCurrentOnlineMaintenancePolicy != null)
				msgs = ((InternalEObject)newCurrentOnlineMaintenancePolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			// The field is written only after both children are updated, and the single dispatch
			// delivers detach, attach and SET notifications together once the state is consistent.
			msgs = basicSetCurrentOnlineMaintenancePolicy(newCurrentOnlineMaintenancePolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newCurrentOnlineMaintenancePolicy, newCurrentOnlineMaintenancePolicy));
	}

	public MaintenanceWindowsInformation getCurrentOfflineMaintenancePolicy() {
		return currentOfflineMaintenancePolicy;
	}

	/**
	 * Works like the online variant but reports feature 8.
	 */
	public NotificationChain basicSetCurrentOfflineMaintenancePolicy(MaintenanceWindowsInformation newCurrentOfflineMaintenancePolicy, NotificationChain msgs) {
		MaintenanceWindowsInformation oldCurrentOfflineMaintenancePolicy = currentOfflineMaintenancePolicy;
		currentOfflineMaintenancePolicy = newCurrentOfflineMaintenancePolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldCurrentOfflineMaintenancePolicy, newCurrentOfflineMaintenancePolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The online and offline windows are separate containment fields, so one
	 * MaintenanceWindowsInformation cannot sit in both. Attaching an object here that is held as
	 * the online window removes it from there: its old container gets eInverseRemove with 7, which
	 * nulls the online field.
	 */
	public void setCurrentOfflineMaintenancePolicy(MaintenanceWindowsInformation newCurrentOfflineMaintenancePolicy) {
		if (newCurrentOfflineMaintenancePolicy != currentOfflineMaintenancePolicy) {
			NotificationChain msgs = null;
			if (currentOfflineMaintenancePolicy != null)
				msgs = ((InternalEObject)currentOfflineMaintenancePolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newCurrentOfflineMaintenancePolicy != null)
				msgs = ((InternalEObject)newCurrentOfflineMaintenancePolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetCurrentOfflineMaintenancePolicy(newCurrentOfflineMaintenancePolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newCurrentOfflineMaintenancePolicy, newCurrentOfflineMaintenancePolicy));
	}

	public AutoBackupPolicyInformation getCurrentBackupPolicy() {
		return currentBackupPolicy;
	}

	/**
	 * Same contract as the online basicSet, reporting feature 9.
	 */
	public NotificationChain basicSetCurrentBackupPolicy(AutoBackupPolicyInformation newCurrentBackupPolicy, NotificationChain msgs) {
		AutoBackupPolicyInformation oldCurrentBackupPolicy = currentBackupPolicy;
		currentBackupPolicy = newCurrentBackupPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldCurrentBackupPolicy, newCurrentBackupPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the online setter's order with offset 9. Passing null detaches the current backup
	 * policy and leaves the field null.
	 */
	public void setCurrentBackupPolicy(AutoBackupPolicyInformation newCurrentBackupPolicy) {
		if (newCurrentBackupPolicy != currentBackupPolicy) {
			NotificationChain msgs = null;
			if (currentBackupPolicy != null)
				msgs = ((InternalEObject)currentBackupPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newCurrentBackupPolicy != null)
				msgs = ((InternalEObject)newCurrentBackupPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetCurrentBackupPolicy(newCurrentBackupPolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newCurrentBackupPolicy, newCurrentBackupPolicy));
	}

	public AutoReorgPolicyInformation getCurrentReorgPolicy() {
		return currentReorgPolicy;
	}

	/**
	 * Same contract as the online basicSet, reporting feature 10.
	 */
	public NotificationChain basicSetCurrentReorgPolicy(AutoReorgPolicyInformation newCurrentReorgPolicy, NotificationChain msgs) {
		AutoReorgPolicyInformation oldCurrentReorgPolicy = currentReorgPolicy;
		currentReorgPolicy = newCurrentReorgPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldCurrentReorgPolicy, newCurrentReorgPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the online setter's order with offset 10.
	 */
	public void setCurrentReorgPolicy(AutoReorgPolicyInformation newCurrentReorgPolicy) {
		if (newCurrentReorgPolicy != currentReorgPolicy) {
			NotificationChain msgs = null;
			if (currentReorgPolicy != null)
				msgs = ((InternalEObject)currentReorgPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newCurrentReorgPolicy != null)
				msgs = ((InternalEObject)newCurrentReorgPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetCurrentReorgPolicy(newCurrentReorgPolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newCurrentReorgPolicy, newCurrentReorgPolicy));
	}

	public AutoRunstatsPolicyInformation getCurrentRunstatsPolicy() {
		return currentRunstatsPolicy;
	}

	/**
	 * Same contract as basicSetCurrentOnlineMaintenancePolicy, for feature 11.
	 */
	public NotificationChain basicSetCurrentRunstatsPolicy(AutoRunstatsPolicyInformation newCurrentRunstatsPolicy, NotificationChain msgs) {
		AutoRunstatsPolicyInformation oldCurrentRunstatsPolicy = currentRunstatsPolicy;
		currentRunstatsPolicy = newCurrentRunstatsPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldCurrentRunstatsPolicy, newCurrentRunstatsPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, write and dispatch order as setCurrentOnlineMaintenancePolicy, using
	 * offset 11.
	 */
	public void setCurrentRunstatsPolicy(AutoRunstatsPolicyInformation newCurrentRunstatsPolicy) {
		if (newCurrentRunstatsPolicy != currentRunstatsPolicy) {
			NotificationChain msgs = null;
			if (currentRunstatsPolicy != null)
				msgs = ((InternalEObject)currentRunstatsPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newCurrentRunstatsPolicy != null)
				msgs = ((InternalEObject)newCurrentRunstatsPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetCurrentRunstatsPolicy(newCurrentRunstatsPolicy, msgs);
			// Detach, attach and SET notifications for feature 11 all reach listeners in this one
			// dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newCurrentRunstatsPolicy, newCurrentRunstatsPolicy));
	}

	public boolean isBackupMediaPathIsValid() {
		return backupMediaPathIsValid;
	}

	/**
	 * Booleans have no null case, so the value is stored as given, and a notification for feature
	 * 12 is sent whenever one is required, even if the value is unchanged.
	 */
	public void setBackupMediaPathIsValid(boolean newBackupMediaPathIsValid) {
		boolean oldBackupMediaPathIsValid = backupMediaPathIsValid;
		backupMediaPathIsValid = newBackupMediaPathIsValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBackupMediaPathIsValid, backupMediaPathIsValid));
	}

	public boolean isFederated() {
		return federated;
	}

	/**
	 * Same as the media path flag but reports feature 13; false is the default that eIsSet
	 * compares against.
	 */
	public void setFederated(boolean newFederated) {
		boolean oldFederated = federated;
		federated = newFederated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFederated, federated));
	}

	/**
	 * EMF calls this with the decoded feature ID when a contained child leaves this object, for
	 * example when it is moved to another container.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				// Removes the entry from the map's list without making further inverse calls back
				// to the entry.
				return ((InternalEList<?>)getCurrentPartitionParamterMap()).basicRemove(otherEnd, msgs);
			case 7:
				// Uses basicSet rather than the full setter so the departing child is not sent a
				// second eInverseRemove; only the SET notification is added to msgs.
				return basicSetCurrentOnlineMaintenancePolicy(null, msgs);
			case 8:
				return basicSetCurrentOfflineMaintenancePolicy(null, msgs);
			case 9:
				return basicSetCurrentBackupPolicy(null, msgs);
			case 10:
				return basicSetCurrentReorgPolicy(null, msgs);
			case 11:
				return basicSetCurrentRunstatsPolicy(null, msgs);
		}
		// IDs not handled here, including those below 5, are resolved by
		// AdminCommandAttributesImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve is only passed on to the superclass, since none of the features handled here resolve
	 * proxies.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				// coreType true returns the EMap of entry objects, which EMF's own machinery works
				// with; false returns a java.util.Map view of the same data from map().
				if (coreType) return getCurrentPartitionParamterMap();
				else return getCurrentPartitionParamterMap().map();
			case 6:
				return getDatabaseLoggingType();
			case 7:
				return getCurrentOnlineMaintenancePolicy();
			case 8:
				return getCurrentOfflineMaintenancePolicy();
			case 9:
				return getCurrentBackupPolicy();
			case 10:
				return getCurrentReorgPolicy();
			case 11:
				return getCurrentRunstatsPolicy();
			case 12:
				// The primitive flag is autoboxed into a Boolean for the Object return type.
				return isBackupMediaPathIsValid();
			case 13:
				return isFederated();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				((EStructuralFeature.Setting)getCurrentPartitionParamterMap()).set(newValue);
				return;
			case 6:
				// A null value reaches the setter and is stored as the default logging type.
				setDatabaseLoggingType((DatabaseLoggingTypeOptions)newValue);
				return;
			case 7:
				setCurrentOnlineMaintenancePolicy((MaintenanceWindowsInformation)newValue);
				return;
			case 8:
				setCurrentOfflineMaintenancePolicy((MaintenanceWindowsInformation)newValue);
				return;
			case 9:
				setCurrentBackupPolicy((AutoBackupPolicyInformation)newValue);
				return;
			case 10:
				setCurrentReorgPolicy((AutoReorgPolicyInformation)newValue);
				return;
			case 11:
				setCurrentRunstatsPolicy((AutoRunstatsPolicyInformation)newValue);
				return;
			case 12:
				// The value is cast to Boolean and unboxed for the primitive setter.
				setBackupMediaPathIsValid((Boolean)newValue);
				return;
			case 13:
				setFederated((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case restores the state that eIsSet treats as unset, so after eUnset(n), eIsSet(n) is
	 * false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				// Goes through the getter, so unsetting an object that never had a map first
				// creates an empty one.
				getCurrentPartitionParamterMap().clear();
				return;
			case 6:
				setDatabaseLoggingType(DATABASE_LOGGING_TYPE_EDEFAULT);
				return;
			case 7:
				// Uses the full setter, so the current child is detached and notifications are
				// dispatched just as for a normal set to null.
				setCurrentOnlineMaintenancePolicy((MaintenanceWindowsInformation)null);
				return;
			case 8:
				setCurrentOfflineMaintenancePolicy((MaintenanceWindowsInformation)null);
				return;
			case 9:
				setCurrentBackupPolicy((AutoBackupPolicyInformation)null);
				return;
			case 10:
				setCurrentReorgPolicy((AutoReorgPolicyInformation)null);
				return;
			case 11:
				setCurrentRunstatsPolicy((AutoRunstatsPolicyInformation)null);
				return;
			case 12:
				setBackupMediaPathIsValid(BACKUP_MEDIA_PATH_IS_VALID_EDEFAULT);
				return;
			case 13:
				setFederated(FEDERATED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Compares each field with its default, so setting a value equal to the default counts as
	 * unset. For example, setFederated(false) leaves eIsSet(13) false.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				// Both a map that was never created and an empty one count as unset.
				return currentPartitionParamterMap != null && !currentPartitionParamterMap.isEmpty();
			case 6:
				// An identity test is enough because the setter never stores null and enum
				// constants are singletons.
				return databaseLoggingType != DATABASE_LOGGING_TYPE_EDEFAULT;
			case 7:
				return currentOnlineMaintenancePolicy != null;
			case 8:
				return currentOfflineMaintenancePolicy != null;
			case 9:
				return currentBackupPolicy != null;
			case 10:
				return currentReorgPolicy != null;
			case 11:
				return currentRunstatsPolicy != null;
			case 12:
				return backupMediaPathIsValid != BACKUP_MEDIA_PATH_IS_VALID_EDEFAULT;
			case 13:
				return federated != FEDERATED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy stands for an unresolved object, so only the superclass form is printed.
		if (eIsProxy()) return super.toString();

		// Appends only the three plain attributes; the map and the policy objects are not printed.
		// With federated true and the media flag false, the text ends in ",
		// backupMediaPathIsValid: false, federated: true)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (databaseLoggingType: ");
		result.append(databaseLoggingType);
		result.append(", backupMediaPathIsValid: ");
		result.append(backupMediaPathIsValid);
		result.append(", federated: ");
		result.append(federated);
		result.append(')');
		return result.toString();
	}

} //LUWConfigureAutomaticMaintenanceCommandAttributesImpl
