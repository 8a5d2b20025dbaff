package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLPredicateLike</b></em>'.
 * @model
 * @generated
 */
public interface SQLPredicateLike extends SQLPredicate {
	/**
	 * Returns the value of the '<em><b>NotLike</b></em>' attribute.
	 * @generated
	 */
	boolean isNotLike();

	/**
	 * Sets the value of the '{@link #isNotLike() <em>NotLike</em>}' attribute.
	 * @generated
	 */
	void setNotLike(boolean value);

	/**
	 * Returns the value of the '<em><b>PatternExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getLikePattern() <em>LikePattern</em>}'.
	 * @generated
	 */
	SQLValueExpression getPatternExpression();

	/**
	 * Sets the value of the '{@link #getPatternExpression() <em>PatternExpression</em>}' reference.
	 * @generated
	 */
	void setPatternExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>MatchingExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getLikeMatching() <em>LikeMatching</em>}'.
	 * @generated
	 */
	SQLValueExpression getMatchingExpression();

	/**
	 * Sets the value of the '{@link #getMatchingExpression() <em>MatchingExpression</em>}' reference.
	 * @generated
	 */
	void setMatchingExpression(SQLValueExpression value);

	/**
	 * Returns the value of the '<em><b>EscapeExpression</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLValueExpression#getLikeEscape() <em>LikeEscape</em>}'.
	 * @generated
	 */
	SQLValueExpression getEscapeExpression();

	/**
	 * Sets the value of the '{@link #getEscapeExpression() <em>EscapeExpression</em>}' reference.
	 * @generated
	 */
	void setEscapeExpression(SQLValueExpression value);

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL();

	/**
	 * @model
	 * @generated NOT
	 */
	String getSQL(SQLGenParms parms);
} // SQLPredicateLike
