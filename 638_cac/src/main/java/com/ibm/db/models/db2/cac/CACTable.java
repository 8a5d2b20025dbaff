package com.ibm.db.models.db2.cac;

import com.ibm.db.models.db2.DataCaptureType;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACTable</b></em>'.
 * @model
 * @generated
 */
public interface CACTable extends PersistentTable {
	/**
	 * Returns the value of the '<em><b>DbmsType</b></em>' attribute.
	 * @generated
	 */
	DBMSType getDbmsType();

	/**
	 * Sets the value of the '{@link #getDbmsType() <em>DbmsType</em>}' attribute.
	 * @generated
	 */
	void setDbmsType(DBMSType value);

	/**
	 * Returns the value of the '<em><b>DataCapture</b></em>' attribute.
	 * @generated
	 */
	DataCaptureType getDataCapture();

	/**
	 * Sets the value of the '{@link #getDataCapture() <em>DataCapture</em>}' attribute.
	 * @generated
	 */
	void setDataCapture(DataCaptureType value);

	/**
	 * Returns the value of the '<em><b>MappingUsage</b></em>' attribute.
	 * @generated
	 */
	MappingUsageType getMappingUsage();

	/**
	 * Sets the value of the '{@link #getMappingUsage() <em>MappingUsage</em>}' attribute.
	 * @generated
	 */
	void setMappingUsage(MappingUsageType value);

	/**
	 * Returns the value of the '<em><b>FileReference</b></em>' attribute.
	 * @generated
	 */
	String getFileReference();

	/**
	 * Sets the value of the '{@link #getFileReference() <em>FileReference</em>}' attribute.
	 * @generated
	 */
	void setFileReference(String value);

	/**
	 * Returns the value of the '<em><b>Arrays</b></em>' containment reference list.
	 * @generated
	 */
	EList getArrays();
} // CACTable
