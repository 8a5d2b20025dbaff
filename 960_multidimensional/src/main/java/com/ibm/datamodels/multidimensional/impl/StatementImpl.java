package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.StatementType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Statement</b></em>'.
 * @generated
 */
public class StatementImpl extends EObjectImpl implements Statement {
	protected FeatureMap mixed;

	protected static final StatementType TYPE_EDEFAULT = StatementType.STANDARD;

	protected StatementType type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public StatementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.STATEMENT;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, MultidimensionalModelPackage.STATEMENT__MIXED);
		}
		return mixed;
	}

	public StatementType getType() {
		return type;
	}

	public void setType(StatementType newType) {
		StatementType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.STATEMENT__TYPE, oldType, type));
	}

	public EList<String> getColumn() {
		return getMixed().list(MultidimensionalModelPackage.Literals.STATEMENT__COLUMN);
	}

	public EList<String> getTable() {
		return getMixed().list(MultidimensionalModelPackage.Literals.STATEMENT__TABLE);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.STATEMENT__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.STATEMENT__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case MultidimensionalModelPackage.STATEMENT__TYPE:
				return getType();
			case MultidimensionalModelPackage.STATEMENT__COLUMN:
				return getColumn();
			case MultidimensionalModelPackage.STATEMENT__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.STATEMENT__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case MultidimensionalModelPackage.STATEMENT__TYPE:
				setType((StatementType)newValue);
				return;
			case MultidimensionalModelPackage.STATEMENT__COLUMN:
				getColumn().clear();
				getColumn().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.STATEMENT__TABLE:
				getTable().clear();
				getTable().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.STATEMENT__MIXED:
				getMixed().clear();
				return;
			case MultidimensionalModelPackage.STATEMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.STATEMENT__COLUMN:
				getColumn().clear();
				return;
			case MultidimensionalModelPackage.STATEMENT__TABLE:
				getTable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.STATEMENT__MIXED:
				return mixed != null && !mixed.isEmpty();
			case MultidimensionalModelPackage.STATEMENT__TYPE:
				return type != TYPE_EDEFAULT;
			case MultidimensionalModelPackage.STATEMENT__COLUMN:
				return !getColumn().isEmpty();
			case MultidimensionalModelPackage.STATEMENT__TABLE:
				return !getTable().isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //StatementImpl
