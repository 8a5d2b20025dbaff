// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionItem of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

/**
 * A representation of the model object '<em><b>XMLTableColumnDefinitionItem</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface XMLTableColumnDefinitionItem extends SQLQueryObject {
} // XMLTableColumnDefinitionItem
