package com.ibm.db.models.db2.luw.impl;

import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PLSQLPackageBody;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>PLSQLPackageBody</b></em>'.
 * @generated
 */
public class PLSQLPackageBodyImpl extends SQLObjectImpl implements PLSQLPackageBody {
	protected static final String BODY_EDEFAULT = null;

	protected String body = BODY_EDEFAULT;

	/**
	 * @generated
	 */
	public PLSQLPackageBodyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWPackage.Literals.PLSQL_PACKAGE_BODY;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String newBody) {
		String oldBody = body;
		body = newBody;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.PLSQL_PACKAGE_BODY__BODY, oldBody, body));
	}

	public PLSQLPackage getPackage() {
		if (eContainerFeatureID() != LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE) return null;
		return (PLSQLPackage)eInternalContainer();
	}

	public NotificationChain basicSetPackage(PLSQLPackage newPackage, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newPackage, LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE, msgs);
		return msgs;
	}

	public void setPackage(PLSQLPackage newPackage) {
		if (newPackage != eInternalContainer() || (eContainerFeatureID() != LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE && newPackage != null)) {
			if (EcoreUtil.isAncestor(this, newPackage))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newPackage != null)
				msgs = ((InternalEObject)newPackage).eInverseAdd(this, LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY, PLSQLPackage.class, msgs);
			msgs = basicSetPackage(newPackage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE, newPackage, newPackage));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetPackage((PLSQLPackage)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				return basicSetPackage(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				return eInternalContainer().eInverseRemove(this, LUWPackage.PLSQL_PACKAGE__PACKAGE_BODY, PLSQLPackage.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE_BODY__BODY:
				return getBody();
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				return getPackage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE_BODY__BODY:
				setBody((String)newValue);
				return;
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				setPackage((PLSQLPackage)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE_BODY__BODY:
				setBody(BODY_EDEFAULT);
				return;
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				setPackage((PLSQLPackage)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWPackage.PLSQL_PACKAGE_BODY__BODY:
				return BODY_EDEFAULT == null ? body != null : !BODY_EDEFAULT.equals(body);
			case LUWPackage.PLSQL_PACKAGE_BODY__PACKAGE:
				return getPackage() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (body: ");
		result.append(body);
		result.append(')');
		return result.toString();
	}

} //PLSQLPackageBodyImpl
