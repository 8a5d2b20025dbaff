package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.db2.impl.DB2RoutineImpl;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>OraclePackageElement</b></em>'.
 * @generated
 */
public abstract class OraclePackageElementImpl extends DB2RoutineImpl implements OraclePackageElement {
	protected static final boolean PUBLIC_EDEFAULT = false;

	protected boolean public_ = PUBLIC_EDEFAULT;

	/**
	 * @generated
	 */
	public OraclePackageElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_PACKAGE_ELEMENT;
	}

	public OraclePackage getPackage() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE) return null;
		return (OraclePackage)eInternalContainer();
	}

	public NotificationChain basicSetPackage(OraclePackage newPackage, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPackage, OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE, msgs);
		return msgs;
	}

	public void setPackage(OraclePackage newPackage) {
		if (newPackage != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE && newPackage != null)) {
			if (EcoreUtil.isAncestor(this, newPackage))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPackage != null)
				msgs = ((InternalEObject)newPackage).eInverseAdd(this, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS, OraclePackage.class, msgs);
			msgs = basicSetPackage(newPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE, newPackage, newPackage));
	}

	public boolean isPublic() {
		return public_;
	}

	public void setPublic(boolean newPublic) {
		boolean oldPublic = public_;
		public_ = newPublic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PUBLIC, oldPublic, public_));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPackage((OraclePackage)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				return basicSetPackage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS, OraclePackage.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				return getPackage();
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PUBLIC:
				return isPublic();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				setPackage((OraclePackage)newValue);
				return;
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PUBLIC:
				setPublic((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				setPackage((OraclePackage)null);
				return;
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PUBLIC:
				setPublic(PUBLIC_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE:
				return getPackage() != null;
			case OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PUBLIC:
				return public_ != PUBLIC_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (public: ");
		result.append(public_);
		result.append(')');
		return result.toString();
	}

} //OraclePackageElementImpl
