package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.CreateStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwCreateProcedureStatement;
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
 * An implementation of the model object '<em><b>LuwCreateProcedureStatement</b></em>'.
 * @generated
 */
public class LuwCreateProcedureStatementImpl extends CreateStatementImpl implements LuwCreateProcedureStatement {
	protected LuwTwoPartNameElement procName;

	protected EList args;

	/**
	 * @generated
	 */
	public LuwCreateProcedureStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_CREATE_PROCEDURE_STATEMENT;
	}

	public LuwTwoPartNameElement getProcName() {
		return procName;
	}

	public NotificationChain basicSetProcName(LuwTwoPartNameElement newProcName, NotificationChain msgs) {
		LuwTwoPartNameElement oldProcName = procName;
		procName = newProcName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME, oldProcName, newProcName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setProcName(LuwTwoPartNameElement newProcName) {
		if (newProcName != procName) {
			NotificationChain msgs = null;
			if (procName != null)
				msgs = ((InternalEObject)procName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME, null, msgs);
			if (newProcName != null)
				msgs = ((InternalEObject)newProcName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME, null, msgs);
			msgs = basicSetProcName(newProcName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME, newProcName, newProcName));
	}

	public EList getArgs() {
		if (args == null) {
			args = new EObjectContainmentEList<EObject>(EObject.class, this, DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__ARGS);
		}
		return args;
	}

	/**
	 * @generated NOT
	 */
	public int getNumParam() {
		// The procedure's parameters are its arguments.
		return getArgs().size();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME:
				return basicSetProcName(null, msgs);
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__ARGS:
				return ((InternalEList<?>)getArgs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME:
				return getProcName();
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__ARGS:
				return getArgs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME:
				setProcName((LuwTwoPartNameElement)newValue);
				return;
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__ARGS:
				getArgs().clear();
				getArgs().addAll((Collection<? extends EObject>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME:
				setProcName((LuwTwoPartNameElement)null);
				return;
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__ARGS:
				getArgs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__PROC_NAME:
				return procName != null;
			case DDLLUWPackage.LUW_CREATE_PROCEDURE_STATEMENT__ARGS:
				return args != null && !args.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LuwCreateProcedureStatementImpl
