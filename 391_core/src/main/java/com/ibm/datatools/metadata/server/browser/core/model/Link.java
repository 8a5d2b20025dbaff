package com.ibm.datatools.metadata.server.browser.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * @generated
 */
public interface Link extends EObject {
	/**
	 * @generated
	 */
	String getLabel();

	/**
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * @generated
	 */
	boolean isVisible();

	/**
	 * @generated
	 */
	void setVisible(boolean value);

	/**
	 * @generated
	 */
	Diagram getDiagram();

	/**
	 * @generated
	 */
	void setDiagram(Diagram value);

	/**
	 * @generated
	 */
	EObject getEObject();

	/**
	 * @generated
	 */
	void setEObject(EObject value);

}
