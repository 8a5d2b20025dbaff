package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreatePLSQLPackageStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LuwCreatePLSQLPackageStatement</b></em>'.
 * @generated
 */
public class LuwCreatePLSQLPackageStatementImpl extends CreateStatementImpl implements LuwCreatePLSQLPackageStatement {
	protected LuwTwoPartNameElement pkgName;

	protected EList prototypeList;

	/**
	 * @generated
	 */
	public LuwCreatePLSQLPackageStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_PLSQL_PACKAGE_STATEMENT;
	}

	public LuwTwoPartNameElement getPkgName() {
		return pkgName;
	}

	public NotificationChain basicSetPkgName(LuwTwoPartNameElement newPkgName, NotificationChain msgs) {
		LuwTwoPartNameElement oldPkgName = pkgName;
		pkgName = newPkgName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME, oldPkgName, newPkgName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPkgName(LuwTwoPartNameElement newPkgName) {
		if (newPkgName != pkgName) {
			NotificationChain msgs = null;
			if (pkgName != null)
				msgs = ((InternalEObject)pkgName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME, null, msgs);
			if (newPkgName != null)
				msgs = ((InternalEObject)newPkgName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME, null, msgs);
			msgs = basicSetPkgName(newPkgName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME, newPkgName, newPkgName));
	}

	public EList getPrototypeList() {
		if (prototypeList == null) {
			prototypeList = new EObjectContainmentEList<EObject>(EObject.class, this, DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST);
		}
		return prototypeList;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME:
				return basicSetPkgName(null, msgs);
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST:
				return ((InternalEList<?>)getPrototypeList()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME:
				return getPkgName();
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST:
				return getPrototypeList();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME:
				setPkgName((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST:
				getPrototypeList().clear();
				getPrototypeList().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME:
				setPkgName((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST:
				getPrototypeList().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PKG_NAME:
				return pkgName != null;
			case DDLLUWPackage.LUW_CREATE_PLSQL_PACKAGE_STATEMENT__PROTOTYPE_LIST:
				return prototypeList != null && !prototypeList.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LuwCreatePLSQLPackageStatementImpl
