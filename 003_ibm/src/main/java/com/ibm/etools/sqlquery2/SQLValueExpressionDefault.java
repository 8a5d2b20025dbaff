package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLValueExpressionDefault</b></em>'.
 * @model
 * @generated
 */
public interface SQLValueExpressionDefault extends SQLValueExpression {
} // SQLValueExpressionDefault
