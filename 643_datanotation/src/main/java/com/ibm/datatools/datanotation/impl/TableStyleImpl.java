package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gmf.runtime.notation.impl.ShapeStyleImpl;

/**
 * An implementation of the model object '<em><b>TableStyle</b></em>'.
 * @generated
 */
public class TableStyleImpl extends ShapeStyleImpl implements TableStyle {
	protected static final boolean SHOW_DATA_TYPE_EDEFAULT = false;

	protected boolean showDataType = SHOW_DATA_TYPE_EDEFAULT;

	protected static final boolean SHOW_LABEL_EDEFAULT = false;

	protected boolean showLabel = SHOW_LABEL_EDEFAULT;

	protected static final boolean SHOW_NULLABLE_EDEFAULT = false;

	protected boolean showNullable = SHOW_NULLABLE_EDEFAULT;

	protected static final boolean SHOW_FOREIGN_KEY_EDEFAULT = false;

	protected boolean showForeignKey = SHOW_FOREIGN_KEY_EDEFAULT;

	protected static final boolean SHOW_ALTERNATE_KEY_EDEFAULT = false;

	protected boolean showAlternateKey = SHOW_ALTERNATE_KEY_EDEFAULT;

	protected static final boolean SHOW_DISPLAY_LABEL_EDEFAULT = false;

	protected boolean showDisplayLabel = SHOW_DISPLAY_LABEL_EDEFAULT;

	protected static final boolean SHOW_ABBREVIATION_EDEFAULT = false;

	protected boolean showAbbreviation = SHOW_ABBREVIATION_EDEFAULT;

	protected static final boolean SHOW_FULLY_QUALIFIED_NAME_EDEFAULT = false;

