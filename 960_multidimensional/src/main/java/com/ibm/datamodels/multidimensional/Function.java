package com.ibm.datamodels.multidimensional;

/**
 * A representation of the model object '<em><b>Function</b></em>'.
 * @model
 * @generated
 */
public interface Function extends ReportObject {
} // Function
