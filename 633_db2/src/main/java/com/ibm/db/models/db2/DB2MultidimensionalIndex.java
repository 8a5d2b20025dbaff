package com.ibm.db.models.db2;

/**
 * A representation of the model object '<em><b>DB2MultidimensionalIndex</b></em>'.
 * @model
 * @generated
 */
public interface DB2MultidimensionalIndex extends DB2Index {
} // DB2MultidimensionalIndex
