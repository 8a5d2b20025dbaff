// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLSerializeFunctionEncoding of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLSerializeFunctionEncoding</b></em>'.
 * @model
 * @generated
 */
public interface XMLSerializeFunctionEncoding extends SQLQueryObject {
	/**
	 * Returns the value of the '<em><b>EncodingName</b></em>' attribute.
	 * @generated
	 */
	String getEncodingName();

	/**
	 * Sets the value of the '{@link #getEncodingName() <em>EncodingName</em>}' attribute.
	 * @generated
	 */
	void setEncodingName(String value);
} // XMLSerializeFunctionEncoding
