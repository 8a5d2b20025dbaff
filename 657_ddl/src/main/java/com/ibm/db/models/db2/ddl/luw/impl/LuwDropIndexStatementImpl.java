package com.ibm.db.models.db2.ddl.luw.impl;

import com.ibm.db.models.db2.ddl.impl.DropStatementImpl;
import com.ibm.db.models.db2.ddl.luw.DDLLUWPackage;
import com.ibm.db.models.db2.ddl.luw.LuwDropIndexStatement;
import com.ibm.db.models.db2.ddl.luw.LuwTwoPartNameElement;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>LuwDropIndexStatement</b></em>'.
 * @generated
 */
public class LuwDropIndexStatementImpl extends DropStatementImpl implements LuwDropIndexStatement {
	protected LuwTwoPartNameElement indexName;

	/**
	 * @generated
	 */
	public LuwDropIndexStatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DDLLUWPackage.Literals.LUW_DROP_INDEX_STATEMENT;
	}

	public LuwTwoPartNameElement getIndexName() {
		return indexName;
	}

	public NotificationChain basicSetIndexName(LuwTwoPartNameElement newIndexName, NotificationChain msgs) {
		LuwTwoPartNameElement oldIndexName = indexName;
		indexName = newIndexName;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME, oldIndexName, newIndexName);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setIndexName(LuwTwoPartNameElement newIndexName) {
		if (newIndexName != indexName) {
			NotificationChain msgs = null;
			if (indexName != null)
				msgs = ((InternalEObject)indexName).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME, null, msgs);
			if (newIndexName != null)
				msgs = ((InternalEObject)newIndexName).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME, null, msgs);
			msgs = basicSetIndexName(newIndexName, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME, newIndexName, newIndexName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME:
				return basicSetIndexName(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME:
				return getIndexName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME:
				setIndexName((LuwTwoPartNameElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME:
				setIndexName((LuwTwoPartNameElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DDLLUWPackage.LUW_DROP_INDEX_STATEMENT__INDEX_NAME:
				return indexName != null;
		}
		return super.eIsSet(featureID);
	}

} //LuwDropIndexStatementImpl
