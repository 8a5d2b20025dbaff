package com.ibm.datatools.datanotation.impl;

import com.ibm.datatools.datanotation.AbstractDataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gmf.runtime.notation.impl.DiagramImpl;

/**
 * An implementation of the model object '<em><b>AbstractDataDiagram</b></em>'.
 * @generated
 */
public abstract class AbstractDataDiagramImpl extends DiagramImpl implements AbstractDataDiagram {
	protected static final DataDiagramKind KIND_EDEFAULT = DataDiagramKind.PHYSICAL_LITERAL;

	protected DataDiagramKind kind = KIND_EDEFAULT;

	protected static final DataDiagramNotation NOTATION_EDEFAULT = DataDiagramNotation.IE_CROW_FOOT_LITERAL;

	protected DataDiagramNotation notation = NOTATION_EDEFAULT;

	protected static final DataDiagramViewKind VIEW_KIND_EDEFAULT = DataDiagramViewKind.PROJECT_EXPLORER_LITERAL;

	protected DataDiagramViewKind viewKind = VIEW_KIND_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * @generated
	 */
	public AbstractDataDiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatanotationPackage.Literals.ABSTRACT_DATA_DIAGRAM;
	}

	public DataDiagramKind getKind() {
		return kind;
	}

	public void setKind(DataDiagramKind newKind) {
		DataDiagramKind oldKind = kind;
		kind = newKind == null ? KIND_EDEFAULT : newKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND, oldKind, kind));
	}

	public DataDiagramNotation getNotation() {
		return notation;
	}

	public void setNotation(DataDiagramNotation newNotation) {
		DataDiagramNotation oldNotation = notation;
		notation = newNotation == null ? NOTATION_EDEFAULT : newNotation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION, oldNotation, notation));
	}

	public DataDiagramViewKind getViewKind() {
		return viewKind;
	}

	public void setViewKind(DataDiagramViewKind newViewKind) {
		DataDiagramViewKind oldViewKind = viewKind;
		viewKind = newViewKind == null ? VIEW_KIND_EDEFAULT : newViewKind;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND, oldViewKind, viewKind));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION, oldDescription, description));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND:
				return getKind();
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION:
				return getNotation();
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND:
				return getViewKind();
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION:
				return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND:
				setKind((DataDiagramKind)newValue);
				return;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION:
				setNotation((DataDiagramNotation)newValue);
				return;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND:
				setViewKind((DataDiagramViewKind)newValue);
				return;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION:
				setDescription((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND:
				setKind(KIND_EDEFAULT);
				return;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION:
				setNotation(NOTATION_EDEFAULT);
				return;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND:
				setViewKind(VIEW_KIND_EDEFAULT);
				return;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__KIND:
				return kind != KIND_EDEFAULT;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__NOTATION:
				return notation != NOTATION_EDEFAULT;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__VIEW_KIND:
				return viewKind != VIEW_KIND_EDEFAULT;
			case DatanotationPackage.ABSTRACT_DATA_DIAGRAM__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (kind: ");
		result.append(kind);
		result.append(", notation: ");
		result.append(notation);
		result.append(", viewKind: ");
		result.append(viewKind);
		result.append(", description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //AbstractDataDiagramImpl
