package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>DisplayInstances</b></em>'.
 * @model
 * @generated
 */
public interface DisplayInstances extends EObject {
	/**
	 * Returns the value of the '<em><b>TimeStamp</b></em>' attribute.
	 * @generated
	 */
	String getTimeStamp();

	/**
	 * Sets the value of the '{@link #getTimeStamp() <em>TimeStamp</em>}' attribute.
	 * @generated
	 */
	void setTimeStamp(String value);

	/**
	 * Returns the value of the '<em><b>DisplaySectionInstance</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DisplaySectionInstance#getDisplayInstances() <em>DisplayInstances</em>}'.
	 * @generated
	 */
	DisplaySectionInstance getDisplaySectionInstance();

	/**
	 * Sets the value of the '{@link #getDisplaySectionInstance() <em>DisplaySectionInstance</em>}' reference.
	 * @generated
	 */
	void setDisplaySectionInstance(DisplaySectionInstance value);

	/**
	 * Returns the value of the '<em><b>DisplayData</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DisplayData#getDisplayInstances() <em>DisplayInstances</em>}'.
	 * @generated
	 */
	EList getDisplayData();

	/**
	 * Returns the value of the '<em><b>DisplaySection</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DisplaySection#getDisplayInstances() <em>DisplayInstances</em>}'.
	 * @generated
	 */
	DisplaySection getDisplaySection();

	/**
	 * Sets the value of the '{@link #getDisplaySection() <em>DisplaySection</em>}' reference.
	 * @generated
	 */
	void setDisplaySection(DisplaySection value);
} // DisplayInstances
