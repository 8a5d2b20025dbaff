package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataDiagramFormattingStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataDiagramFormattingStyle extends Style {
	/**
	 * Returns the value of the '<em><b>FkColor</b></em>' attribute.
	 * @generated
	 */
	int getFkColor();

	/**
	 * Sets the value of the '{@link #getFkColor() <em>FkColor</em>}' attribute.
	 * @generated
	 */
	void setFkColor(int value);

	/**
	 * Returns the value of the '<em><b>ImplicitRelationshipLineColor</b></em>' attribute.
	 * @generated
	 */
	int getImplicitRelationshipLineColor();

	/**
	 * Sets the value of the '{@link #getImplicitRelationshipLineColor() <em>ImplicitRelationshipLineColor</em>}' attribute.
	 * @generated
	 */
	void setImplicitRelationshipLineColor(int value);

	/**
	 * Returns the value of the '<em><b>TableFillColor</b></em>' attribute.
	 * @generated
	 */
	int getTableFillColor();

	/**
	 * Sets the value of the '{@link #getTableFillColor() <em>TableFillColor</em>}' attribute.
	 * @generated
	 */
	void setTableFillColor(int value);

	/**
	 * Returns the value of the '<em><b>ViewFillColor</b></em>' attribute.
	 * @generated
	 */
	int getViewFillColor();

	/**
	 * Sets the value of the '{@link #getViewFillColor() <em>ViewFillColor</em>}' attribute.
	 * @generated
	 */
	void setViewFillColor(int value);

	/**
	 * Returns the value of the '<em><b>NonPersistentRelationshipLineColor</b></em>' attribute.
	 * @generated
	 */
	int getNonPersistentRelationshipLineColor();

	/**
	 * Sets the value of the '{@link #getNonPersistentRelationshipLineColor() <em>NonPersistentRelationshipLineColor</em>}' attribute.
	 * @generated
	 */
	void setNonPersistentRelationshipLineColor(int value);
} // DataDiagramFormattingStyle
