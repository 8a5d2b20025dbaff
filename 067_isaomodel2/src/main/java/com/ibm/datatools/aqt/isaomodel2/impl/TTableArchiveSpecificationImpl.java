package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveSpecification;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TTableArchiveSpecification</b></em>'.
 * @generated
 */
public class TTableArchiveSpecificationImpl extends TTableReferenceImpl implements TTableArchiveSpecification {

	protected static final String PARTITIONS_EDEFAULT = null;

	protected String partitions = PARTITIONS_EDEFAULT;

	protected TTableArchiveSpecificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_ARCHIVE_SPECIFICATION;
	}

	public String getPartitions() {
		return partitions;
	}

	public void setPartitions(String newPartitions) {
		String oldPartitions = partitions;
		partitions = newPartitions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPartitions, partitions));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getPartitions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setPartitions((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setPartitions(PARTITIONS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return PARTITIONS_EDEFAULT == null ? partitions != null : !PARTITIONS_EDEFAULT.equals(partitions);
		}
		return super.eIsSet(featureID);
	}

} //TTableArchiveSpecificationImpl
