package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>DataDiagramRelationshipStyle</b></em>'.
 * @generated
 */
public class DataDiagramRelationshipStyleImpl extends EObjectImpl implements DataDiagramRelationshipStyle {
	protected static final boolean SHOW_CONSTRAINT_NAME_EDEFAULT = false;

	protected boolean showConstraintName = SHOW_CONSTRAINT_NAME_EDEFAULT;

	protected static final boolean SHOW_LABEL_EDEFAULT = false;

	protected boolean showLabel = SHOW_LABEL_EDEFAULT;

	protected static final boolean SHOW_ROLE_NAME_EDEFAULT = false;

	protected boolean showRoleName = SHOW_ROLE_NAME_EDEFAULT;

	protected static final boolean SHOW_REFERENTIAL_INTEGRITY_EDEFAULT = false;

	protected boolean showReferentialIntegrity = SHOW_REFERENTIAL_INTEGRITY_EDEFAULT;

	protected static final boolean SHOW_GENERALIZATION_SET_NAME_EDEFAULT = false;

	protected boolean showGeneralizationSetName = SHOW_GENERALIZATION_SET_NAME_EDEFAULT;

	protected static final boolean SHOW_CARDINALITY_EDEFAULT = false;

	protected boolean showCardinality = SHOW_CARDINALITY_EDEFAULT;

	protected static final boolean SHOW_GENERALIZATION_SET_LABEL_EDEFAULT = false;

	protected boolean showGeneralizationSetLabel = SHOW_GENERALIZATION_SET_LABEL_EDEFAULT;

	protected static final boolean SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE_EDEFAULT = false;

	protected boolean showGeneralizationSetDefiningAttribute = SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE_EDEFAULT;

	protected static final boolean SHOW_GENERALIZATION_SET_CONSTRAINT_EDEFAULT = false;

	protected boolean showGeneralizationSetConstraint = SHOW_GENERALIZATION_SET_CONSTRAINT_EDEFAULT;

