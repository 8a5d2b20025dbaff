package com.ibm.db.models.teradata.impl;

import com.ibm.db.models.teradata.TeradataIndexPartitionExpression;
import com.ibm.db.models.teradata.TeradataModelPackage;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TeradataIndexPartitionExpression</b></em>'.
 * @generated
 */
public class TeradataIndexPartitionExpressionImpl extends SQLObjectImpl implements TeradataIndexPartitionExpression {
	protected static final String VALUE_EDEFAULT = null;

	protected String value = VALUE_EDEFAULT;

	/**
	 * @generated
	 */
	public TeradataIndexPartitionExpressionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TeradataModelPackage.Literals.TERADATA_INDEX_PARTITION_EXPRESSION;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, TeradataModelPackage.TERADATA_INDEX_PARTITION_EXPRESSION__VALUE, oldValue, value));
	}

	/**
	 * @generated NOT
	 */
	public String getSQL() {
		// The expression's SQL text is its value.
		return getValue();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX_PARTITION_EXPRESSION__VALUE:
				return getValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX_PARTITION_EXPRESSION__VALUE:
				setValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX_PARTITION_EXPRESSION__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case TeradataModelPackage.TERADATA_INDEX_PARTITION_EXPRESSION__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

} //TeradataIndexPartitionExpressionImpl
