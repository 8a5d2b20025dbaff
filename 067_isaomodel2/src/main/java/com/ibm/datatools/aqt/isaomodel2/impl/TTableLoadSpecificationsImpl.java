package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.ExternalToolSpecificationType;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecificationsVersion;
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
 * An implementation of the model object '<em><b>TTableLoadSpecifications</b></em>'.
 * @generated
 */
public class TTableLoadSpecificationsImpl extends EObjectImpl implements TTableLoadSpecifications {

	protected ExternalToolSpecificationType externalTool;

	protected EList<TTableLoadSpecification> table;

	protected static final boolean USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT = false;

	protected boolean usePhysicalPartitionNumbers = USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT;

	protected boolean usePhysicalPartitionNumbersESet;

	protected static final TTableLoadSpecificationsVersion VERSION_EDEFAULT = TTableLoadSpecificationsVersion.VALUES.get(0);

	protected TTableLoadSpecificationsVersion version = VERSION_EDEFAULT;

	protected boolean versionESet;

	protected TTableLoadSpecificationsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_LOAD_SPECIFICATIONS;
	}

	public ExternalToolSpecificationType getExternalTool() {
		return externalTool;
	}

	public NotificationChain basicSetExternalTool(ExternalToolSpecificationType newExternalTool, NotificationChain msgs) {
		ExternalToolSpecificationType oldExternalTool = externalTool;
		externalTool = newExternalTool;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldExternalTool, newExternalTool);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExternalTool(ExternalToolSpecificationType newExternalTool) {
		if (newExternalTool != externalTool) {
			NotificationChain msgs = null;
			if (externalTool != null)
				msgs = ((InternalEObject)externalTool).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newExternalTool != null)
				msgs = ((InternalEObject)newExternalTool).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetExternalTool(newExternalTool, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newExternalTool, newExternalTool));
	}

	public EList<TTableLoadSpecification> getTable() {
		if (table == null) {
			table = new EObjectContainmentEList<TTableLoadSpecification>(TTableLoadSpecification.class, this, 1);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUsePhysicalPartitionNumbers, usePhysicalPartitionNumbers, !oldUsePhysicalPartitionNumbersESet));
	}

	public void unsetUsePhysicalPartitionNumbers() {
		boolean oldUsePhysicalPartitionNumbers = usePhysicalPartitionNumbers;
		boolean oldUsePhysicalPartitionNumbersESet = usePhysicalPartitionNumbersESet;
		usePhysicalPartitionNumbers = USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT;
		usePhysicalPartitionNumbersESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldUsePhysicalPartitionNumbers, USE_PHYSICAL_PARTITION_NUMBERS_EDEFAULT, oldUsePhysicalPartitionNumbersESet));
	}

	public boolean isSetUsePhysicalPartitionNumbers() {
		return usePhysicalPartitionNumbersESet;
	}

	public TTableLoadSpecificationsVersion getVersion() {
		return version;
	}

	public void setVersion(TTableLoadSpecificationsVersion newVersion) {
		TTableLoadSpecificationsVersion oldVersion = version;
		version = newVersion == null ? VERSION_EDEFAULT : newVersion;
		boolean oldVersionESet = versionESet;
		versionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldVersion, version, !oldVersionESet));
	}

	public void unsetVersion() {
		TTableLoadSpecificationsVersion oldVersion = version;
		boolean oldVersionESet = versionESet;
		version = VERSION_EDEFAULT;
		versionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldVersion, VERSION_EDEFAULT, oldVersionESet));
	}

	public boolean isSetVersion() {
		return versionESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetExternalTool(null, msgs);
			case 1:
				return ((InternalEList<?>)getTable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getExternalTool();
			case 1:
				return getTable();
			case 2:
				return isUsePhysicalPartitionNumbers();
			case 3:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setExternalTool((ExternalToolSpecificationType)newValue);
				return;
			case 1:
				getTable().clear();
				getTable().addAll((Collection<? extends TTableLoadSpecification>)newValue);
				return;
			case 2:
				setUsePhysicalPartitionNumbers((Boolean)newValue);
				return;
			case 3:
				setVersion((TTableLoadSpecificationsVersion)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setExternalTool((ExternalToolSpecificationType)null);
				return;
			case 1:
				getTable().clear();
				return;
			case 2:
				unsetUsePhysicalPartitionNumbers();
				return;
			case 3:
				unsetVersion();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return externalTool != null;
			case 1:
				return table != null && !table.isEmpty();
			case 2:
				return isSetUsePhysicalPartitionNumbers();
			case 3:
				return isSetVersion();
		}
		return super.eIsSet(featureID);
	}

} //TTableLoadSpecificationsImpl
