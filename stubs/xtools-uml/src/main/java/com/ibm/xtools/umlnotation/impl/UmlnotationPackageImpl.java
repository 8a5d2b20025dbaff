// Part of the stand-in for the UML modeler's notation model (another product, not served): the package of the
// styles of UML shapes, made and registered under its namespace as it is first used.
package com.ibm.xtools.umlnotation.impl;

import com.ibm.xtools.umlnotation.UMLListStyle;
import com.ibm.xtools.umlnotation.UMLListVisibilityDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeDisplay;
import com.ibm.xtools.umlnotation.UMLStereotypeStyle;
import com.ibm.xtools.umlnotation.UmlnotationFactory;
import com.ibm.xtools.umlnotation.UmlnotationPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class UmlnotationPackageImpl extends EPackageImpl implements UmlnotationPackage {

	private static boolean isInited = false;

	private EClass stereotypeStyle, listStyle;

	private EEnum stereotypeDisplay, listVisibilityDisplay;

	private UmlnotationPackageImpl() {
		super(eNS_URI, UmlnotationFactory.eINSTANCE);
	}

	public static UmlnotationPackage init() {
		if (isInited) {
			return (UmlnotationPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		UmlnotationPackageImpl thePackage = new UmlnotationPackageImpl();
		isInited = true;
		NotationPackage.eINSTANCE.eClass();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	public EClass getUMLStereotypeStyle() {
		return stereotypeStyle;
	}

	public EAttribute getUMLStereotypeStyle_ShowStereotype() {
		return (EAttribute) stereotypeStyle.getEStructuralFeatures().get(0);
	}

	public EClass getUMLListStyle() {
		return listStyle;
	}

	public EAttribute getUMLListStyle_ShowListVisibility() {
		return (EAttribute) listStyle.getEStructuralFeatures().get(0);
	}

	public EEnum getUMLStereotypeDisplay() {
		return stereotypeDisplay;
	}

	public EEnum getUMLListVisibilityDisplay() {
		return listVisibilityDisplay;
	}

	private void createPackageContents() {
		stereotypeStyle = createEClass(UML_STEREOTYPE_STYLE);
		createEAttribute(stereotypeStyle, UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE);
		listStyle = createEClass(UML_LIST_STYLE);
		createEAttribute(listStyle, UML_LIST_STYLE__SHOW_LIST_VISIBILITY);
		stereotypeDisplay = createEEnum(UML_STEREOTYPE_DISPLAY);
		listVisibilityDisplay = createEEnum(UML_LIST_VISIBILITY_DISPLAY);
	}

	private void initializePackageContents() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		stereotypeStyle.getESuperTypes().add(NotationPackage.eINSTANCE.getStyle());
		listStyle.getESuperTypes().add(NotationPackage.eINSTANCE.getStyle());
		initEClass(stereotypeStyle, UMLStereotypeStyle.class, "UMLStereotypeStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getUMLStereotypeStyle_ShowStereotype(), stereotypeDisplay, "showStereotype", "None", 0, 1, //$NON-NLS-1$ //$NON-NLS-2$
				UMLStereotypeStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(listStyle, UMLListStyle.class, "UMLListStyle", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getUMLListStyle_ShowListVisibility(), listVisibilityDisplay, "showListVisibility", "Text", 0, 1, //$NON-NLS-1$ //$NON-NLS-2$
				UMLListStyle.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEEnum(stereotypeDisplay, UMLStereotypeDisplay.class, "UMLStereotypeDisplay"); //$NON-NLS-1$
		addEEnumLiteral(stereotypeDisplay, UMLStereotypeDisplay.NONE_LITERAL);
		addEEnumLiteral(stereotypeDisplay, UMLStereotypeDisplay.LABEL_LITERAL);
		initEEnum(listVisibilityDisplay, UMLListVisibilityDisplay.class, "UMLListVisibilityDisplay"); //$NON-NLS-1$
		addEEnumLiteral(listVisibilityDisplay, UMLListVisibilityDisplay.TEXT_LITERAL);
		addEEnumLiteral(listVisibilityDisplay, UMLListVisibilityDisplay.NONE_LITERAL);
		createResource(eNS_URI);
	}
}
