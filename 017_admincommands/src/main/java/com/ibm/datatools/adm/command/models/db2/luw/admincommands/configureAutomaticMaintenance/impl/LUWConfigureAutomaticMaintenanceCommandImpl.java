/*
 * Holds the settings of a command that configures automatic maintenance. These are a map from
 * integer keys to ConfigureAutomaticMaintenanceParameters, plus five contained policy objects for
 * the online and offline maintenance windows, backup, reorg and runstats. Each is exposed both
 * through typed accessors and through EMF's reflective eGet, eSet, eUnset and eIsSet, keyed by
 * feature IDs 4 to 9. Each typed setter detaches the old child, attaches the new one, records the
 * field change through its basicSet method, and then sends all collected notifications at once.
 * eInverseRemove runs the same basicSet methods with null when a child is taken away, and any
 * other feature ID is passed to LUWGenericCommandImpl.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class LUWConfigureAutomaticMaintenanceCommandImpl extends LUWGenericCommandImpl implements LUWConfigureAutomaticMaintenanceCommand {
	/**
	 * Created on the first call to getPartitionParametersMap, so it stays null until then. Within
	 * this class only eIsSet reads the field directly, and there null counts as unset.
	 */
	protected EMap<Integer, ConfigureAutomaticMaintenanceParameters> partitionParametersMap;
	/**
	 * Each of these five references holds at most one child owned by this command. In field order,
	 * feature IDs 5 to 9 identify them in notifications and in the reflective switches.
	 */
	protected MaintenanceWindowsInformation onlineMaintenancePolicy;
	protected MaintenanceWindowsInformation offlineMaintenancePolicy;
	protected AutoBackupPolicyInformation backupPolicy;
	protected AutoReorgPolicyInformation reorgPolicy;
	protected AutoRunstatsPolicyInformation runstatsPolicy;


	protected LUWConfigureAutomaticMaintenanceCommandImpl() {
		super();
	}


	@Override
	protected EClass eStaticClass() {
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.LUW_CONFIGURE_AUTOMATIC_MAINTENANCE_COMMAND;
	}


	/**
	 * Builds the map lazily as an EcoreEMap whose entries are PartitionParametersMapEntryImpl
	 * objects under feature ID 4, with this command as owner. Entries added to it are therefore
	 * contained here, and changes raise notifications from this object. Later calls return the
	 * same instance.
	 */
	public EMap<Integer, ConfigureAutomaticMaintenanceParameters> getPartitionParametersMap() {
		if (partitionParametersMap == null) {
			partitionParametersMap = new EcoreEMap<Integer,ConfigureAutomaticMaintenanceParameters>(LUWConfigureAutomaticMaintenanceCommandPackage.Literals.PARTITION_PARAMETERS_MAP_ENTRY, PartitionParametersMapEntryImpl.class, this, 4);
		}
		return partitionParametersMap;
	}


	public MaintenanceWindowsInformation getOnlineMaintenancePolicy() {
		return onlineMaintenancePolicy;
	}


	/**
	 * Swaps the field without touching the inverse side. When listeners exist, it adds a SET
	 * notification for feature 5 to msgs, or starts the chain with it when msgs is null. The
	 * caller must dispatch what is returned. It is called by setOnlineMaintenancePolicy and, with
	 * null, by eInverseRemove.
	 */
	public NotificationChain basicSetOnlineMaintenancePolicy(MaintenanceWindowsInformation newOnlineMaintenancePolicy, NotificationChain msgs) {
		MaintenanceWindowsInformation oldOnlineMaintenancePolicy = onlineMaintenancePolicy;
		onlineMaintenancePolicy = newOnlineMaintenancePolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldOnlineMaintenancePolicy, newOnlineMaintenancePolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}


	/**
	 * The old child is released and the new one attached before the field changes, and each step
	 * appends to the same chain. Listeners therefore get every notification in one dispatch, after
	 * the state is consistent. Passing the current value changes nothing, but still sends a SET
	 * notification with equal old and new values when listeners exist.
	 */
	public void setOnlineMaintenancePolicy(MaintenanceWindowsInformation newOnlineMaintenancePolicy) {
		if (newOnlineMaintenancePolicy != onlineMaintenancePolicy) {
			NotificationChain msgs = null;
			// The negative ID, EOPPOSITE_FEATURE_BASE minus the feature ID, tells the child it is
			// held through containment feature 5 of this object rather than through an opposite
			// reference.
			if (onlineMaintenancePolicy != null)
				msgs = ((InternalEObject)onlineMaintenancePolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			// Attaching a child that already sits in another container first removes it there,
			// which can add that container's notifications to msgs.
			if (newOnlineMaintenancePolicy != null)
				msgs = ((InternalEObject)newOnlineMaintenancePolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetOnlineMaintenancePolicy(newOnlineMaintenancePolicy, msgs);
			// msgs is still null here when no step produced a notification, for instance when
			// nothing listens.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newOnlineMaintenancePolicy, newOnlineMaintenancePolicy));
	}


	public MaintenanceWindowsInformation getOfflineMaintenancePolicy() {
		return offlineMaintenancePolicy;
	}


	/**
	 * Same contract as basicSetOnlineMaintenancePolicy, for feature 6.
	 */
	public NotificationChain basicSetOfflineMaintenancePolicy(MaintenanceWindowsInformation newOfflineMaintenancePolicy, NotificationChain msgs) {
		MaintenanceWindowsInformation oldOfflineMaintenancePolicy = offlineMaintenancePolicy;
		offlineMaintenancePolicy = newOfflineMaintenancePolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldOfflineMaintenancePolicy, newOfflineMaintenancePolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}


	/**
	 * Same sequence as setOnlineMaintenancePolicy; the inverse calls pass EOPPOSITE_FEATURE_BASE
	 * minus 6.
	 */
	public void setOfflineMaintenancePolicy(MaintenanceWindowsInformation newOfflineMaintenancePolicy) {
		if (newOfflineMaintenancePolicy != offlineMaintenancePolicy) {
			NotificationChain msgs = null;
			if (offlineMaintenancePolicy != null)
				msgs = ((InternalEObject)offlineMaintenancePolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newOfflineMaintenancePolicy != null)
				msgs = ((InternalEObject)newOfflineMaintenancePolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetOfflineMaintenancePolicy(newOfflineMaintenancePolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newOfflineMaintenancePolicy, newOfflineMaintenancePolicy));
	}


	public AutoBackupPolicyInformation getBackupPolicy() {
		return backupPolicy;
	}


	/**
	 * Feature 7 counterpart of basicSetOnlineMaintenancePolicy, reached with null from
	 * eInverseRemove when the backup policy leaves this command.
	 */
	public NotificationChain basicSetBackupPolicy(AutoBackupPolicyInformation newBackupPolicy, NotificationChain msgs) {
		AutoBackupPolicyInformation oldBackupPolicy = backupPolicy;
		backupPolicy = newBackupPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldBackupPolicy, newBackupPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}


	public void setBackupPolicy(AutoBackupPolicyInformation newBackupPolicy) {
		if (newBackupPolicy != backupPolicy) {
			NotificationChain msgs = null;
			if (backupPolicy != null)
				msgs = ((InternalEObject)backupPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newBackupPolicy != null)
				msgs = ((InternalEObject)newBackupPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetBackupPolicy(newBackupPolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newBackupPolicy, newBackupPolicy));
	}


	public AutoReorgPolicyInformation getReorgPolicy() {
		return reorgPolicy;
	}


	/**
	 * Feature 8 counterpart of basicSetOnlineMaintenancePolicy, also reached with null from
	 * eInverseRemove.
	 */
	public NotificationChain basicSetReorgPolicy(AutoReorgPolicyInformation newReorgPolicy, NotificationChain msgs) {
		AutoReorgPolicyInformation oldReorgPolicy = reorgPolicy;
		reorgPolicy = newReorgPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldReorgPolicy, newReorgPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}


	public void setReorgPolicy(AutoReorgPolicyInformation newReorgPolicy) {
		if (newReorgPolicy != reorgPolicy) {
			NotificationChain msgs = null;
			if (reorgPolicy != null)
				msgs = ((InternalEObject)reorgPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newReorgPolicy != null)
				msgs = ((InternalEObject)newReorgPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetReorgPolicy(newReorgPolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newReorgPolicy, newReorgPolicy));
	}


	public AutoRunstatsPolicyInformation getRunstatsPolicy() {
		return runstatsPolicy;
	}


	/**
	 * Feature 9 counterpart of basicSetOnlineMaintenancePolicy, also reached with null from
	 * eInverseRemove.
	 */
	public NotificationChain basicSetRunstatsPolicy(AutoRunstatsPolicyInformation newRunstatsPolicy, NotificationChain msgs) {
		AutoRunstatsPolicyInformation oldRunstatsPolicy = runstatsPolicy;
		runstatsPolicy = newRunstatsPolicy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldRunstatsPolicy, newRunstatsPolicy);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}


	public void setRunstatsPolicy(AutoRunstatsPolicyInformation newRunstatsPolicy) {
		if (newRunstatsPolicy != runstatsPolicy) {
			NotificationChain msgs = null;
			if (runstatsPolicy != null)
				msgs = ((InternalEObject)runstatsPolicy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newRunstatsPolicy != null)
				msgs = ((InternalEObject)newRunstatsPolicy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetRunstatsPolicy(newRunstatsPolicy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newRunstatsPolicy, newRunstatsPolicy));
	}


	/**
	 * Runs from the child's side when a child leaves this command, for example when it is added to
	 * another container. For the five single policies it only clears the field with basicSet and
	 * returns the chain, without calling back into the child. For the map it removes the entry
	 * object otherEnd from the entry list, again without further inverse calls.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return ((InternalEList<?>)getPartitionParametersMap()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetOnlineMaintenancePolicy(null, msgs);
			case 6:
				return basicSetOfflineMaintenancePolicy(null, msgs);
			case 7:
				return basicSetBackupPolicy(null, msgs);
			case 8:
				return basicSetReorgPolicy(null, msgs);
			case 9:
				return basicSetRunstatsPolicy(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}


	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				// With coreType true the result is the EMap itself, a list of entry objects. With
				// false it is its java.util.Map view.
				if (coreType) return getPartitionParametersMap();
				else return getPartitionParametersMap().map();
			case 5:
				return getOnlineMaintenancePolicy();
			case 6:
				return getOfflineMaintenancePolicy();
			case 7:
				return getBackupPolicy();
			case 8:
				return getReorgPolicy();
			case 9:
				return getRunstatsPolicy();
		}
		return super.eGet(featureID, resolve, coreType);
	}


	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The map's Setting.set replaces all current entries with those in newValue.
			case 4:
				((EStructuralFeature.Setting)getPartitionParametersMap()).set(newValue);
				return;
			case 5:
				setOnlineMaintenancePolicy((MaintenanceWindowsInformation)newValue);
				return;
			case 6:
				setOfflineMaintenancePolicy((MaintenanceWindowsInformation)newValue);
				return;
			case 7:
				setBackupPolicy((AutoBackupPolicyInformation)newValue);
				return;
			case 8:
				setReorgPolicy((AutoReorgPolicyInformation)newValue);
				return;
			case 9:
				setRunstatsPolicy((AutoRunstatsPolicyInformation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}


	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				getPartitionParametersMap().clear();
				return;
			case 5:
				setOnlineMaintenancePolicy((MaintenanceWindowsInformation)null);
				return;
			case 6:
				setOfflineMaintenancePolicy((MaintenanceWindowsInformation)null);
				return;
			case 7:
				setBackupPolicy((AutoBackupPolicyInformation)null);
				return;
			case 8:
				setReorgPolicy((AutoReorgPolicyInformation)null);
				return;
			case 9:
				setRunstatsPolicy((AutoRunstatsPolicyInformation)null);
				return;
		}
		super.eUnset(featureID);
	}


	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return partitionParametersMap != null && !partitionParametersMap.isEmpty();
			case 5:
				return onlineMaintenancePolicy != null;
			case 6:
				return offlineMaintenancePolicy != null;
			case 7:
				return backupPolicy != null;
			case 8:
				return reorgPolicy != null;
			case 9:
				return runstatsPolicy != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWConfigureAutomaticMaintenanceCommandImpl
