package com.ibm.db.models.dimensional;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Dimension</b></em>'.
 * @model
 * @generated
 */
public interface Dimension extends Classification {
	/**
	 * Returns the value of the '<em><b>Hierarchies</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Hierarchy#getDimension() <em>Dimension</em>}'.
	 * @generated
	 */
	EList<Hierarchy> getHierarchies();
} // Dimension
