package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLGroupBySpecification</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface SQLGroupBySpecification extends EObject {
	/**
	 * Returns the value of the '<em><b>QuerySelect</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLQuerySelect#getGroupByClause() <em>GroupByClause</em>}'.
	 * @generated
	 */
	SQLQuerySelect getQuerySelect();

	/**
	 * Sets the value of the '{@link #getQuerySelect() <em>QuerySelect</em>}' reference.
	 * @generated
	 */
	void setQuerySelect(SQLQuerySelect value);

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
} // SQLGroupBySpecification
