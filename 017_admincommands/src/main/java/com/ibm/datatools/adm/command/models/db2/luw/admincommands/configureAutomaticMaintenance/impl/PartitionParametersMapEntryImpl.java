package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>PartitionParametersMapEntry</b></em>' (a map entry).
 * @generated
 */
public class PartitionParametersMapEntryImpl extends EObjectImpl implements BasicEMap.Entry<Integer, ConfigureAutomaticMaintenanceParameters> {
	protected Integer key;

	protected ConfigureAutomaticMaintenanceParameters value;

	protected int hash = -1;

	protected PartitionParametersMapEntryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWConfigureAutomaticMaintenanceCommandPackage.Literals.PARTITION_PARAMETERS_MAP_ENTRY;
	}

	public Integer getTypedKey() {
		return key;
	}

	public void setTypedKey(Integer newKey) {
		Integer oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__KEY, oldKey, key));
	}

	public ConfigureAutomaticMaintenanceParameters getTypedValue() {
		return value;
	}

	public void setTypedValue(Object newValue) {
		ConfigureAutomaticMaintenanceParameters oldValue = value;
		value = (ConfigureAutomaticMaintenanceParameters)newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE, oldValue, value));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE) {
			ConfigureAutomaticMaintenanceParameters oldValue = value;
			value = null;
			if (eNotificationRequired()) {
				ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE, oldValue, null);
				if (msgs == null) msgs = notification; else msgs.add(notification);
			}
			return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__KEY) return getTypedKey();
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE) return getTypedValue();
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__KEY) { setTypedKey((Integer)newValue); return; }
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE) { setTypedValue(newValue); return; }
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__KEY) { setTypedKey(null); return; }
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE) { setTypedValue(null); return; }
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__KEY) return key != null;
		if (featureID == LUWConfigureAutomaticMaintenanceCommandPackage.PARTITION_PARAMETERS_MAP_ENTRY__VALUE) return value != null;
		return super.eIsSet(featureID);
	}

	public int getHash() {
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	public void setHash(int hash) {
		this.hash = hash;
	}

	public Integer getKey() {
		return getTypedKey();
	}

	public void setKey(Integer key) {
		setTypedKey(key);
	}

	public ConfigureAutomaticMaintenanceParameters getValue() {
		return getTypedValue();
	}

	public ConfigureAutomaticMaintenanceParameters setValue(ConfigureAutomaticMaintenanceParameters value) {
		ConfigureAutomaticMaintenanceParameters oldValue = getValue();
		setTypedValue(value);
		return oldValue;
	}

	@SuppressWarnings("unchecked")
	public EMap<Integer, ConfigureAutomaticMaintenanceParameters> getEMap() {
		EObject container = eContainer();
		return container == null ? null : (EMap<Integer, ConfigureAutomaticMaintenanceParameters>)container.eGet(eContainmentFeature());
	}

} //PartitionParametersMapEntryImpl
