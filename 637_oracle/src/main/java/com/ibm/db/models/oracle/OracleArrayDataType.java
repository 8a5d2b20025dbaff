package com.ibm.db.models.oracle;

import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>OracleArrayDataType</b></em>'.
 * @model
 * @generated
 */
public interface OracleArrayDataType extends UserDefinedType, ArrayDataType {
	/**
	 * Returns the value of the '<em><b>ElementType</b></em>' containment reference.
	 * @generated
	 */
	ElementType getElementType();

	/**
	 * Sets the value of the '{@link #getElementType() <em>ElementType</em>}' reference.
	 * @generated
	 */
	void setElementType(ElementType value);

	/**
	 * Returns the value of the '<em><b>MaxCardinality</b></em>' attribute.
	 * @generated
	 */
	int getMaxCardinality();

	/**
	 * Sets the value of the '{@link #getMaxCardinality() <em>MaxCardinality</em>}' attribute.
	 * @generated
	 */
	void setMaxCardinality(int value);

	/**
	 * @model
	 * @generated NOT
	 */
	EList getElement();
} // OracleArrayDataType
