// Part of the stand-in for the UML modeler's notation model (another product, not served): the style of a UML
// shape telling how it shows its element's stereotypes.
package com.ibm.xtools.umlnotation.impl;

import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UMLStereotypeStyleImpl extends EObjectImpl implements UMLStereotypeStyle {

	private UMLStereotypeDisplay showStereotype = UMLStereotypeDisplay.NONE_LITERAL;

	protected EClass eStaticClass() {
		return UmlnotationPackage.eINSTANCE.getUMLStereotypeStyle();
	}

	public UMLStereotypeDisplay getShowStereotype() {
		return showStereotype;
	}

	public void setShowStereotype(UMLStereotypeDisplay value) {
		UMLStereotypeDisplay old = showStereotype;
		showStereotype = value == null ? UMLStereotypeDisplay.NONE_LITERAL : value;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UmlnotationPackage.UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE, old, showStereotype));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		return featureID == UmlnotationPackage.UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE ? getShowStereotype() : super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == UmlnotationPackage.UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE) {
			setShowStereotype((UMLStereotypeDisplay) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	public void eUnset(int featureID) {
		if (featureID == UmlnotationPackage.UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE) {
			setShowStereotype(UMLStereotypeDisplay.NONE_LITERAL);
		} else {
			super.eUnset(featureID);
		}
	}

	public boolean eIsSet(int featureID) {
		return featureID == UmlnotationPackage.UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE ? showStereotype != UMLStereotypeDisplay.NONE_LITERAL : super.eIsSet(featureID);
	}
}
