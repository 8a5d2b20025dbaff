package com.ibm.datamodels.multidimensional.cubing;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>MetadataType</b></em>'.
 * @model
 * @generated
 */
public interface MetadataType extends EObject {
	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @generated
	 */
	VersionType getVersion();

	/**
	 * Sets the value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 */
	void setVersion(VersionType value);

	/**
	 * Returns the value of the '<em><b>MdSchema</b></em>' containment reference list.
	 * @generated
	 */
	EList<MdSchemaType> getMdSchema();
} // MetadataType
