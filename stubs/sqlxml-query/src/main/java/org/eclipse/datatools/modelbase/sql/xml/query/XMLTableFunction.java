// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLTableFunction of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>XMLTableFunction</b></em>'.
 * @model
 * @generated
 */
public interface XMLTableFunction extends TableExpression {
	/**
	 * Returns the value of the '<em><b>NamespacesDecl</b></em>' containment reference.
	 * @generated
	 */
	XMLNamespacesDeclaration getNamespacesDecl();

	/**
	 * Sets the value of the '{@link #getNamespacesDecl() <em>NamespacesDecl</em>}' reference.
	 * @generated
	 */
	void setNamespacesDecl(XMLNamespacesDeclaration value);

	/**
	 * Returns the value of the '<em><b>TableRowPattern</b></em>' attribute.
	 * @generated
	 */
	String getTableRowPattern();

	/**
	 * Sets the value of the '{@link #getTableRowPattern() <em>TableRowPattern</em>}' attribute.
	 * @generated
	 */
	void setTableRowPattern(String value);

	/**
	 * Returns the value of the '<em><b>XqueryArgList</b></em>' containment reference.
	 * @generated
	 */
	XMLQueryArgumentList getXqueryArgList();

	/**
	 * Sets the value of the '{@link #getXqueryArgList() <em>XqueryArgList</em>}' reference.
	 * @generated
	 */
	void setXqueryArgList(XMLQueryArgumentList value);

	/**
	 * Returns the value of the '<em><b>ColumnDefList</b></em>' containment reference list.
	 * @generated
	 */
	EList getColumnDefList();
} // XMLTableFunction
