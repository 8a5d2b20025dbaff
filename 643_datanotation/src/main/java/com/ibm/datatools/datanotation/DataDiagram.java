package com.ibm.datatools.datanotation;

/**
 * A representation of the model object '<em><b>DataDiagram</b></em>'.
 * @model
 * @generated
 */
public interface DataDiagram extends AbstractDataDiagram {
} // DataDiagram
