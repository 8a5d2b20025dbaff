// Part of the stand-in for the UML modeler's notation model (another product, not served): the factory of the
// styles of UML shapes and of their display values from text.
package com.ibm.xtools.umlnotation.impl;

import com.ibm.xtools.umlnotation.UMLListStyle;
import com.ibm.xtools.umlnotation.UMLListVisibilityDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UmlnotationFactory;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class UmlnotationFactoryImpl extends EFactoryImpl implements UmlnotationFactory {

	public static UmlnotationFactory init() {
		try {
			Object factory = EPackage.Registry.INSTANCE.getEFactory(UmlnotationPackage.eNS_URI);
			if (factory instanceof UmlnotationFactory) {
				return (UmlnotationFactory) factory;
			}
		} catch (RuntimeException e) {
			// the package is being made: a new factory
		}
		return new UmlnotationFactoryImpl();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case UmlnotationPackage.UML_STEREOTYPE_STYLE:
			return createUMLStereotypeStyle();
		case UmlnotationPackage.UML_LIST_STYLE:
			return createUMLListStyle();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public Object createFromString(EDataType eDataType, String value) {
		for (Object literal : eDataType.getClassifierID() == UmlnotationPackage.UML_STEREOTYPE_DISPLAY
				? UMLStereotypeDisplay.VALUES : UMLListVisibilityDisplay.VALUES) {
			if (literal.toString().equals(value)) {
				return literal;
			}
		}
		throw new IllegalArgumentException("The value '" + value + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public UMLStereotypeStyle createUMLStereotypeStyle() {
		return new UMLStereotypeStyleImpl();
	}

	public UMLListStyle createUMLListStyle() {
		return new UMLListStyleImpl();
	}
}
