package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLSearchConditionCombined</b></em>'.
 * @model
 * @generated
 */
public interface SQLSearchConditionCombined extends SQLSearchCondition {
	/**
	 * Returns the value of the '<em><b>CombinedOperator</b></em>' attribute.
	 * @generated
	 */
	SQLSearchConditionCombinedOperator getCombinedOperator();

	/**
	 * Sets the value of the '{@link #getCombinedOperator() <em>CombinedOperator</em>}' attribute.
	 * @generated
	 */
	void setCombinedOperator(SQLSearchConditionCombinedOperator value);

	/**
	 * Returns the value of the '<em><b>LeftCondition</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getCombinedLeft() <em>CombinedLeft</em>}'.
	 * @generated
	 */
	SQLSearchCondition getLeftCondition();

	/**
	 * Sets the value of the '{@link #getLeftCondition() <em>LeftCondition</em>}' reference.
	 * @generated
	 */
	void setLeftCondition(SQLSearchCondition value);

	/**
	 * Returns the value of the '<em><b>RightCondition</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link SQLSearchCondition#getCombinedRight() <em>CombinedRight</em>}'.
	 * @generated
	 */
	SQLSearchCondition getRightCondition();

	/**
	 * Sets the value of the '{@link #getRightCondition() <em>RightCondition</em>}' reference.
	 * @generated
	 */
	void setRightCondition(SQLSearchCondition value);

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
} // SQLSearchConditionCombined