	protected boolean showFullyQualifiedName = SHOW_FULLY_QUALIFIED_NAME_EDEFAULT;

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
	public TableStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.TABLE_STYLE;
	}

	public boolean isShowDataType() {
		return showDataType;
	}

	public void setShowDataType(boolean newShowDataType) {
		boolean oldShowDataType = showDataType;
		showDataType = newShowDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE, oldShowDataType, showDataType));
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean newShowLabel) {
		boolean oldShowLabel = showLabel;
		showLabel = newShowLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_LABEL, oldShowLabel, showLabel));
	}

	public boolean isShowNullable() {
		return showNullable;
	}

	public void setShowNullable(boolean newShowNullable) {
		boolean oldShowNullable = showNullable;
		showNullable = newShowNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE, oldShowNullable, showNullable));
	}

	public boolean isShowForeignKey() {
		return showForeignKey;
	}

	public void setShowForeignKey(boolean newShowForeignKey) {
		boolean oldShowForeignKey = showForeignKey;
		showForeignKey = newShowForeignKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY, oldShowForeignKey, showForeignKey));
	}

	public boolean isShowAlternateKey() {
		return showAlternateKey;
	}

	public void setShowAlternateKey(boolean newShowAlternateKey) {
		boolean oldShowAlternateKey = showAlternateKey;
		showAlternateKey = newShowAlternateKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY, oldShowAlternateKey, showAlternateKey));
	}

	public boolean isShowDisplayLabel() {
		return showDisplayLabel;
	}

	public void setShowDisplayLabel(boolean newShowDisplayLabel) {
		boolean oldShowDisplayLabel = showDisplayLabel;
		showDisplayLabel = newShowDisplayLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL, oldShowDisplayLabel, showDisplayLabel));
	}

	public boolean isShowAbbreviation() {
		return showAbbreviation;
	}

	public void setShowAbbreviation(boolean newShowAbbreviation) {
		boolean oldShowAbbreviation = showAbbreviation;
		showAbbreviation = newShowAbbreviation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION, oldShowAbbreviation, showAbbreviation));
	}

	public boolean isShowFullyQualifiedName() {
		return showFullyQualifiedName;
	}

	public void setShowFullyQualifiedName(boolean newShowFullyQualifiedName) {
		boolean oldShowFullyQualifiedName = showFullyQualifiedName;
		showFullyQualifiedName = newShowFullyQualifiedName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME, oldShowFullyQualifiedName, showFullyQualifiedName));
	}

	public boolean isShowKeyCompartment() {
		return showKeyCompartment;
	}

	public void setShowKeyCompartment(boolean newShowKeyCompartment) {
		boolean oldShowKeyCompartment = showKeyCompartment;
		showKeyCompartment = newShowKeyCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT, oldShowKeyCompartment, showKeyCompartment));
	}

	public boolean isShowNonKeyCompartment() {
		return showNonKeyCompartment;
	}

	public void setShowNonKeyCompartment(boolean newShowNonKeyCompartment) {
		boolean oldShowNonKeyCompartment = showNonKeyCompartment;
		showNonKeyCompartment = newShowNonKeyCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT, oldShowNonKeyCompartment, showNonKeyCompartment));
	}

	public boolean isShowIndexCompartment() {
		return showIndexCompartment;
	}

	public void setShowIndexCompartment(boolean newShowIndexCompartment) {
		boolean oldShowIndexCompartment = showIndexCompartment;
		showIndexCompartment = newShowIndexCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT, oldShowIndexCompartment, showIndexCompartment));
	}

	public boolean isShowTriggerCompartment() {
		return showTriggerCompartment;
	}

	public void setShowTriggerCompartment(boolean newShowTriggerCompartment) {
		boolean oldShowTriggerCompartment = showTriggerCompartment;
		showTriggerCompartment = newShowTriggerCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT, oldShowTriggerCompartment, showTriggerCompartment));
	}

	public boolean isShowHierarchyCompartment() {
		return showHierarchyCompartment;
	}

	public void setShowHierarchyCompartment(boolean newShowHierarchyCompartment) {
		boolean oldShowHierarchyCompartment = showHierarchyCompartment;
		showHierarchyCompartment = newShowHierarchyCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT, oldShowHierarchyCompartment, showHierarchyCompartment));
	}

	public boolean isShowDescriptionCompartment() {
		return showDescriptionCompartment;
	}

	public void setShowDescriptionCompartment(boolean newShowDescriptionCompartment) {
		boolean oldShowDescriptionCompartment = showDescriptionCompartment;
		showDescriptionCompartment = newShowDescriptionCompartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT, oldShowDescriptionCompartment, showDescriptionCompartment));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE:
				return isShowDataType();
			case DatanotationPackage.TABLE_STYLE__SHOW_LABEL:
				return isShowLabel();
			case DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE:
				return isShowNullable();
			case DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY:
				return isShowForeignKey();
			case DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY:
				return isShowAlternateKey();
			case DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL:
				return isShowDisplayLabel();
			case DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION:
				return isShowAbbreviation();
			case DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				return isShowFullyQualifiedName();
			case DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT:
				return isShowKeyCompartment();
			case DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT:
				return isShowNonKeyCompartment();
			case DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT:
				return isShowIndexCompartment();
			case DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT:
				return isShowTriggerCompartment();
			case DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				return isShowHierarchyCompartment();
			case DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				return isShowDescriptionCompartment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE:
				setShowDataType((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_LABEL:
				setShowLabel((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE:
				setShowNullable((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY:
				setShowForeignKey((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY:
				setShowAlternateKey((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL:
				setShowDisplayLabel((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION:
				setShowAbbreviation((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				setShowFullyQualifiedName((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT:
				setShowKeyCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT:
				setShowNonKeyCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT:
				setShowIndexCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT:
				setShowTriggerCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				setShowHierarchyCompartment((Boolean)newValue);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				setShowDescriptionCompartment((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE:
				setShowDataType(SHOW_DATA_TYPE_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_LABEL:
				setShowLabel(SHOW_LABEL_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE:
				setShowNullable(SHOW_NULLABLE_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY:
				setShowForeignKey(SHOW_FOREIGN_KEY_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY:
				setShowAlternateKey(SHOW_ALTERNATE_KEY_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL:
				setShowDisplayLabel(SHOW_DISPLAY_LABEL_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION:
				setShowAbbreviation(SHOW_ABBREVIATION_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				setShowFullyQualifiedName(SHOW_FULLY_QUALIFIED_NAME_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT:
				setShowKeyCompartment(SHOW_KEY_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT:
				setShowNonKeyCompartment(SHOW_NON_KEY_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT:
				setShowIndexCompartment(SHOW_INDEX_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT:
				setShowTriggerCompartment(SHOW_TRIGGER_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				setShowHierarchyCompartment(SHOW_HIERARCHY_COMPARTMENT_EDEFAULT);
				return;
			case DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				setShowDescriptionCompartment(SHOW_DESCRIPTION_COMPARTMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE:
				return showDataType != SHOW_DATA_TYPE_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_LABEL:
				return showLabel != SHOW_LABEL_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE:
				return showNullable != SHOW_NULLABLE_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY:
				return showForeignKey != SHOW_FOREIGN_KEY_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY:
				return showAlternateKey != SHOW_ALTERNATE_KEY_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL:
				return showDisplayLabel != SHOW_DISPLAY_LABEL_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION:
				return showAbbreviation != SHOW_ABBREVIATION_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME:
				return showFullyQualifiedName != SHOW_FULLY_QUALIFIED_NAME_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT:
				return showKeyCompartment != SHOW_KEY_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT:
				return showNonKeyCompartment != SHOW_NON_KEY_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT:
				return showIndexCompartment != SHOW_INDEX_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT:
				return showTriggerCompartment != SHOW_TRIGGER_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT:
				return showHierarchyCompartment != SHOW_HIERARCHY_COMPARTMENT_EDEFAULT;
			case DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT:
				return showDescriptionCompartment != SHOW_DESCRIPTION_COMPARTMENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DataAttributeStyle.class) {
			switch (derivedFeatureID) {
				case DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE: return DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE;
				case DatanotationPackage.TABLE_STYLE__SHOW_LABEL: return DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL;
				case DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE: return DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE;
				case DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY: return DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY;
				case DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY: return DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY;
				default: return -1;
			}
		}
		if (baseClass == DataDisplayStyle.class) {
			switch (derivedFeatureID) {
				case DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL: return DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL;
				case DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION: return DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION;
				default: return -1;
			}
		}
		if (baseClass == DataShapeNameStyle.class) {
			switch (derivedFeatureID) {
				case DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME: return DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME;
				default: return -1;
			}
		}
		if (baseClass == DataCompartmentStyle.class) {
			switch (derivedFeatureID) {
				case DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT: return DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT;
				case DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT: return DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT;
				case DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT: return DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT;
				case DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT: return DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT;
				case DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT: return DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT;
				case DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT: return DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DataAttributeStyle.class) {
			switch (baseFeatureID) {
				case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_DATA_TYPE: return DatanotationPackage.TABLE_STYLE__SHOW_DATA_TYPE;
				case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_LABEL: return DatanotationPackage.TABLE_STYLE__SHOW_LABEL;
				case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_NULLABLE: return DatanotationPackage.TABLE_STYLE__SHOW_NULLABLE;
				case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_FOREIGN_KEY: return DatanotationPackage.TABLE_STYLE__SHOW_FOREIGN_KEY;
				case DatanotationPackage.DATA_ATTRIBUTE_STYLE__SHOW_ALTERNATE_KEY: return DatanotationPackage.TABLE_STYLE__SHOW_ALTERNATE_KEY;
				default: return -1;
			}
		}
		if (baseClass == DataDisplayStyle.class) {
			switch (baseFeatureID) {
				case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_DISPLAY_LABEL: return DatanotationPackage.TABLE_STYLE__SHOW_DISPLAY_LABEL;
				case DatanotationPackage.DATA_DISPLAY_STYLE__SHOW_ABBREVIATION: return DatanotationPackage.TABLE_STYLE__SHOW_ABBREVIATION;
				default: return -1;
			}
		}
		if (baseClass == DataShapeNameStyle.class) {
			switch (baseFeatureID) {
				case DatanotationPackage.DATA_SHAPE_NAME_STYLE__SHOW_FULLY_QUALIFIED_NAME: return DatanotationPackage.TABLE_STYLE__SHOW_FULLY_QUALIFIED_NAME;
				default: return -1;
			}
		}
		if (baseClass == DataCompartmentStyle.class) {
			switch (baseFeatureID) {
				case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_KEY_COMPARTMENT: return DatanotationPackage.TABLE_STYLE__SHOW_KEY_COMPARTMENT;
				case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_NON_KEY_COMPARTMENT: return DatanotationPackage.TABLE_STYLE__SHOW_NON_KEY_COMPARTMENT;
				case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_INDEX_COMPARTMENT: return DatanotationPackage.TABLE_STYLE__SHOW_INDEX_COMPARTMENT;
				case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_TRIGGER_COMPARTMENT: return DatanotationPackage.TABLE_STYLE__SHOW_TRIGGER_COMPARTMENT;
				case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_HIERARCHY_COMPARTMENT: return DatanotationPackage.TABLE_STYLE__SHOW_HIERARCHY_COMPARTMENT;
				case DatanotationPackage.DATA_COMPARTMENT_STYLE__SHOW_DESCRIPTION_COMPARTMENT: return DatanotationPackage.TABLE_STYLE__SHOW_DESCRIPTION_COMPARTMENT;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (showDataType: ");
		result.append(showDataType);
		result.append(", showLabel: ");
		result.append(showLabel);
		result.append(", showNullable: ");
		result.append(showNullable);
		result.append(", showForeignKey: ");
		result.append(showForeignKey);
		result.append(", showAlternateKey: ");
		result.append(showAlternateKey);
		result.append(", showDisplayLabel: ");
		result.append(showDisplayLabel);
		result.append(", showAbbreviation: ");
		result.append(showAbbreviation);
		result.append(", showFullyQualifiedName: ");
		result.append(showFullyQualifiedName);
		result.append(", showKeyCompartment: ");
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

} //TableStyleImpl
