package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.luw.LUWGlobalVariable;

/**
 * A representation of the model object '<em><b>ISeriesGlobalVariable</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesGlobalVariable extends LUWGlobalVariable {
} // ISeriesGlobalVariable
