// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionRegular of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/**
 * A representation of the model object '<em><b>XMLTableColumnDefinitionRegular</b></em>'.
 * @model
 * @generated
 */
public interface XMLTableColumnDefinitionRegular extends XMLTableColumnDefinitionItem {
	/**
	 * Returns the value of the '<em><b>DataType</b></em>' containment reference.
	 * @generated
	 */
	DataType getDataType();

	/**
	 * Sets the value of the '{@link #getDataType() <em>DataType</em>}' reference.
	 * @generated
	 */
	void setDataType(DataType value);

	/**
	 * Returns the value of the '<em><b>PassingOption</b></em>' attribute.
	 * @generated
	 */
	XMLPassingType getPassingOption();

	/**
	 * Sets the value of the '{@link #getPassingOption() <em>PassingOption</em>}' attribute.
	 * @generated
	 */
	void setPassingOption(XMLPassingType value);

	/**
	 * Returns the value of the '<em><b>ColumnDefinitionDefault</b></em>' containment reference.
	 * @generated
	 */
	XMLTableColumnDefinitionDefault getColumnDefinitionDefault();

	/**
	 * Sets the value of the '{@link #getColumnDefinitionDefault() <em>ColumnDefinitionDefault</em>}' reference.
	 * @generated
	 */
	void setColumnDefinitionDefault(XMLTableColumnDefinitionDefault value);

	/**
	 * Returns the value of the '<em><b>TableColumnPattern</b></em>' attribute.
	 * @generated
	 */
	String getTableColumnPattern();

	/**
	 * Sets the value of the '{@link #getTableColumnPattern() <em>TableColumnPattern</em>}' attribute.
	 * @generated
	 */
	void setTableColumnPattern(String value);
} // XMLTableColumnDefinitionRegular
