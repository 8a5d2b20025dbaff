package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLTableReference</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLTableReference extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>JoinedRight</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTableJoined#getRightTable() <em>RightTable</em>}'.
	 * @generated
	 */
	SQLTableJoined getJoinedRight();

	/**
	 * Sets the value of the '{@link #getJoinedRight() <em>JoinedRight</em>}' reference.
	 * @generated
	 */
	void setJoinedRight(SQLTableJoined value);

	/**
	 * Returns the value of the '<em><b>JoinedLeft</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTableJoined#getLeftTable() <em>LeftTable</em>}'.
	 * @generated
	 */
	SQLTableJoined getJoinedLeft();

	/**
	 * Sets the value of the '{@link #getJoinedLeft() <em>JoinedLeft</em>}' reference.
	 * @generated
	 */
	void setJoinedLeft(SQLTableJoined value);

	/**
	 * Returns the value of the '<em><b>QuerySelect</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQuerySelect#getFromClause() <em>FromClause</em>}'.
	 * @generated
	 */
	SQLQuerySelect getQuerySelect();

	/**
	 * Sets the value of the '{@link #getQuerySelect() <em>QuerySelect</em>}' reference.
	 * @generated
	 */
	void setQuerySelect(SQLQuerySelect value);

	/**
	 * Returns the value of the '<em><b>ResultAllColumns</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link SQLResultTableAllColumns#getTableReference() <em>TableReference</em>}'.
	 * @generated
	 */
	EList getResultAllColumns();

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
} // SQLTableReference
