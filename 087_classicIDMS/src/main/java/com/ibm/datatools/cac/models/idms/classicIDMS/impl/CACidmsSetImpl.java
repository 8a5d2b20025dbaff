package com.ibm.datatools.cac.models.idms.classicIDMS.impl;

import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsMemberAttribute;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsRecord;
import com.ibm.datatools.cac.models.idms.classicIDMS.CACidmsSet;
import com.ibm.datatools.cac.models.idms.classicIDMS.ClassicIDMSPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>CACidmsSet</b></em>'.
 * @generated
 */
public class CACidmsSetImpl extends CACidmsObjectImpl implements CACidmsSet {
	protected CACidmsRecord owner;

	protected EList members;

	protected EList CACidmsMemberAttribute;

	/**
	 * @generated
	 */
	public CACidmsSetImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ClassicIDMSPackage.Literals.CA_CIDMS_SET;
	}

	public CACidmsRecord getOwner() {
		if (owner != null && owner.eIsProxy()) {
			InternalEObject oldOwner = (InternalEObject)owner;
			owner = (CACidmsRecord)eResolveProxy(oldOwner);
			if (owner != oldOwner) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ClassicIDMSPackage.CA_CIDMS_SET__OWNER, oldOwner, owner));
			}
		}
		return owner;
	}

	public CACidmsRecord basicGetOwner() {
		return owner;
	}

	public NotificationChain basicSetOwner(CACidmsRecord newOwner, NotificationChain msgs) {
		CACidmsRecord oldOwner = owner;
		owner = newOwner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_SET__OWNER, oldOwner, newOwner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setOwner(CACidmsRecord newOwner) {
		if (newOwner != owner) {
			NotificationChain msgs = null;
			if (owner != null)
				msgs = ((InternalEObject)owner).eInverseRemove(this, ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF, CACidmsRecord.class, msgs);
			if (newOwner != null)
				msgs = ((InternalEObject)newOwner).eInverseAdd(this, ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF, CACidmsRecord.class, msgs);
			msgs = basicSetOwner(newOwner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ClassicIDMSPackage.CA_CIDMS_SET__OWNER, newOwner, newOwner));
	}

	public EList getMembers() {
		if (members == null) {
			members = new EObjectWithInverseResolvingEList.ManyInverse<CACidmsRecord>(CACidmsRecord.class, this, ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS, ClassicIDMSPackage.CA_CIDMS_RECORD__MEMBER_OF);
		}
		return members;
	}

	public EList getCACidmsMemberAttribute() {
		if (CACidmsMemberAttribute == null) {
			CACidmsMemberAttribute = new EObjectContainmentEList<CACidmsMemberAttribute>(CACidmsMemberAttribute.class, this, ClassicIDMSPackage.CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE);
		}
		return CACidmsMemberAttribute;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SET__OWNER:
				if (owner != null)
					msgs = ((InternalEObject)owner).eInverseRemove(this, ClassicIDMSPackage.CA_CIDMS_RECORD__OWNER_OF, CACidmsRecord.class, msgs);
				return basicSetOwner((CACidmsRecord)otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getMembers()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SET__OWNER:
				return basicSetOwner(null, msgs);
			case ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS:
				return ((InternalEList<?>)getMembers()).basicRemove(otherEnd, msgs);
			case ClassicIDMSPackage.CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE:
				return ((InternalEList<?>)getCACidmsMemberAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SET__OWNER:
				if (resolve) return getOwner();
				return basicGetOwner();
			case ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS:
				return getMembers();
			case ClassicIDMSPackage.CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE:
				return getCACidmsMemberAttribute();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SET__OWNER:
				setOwner((CACidmsRecord)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS:
				getMembers().clear();
				getMembers().addAll((Collection<? extends CACidmsRecord>)newValue);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE:
				getCACidmsMemberAttribute().clear();
				getCACidmsMemberAttribute().addAll((Collection<? extends CACidmsMemberAttribute>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SET__OWNER:
				setOwner((CACidmsRecord)null);
				return;
			case ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS:
				getMembers().clear();
				return;
			case ClassicIDMSPackage.CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE:
				getCACidmsMemberAttribute().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ClassicIDMSPackage.CA_CIDMS_SET__OWNER:
				return owner != null;
			case ClassicIDMSPackage.CA_CIDMS_SET__MEMBERS:
				return members != null && !members.isEmpty();
			case ClassicIDMSPackage.CA_CIDMS_SET__CA_CIDMS_MEMBER_ATTRIBUTE:
				return CACidmsMemberAttribute != null && !CACidmsMemberAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //CACidmsSetImpl
