package com.ibm.db.models.dimensional;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Hierarchy</b></em>'.
 * @model
 * @generated
 */
public interface Hierarchy extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Dimension</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Dimension#getHierarchies() <em>Hierarchies</em>}'.
	 * @generated
	 */
	Dimension getDimension();

	/**
	 * Sets the value of the '{@link #getDimension() <em>Dimension</em>}' reference.
	 * @generated
	 */
	void setDimension(Dimension value);

	/**
	 * Returns the value of the '<em><b>Levels</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Level#getHierarchy() <em>Hierarchy</em>}'.
	 * @generated
	 */
	EList<Level> getLevels();

	/**
	 * Returns the value of the '<em><b>RootLevel</b></em>' attribute.
	 * @generated
	 */
	String getRootLevel();

	/**
	 * Sets the value of the '{@link #getRootLevel() <em>RootLevel</em>}' attribute.
	 * @generated
	 */
	void setRootLevel(String value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	HierarchyTypeEnum getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(HierarchyTypeEnum value);
} // Hierarchy
