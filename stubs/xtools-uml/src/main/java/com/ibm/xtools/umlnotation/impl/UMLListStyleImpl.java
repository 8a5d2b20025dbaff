// Part of the stand-in for the UML modeler's notation model (another product, not served): the style of a UML
// shape telling how its list items show their visibility.
package com.ibm.xtools.umlnotation.impl;

import com.ibm.xtools.umlnotation.UMLListStyle;
import com.ibm.xtools.umlnotation.UMLListVisibilityDisplay;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class UMLListStyleImpl extends EObjectImpl implements UMLListStyle {

	private UMLListVisibilityDisplay showListVisibility = UMLListVisibilityDisplay.TEXT_LITERAL;

	protected EClass eStaticClass() {
		return UmlnotationPackage.eINSTANCE.getUMLListStyle();
	}

	public UMLListVisibilityDisplay getShowListVisibility() {
		return showListVisibility;
	}

	public void setShowListVisibility(UMLListVisibilityDisplay value) {
		UMLListVisibilityDisplay old = showListVisibility;
		showListVisibility = value == null ? UMLListVisibilityDisplay.TEXT_LITERAL : value;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, UmlnotationPackage.UML_LIST_STYLE__SHOW_LIST_VISIBILITY, old, showListVisibility));
		}
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		return featureID == UmlnotationPackage.UML_LIST_STYLE__SHOW_LIST_VISIBILITY ? getShowListVisibility() : super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == UmlnotationPackage.UML_LIST_STYLE__SHOW_LIST_VISIBILITY) {
			setShowListVisibility((UMLListVisibilityDisplay) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	public void eUnset(int featureID) {
		if (featureID == UmlnotationPackage.UML_LIST_STYLE__SHOW_LIST_VISIBILITY) {
			setShowListVisibility(UMLListVisibilityDisplay.TEXT_LITERAL);
		} else {
			super.eUnset(featureID);
		}
	}

	public boolean eIsSet(int featureID) {
		return featureID == UmlnotationPackage.UML_LIST_STYLE__SHOW_LIST_VISIBILITY ? showListVisibility != UMLListVisibilityDisplay.TEXT_LITERAL : super.eIsSet(featureID);
	}
}
