package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>QueryItemType</b></em>'.
 * @model
 * @generated
 */
public interface QueryItemType extends QueryItemType1 {
} // QueryItemType
