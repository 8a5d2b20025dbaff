// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunctionValidateElementName of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLValueFunctionValidateElementName</b></em>'.
 * @model
 * @generated
 */
public interface XMLValueFunctionValidateElementName extends SQLQueryObject {
} // XMLValueFunctionValidateElementName
