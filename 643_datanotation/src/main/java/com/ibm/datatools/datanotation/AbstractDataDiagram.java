package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * A representation of the model object '<em><b>AbstractDataDiagram</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface AbstractDataDiagram extends Diagram {
	/**
	 * Returns the value of the '<em><b>Kind</b></em>' attribute.
	 * @generated
	 */
	DataDiagramKind getKind();

	/**
	 * Sets the value of the '{@link #getKind() <em>Kind</em>}' attribute.
	 * @generated
	 */
	void setKind(DataDiagramKind value);

	/**
	 * Returns the value of the '<em><b>Notation</b></em>' attribute.
	 * @generated
	 */
	DataDiagramNotation getNotation();

	/**
	 * Sets the value of the '{@link #getNotation() <em>Notation</em>}' attribute.
	 * @generated
	 */
	void setNotation(DataDiagramNotation value);

	/**
	 * Returns the value of the '<em><b>ViewKind</b></em>' attribute.
	 * @generated
	 */
	DataDiagramViewKind getViewKind();

	/**
	 * Sets the value of the '{@link #getViewKind() <em>ViewKind</em>}' attribute.
	 * @generated
	 */
	void setViewKind(DataDiagramViewKind value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @generated
	 */
	void setDescription(String value);
} // AbstractDataDiagram
