package com.ibm.db.models.db2.iSeries;

import com.ibm.db.models.db2.DB2View;

/**
 * A representation of the model object '<em><b>ISeriesView</b></em>'.
 * @model
 * @generated
 */
public interface ISeriesView extends DB2View {
} // ISeriesView
