package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLRLStoredProcedure;
import com.ibm.etools.sqlquery2.SQLValueExpression;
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
 * An implementation of the model object '<em><b>SQLCallStatement</b></em>'.
 * @generated
 */
public class SQLCallStatementImpl extends SQLStatementImpl implements SQLCallStatement {
	protected EList parameters;

	protected SQLRLStoredProcedure procedure;

	/**
	 * @generated
	 */
	public SQLCallStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SQLQuery2Package.Literals.SQL_CALL_STATEMENT;
	}

	public EList getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentWithInverseEList<SQLValueExpression>(SQLValueExpression.class, this, SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS, SQLQuery2Package.SQL_VALUE_EXPRESSION__CALL_STATEMENT);
		}
		return parameters;
	}

	public SQLRLStoredProcedure getProcedure() {
		return procedure;
	}

	public NotificationChain basicSetProcedure(SQLRLStoredProcedure newProcedure, NotificationChain msgs) {
		SQLRLStoredProcedure oldProcedure = procedure;
		procedure = newProcedure;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE, oldProcedure, newProcedure);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProcedure(SQLRLStoredProcedure newProcedure) {
		if (newProcedure != procedure) {
			NotificationChain msgs = null;
			if (procedure != null)
				msgs = ((InternalEObject)procedure).eInverseRemove(this, SQLQuery2Package.SQLRL_STORED_PROCEDURE__CALL_STATEMENT, SQLRLStoredProcedure.class, msgs);
			if (newProcedure != null)
				msgs = ((InternalEObject)newProcedure).eInverseAdd(this, SQLQuery2Package.SQLRL_STORED_PROCEDURE__CALL_STATEMENT, SQLRLStoredProcedure.class, msgs);
			msgs = basicSetProcedure(newProcedure, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE, newProcedure, newProcedure));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getParameters()).basicAdd(otherEnd, msgs);
			case SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE:
				if (procedure != null)
					msgs = ((InternalEObject)procedure).eInverseRemove(this, SQLQuery2Package.SQLRL_STORED_PROCEDURE__CALL_STATEMENT, SQLRLStoredProcedure.class, msgs);
				return basicSetProcedure((SQLRLStoredProcedure)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
			case SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE:
				return basicSetProcedure(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS:
				return getParameters();
			case SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE:
				return getProcedure();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS:
				getParameters().clear();
				getParameters().addAll((Collection<? extends SQLValueExpression>)newValue);
				return;
			case SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE:
				setProcedure((SQLRLStoredProcedure)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS:
				getParameters().clear();
				return;
			case SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE:
				setProcedure((SQLRLStoredProcedure)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case SQLQuery2Package.SQL_CALL_STATEMENT__PARAMETERS:
				return parameters != null && !parameters.isEmpty();
			case SQLQuery2Package.SQL_CALL_STATEMENT__PROCEDURE:
				return procedure != null;
		}
		return super.eIsSet(featureID);
	}

} //SQLCallStatementImpl
