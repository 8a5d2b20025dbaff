package com.ibm.etools.sqlquery2;

/**
 * A representation of the model object '<em><b>SQLPredicateExists</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateExists extends SQLPredicate {
	/**
	 * Returns the value of the '<em><b>Query</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLQuery#getPredicateExists() <em>PredicateExists</em>}'.
	 * @generated
	 */
	SQLQuery getQuery();

	/**
	 * Sets the value of the '{@link #getQuery() <em>Query</em>}' reference.
	 * @generated
	 */
	void setQuery(SQLQuery value);
} // SQLPredicateExists
