package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DropStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwDropViewStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwDropViewStatement</b></em>'.
 * @generated
 */
public class LuwDropViewStatementImpl extends DropStatementImpl implements LuwDropViewStatement {
	protected LuwTwoPartNameElement viewName;

	/**
	 * @generated
	 */
	public LuwDropViewStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_DROP_VIEW_STATEMENT;
	}

	public LuwTwoPartNameElement getViewName() {
		return viewName;
	}

	public NotificationChain basicSetViewName(LuwTwoPartNameElement newViewName, NotificationChain msgs) {
		LuwTwoPartNameElement oldViewName = viewName;
		viewName = newViewName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME, oldViewName, newViewName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setViewName(LuwTwoPartNameElement newViewName) {
		if (newViewName != viewName) {
			NotificationChain msgs = null;
			if (viewName != null)
				msgs = ((InternalEObject)viewName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME, null, msgs);
			if (newViewName != null)
				msgs = ((InternalEObject)newViewName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME, null, msgs);
			msgs = basicSetViewName(newViewName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME, newViewName, newViewName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME:
				return basicSetViewName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME:
				return getViewName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME:
				setViewName((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME:
				setViewName((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_VIEW_STATEMENT__VIEW_NAME:
				return viewName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwDropViewStatementImpl
