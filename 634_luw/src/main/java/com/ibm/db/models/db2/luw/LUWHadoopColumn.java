package com.ibm.db.models.db2.luw;

/**
 * A representation of the model object '<em><b>LUWHadoopColumn</b></em>'.
 * @model
 * @generated
 */
public interface LUWHadoopColumn extends LUWColumn {
} // LUWHadoopColumn
