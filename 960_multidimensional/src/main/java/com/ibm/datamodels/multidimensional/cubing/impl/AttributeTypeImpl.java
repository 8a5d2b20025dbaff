package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType1;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>AttributeType</b></em>'.
 * @generated
 */
public class AttributeTypeImpl extends ObjectTypeImpl implements AttributeType {
	protected SqlExpressionType1 sqlExpression;

	/**
	 * @generated
	 */
	public AttributeTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.ATTRIBUTE_TYPE;
	}

	public SqlExpressionType1 getSqlExpression() {
		return sqlExpression;
	}

	public NotificationChain basicSetSqlExpression(SqlExpressionType1 newSqlExpression, NotificationChain msgs) {
		SqlExpressionType1 oldSqlExpression = sqlExpression;
		sqlExpression = newSqlExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION, oldSqlExpression, newSqlExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSqlExpression(SqlExpressionType1 newSqlExpression) {
		if (newSqlExpression != sqlExpression) {
			NotificationChain msgs = null;
			if (sqlExpression != null)
				msgs = ((InternalEObject)sqlExpression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION, null, msgs);
			if (newSqlExpression != null)
				msgs = ((InternalEObject)newSqlExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION, null, msgs);
			msgs = basicSetSqlExpression(newSqlExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION, newSqlExpression, newSqlExpression));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION:
				return basicSetSqlExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION:
				return getSqlExpression();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION:
				setSqlExpression((SqlExpressionType1)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION:
				setSqlExpression((SqlExpressionType1)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.ATTRIBUTE_TYPE__SQL_EXPRESSION:
				return sqlExpression != null;
		}
		return super.eIsSet(featureID);
	}

} //AttributeTypeImpl
