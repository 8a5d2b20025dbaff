package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.ColumnType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SqlExpressionType</b></em>'.
 * @generated
 */
public class SqlExpressionTypeImpl extends EObjectImpl implements SqlExpressionType {
	protected static final String TEMPLATE_EDEFAULT = null;

	protected String template = TEMPLATE_EDEFAULT;

	protected EList<ColumnType> column;

	/**
	 * @generated
	 */
	public SqlExpressionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.SQL_EXPRESSION_TYPE;
	}

	public String getTemplate() {
		return template;
	}

	public void setTemplate(String newTemplate) {
		String oldTemplate = template;
		template = newTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.SQL_EXPRESSION_TYPE__TEMPLATE, oldTemplate, template));
	}

	public EList<ColumnType> getColumn() {
		if (column == null) {
			column = new EObjectContainmentEList<ColumnType>(ColumnType.class, this, CubingModelPackage.SQL_EXPRESSION_TYPE__COLUMN);
		}
		return column;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CubingModelPackage.SQL_EXPRESSION_TYPE__COLUMN:
				return ((InternalEList<?>)getColumn()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.SQL_EXPRESSION_TYPE__TEMPLATE:
				return getTemplate();
			case CubingModelPackage.SQL_EXPRESSION_TYPE__COLUMN:
				return getColumn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.SQL_EXPRESSION_TYPE__TEMPLATE:
				setTemplate((String)newValue);
				return;
			case CubingModelPackage.SQL_EXPRESSION_TYPE__COLUMN:
				getColumn().clear();
				getColumn().addAll((Collection<? extends ColumnType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.SQL_EXPRESSION_TYPE__TEMPLATE:
				setTemplate(TEMPLATE_EDEFAULT);
				return;
			case CubingModelPackage.SQL_EXPRESSION_TYPE__COLUMN:
				getColumn().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.SQL_EXPRESSION_TYPE__TEMPLATE:
				return TEMPLATE_EDEFAULT == null ? template != null : !TEMPLATE_EDEFAULT.equals(template);
			case CubingModelPackage.SQL_EXPRESSION_TYPE__COLUMN:
				return column != null && !column.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (template: ");
		result.append(template);
		result.append(')');
		return result.toString();
	}

} //SqlExpressionTypeImpl
