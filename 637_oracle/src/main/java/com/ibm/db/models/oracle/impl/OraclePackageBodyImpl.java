package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import org.eclipse.datatools.modelbase.sql.routines.impl.SourceImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>OraclePackageBody</b></em>'.
 * @generated
 */
public class OraclePackageBodyImpl extends SourceImpl implements OraclePackageBody {
	/**
	 * @generated
	 */
	public OraclePackageBodyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_PACKAGE_BODY;
	}

	public OraclePackage getPackage() {
		if (eContainerFeatureID() != OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE) return null;
		return (OraclePackage)eInternalContainer();
	}

	public NotificationChain basicSetPackage(OraclePackage newPackage, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPackage, OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE, msgs);
		return msgs;
	}

	public void setPackage(OraclePackage newPackage) {
		if (newPackage != eInternalContainer() || (eContainerFeatureID() != OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE && newPackage != null)) {
			if (EcoreUtil.isAncestor(this, newPackage))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPackage != null)
				msgs = ((InternalEObject)newPackage).eInverseAdd(this, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY, OraclePackage.class, msgs);
			msgs = basicSetPackage(newPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE, newPackage, newPackage));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPackage((OraclePackage)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				return basicSetPackage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				return eInternalContainer().eInverseRemove(this, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY, OraclePackage.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				return getPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				setPackage((OraclePackage)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				setPackage((OraclePackage)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE:
				return getPackage() != null;
		}
		return super.eIsSet(featureID);
	}

} //OraclePackageBodyImpl
