// Stand-in for com.ibm.etools.rlogic.RLRoutine of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import com.ibm.etools.rdbschema.RDBSchema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLRoutine</b></em>'.
 * @model
 * @generated
 */
public interface RLRoutine extends EObject {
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
	 * Returns the value of the '<em><b>SpecificName</b></em>' attribute.
	 * @generated
	 */
	String getSpecificName();

	/**
	 * Sets the value of the '{@link #getSpecificName() <em>SpecificName</em>}' attribute.
	 * @generated
	 */
	void setSpecificName(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 */
	void setComment(String value);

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
	 * Returns the value of the '<em><b>ParmStyle</b></em>' attribute.
	 * @generated
	 */
	String getParmStyle();

	/**
	 * Sets the value of the '{@link #getParmStyle() <em>ParmStyle</em>}' attribute.
	 * @generated
	 */
	void setParmStyle(String value);

	/**
	 * Returns the value of the '<em><b>SqlDataAccess</b></em>' attribute.
	 * @generated
	 */
	String getSqlDataAccess();

	/**
	 * Sets the value of the '{@link #getSqlDataAccess() <em>SqlDataAccess</em>}' attribute.
	 * @generated
	 */
	void setSqlDataAccess(String value);

	/**
	 * Returns the value of the '<em><b>Deterministic</b></em>' attribute.
	 * @generated
	 */
	boolean isDeterministic();

	/**
	 * Sets the value of the '{@link #isDeterministic() <em>Deterministic</em>}' attribute.
	 * @generated
	 */
	void setDeterministic(boolean value);

	/**
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLSource#getRoutine() <em>Routine</em>}'.
	 * @generated
	 */
	EList getSource();

	/**
	 * Returns the value of the '<em><b>Parms</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLParameter#getRoutine() <em>Routine</em>}'.
	 * @generated
	 */
	EList getParms();

	/**
	 * Returns the value of the '<em><b>ExtOptions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLExtendedOptions#getRoutine() <em>Routine</em>}'.
	 * @generated
	 */
	EList getExtOptions();

	/**
	 * Returns the value of the '<em><b>Jar</b></em>' reference.
	 * @generated
	 */
	RLJar getJar();

	/**
	 * Sets the value of the '{@link #getJar() <em>Jar</em>}' reference.
	 * @generated
	 */
	void setJar(RLJar value);
} // RLRoutine
