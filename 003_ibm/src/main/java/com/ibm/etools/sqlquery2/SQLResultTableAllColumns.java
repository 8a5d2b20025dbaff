package com.ibm.etools.sqlquery2;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import java.util.Iterator;

/**
 * A representation of the model object '<em><b>SQLResultTableAllColumns</b></em>'.
 * @model
 * @generated
 */
public interface SQLResultTableAllColumns extends SQLResult {
	/**
	 * Returns the value of the '<em><b>TableReference</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link SQLTableReference#getResultAllColumns() <em>ResultAllColumns</em>}'.
	 * @generated
	 */
	SQLTableReference getTableReference();

	/**
	 * Sets the value of the '{@link #getTableReference() <em>TableReference</em>}' reference.
	 * @generated
	 */
	void setTableReference(SQLTableReference value);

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
} // SQLResultTableAllColumns
