package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWWrapper</b></em>'.
 * @model
 * @generated
 */
public interface LUWWrapper extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Library</b></em>' attribute.
	 * @generated
	 */
	String getLibrary();

	/**
	 * Sets the value of the '{@link #getLibrary() <em>Library</em>}' attribute.
	 * @generated
	 */
	void setLibrary(String value);

	/**
	 * Returns the value of the '<em><b>Options</b></em>' containment reference list.
	 * @generated
	 */
	EList getOptions();

	/**
	 * Returns the value of the '<em><b>DataSource</b></em>' attribute.
	 * @generated
	 */
	LUWFederatedDataSource getDataSource();

	/**
	 * Sets the value of the '{@link #getDataSource() <em>DataSource</em>}' attribute.
	 * @generated
	 */
	void setDataSource(LUWFederatedDataSource value);

	/**
	 * Returns the value of the '<em><b>Servers</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link LUWServer#getWrapper() <em>Wrapper</em>}'.
	 * @generated
	 */
	EList getServers();

	/**
	 * Returns the value of the '<em><b>Fenced</b></em>' attribute.
	 * @generated
	 */
	boolean isFenced();

	/**
	 * Sets the value of the '{@link #isFenced() <em>Fenced</em>}' attribute.
	 * @generated
	 */
	void setFenced(boolean value);

	/**
	 * Returns the value of the '<em><b>LUWDatabase</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link LUWDatabase#getWrappers() <em>Wrappers</em>}'.
	 * @generated
	 */
	LUWDatabase getLUWDatabase();

	/**
	 * Sets the value of the '{@link #getLUWDatabase() <em>LUWDatabase</em>}' reference.
	 * @generated
	 */
	void setLUWDatabase(LUWDatabase value);

	/**
	 * Returns the value of the '<em><b>WrapperType</b></em>' attribute.
	 * @generated
	 */
	WrapperType getWrapperType();

	/**
	 * Sets the value of the '{@link #getWrapperType() <em>WrapperType</em>}' attribute.
	 * @generated
	 */
	void setWrapperType(WrapperType value);
} // LUWWrapper
