// Stand-in for com.ibm.xtools.umlnotation.UmlnotationFactory of the UML modeler's notation model (another product,
// not served): makes the stereotype and list styles of UML shapes.
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.ecore.EFactory;

public interface UmlnotationFactory extends EFactory {

	UmlnotationFactory eINSTANCE = com.ibm.xtools.umlnotation.impl.UmlnotationFactoryImpl.init();

	UMLStereotypeStyle createUMLStereotypeStyle();

	UMLListStyle createUMLListStyle();
}
