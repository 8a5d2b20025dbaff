package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>NamespaceType1</b></em>'.
 * @model
 * @generated
 */
public interface NamespaceType1 extends NamespaceType {
} // NamespaceType1
