package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TPartitionInformation;
import com.ibm.datatools.aqt.isaomodel2.TPartitionWithDetails;
import com.ibm.datatools.aqt.isaomodel2.TTableChangeInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableDetails;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import com.ibm.datatools.aqt.isaomodel2.TPartitioningTypeEnum;

/**
 * An implementation of the model object '<em><b>TTableDetails</b></em>'.
 * @generated
 */
public class TTableDetailsImpl extends TTableReferenceImpl implements TTableDetails {

	protected TPartitionInformation partInformation;

	protected EList<TPartitionWithDetails> part;

	protected static final String ARCHIVE_PARTITION_PREDICATE_EDEFAULT = null;

	protected String archivePartitionPredicate = ARCHIVE_PARTITION_PREDICATE_EDEFAULT;

	protected TTableChangeInformation changeInformation;

	protected TTableDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_DETAILS;
	}

	public TPartitionInformation getPartInformation() {
		return partInformation;
	}

	public NotificationChain basicSetPartInformation(TPartitionInformation newPartInformation, NotificationChain msgs) {
		TPartitionInformation oldPartInformation = partInformation;
		partInformation = newPartInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldPartInformation, newPartInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartInformation(TPartitionInformation newPartInformation) {
		if (newPartInformation != partInformation) {
			NotificationChain msgs = null;
			if (partInformation != null)
				msgs = ((InternalEObject)partInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newPartInformation != null)
				msgs = ((InternalEObject)newPartInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetPartInformation(newPartInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newPartInformation, newPartInformation));
	}

	public EList<TPartitionWithDetails> getPart() {
		if (part == null) {
			part = new EObjectContainmentEList<TPartitionWithDetails>(TPartitionWithDetails.class, this, 3);
		}
		return part;
	}

	public String getArchivePartitionPredicate() {
		return archivePartitionPredicate;
	}

	public void setArchivePartitionPredicate(String newArchivePartitionPredicate) {
		String oldArchivePartitionPredicate = archivePartitionPredicate;
		archivePartitionPredicate = newArchivePartitionPredicate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldArchivePartitionPredicate, archivePartitionPredicate));
	}

	public TTableChangeInformation getChangeInformation() {
		return changeInformation;
	}

	public NotificationChain basicSetChangeInformation(TTableChangeInformation newChangeInformation, NotificationChain msgs) {
		TTableChangeInformation oldChangeInformation = changeInformation;
		changeInformation = newChangeInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldChangeInformation, newChangeInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setChangeInformation(TTableChangeInformation newChangeInformation) {
		if (newChangeInformation != changeInformation) {
			NotificationChain msgs = null;
			if (changeInformation != null)
				msgs = ((InternalEObject)changeInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newChangeInformation != null)
				msgs = ((InternalEObject)newChangeInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetChangeInformation(newChangeInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newChangeInformation, newChangeInformation));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetPartInformation(null, msgs);
			case 3:
				return ((InternalEList<?>)getPart()).basicRemove(otherEnd, msgs);
			case 5:
				return basicSetChangeInformation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getPartInformation();
			case 3:
				return getPart();
			case 4:
				return getArchivePartitionPredicate();
			case 5:
				return getChangeInformation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setPartInformation((TPartitionInformation)newValue);
				return;
			case 3:
				getPart().clear();
				getPart().addAll((Collection<? extends TPartitionWithDetails>)newValue);
				return;
			case 4:
				setArchivePartitionPredicate((String)newValue);
				return;
			case 5:
				setChangeInformation((TTableChangeInformation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setPartInformation((TPartitionInformation)null);
				return;
			case 3:
				getPart().clear();
				return;
			case 4:
				setArchivePartitionPredicate(ARCHIVE_PARTITION_PREDICATE_EDEFAULT);
				return;
			case 5:
				setChangeInformation((TTableChangeInformation)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return partInformation != null;
			case 3:
				return part != null && !part.isEmpty();
			case 4:
				return ARCHIVE_PARTITION_PREDICATE_EDEFAULT == null ? archivePartitionPredicate != null : !ARCHIVE_PARTITION_PREDICATE_EDEFAULT.equals(archivePartitionPredicate);
			case 5:
				return changeInformation != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A table is partitioned when its partition information names a partitioning other than none.
	 */
	public boolean isPartitioned() {
		return getPartInformation() != null && getPartInformation().getType() != TPartitioningTypeEnum.NOTPARTITIONED;
	}

} //TTableDetailsImpl
