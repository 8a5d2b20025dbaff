// Stand-in for com.ibm.xtools.umlnotation.UmlnotationPackage of the UML modeler's notation model (another product,
// not served): the model of the styles of UML shapes (stereotype style, list style) and their display values.
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public interface UmlnotationPackage extends EPackage {

	String eNAME = "umlnotation"; //$NON-NLS-1$

	String eNS_URI = "http:///com/ibm/xtools/umlnotation.ecore"; //$NON-NLS-1$

	String eNS_PREFIX = "umlnotation"; //$NON-NLS-1$

	UmlnotationPackage eINSTANCE = com.ibm.xtools.umlnotation.impl.UmlnotationPackageImpl.init();

	int UML_STEREOTYPE_STYLE = 0;

	int UML_STEREOTYPE_STYLE__SHOW_STEREOTYPE = NotationPackage.STYLE_FEATURE_COUNT;

	int UML_LIST_STYLE = 1;

	int UML_LIST_STYLE__SHOW_LIST_VISIBILITY = NotationPackage.STYLE_FEATURE_COUNT;

	int UML_STEREOTYPE_DISPLAY = 2;

	int UML_LIST_VISIBILITY_DISPLAY = 3;

	EClass getUMLStereotypeStyle();

	EAttribute getUMLStereotypeStyle_ShowStereotype();

	EClass getUMLListStyle();

	EAttribute getUMLListStyle_ShowListVisibility();

	EEnum getUMLStereotypeDisplay();

	EEnum getUMLListVisibilityDisplay();
}
