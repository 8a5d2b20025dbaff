package com.ibm.db.models.db2.routine.extensions;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;

/**
 * A representation of the model object '<em><b>DB2RoutineExecution</b></em>'.
 * @model
 * @generated
 */
public interface DB2RoutineExecution extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Statement</b></em>' attribute.
	 * @generated
	 */
	String getStatement();

	/**
	 * Sets the value of the '{@link #getStatement() <em>Statement</em>}' attribute.
	 * @generated
	 */
	void setStatement(String value);

	/**
	 * Returns the value of the '<em><b>SqlStatement</b></em>' containment reference.
	 * @generated
	 */
	SQLStatement getSqlStatement();

	/**
	 * Sets the value of the '{@link #getSqlStatement() <em>SqlStatement</em>}' reference.
	 * @generated
	 */
	void setSqlStatement(SQLStatement value);

	/**
	 * Returns the value of the '<em><b>PreRun</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2RoutineRun#getPreExecution() <em>PreExecution</em>}'.
	 * @generated
	 */
	DB2RoutineRun getPreRun();

	/**
	 * Sets the value of the '{@link #getPreRun() <em>PreRun</em>}' reference.
	 * @generated
	 */
	void setPreRun(DB2RoutineRun value);

	/**
	 * Returns the value of the '<em><b>PostRun</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2RoutineRun#getPostExecution() <em>PostExecution</em>}'.
	 * @generated
	 */
	DB2RoutineRun getPostRun();

	/**
	 * Sets the value of the '{@link #getPostRun() <em>PostRun</em>}' reference.
	 * @generated
	 */
	void setPostRun(DB2RoutineRun value);
} // DB2RoutineExecution
