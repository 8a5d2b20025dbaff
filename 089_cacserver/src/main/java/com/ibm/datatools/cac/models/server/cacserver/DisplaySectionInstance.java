package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DisplaySectionInstance</b></em>'.
 * @model
 * @generated
 */
public interface DisplaySectionInstance extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>DisplaySection</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DisplaySection#getDisplaySectionInstance() <em>DisplaySectionInstance</em>}'.
	 * @generated
	 */
	DisplaySection getDisplaySection();

	/**
	 * Sets the value of the '{@link #getDisplaySection() <em>DisplaySection</em>}' reference.
	 * @generated
	 */
	void setDisplaySection(DisplaySection value);

	/**
	 * Returns the value of the '<em><b>DisplayChildSections</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DisplaySection#getDisplayParent() <em>DisplayParent</em>}'.
	 * @generated
	 */
	EList getDisplayChildSections();

	/**
	 * Returns the value of the '<em><b>DisplayInstances</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DisplayInstances#getDisplaySectionInstance() <em>DisplaySectionInstance</em>}'.
	 * @generated
	 */
	EList getDisplayInstances();
} // DisplaySectionInstance
