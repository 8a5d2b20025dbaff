package com.ibm.datatools.exprbuilder;

/**
 * A representation of the model object '<em><b>EB Root</b></em>': the top container of an
 * expression builder tree.
 *
 * @see com.ibm.datatools.exprbuilder.ExpressionbuilderPackage#getEBRoot()
 * @model
 * @generated
 */
public interface EBRoot extends EBElementContainer {
}
