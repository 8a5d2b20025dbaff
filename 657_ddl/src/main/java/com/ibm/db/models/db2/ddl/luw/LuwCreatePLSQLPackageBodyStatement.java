package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.CreateStatement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>LuwCreatePLSQLPackageBodyStatement</b></em>'.
 * @model
 * @generated
 */
public interface LuwCreatePLSQLPackageBodyStatement extends CreateStatement {
	/**
	 * Returns the value of the '<em><b>PkgName</b></em>' containment reference.
	 * @generated
	 */
	LuwTwoPartNameElement getPkgName();

	/**
	 * Sets the value of the '{@link #getPkgName() <em>PkgName</em>}' reference.
	 * @generated
	 */
	void setPkgName(LuwTwoPartNameElement value);

	/**
	 * Returns the value of the '<em><b>PkgBodyList</b></em>' containment reference list.
	 * @generated
	 */
	EList getPkgBodyList();
} // LuwCreatePLSQLPackageBodyStatement
