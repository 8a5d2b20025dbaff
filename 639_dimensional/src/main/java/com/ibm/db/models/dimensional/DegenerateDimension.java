package com.ibm.db.models.dimensional;

/**
 * A representation of the model object '<em><b>DegenerateDimension</b></em>'.
 * @model
 * @generated
 */
public interface DegenerateDimension extends Classification {
} // DegenerateDimension
