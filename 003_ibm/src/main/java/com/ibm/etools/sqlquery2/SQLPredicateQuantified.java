package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLPredicateQuantified</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLPredicateQuantified extends SQLPredicate {
} // SQLPredicateQuantified