	/**
	 * @generated
	 */
	public DataDiagramRelationshipStyleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.DATA_DIAGRAM_RELATIONSHIP_STYLE;
	}

	public boolean isShowConstraintName() {
		return showConstraintName;
	}

	public void setShowConstraintName(boolean newShowConstraintName) {
		boolean oldShowConstraintName = showConstraintName;
		showConstraintName = newShowConstraintName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME, oldShowConstraintName, showConstraintName));
	}

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean newShowLabel) {
		boolean oldShowLabel = showLabel;
		showLabel = newShowLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL, oldShowLabel, showLabel));
	}

	public boolean isShowRoleName() {
		return showRoleName;
	}

	public void setShowRoleName(boolean newShowRoleName) {
		boolean oldShowRoleName = showRoleName;
		showRoleName = newShowRoleName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME, oldShowRoleName, showRoleName));
	}

	public boolean isShowReferentialIntegrity() {
		return showReferentialIntegrity;
	}

	public void setShowReferentialIntegrity(boolean newShowReferentialIntegrity) {
		boolean oldShowReferentialIntegrity = showReferentialIntegrity;
		showReferentialIntegrity = newShowReferentialIntegrity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY, oldShowReferentialIntegrity, showReferentialIntegrity));
	}

	public boolean isShowGeneralizationSetName() {
		return showGeneralizationSetName;
	}

	public void setShowGeneralizationSetName(boolean newShowGeneralizationSetName) {
		boolean oldShowGeneralizationSetName = showGeneralizationSetName;
		showGeneralizationSetName = newShowGeneralizationSetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME, oldShowGeneralizationSetName, showGeneralizationSetName));
	}

	public boolean isShowCardinality() {
		return showCardinality;
	}

	public void setShowCardinality(boolean newShowCardinality) {
		boolean oldShowCardinality = showCardinality;
		showCardinality = newShowCardinality;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY, oldShowCardinality, showCardinality));
	}

	public boolean isShowGeneralizationSetLabel() {
		return showGeneralizationSetLabel;
	}

	public void setShowGeneralizationSetLabel(boolean newShowGeneralizationSetLabel) {
		boolean oldShowGeneralizationSetLabel = showGeneralizationSetLabel;
		showGeneralizationSetLabel = newShowGeneralizationSetLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL, oldShowGeneralizationSetLabel, showGeneralizationSetLabel));
	}

	public boolean isShowGeneralizationSetDefiningAttribute() {
		return showGeneralizationSetDefiningAttribute;
	}

	public void setShowGeneralizationSetDefiningAttribute(boolean newShowGeneralizationSetDefiningAttribute) {
		boolean oldShowGeneralizationSetDefiningAttribute = showGeneralizationSetDefiningAttribute;
		showGeneralizationSetDefiningAttribute = newShowGeneralizationSetDefiningAttribute;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE, oldShowGeneralizationSetDefiningAttribute, showGeneralizationSetDefiningAttribute));
	}

	public boolean isShowGeneralizationSetConstraint() {
		return showGeneralizationSetConstraint;
	}

	public void setShowGeneralizationSetConstraint(boolean newShowGeneralizationSetConstraint) {
		boolean oldShowGeneralizationSetConstraint = showGeneralizationSetConstraint;
		showGeneralizationSetConstraint = newShowGeneralizationSetConstraint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT, oldShowGeneralizationSetConstraint, showGeneralizationSetConstraint));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME:
				return isShowConstraintName();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL:
				return isShowLabel();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME:
				return isShowRoleName();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY:
				return isShowReferentialIntegrity();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME:
				return isShowGeneralizationSetName();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY:
				return isShowCardinality();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL:
				return isShowGeneralizationSetLabel();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE:
				return isShowGeneralizationSetDefiningAttribute();
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT:
				return isShowGeneralizationSetConstraint();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME:
				setShowConstraintName((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL:
				setShowLabel((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME:
				setShowRoleName((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY:
				setShowReferentialIntegrity((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME:
				setShowGeneralizationSetName((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY:
				setShowCardinality((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL:
				setShowGeneralizationSetLabel((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE:
				setShowGeneralizationSetDefiningAttribute((Boolean)newValue);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT:
				setShowGeneralizationSetConstraint((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME:
				setShowConstraintName(SHOW_CONSTRAINT_NAME_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL:
				setShowLabel(SHOW_LABEL_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME:
				setShowRoleName(SHOW_ROLE_NAME_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY:
				setShowReferentialIntegrity(SHOW_REFERENTIAL_INTEGRITY_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME:
				setShowGeneralizationSetName(SHOW_GENERALIZATION_SET_NAME_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY:
				setShowCardinality(SHOW_CARDINALITY_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL:
				setShowGeneralizationSetLabel(SHOW_GENERALIZATION_SET_LABEL_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE:
				setShowGeneralizationSetDefiningAttribute(SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE_EDEFAULT);
				return;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT:
				setShowGeneralizationSetConstraint(SHOW_GENERALIZATION_SET_CONSTRAINT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CONSTRAINT_NAME:
				return showConstraintName != SHOW_CONSTRAINT_NAME_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_LABEL:
				return showLabel != SHOW_LABEL_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_ROLE_NAME:
				return showRoleName != SHOW_ROLE_NAME_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_REFERENTIAL_INTEGRITY:
				return showReferentialIntegrity != SHOW_REFERENTIAL_INTEGRITY_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_NAME:
				return showGeneralizationSetName != SHOW_GENERALIZATION_SET_NAME_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_CARDINALITY:
				return showCardinality != SHOW_CARDINALITY_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_LABEL:
				return showGeneralizationSetLabel != SHOW_GENERALIZATION_SET_LABEL_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE:
				return showGeneralizationSetDefiningAttribute != SHOW_GENERALIZATION_SET_DEFINING_ATTRIBUTE_EDEFAULT;
			case DatanotationPackage.DATA_DIAGRAM_RELATIONSHIP_STYLE__SHOW_GENERALIZATION_SET_CONSTRAINT:
				return showGeneralizationSetConstraint != SHOW_GENERALIZATION_SET_CONSTRAINT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (showConstraintName: ");
		result.append(showConstraintName);
		result.append(", showLabel: ");
		result.append(showLabel);
		result.append(", showRoleName: ");
		result.append(showRoleName);
		result.append(", showReferentialIntegrity: ");
		result.append(showReferentialIntegrity);
		result.append(", showGeneralizationSetName: ");
		result.append(showGeneralizationSetName);
		result.append(", showCardinality: ");
		result.append(showCardinality);
		result.append(", showGeneralizationSetLabel: ");
		result.append(showGeneralizationSetLabel);
		result.append(", showGeneralizationSetDefiningAttribute: ");
		result.append(showGeneralizationSetDefiningAttribute);
		result.append(", showGeneralizationSetConstraint: ");
		result.append(showGeneralizationSetConstraint);
		result.append(')');
		return result.toString();
	}

} //DataDiagramRelationshipStyleImpl
