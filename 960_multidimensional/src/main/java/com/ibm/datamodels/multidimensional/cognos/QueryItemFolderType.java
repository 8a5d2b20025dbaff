package com.ibm.datamodels.multidimensional.cognos;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>QueryItemFolderType</b></em>'.
 * @model
 * @generated
 */
public interface QueryItemFolderType extends ReportObjectType {
	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>QueryItem</b></em>' containment reference list.
	 * @generated
	 */
	EList<QueryItemType> getQueryItem();

	/**
	 * Returns the value of the '<em><b>QueryItemFolder</b></em>' containment reference list.
	 * @generated
	 */
	EList<QueryItemFolderType> getQueryItemFolder();
} // QueryItemFolderType
