package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataCompartmentStyle</b></em>'.
 * @generated
 */
public class DataCompartmentStyleImpl extends EObjectImpl implements DataCompartmentStyle {
	protected static final boolean SHOW_KEY_COMPARTMENT_EDEFAULT = false;

	protected boolean showKeyCompartment = SHOW_KEY_COMPARTMENT_EDEFAULT;

	protected static final boolean SHOW_NON_KEY_COMPARTMENT_EDEFAULT = false;

	protected boolean showNonKeyCompartment = SHOW_NON_KEY_COMPARTMENT_EDEFAULT;

	protected static final boolean SHOW_INDEX_COMPARTMENT_EDEFAULT = false;

	protected boolean showIndexCompartment = SHOW_INDEX_COMPARTMENT_EDEFAULT;

	protected static final boolean SHOW_TRIGGER_COMPARTMENT_EDEFAULT = false;

	protected boolean showTriggerCompartment = SHOW_TRIGGER_COMPARTMENT_EDEFAULT;

	protected static final boolean SHOW_HIERARCHY_COMPARTMENT_EDEFAULT = false;

	protected boolean showHierarchyCompartment = SHOW_HIERARCHY_COMPARTMENT_EDEFAULT;

	protected static final boolean SHOW_DESCRIPTION_COMPARTMENT_EDEFAULT = false;

	protected boolean showDescriptionCompartment = SHOW_DESCRIPTION_COMPARTMENT_EDEFAULT;

	/**
	 * @generated
	 */
	public DataCompartmentStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_COMPARTMENT_STYLE;
	}

	public boolean isShowKeyCompartment() {
		return showKeyCompartment;
	}

	public void setShowKeyCompartment(boolean newShowKeyCompartment) {
		boolean oldShowKeyCompartment = showKeyCompartment;
		showKeyCompartment = newShowKeyCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT, oldShowKeyCompartment, showKeyCompartment));
	}

	public boolean isShowNonKeyCompartment() {
		return showNonKeyCompartment;
	}

	public void setShowNonKeyCompartment(boolean newShowNonKeyCompartment) {
		boolean oldShowNonKeyCompartment = showNonKeyCompartment;
		showNonKeyCompartment = newShowNonKeyCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT, oldShowNonKeyCompartment, showNonKeyCompartment));
	}

	public boolean isShowIndexCompartment() {
		return showIndexCompartment;
	}

	public void setShowIndexCompartment(boolean newShowIndexCompartment) {
		boolean oldShowIndexCompartment = showIndexCompartment;
		showIndexCompartment = newShowIndexCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT, oldShowIndexCompartment, showIndexCompartment));
	}

	public boolean isShowTriggerCompartment() {
		return showTriggerCompartment;
	}

	public void setShowTriggerCompartment(boolean newShowTriggerCompartment) {
		boolean oldShowTriggerCompartment = showTriggerCompartment;
		showTriggerCompartment = newShowTriggerCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT, oldShowTriggerCompartment, showTriggerCompartment));
	}

	public boolean isShowHierarchyCompartment() {
		return showHierarchyCompartment;
	}

	public void setShowHierarchyCompartment(boolean newShowHierarchyCompartment) {
		boolean oldShowHierarchyCompartment = showHierarchyCompartment;
		showHierarchyCompartment = newShowHierarchyCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT, oldShowHierarchyCompartment, showHierarchyCompartment));
	}

	public boolean isShowDescriptionCompartment() {
		return showDescriptionCompartment;
	}

	public void setShowDescriptionCompartment(boolean newShowDescriptionCompartment) {
		boolean oldShowDescriptionCompartment = showDescriptionCompartment;
		showDescriptionCompartment = newShowDescriptionCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT, oldShowDescriptionCompartment, showDescriptionCompartment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT:
				return isShowKeyCompartment();
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT:
				return isShowNonKeyCompartment();
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT:
				return isShowIndexCompartment();
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT:
				return isShowTriggerCompartment();
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				return isShowHierarchyCompartment();
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				return isShowDescriptionCompartment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT:
				setShowKeyCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT:
				setShowNonKeyCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT:
				setShowIndexCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT:
				setShowTriggerCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				setShowHierarchyCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				setShowDescriptionCompartment((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT:
				setShowKeyCompartment(SHOW_KEY_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT:
				setShowNonKeyCompartment(SHOW_NON_KEY_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT:
				setShowIndexCompartment(SHOW_INDEX_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT:
				setShowTriggerCompartment(SHOW_TRIGGER_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				setShowHierarchyCompartment(SHOW_HIERARCHY_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				setShowDescriptionCompartment(SHOW_DESCRIPTION_COMPARTMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT:
				return showKeyCompartment != SHOW_KEY_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT:
				return showNonKeyCompartment != SHOW_NON_KEY_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT:
				return showIndexCompartment != SHOW_INDEX_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT:
				return showTriggerCompartment != SHOW_TRIGGER_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				return showHierarchyCompartment != SHOW_HIERARCHY_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				return showDescriptionCompartment != SHOW_DESCRIPTION_COMPARTMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (showKeyCompartment: ");
		result.append(showKeyCompartment);
		result.append(", showNonKeyCompartment: ");
		result.append(showNonKeyCompartment);
		result.append(", showIndexCompartment: ");
		result.append(showIndexCompartment);
		result.append(", showTriggerCompartment: ");
		result.append(showTriggerCompartment);
		result.append(", showHierarchyCompartment: ");
		result.append(showHierarchyCompartment);
		result.append(", showDescriptionCompartment: ");
		result.append(showDescriptionCompartment);
		result.append(')');
		return result.toString();
	}

} //DataCompartmentStyleImpl
