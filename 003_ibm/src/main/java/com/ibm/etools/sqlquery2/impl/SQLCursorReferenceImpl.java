package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLCursorReference;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>SQLCursorReference</b></em>'.
 * @generated
 */
public class SQLCursorReferenceImpl extends EObjectImpl implements SQLCursorReference {
	/**
	 * @generated
	 */
	public SQLCursorReferenceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_CURSOR_REFERENCE;
	}

	public SQLUpdateStatement getUpdateStatement() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT) return null;
		return (SQLUpdateStatement)eInternalContainer();
	}

	public NotificationChain basicSetUpdateStatement(SQLUpdateStatement newUpdateStatement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newUpdateStatement, SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT, msgs);
		return msgs;
	}

	public void setUpdateStatement(SQLUpdateStatement newUpdateStatement) {
		if (newUpdateStatement != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT && newUpdateStatement != null)) {
			if (EcoreUtil.isAncestor(this, newUpdateStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newUpdateStatement != null)
				msgs = ((InternalEObject)newUpdateStatement).eInverseAdd(this, SQLQuery2Package.SQL_UPDATE_STATEMENT__WHERE_CURRENT_OF_CLAUSE, SQLUpdateStatement.class, msgs);
			msgs = basicSetUpdateStatement(newUpdateStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT, newUpdateStatement, newUpdateStatement));
	}

	public SQLDeleteStatement getDeleteStatement() {
		if (eContainerFeatureID() != SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT) return null;
		return (SQLDeleteStatement)eInternalContainer();
	}

	public NotificationChain basicSetDeleteStatement(SQLDeleteStatement newDeleteStatement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newDeleteStatement, SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT, msgs);
		return msgs;
	}

	public void setDeleteStatement(SQLDeleteStatement newDeleteStatement) {
		if (newDeleteStatement != eInternalContainer() || (eContainerFeatureID() != SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT && newDeleteStatement != null)) {
			if (EcoreUtil.isAncestor(this, newDeleteStatement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newDeleteStatement != null)
				msgs = ((InternalEObject)newDeleteStatement).eInverseAdd(this, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE, SQLDeleteStatement.class, msgs);
			msgs = basicSetDeleteStatement(newDeleteStatement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT, newDeleteStatement, newDeleteStatement));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetUpdateStatement((SQLUpdateStatement)otherEnd, msgs);
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetDeleteStatement((SQLDeleteStatement)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				return basicSetUpdateStatement(null, msgs);
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				return basicSetDeleteStatement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_UPDATE_STATEMENT__WHERE_CURRENT_OF_CLAUSE, SQLUpdateStatement.class, msgs);
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				return eInternalContainer().eInverseRemove(this, SQLQuery2Package.SQL_DELETE_STATEMENT__WHERE_CURRENT_OF_CLAUSE, SQLDeleteStatement.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				return getUpdateStatement();
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				return getDeleteStatement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				setUpdateStatement((SQLUpdateStatement)newValue);
				return;
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				setDeleteStatement((SQLDeleteStatement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				setUpdateStatement((SQLUpdateStatement)null);
				return;
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				setDeleteStatement((SQLDeleteStatement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__UPDATE_STATEMENT:
				return getUpdateStatement() != null;
			case SQLQuery2Package.SQL_CURSOR_REFERENCE__DELETE_STATEMENT:
				return getDeleteStatement() != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLCursorReferenceImpl
