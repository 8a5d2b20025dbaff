package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.AggregationType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.MeasureType;
import com.ibm.datamodels.multidimensional.cubing.SqlDataType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>MeasureType</b></em>'.
 * @generated
 */
public class MeasureTypeImpl extends ObjectTypeImpl implements MeasureType {
	protected EList<SqlExpressionType> sqlExpression;

	protected EList<AggregationType> aggregation;

	protected SqlDataType datatype;

	/**
	 * @generated
	 */
	public MeasureTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.MEASURE_TYPE;
	}

	public EList<SqlExpressionType> getSqlExpression() {
		if (sqlExpression == null) {
			sqlExpression = new EObjectContainmentEList<SqlExpressionType>(SqlExpressionType.class, this, CubingModelPackage.MEASURE_TYPE__SQL_EXPRESSION);
		}
		return sqlExpression;
	}

	public EList<AggregationType> getAggregation() {
		if (aggregation == null) {
			aggregation = new EObjectContainmentEList<AggregationType>(AggregationType.class, this, CubingModelPackage.MEASURE_TYPE__AGGREGATION);
		}
		return aggregation;
	}

	public SqlDataType getDatatype() {
		return datatype;
	}

	public NotificationChain basicSetDatatype(SqlDataType newDatatype, NotificationChain msgs) {
		SqlDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CubingModelPackage.MEASURE_TYPE__DATATYPE, oldDatatype, newDatatype);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatatype(SqlDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject)datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.MEASURE_TYPE__DATATYPE, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CubingModelPackage.MEASURE_TYPE__DATATYPE, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.MEASURE_TYPE__DATATYPE, newDatatype, newDatatype));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.MEASURE_TYPE__SQL_EXPRESSION:
				return ((InternalEList<?>)getSqlExpression()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.MEASURE_TYPE__AGGREGATION:
				return ((InternalEList<?>)getAggregation()).basicRemove(otherEnd, msgs);
			case CubingModelPackage.MEASURE_TYPE__DATATYPE:
				return basicSetDatatype(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.MEASURE_TYPE__SQL_EXPRESSION:
				return getSqlExpression();
			case CubingModelPackage.MEASURE_TYPE__AGGREGATION:
				return getAggregation();
			case CubingModelPackage.MEASURE_TYPE__DATATYPE:
				return getDatatype();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.MEASURE_TYPE__SQL_EXPRESSION:
				getSqlExpression().clear();
				getSqlExpression().addAll((Collection<? extends SqlExpressionType>)newValue);
				return;
			case CubingModelPackage.MEASURE_TYPE__AGGREGATION:
				getAggregation().clear();
				getAggregation().addAll((Collection<? extends AggregationType>)newValue);
				return;
			case CubingModelPackage.MEASURE_TYPE__DATATYPE:
				setDatatype((SqlDataType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.MEASURE_TYPE__SQL_EXPRESSION:
				getSqlExpression().clear();
				return;
			case CubingModelPackage.MEASURE_TYPE__AGGREGATION:
				getAggregation().clear();
				return;
			case CubingModelPackage.MEASURE_TYPE__DATATYPE:
				setDatatype((SqlDataType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.MEASURE_TYPE__SQL_EXPRESSION:
				return sqlExpression != null && !sqlExpression.isEmpty();
			case CubingModelPackage.MEASURE_TYPE__AGGREGATION:
				return aggregation != null && !aggregation.isEmpty();
			case CubingModelPackage.MEASURE_TYPE__DATATYPE:
				return datatype != null;
		}
		return super.eIsSet(featureID);
	}

} //MeasureTypeImpl
