package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataDiagramRelationshipStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataDiagramRelationshipStyle extends Style {
	/**
	 * Returns the value of the '<em><b>ShowConstraintName</b></em>' attribute.
	 * @generated
	 */
	boolean isShowConstraintName();

	/**
	 * Sets the value of the '{@link #isShowConstraintName() <em>ShowConstraintName</em>}' attribute.
	 * @generated
	 */
	void setShowConstraintName(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowLabel</b></em>' attribute.
	 * @generated
	 */
	boolean isShowLabel();

	/**
	 * Sets the value of the '{@link #isShowLabel() <em>ShowLabel</em>}' attribute.
	 * @generated
	 */
	void setShowLabel(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowRoleName</b></em>' attribute.
	 * @generated
	 */
	boolean isShowRoleName();

	/**
	 * Sets the value of the '{@link #isShowRoleName() <em>ShowRoleName</em>}' attribute.
	 * @generated
	 */
	void setShowRoleName(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowReferentialIntegrity</b></em>' attribute.
	 * @generated
	 */
	boolean isShowReferentialIntegrity();

	/**
	 * Sets the value of the '{@link #isShowReferentialIntegrity() <em>ShowReferentialIntegrity</em>}' attribute.
	 * @generated
	 */
	void setShowReferentialIntegrity(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowGeneralizationSetName</b></em>' attribute.
	 * @generated
	 */
	boolean isShowGeneralizationSetName();

	/**
	 * Sets the value of the '{@link #isShowGeneralizationSetName() <em>ShowGeneralizationSetName</em>}' attribute.
	 * @generated
	 */
	void setShowGeneralizationSetName(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowCardinality</b></em>' attribute.
	 * @generated
	 */
	boolean isShowCardinality();

	/**
	 * Sets the value of the '{@link #isShowCardinality() <em>ShowCardinality</em>}' attribute.
	 * @generated
	 */
	void setShowCardinality(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowGeneralizationSetLabel</b></em>' attribute.
	 * @generated
	 */
	boolean isShowGeneralizationSetLabel();

	/**
	 * Sets the value of the '{@link #isShowGeneralizationSetLabel() <em>ShowGeneralizationSetLabel</em>}' attribute.
	 * @generated
	 */
	void setShowGeneralizationSetLabel(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowGeneralizationSetDefiningAttribute</b></em>' attribute.
	 * @generated
	 */
	boolean isShowGeneralizationSetDefiningAttribute();

	/**
	 * Sets the value of the '{@link #isShowGeneralizationSetDefiningAttribute() <em>ShowGeneralizationSetDefiningAttribute</em>}' attribute.
	 * @generated
	 */
	void setShowGeneralizationSetDefiningAttribute(boolean value);

	/**
	 * Returns the value of the '<em><b>ShowGeneralizationSetConstraint</b></em>' attribute.
	 * @generated
	 */
	boolean isShowGeneralizationSetConstraint();

	/**
	 * Sets the value of the '{@link #isShowGeneralizationSetConstraint() <em>ShowGeneralizationSetConstraint</em>}' attribute.
	 * @generated
	 */
	void setShowGeneralizationSetConstraint(boolean value);
} // DataDiagramRelationshipStyle
