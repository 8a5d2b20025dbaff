package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.RefobjViaShortcutType;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>RefobjViaShortcutType</b></em>'.
 * @generated
 */
public class RefobjViaShortcutTypeImpl extends EObjectImpl implements RefobjViaShortcutType {
	protected static final String DATA_ITEM_NAME_EDEFAULT = null;

	protected String dataItemName = DATA_ITEM_NAME_EDEFAULT;

	protected EList<String> refobj;

	/**
	 * @generated
	 */
	public RefobjViaShortcutTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.REFOBJ_VIA_SHORTCUT_TYPE;
	}

	public String getDataItemName() {
		return dataItemName;
	}

	public void setDataItemName(String newDataItemName) {
		String oldDataItemName = dataItemName;
		dataItemName = newDataItemName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__DATA_ITEM_NAME, oldDataItemName, dataItemName));
	}

	public EList<String> getRefobj() {
		if (refobj == null) {
			refobj = new EDataTypeUniqueEList<String>(String.class, this, CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__REFOBJ);
		}
		return refobj;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__DATA_ITEM_NAME:
				return getDataItemName();
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__REFOBJ:
				return getRefobj();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__DATA_ITEM_NAME:
				setDataItemName((String)newValue);
				return;
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__REFOBJ:
				getRefobj().clear();
				getRefobj().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__DATA_ITEM_NAME:
				setDataItemName(DATA_ITEM_NAME_EDEFAULT);
				return;
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__REFOBJ:
				getRefobj().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__DATA_ITEM_NAME:
				return DATA_ITEM_NAME_EDEFAULT == null ? dataItemName != null : !DATA_ITEM_NAME_EDEFAULT.equals(dataItemName);
			case CognosModelPackage.REFOBJ_VIA_SHORTCUT_TYPE__REFOBJ:
				return refobj != null && !refobj.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataItemName: ");
		result.append(dataItemName);
		result.append(", refobj: ");
		result.append(refobj);
		result.append(')');
		return result.toString();
	}

} //RefobjViaShortcutTypeImpl
