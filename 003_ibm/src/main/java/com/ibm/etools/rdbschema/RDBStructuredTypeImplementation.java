package com.ibm.etools.rdbschema;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RDBStructuredTypeImplementation</b></em>'.
 * @model
 * @generated
 */
public interface RDBStructuredTypeImplementation extends EObject {
	/**
	 * Returns the value of the '<em><b>Representation</b></em>' attribute.
	 * @generated
	 */
	String getRepresentation();

	/**
	 * Sets the value of the '{@link #getRepresentation() <em>Representation</em>}' attribute.
	 * @generated
	 */
	void setRepresentation(String value);

	/**
	 * Returns the value of the '<em><b>Jarfile</b></em>' attribute.
	 * @generated
	 */
	String getJarfile();

	/**
	 * Sets the value of the '{@link #getJarfile() <em>Jarfile</em>}' attribute.
	 * @generated
	 */
	void setJarfile(String value);

	/**
	 * Returns the value of the '<em><b>Language</b></em>' attribute.
	 * @generated
	 */
	String getLanguage();

	/**
	 * Sets the value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * @generated
	 */
	void setLanguage(String value);

	/**
	 * Returns the value of the '<em><b>ExternalName</b></em>' attribute.
	 * @generated
	 */
	String getExternalName();

	/**
	 * Sets the value of the '{@link #getExternalName() <em>ExternalName</em>}' attribute.
	 * @generated
	 */
	void setExternalName(String value);

	/**
	 * Returns the value of the '<em><b>Jar</b></em>' reference.
	 * @generated
	 */
	RDBMemberType getJar();

	/**
	 * Sets the value of the '{@link #getJar() <em>Jar</em>}' reference.
	 * @generated
	 */
	void setJar(RDBMemberType value);
} // RDBStructuredTypeImplementation
