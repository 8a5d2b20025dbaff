package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecificationsVersion;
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
 * An implementation of the model object '<em><b>TTableArchivingSpecifications</b></em>'.
 * @generated
 */
public class TTableArchivingSpecificationsImpl extends EObjectImpl implements TTableArchivingSpecifications {

	protected EList<TTableArchiveSpecification> table;

	protected static final boolean USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT = false;

	protected boolean usePhysicalPartitionNumbers = USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT;

	protected boolean usePhysicalPartitionNumbersESet;

	protected static final TTableArchivingSpecificationsVersion VERSION_EDEFAULT = TTableArchivingSpecificationsVersion.VALUES.get(0);

	protected TTableArchivingSpecificationsVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected TTableArchivingSpecificationsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_ARCHIVING_SPECIFICATIONS;
	}

	public EList<TTableArchiveSpecification> getTable() {
		if (table == null) {
			table = new EObjectContainmentEList<TTableArchiveSpecification>(TTableArchiveSpecification.class, this, 0);
		}
		return table;
	}

	public boolean isUsePhysicalPartitionNumbers() {
		return usePhysicalPartitionNumbers;
	}

	public void setUsePhysicalPartitionNumbers(boolean newUsePhysicalPartitionNumbers) {
		boolean oldUsePhysicalPartitionNumbers = usePhysicalPartitionNumbers;
		usePhysicalPartitionNumbers = newUsePhysicalPartitionNumbers;
		boolean oldUsePhysicalPartitionNumbersESet = usePhysicalPartitionNumbersESet;
		usePhysicalPartitionNumbersESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldUsePhysicalPartitionNumbers, usePhysicalPartitionNumbers, !oldUsePhysicalPartitionNumbersESet));
	}

	public void unsetUsePhysicalPartitionNumbers() {
		boolean oldUsePhysicalPartitionNumbers = usePhysicalPartitionNumbers;
		boolean oldUsePhysicalPartitionNumbersESet = usePhysicalPartitionNumbersESet;
		usePhysicalPartitionNumbers = USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT;
		usePhysicalPartitionNumbersESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldUsePhysicalPartitionNumbers, USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT, oldUsePhysicalPartitionNumbersESet));
	}

	public boolean isSetUsePhysicalPartitionNumbers() {
		return usePhysicalPartitionNumbersESet;
	}

	public TTableArchivingSpecificationsVersion getVersion() {
		return version;
	}

	public void setVersion(TTableArchivingSpecificationsVersion newVersion) {
		TTableArchivingSpecificationsVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		TTableArchivingSpecificationsVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getTable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTable();
			case 1:
				return isUsePhysicalPartitionNumbers();
			case 2:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTable().clear();
				getTable().addAll((Collection<? extends TTableArchiveSpecification>)newValue);
				return;
			case 1:
				setUsePhysicalPartitionNumbers((Boolean)newValue);
				return;
			case 2:
				setVersion((TTableArchivingSpecificationsVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTable().clear();
				return;
			case 1:
				unsetUsePhysicalPartitionNumbers();
				return;
			case 2:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return table != null && !table.isEmpty();
			case 1:
				return isSetUsePhysicalPartitionNumbers();
			case 2:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //TTableArchivingSpecificationsImpl
