package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>CmDataSource</b></em>'.
 * @model
 * @generated
 */
public interface CmDataSource extends Macro {
} // CmDataSource
