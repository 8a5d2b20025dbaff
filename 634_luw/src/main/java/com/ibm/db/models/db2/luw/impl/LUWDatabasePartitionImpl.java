package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>LUWDatabasePartition</b></em>'.
 * @generated
 */
public class LUWDatabasePartitionImpl extends SQLObjectImpl implements LUWDatabasePartition {
	protected static final int NUMBER_EDEFAULT = 0;

	protected int number = NUMBER_EDEFAULT;

	protected static final boolean CATALOG_PARTITION_EDEFAULT = false;

	protected boolean catalogPartition = CATALOG_PARTITION_EDEFAULT;

	protected static final String HOST_NAME_EDEFAULT = null;

	protected String hostName = HOST_NAME_EDEFAULT;

	protected static final int PORT_NUMBER_EDEFAULT = 0;

	protected int portNumber = PORT_NUMBER_EDEFAULT;

	protected static final String SWITCH_NAME_EDEFAULT = null;

	protected String switchName = SWITCH_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWDatabasePartitionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.LUW_DATABASE_PARTITION;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PARTITION__NUMBER, oldNumber, number));
	}

	public boolean isCatalogPartition() {
		return catalogPartition;
	}

	public void setCatalogPartition(boolean newCatalogPartition) {
		boolean oldCatalogPartition = catalogPartition;
		catalogPartition = newCatalogPartition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PARTITION__CATALOG_PARTITION, oldCatalogPartition, catalogPartition));
	}

	public LUWPartitionGroup getGroup() {
		if (eContainerFeatureID() != LUWPackage.LUW_DATABASE_PARTITION__GROUP) return null;
		return (LUWPartitionGroup)eInternalContainer();
	}

	public NotificationChain basicSetGroup(LUWPartitionGroup newGroup, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newGroup, LUWPackage.LUW_DATABASE_PARTITION__GROUP, msgs);
		return msgs;
	}

	public void setGroup(LUWPartitionGroup newGroup) {
		if (newGroup != eInternalContainer() || (eContainerFeatureID() != LUWPackage.LUW_DATABASE_PARTITION__GROUP && newGroup != null)) {
			if (EcoreUtil.isAncestor(this, newGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newGroup != null)
				msgs = ((InternalEObject)newGroup).eInverseAdd(this, LUWPackage.LUW_PARTITION_GROUP__PARTITIONS, LUWPartitionGroup.class, msgs);
			msgs = basicSetGroup(newGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PARTITION__GROUP, newGroup, newGroup));
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String newHostName) {
		String oldHostName = hostName;
		hostName = newHostName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PARTITION__HOST_NAME, oldHostName, hostName));
	}

	public int getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(int newPortNumber) {
		int oldPortNumber = portNumber;
		portNumber = newPortNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PARTITION__PORT_NUMBER, oldPortNumber, portNumber));
	}

	public String getSwitchName() {
		return switchName;
	}

	public void setSwitchName(String newSwitchName) {
		String oldSwitchName = switchName;
		switchName = newSwitchName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.LUW_DATABASE_PARTITION__SWITCH_NAME, oldSwitchName, switchName));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetGroup((LUWPartitionGroup)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				return basicSetGroup(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				return eInternalContainer().eInverseRemove(this, LUWPackage.LUW_PARTITION_GROUP__PARTITIONS, LUWPartitionGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PARTITION__NUMBER:
				return getNumber();
			case LUWPackage.LUW_DATABASE_PARTITION__CATALOG_PARTITION:
				return isCatalogPartition();
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				return getGroup();
			case LUWPackage.LUW_DATABASE_PARTITION__HOST_NAME:
				return getHostName();
			case LUWPackage.LUW_DATABASE_PARTITION__PORT_NUMBER:
				return getPortNumber();
			case LUWPackage.LUW_DATABASE_PARTITION__SWITCH_NAME:
				return getSwitchName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PARTITION__NUMBER:
				setNumber((Integer)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__CATALOG_PARTITION:
				setCatalogPartition((Boolean)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				setGroup((LUWPartitionGroup)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__HOST_NAME:
				setHostName((String)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__PORT_NUMBER:
				setPortNumber((Integer)newValue);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__SWITCH_NAME:
				setSwitchName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PARTITION__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__CATALOG_PARTITION:
				setCatalogPartition(CATALOG_PARTITION_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				setGroup((LUWPartitionGroup)null);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__HOST_NAME:
				setHostName(HOST_NAME_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__PORT_NUMBER:
				setPortNumber(PORT_NUMBER_EDEFAULT);
				return;
			case LUWPackage.LUW_DATABASE_PARTITION__SWITCH_NAME:
				setSwitchName(SWITCH_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.LUW_DATABASE_PARTITION__NUMBER:
				return number != NUMBER_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PARTITION__CATALOG_PARTITION:
				return catalogPartition != CATALOG_PARTITION_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PARTITION__GROUP:
				return getGroup() != null;
			case LUWPackage.LUW_DATABASE_PARTITION__HOST_NAME:
				return HOST_NAME_EDEFAULT == null ? hostName != null : !HOST_NAME_EDEFAULT.equals(hostName);
			case LUWPackage.LUW_DATABASE_PARTITION__PORT_NUMBER:
				return portNumber != PORT_NUMBER_EDEFAULT;
			case LUWPackage.LUW_DATABASE_PARTITION__SWITCH_NAME:
				return SWITCH_NAME_EDEFAULT == null ? switchName != null : !SWITCH_NAME_EDEFAULT.equals(switchName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", catalogPartition: ");
		result.append(catalogPartition);
		result.append(", hostName: ");
		result.append(hostName);
		result.append(", portNumber: ");
		result.append(portNumber);
		result.append(", switchName: ");
		result.append(switchName);
		result.append(')');
		return result.toString();
	}

} //LUWDatabasePartitionImpl
