package com.ibm.db.models.informix.tables;

import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>InformixTrigger</b></em>'.
 * @model
 * @generated
 */
public interface InformixTrigger extends Trigger {
	/**
	 * Returns the value of the '<em><b>Disabled</b></em>' attribute.
	 * @generated
	 */
	boolean isDisabled();

	/**
	 * Sets the value of the '{@link #isDisabled() <em>Disabled</em>}' attribute.
	 * @generated
	 */
	void setDisabled(boolean value);

	/**
	 * Returns the value of the '<em><b>BeforeActionStmt</b></em>' containment reference list.
	 * @generated
	 */
	EList getBeforeActionStmt();

	/**
	 * Returns the value of the '<em><b>BeforeWhenCondition</b></em>' containment reference.
	 * @generated
	 */
	SearchCondition getBeforeWhenCondition();

	/**
	 * Sets the value of the '{@link #getBeforeWhenCondition() <em>BeforeWhenCondition</em>}' reference.
	 * @generated
	 */
	void setBeforeWhenCondition(SearchCondition value);

	/**
	 * Returns the value of the '<em><b>ForeachActionStmt</b></em>' containment reference list.
	 * @generated
	 */
	EList getForeachActionStmt();

	/**
	 * Returns the value of the '<em><b>ForeachWhenCondition</b></em>' containment reference.
	 * @generated
	 */
	SearchCondition getForeachWhenCondition();

	/**
	 * Sets the value of the '{@link #getForeachWhenCondition() <em>ForeachWhenCondition</em>}' reference.
	 * @generated
	 */
	void setForeachWhenCondition(SearchCondition value);

	/**
	 * Returns the value of the '<em><b>AfterActionStmt</b></em>' containment reference list.
	 * @generated
	 */
	EList getAfterActionStmt();

	/**
	 * Returns the value of the '<em><b>AfterWhenCondition</b></em>' containment reference.
	 * @generated
	 */
	SearchCondition getAfterWhenCondition();

	/**
	 * Sets the value of the '{@link #getAfterWhenCondition() <em>AfterWhenCondition</em>}' reference.
	 * @generated
	 */
	void setAfterWhenCondition(SearchCondition value);
} // InformixTrigger
