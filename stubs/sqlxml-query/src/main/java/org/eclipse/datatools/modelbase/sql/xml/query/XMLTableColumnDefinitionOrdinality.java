// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLTableColumnDefinitionOrdinality of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

/**
 * A representation of the model object '<em><b>XMLTableColumnDefinitionOrdinality</b></em>'.
 * @model
 * @generated
 */
public interface XMLTableColumnDefinitionOrdinality extends XMLTableColumnDefinitionItem {
} // XMLTableColumnDefinitionOrdinality
