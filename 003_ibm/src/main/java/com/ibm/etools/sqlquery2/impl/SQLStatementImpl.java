package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLStatement;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import java.util.Iterator;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SQLStatement</b></em>'.
 * @generated
 */
public abstract class SQLStatementImpl extends EObjectImpl implements SQLStatement {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public SQLStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_STATEMENT;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_STATEMENT__NAME, oldName, name));
	}

	public SQLRoot getRoot() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_STATEMENT__ROOT) return null;
		return (SQLRoot)eInternalContainer();
	}

	public NotificationChain basicSetRoot(SQLRoot newRoot, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newRoot, SQLQuery2Package.SQL_STATEMENT__ROOT, msgs);
		return msgs;
	}

	public void setRoot(SQLRoot newRoot) {
		if (newRoot != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_STATEMENT__ROOT && newRoot != null)) {
			if (EcoreUtil.isAncestor(this, newRoot))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newRoot != null)
				msgs = ((InternalEObject)newRoot).eInverseAdd(this, SQLQuery2Package.SQL_ROOT__STATEMENT, SQLRoot.class, msgs);
			msgs = basicSetRoot(newRoot, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_STATEMENT__ROOT, newRoot, newRoot));
	}

	/**
	 * @generated NOT
	 */
	public String getSQL() {
		// With the default writing settings.
		return getSQL(null);
	}

	/**
	 * @generated NOT
	 */
	public String getSQL(SQLGenParms parms) {
		if (parms == null) parms = SQLGenParmsDefault.getDefault();
		// A statement of no known kind writes nothing; each kind writes its own.
		return "";
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetRoot((SQLRoot)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				return basicSetRoot(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_ROOT__STATEMENT, SQLRoot.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_STATEMENT__NAME:
				return getName();
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				return getRoot();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_STATEMENT__NAME:
				setName((String)newValue);
				return;
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				setRoot((SQLRoot)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_STATEMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				setRoot((SQLRoot)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_STATEMENT__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case SQLQuery2Package.SQL_STATEMENT__ROOT:
				return getRoot() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //SQLStatementImpl
