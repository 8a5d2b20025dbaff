package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionNull</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionNull extends SQLValueExpression {
} // SQLValueExpressionNull
