package com.ibm.datatools.datanotation;

/**
 * A representation of the model object '<em><b>DependencyDiagram</b></em>'.
 * @model
 * @generated
 */
public interface DependencyDiagram extends AbstractDataDiagram {
} // DependencyDiagram
