package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.DB2Alias;

/**
 * A representation of the model object '<em><b>ISeriesAlias</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesAlias extends DB2Alias {
} // ISeriesAlias
