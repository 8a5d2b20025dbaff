package com.ibm.datamodels.multidimensional.cognos;

/**
 * A representation of the model object '<em><b>NamespaceType</b></em>'.
 * @model
 * @generated
 */
public interface NamespaceType extends SectionType {
} // NamespaceType
