package com.ibm.db.models.db2.cac.impl;

import com.ibm.db.models.db2.cac.CACIMSSegment;
import com.ibm.db.models.db2.cac.CACModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CACIMSSegment</b></em>'.
 * @generated
 */
public class CACIMSSegmentImpl extends SQLObjectImpl implements CACIMSSegment {
	protected CACIMSSegment nextSegment;

	protected static final int SEG_LENGTH_EDEFAULT = 0;

	protected int segLength = SEG_LENGTH_EDEFAULT;

	protected static final boolean SEG_SYSTEM_KEY_EDEFAULT = false;

	protected boolean segSystemKey = SEG_SYSTEM_KEY_EDEFAULT;

	protected static final boolean SEG_VAR_LENGTH_EDEFAULT = false;

	protected boolean segVarLength = SEG_VAR_LENGTH_EDEFAULT;

	protected static final boolean INDEX_ROOT_EDEFAULT = false;

	protected boolean indexRoot = INDEX_ROOT_EDEFAULT;

	/**
	 * @generated
	 */
	public CACIMSSegmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CACModelPackage.Literals.CACIMS_SEGMENT;
	}

	public CACIMSSegment getNextSegment() {
		return nextSegment;
	}

	public NotificationChain basicSetNextSegment(CACIMSSegment newNextSegment, NotificationChain msgs) {
		CACIMSSegment oldNextSegment = nextSegment;
		nextSegment = newNextSegment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT, oldNextSegment, newNextSegment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setNextSegment(CACIMSSegment newNextSegment) {
		if (newNextSegment != nextSegment) {
			NotificationChain msgs = null;
			if (nextSegment != null)
				msgs = ((InternalEObject)nextSegment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT, null, msgs);
			if (newNextSegment != null)
				msgs = ((InternalEObject)newNextSegment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT, null, msgs);
			msgs = basicSetNextSegment(newNextSegment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT, newNextSegment, newNextSegment));
	}

	public int getSegLength() {
		return segLength;
	}

	public void setSegLength(int newSegLength) {
		int oldSegLength = segLength;
		segLength = newSegLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_SEGMENT__SEG_LENGTH, oldSegLength, segLength));
	}

	public boolean isSegSystemKey() {
		return segSystemKey;
	}

	public void setSegSystemKey(boolean newSegSystemKey) {
		boolean oldSegSystemKey = segSystemKey;
		segSystemKey = newSegSystemKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_SEGMENT__SEG_SYSTEM_KEY, oldSegSystemKey, segSystemKey));
	}

	public boolean isSegVarLength() {
		return segVarLength;
	}

	public void setSegVarLength(boolean newSegVarLength) {
		boolean oldSegVarLength = segVarLength;
		segVarLength = newSegVarLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_SEGMENT__SEG_VAR_LENGTH, oldSegVarLength, segVarLength));
	}

	public boolean isIndexRoot() {
		return indexRoot;
	}

	public void setIndexRoot(boolean newIndexRoot) {
		boolean oldIndexRoot = indexRoot;
		indexRoot = newIndexRoot;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CACModelPackage.CACIMS_SEGMENT__INDEX_ROOT, oldIndexRoot, indexRoot));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT:
				return basicSetNextSegment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT:
				return getNextSegment();
			case CACModelPackage.CACIMS_SEGMENT__SEG_LENGTH:
				return getSegLength();
			case CACModelPackage.CACIMS_SEGMENT__SEG_SYSTEM_KEY:
				return isSegSystemKey();
			case CACModelPackage.CACIMS_SEGMENT__SEG_VAR_LENGTH:
				return isSegVarLength();
			case CACModelPackage.CACIMS_SEGMENT__INDEX_ROOT:
				return isIndexRoot();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT:
				setNextSegment((CACIMSSegment)newValue);
				return;
			case CACModelPackage.CACIMS_SEGMENT__SEG_LENGTH:
				setSegLength((Integer)newValue);
				return;
			case CACModelPackage.CACIMS_SEGMENT__SEG_SYSTEM_KEY:
				setSegSystemKey((Boolean)newValue);
				return;
			case CACModelPackage.CACIMS_SEGMENT__SEG_VAR_LENGTH:
				setSegVarLength((Boolean)newValue);
				return;
			case CACModelPackage.CACIMS_SEGMENT__INDEX_ROOT:
				setIndexRoot((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT:
				setNextSegment((CACIMSSegment)null);
				return;
			case CACModelPackage.CACIMS_SEGMENT__SEG_LENGTH:
				setSegLength(SEG_LENGTH_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_SEGMENT__SEG_SYSTEM_KEY:
				setSegSystemKey(SEG_SYSTEM_KEY_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_SEGMENT__SEG_VAR_LENGTH:
				setSegVarLength(SEG_VAR_LENGTH_EDEFAULT);
				return;
			case CACModelPackage.CACIMS_SEGMENT__INDEX_ROOT:
				setIndexRoot(INDEX_ROOT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CACModelPackage.CACIMS_SEGMENT__NEXT_SEGMENT:
				return nextSegment != null;
			case CACModelPackage.CACIMS_SEGMENT__SEG_LENGTH:
				return segLength != SEG_LENGTH_EDEFAULT;
			case CACModelPackage.CACIMS_SEGMENT__SEG_SYSTEM_KEY:
				return segSystemKey != SEG_SYSTEM_KEY_EDEFAULT;
			case CACModelPackage.CACIMS_SEGMENT__SEG_VAR_LENGTH:
				return segVarLength != SEG_VAR_LENGTH_EDEFAULT;
			case CACModelPackage.CACIMS_SEGMENT__INDEX_ROOT:
				return indexRoot != INDEX_ROOT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (segLength: ");
		result.append(segLength);
		result.append(", segSystemKey: ");
		result.append(segSystemKey);
		result.append(", segVarLength: ");
		result.append(segVarLength);
		result.append(", indexRoot: ");
		result.append(indexRoot);
		result.append(')');
		return result.toString();
	}

} //CACIMSSegmentImpl
