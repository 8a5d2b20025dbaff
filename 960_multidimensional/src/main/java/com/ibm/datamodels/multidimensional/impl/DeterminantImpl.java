package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Determinant</b></em>'.
 * @generated
 */
public class DeterminantImpl extends ReportObjectImpl implements Determinant {
	protected EList<Attribute> keyObject;

	protected EList<String> attribute;

	protected static final boolean CAN_GROUP_EDEFAULT = false;

	protected boolean canGroup = CAN_GROUP_EDEFAULT;

	protected static final boolean IDENTIFIES_ROW_EDEFAULT = false;

	protected boolean identifiesRow = IDENTIFIES_ROW_EDEFAULT;

	protected EList<String> key;

	/**
	 * @generated
	 */
	public DeterminantImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.DETERMINANT;
	}

	public EList<Attribute> getKeyObject() {
		if (keyObject == null) {
			keyObject = new EObjectResolvingEList<Attribute>(Attribute.class, this, MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT);
		}
		return keyObject;
	}

	public EList<String> getAttribute() {
		if (attribute == null) {
			attribute = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.DETERMINANT__ATTRIBUTE);
		}
		return attribute;
	}

	public boolean isCanGroup() {
		return canGroup;
	}

	public void setCanGroup(boolean newCanGroup) {
		boolean oldCanGroup = canGroup;
		canGroup = newCanGroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DETERMINANT__CAN_GROUP, oldCanGroup, canGroup));
	}

	public boolean isIdentifiesRow() {
		return identifiesRow;
	}

	public void setIdentifiesRow(boolean newIdentifiesRow) {
		boolean oldIdentifiesRow = identifiesRow;
		identifiesRow = newIdentifiesRow;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.DETERMINANT__IDENTIFIES_ROW, oldIdentifiesRow, identifiesRow));
	}

	public EList<String> getKey() {
		if (key == null) {
			key = new EDataTypeUniqueEList<String>(String.class, this, MultidimensionalModelPackage.DETERMINANT__KEY);
		}
		return key;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				return getKeyObject();
			case MultidimensionalModelPackage.DETERMINANT__ATTRIBUTE:
				return getAttribute();
			case MultidimensionalModelPackage.DETERMINANT__CAN_GROUP:
				return isCanGroup();
			case MultidimensionalModelPackage.DETERMINANT__IDENTIFIES_ROW:
				return isIdentifiesRow();
			case MultidimensionalModelPackage.DETERMINANT__KEY:
				return getKey();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				getKeyObject().clear();
				getKeyObject().addAll((Collection<? extends Attribute>)newValue);
				return;
			case MultidimensionalModelPackage.DETERMINANT__ATTRIBUTE:
				getAttribute().clear();
				getAttribute().addAll((Collection<? extends String>)newValue);
				return;
			case MultidimensionalModelPackage.DETERMINANT__CAN_GROUP:
				setCanGroup((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DETERMINANT__IDENTIFIES_ROW:
				setIdentifiesRow((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.DETERMINANT__KEY:
				getKey().clear();
				getKey().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				getKeyObject().clear();
				return;
			case MultidimensionalModelPackage.DETERMINANT__ATTRIBUTE:
				getAttribute().clear();
				return;
			case MultidimensionalModelPackage.DETERMINANT__CAN_GROUP:
				setCanGroup(CAN_GROUP_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DETERMINANT__IDENTIFIES_ROW:
				setIdentifiesRow(IDENTIFIES_ROW_EDEFAULT);
				return;
			case MultidimensionalModelPackage.DETERMINANT__KEY:
				getKey().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.DETERMINANT__KEY_OBJECT:
				return keyObject != null && !keyObject.isEmpty();
			case MultidimensionalModelPackage.DETERMINANT__ATTRIBUTE:
				return attribute != null && !attribute.isEmpty();
			case MultidimensionalModelPackage.DETERMINANT__CAN_GROUP:
				return canGroup != CAN_GROUP_EDEFAULT;
			case MultidimensionalModelPackage.DETERMINANT__IDENTIFIES_ROW:
				return identifiesRow != IDENTIFIES_ROW_EDEFAULT;
			case MultidimensionalModelPackage.DETERMINANT__KEY:
				return key != null && !key.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (attribute: ");
		result.append(attribute);
		result.append(", canGroup: ");
		result.append(canGroup);
		result.append(", identifiesRow: ");
		result.append(identifiesRow);
		result.append(", key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}

} //DeterminantImpl
