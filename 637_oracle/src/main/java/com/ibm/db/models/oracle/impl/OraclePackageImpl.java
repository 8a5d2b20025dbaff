package com.ibm.db.models.oracle.impl;

import com.ibm.db.models.db2.impl.DB2RoutineImpl;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.OraclePackageBody;
import com.ibm.db.models.oracle.OraclePackageElement;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>OraclePackage</b></em>'.
 * @generated
 */
public class OraclePackageImpl extends DB2RoutineImpl implements OraclePackage {
	protected OraclePackageBody packageBody;

	protected EList packageElements;

	/**
	 * @generated
	 */
	public OraclePackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return OracleModelPackage.Literals.ORACLE_PACKAGE;
	}

	public OraclePackageBody getPackageBody() {
		return packageBody;
	}

	public NotificationChain basicSetPackageBody(OraclePackageBody newPackageBody, NotificationChain msgs) {
		OraclePackageBody oldPackageBody = packageBody;
		packageBody = newPackageBody;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY, oldPackageBody, newPackageBody);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPackageBody(OraclePackageBody newPackageBody) {
		if (newPackageBody != packageBody) {
			NotificationChain msgs = null;
			if (packageBody != null)
				msgs = ((InternalEObject)packageBody).eInverseRemove(this, OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE, OraclePackageBody.class, msgs);
			if (newPackageBody != null)
				msgs = ((InternalEObject)newPackageBody).eInverseAdd(this, OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE, OraclePackageBody.class, msgs);
			msgs = basicSetPackageBody(newPackageBody, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY, newPackageBody, newPackageBody));
	}

	public EList getPackageElements() {
		if (packageElements == null) {
			packageElements = new EObjectContainmentWithInverseEList<OraclePackageElement>(OraclePackageElement.class, this, OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS, OracleModelPackage.ORACLE_PACKAGE_ELEMENT__PACKAGE);
		}
		return packageElements;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY:
				if (packageBody != null)
					msgs = ((InternalEObject)packageBody).eInverseRemove(this, OracleModelPackage.ORACLE_PACKAGE_BODY__PACKAGE, OraclePackageBody.class, msgs);
				return basicSetPackageBody((OraclePackageBody)otherEnd, msgs);
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getPackageElements()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY:
				return basicSetPackageBody(null, msgs);
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS:
				return ((InternalEList<?>)getPackageElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY:
				return getPackageBody();
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS:
				return getPackageElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY:
				setPackageBody((OraclePackageBody)newValue);
				return;
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS:
				getPackageElements().clear();
				getPackageElements().addAll((Collection<? extends OraclePackageElement>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY:
				setPackageBody((OraclePackageBody)null);
				return;
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS:
				getPackageElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_BODY:
				return packageBody != null;
			case OracleModelPackage.ORACLE_PACKAGE__PACKAGE_ELEMENTS:
				return packageElements != null && !packageElements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //OraclePackageImpl
