package com.ibm.db.models.db2.iSeries;

import org.eclipse.datatools.modelbase.sql.schema.TypedElement;

/**
 * A representation of the model object '<em><b>ISeriesGlobalVariable</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesGlobalVariable extends TypedElement {
} // ISeriesGlobalVariable
