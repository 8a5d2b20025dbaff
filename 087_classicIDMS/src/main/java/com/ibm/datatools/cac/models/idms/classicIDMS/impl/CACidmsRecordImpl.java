package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
import com.ibm.datatools.cac.models.idms.classicIDMS.LocationModeType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CACidmsRecord</b></em>'.
 * @generated
 */
public class CACidmsRecordImpl extends CACidmsObjectImpl implements CACidmsRecord {
	protected static final LocationModeType LOCATION_MODE_EDEFAULT = LocationModeType.VSAM_LITERAL;

	protected LocationModeType locationMode = LOCATION_MODE_EDEFAULT;

	protected CopybookObject copybook;

	protected static final boolean MEMBER_OF_SET_EDEFAULT = false;

	protected boolean memberOfSet = MEMBER_OF_SET_EDEFAULT;

	protected EList ownerOf;

	protected EList memberOf;

	protected EList memberAttributes;

	/**
	 * @generated
	 */
	public CACidmsRecordImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicIDMSPackage.Literals.CA_CIDMS_RECORD;
	}

	public LocationModeType getLocationMode() {
		return locationMode;
	}

	public void setLocationMode(LocationModeType newLocationMode) {
		LocationModeType oldLocationMode = locationMode;
		locationMode = newLocationMode == null ? LOCATION_MODE_EDEFAULT : newLocationMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_RECORD__LOCATION_MODE, oldLocationMode, locationMode));
	}

	public CopybookObject getCopybook() {
		return copybook;
	}

	public NotificationChain basicSetCopybook(CopybookObject newCopybook, NotificationChain msgs) {
		CopybookObject oldCopybook = copybook;
		copybook = newCopybook;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK, oldCopybook, newCopybook);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCopybook(CopybookObject newCopybook) {
		if (newCopybook != copybook) {
			NotificationChain msgs = null;
			if (copybook != null)
				msgs = ((InternalEObject)copybook).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK, null, msgs);
			if (newCopybook != null)
				msgs = ((InternalEObject)newCopybook).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK, null, msgs);
			msgs = basicSetCopybook(newCopybook, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK, newCopybook, newCopybook));
	}

	public boolean isMemberOfSet() {
		return memberOfSet;
	}

	public void setMemberOfSet(boolean newMemberOfSet) {
		boolean oldMemberOfSet = memberOfSet;
		memberOfSet = newMemberOfSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF_SET, oldMemberOfSet, memberOfSet));
	}

	public EList getOwnerOf() {
		if (ownerOf == null) {
			ownerOf = new EObjectWithInverseResolvingEList<CACidmsSet>(CACidmsSet.class, this, ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF, ClassicIDMSPackage.CA_CIDMS_SET__OWNER);
		}
		return ownerOf;
	}

	public EList getMemberOf() {
		if (memberOf == null) {
			memberOf = new EObjectWithInverseResolvingEList.ManyInverse<CACidmsSet>(CACidmsSet.class, this, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF, ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS);
		}
		return memberOf;
	}

	public EList getMemberAttributes() {
		if (memberAttributes == null) {
			memberAttributes = new EObjectWithInverseResolvingEList<CACidmsMemberAttribute>(CACidmsMemberAttribute.class, this, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES, ClassicIDMSPackage.CA_CIDMS_MEMBER_ATTRIBUTE__IDMS_RECORD);
		}
		return memberAttributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getOwnerOf()).basicAdd(otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMemberOf()).basicAdd(otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMemberAttributes()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK:
				return basicSetCopybook(null, msgs);
			case ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF:
				return ((InternalEList<?>)getOwnerOf()).basicRemove(otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF:
				return ((InternalEList<?>)getMemberOf()).basicRemove(otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES:
				return ((InternalEList<?>)getMemberAttributes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_RECORD__LOCATION_MODE:
				return getLocationMode();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK:
				return getCopybook();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF_SET:
				return isMemberOfSet();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF:
				return getOwnerOf();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF:
				return getMemberOf();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES:
				return getMemberAttributes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_RECORD__LOCATION_MODE:
				setLocationMode((LocationModeType)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK:
				setCopybook((CopybookObject)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF_SET:
				setMemberOfSet((Boolean)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF:
				getOwnerOf().clear();
				getOwnerOf().addAll((Collection<? extends CACidmsSet>)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF:
				getMemberOf().clear();
				getMemberOf().addAll((Collection<? extends CACidmsSet>)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES:
				getMemberAttributes().clear();
				getMemberAttributes().addAll((Collection<? extends CACidmsMemberAttribute>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_RECORD__LOCATION_MODE:
				setLocationMode(LOCATION_MODE_EDEFAULT);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK:
				setCopybook((CopybookObject)null);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF_SET:
				setMemberOfSet(MEMBER_OF_SET_EDEFAULT);
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF:
				getOwnerOf().clear();
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF:
				getMemberOf().clear();
				return;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES:
				getMemberAttributes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_RECORD__LOCATION_MODE:
				return locationMode != LOCATION_MODE_EDEFAULT;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__COPYBOOK:
				return copybook != null;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF_SET:
				return memberOfSet != MEMBER_OF_SET_EDEFAULT;
			case ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF:
				return ownerOf != null && !ownerOf.isEmpty();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF:
				return memberOf != null && !memberOf.isEmpty();
			case ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_ATTRIBUTES:
				return memberAttributes != null && !memberAttributes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (locationMode: ");
		result.append(locationMode);
		result.append(", memberOfSet: ");
		result.append(memberOfSet);
		result.append(')');
		return result.toString();
	}

} //CACidmsRecordImpl
