package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.MacroType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;
import com.ibm.datamodels.multidimensional.cognos.TypeType2;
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
 * An implementation of the model object '<em><b>SqlType</b></em>'.
 * @generated
 */
public class SqlTypeImpl extends EObjectImpl implements SqlType {
	protected FeatureMap mixed;

	protected static final TypeType2 TYPE_EDEFAULT = TypeType2.STANDARD;

	protected TypeType2 type = TYPE_EDEFAULT;

	/**
	 * @generated
	 */
	public SqlTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.SQL_TYPE;
	}

	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, CognosModelPackage.SQL_TYPE__MIXED);
		}
		return mixed;
	}

	public TypeType2 getType() {
		return type;
	}

	public void setType(TypeType2 newType) {
		TypeType2 oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.SQL_TYPE__TYPE, oldType, type));
	}

	public EList<MacroType> getColumn() {
		return getMixed().list(CognosModelPackage.Literals.SQL_TYPE__COLUMN);
	}

	public EList<MacroType> getTable() {
		return getMixed().list(CognosModelPackage.Literals.SQL_TYPE__TABLE);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.SQL_TYPE__MIXED:
				return ((InternalEList<?>)getMixed()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SQL_TYPE__COLUMN:
				return ((InternalEList<?>)getColumn()).basicRemove(otherEnd, msgs);
			case CognosModelPackage.SQL_TYPE__TABLE:
				return ((InternalEList<?>)getTable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.SQL_TYPE__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case CognosModelPackage.SQL_TYPE__TYPE:
				return getType();
			case CognosModelPackage.SQL_TYPE__COLUMN:
				return getColumn();
			case CognosModelPackage.SQL_TYPE__TABLE:
				return getTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.SQL_TYPE__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case CognosModelPackage.SQL_TYPE__TYPE:
				setType((TypeType2)newValue);
				return;
			case CognosModelPackage.SQL_TYPE__COLUMN:
				getColumn().clear();
				getColumn().addAll((Collection<? extends MacroType>)newValue);
				return;
			case CognosModelPackage.SQL_TYPE__TABLE:
				getTable().clear();
				getTable().addAll((Collection<? extends MacroType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SQL_TYPE__MIXED:
				getMixed().clear();
				return;
			case CognosModelPackage.SQL_TYPE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case CognosModelPackage.SQL_TYPE__COLUMN:
				getColumn().clear();
				return;
			case CognosModelPackage.SQL_TYPE__TABLE:
				getTable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.SQL_TYPE__MIXED:
				return mixed != null && !mixed.isEmpty();
			case CognosModelPackage.SQL_TYPE__TYPE:
				return type != TYPE_EDEFAULT;
			case CognosModelPackage.SQL_TYPE__COLUMN:
				return !getColumn().isEmpty();
			case CognosModelPackage.SQL_TYPE__TABLE:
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

} //SqlTypeImpl
