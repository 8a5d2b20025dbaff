// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLValueFunction of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionAtomic;

/**
 * A representation of the model object '<em><b>XMLValueFunction</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface XMLValueFunction extends ValueExpressionAtomic {
} // XMLValueFunction
