package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ZSeriesStorageGroup</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesStorageGroup extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Database</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesDatabase#getStorageGroups() <em>StorageGroups</em>}'.
	 * @generated
	 */
	ZSeriesDatabase getDatabase();

	/**
	 * Sets the value of the '{@link #getDatabase() <em>Database</em>}' reference.
	 * @generated
	 */
	void setDatabase(ZSeriesDatabase value);

	/**
	 * Returns the value of the '<em><b>Vcat</b></em>' reference.
	 * @generated
	 */
	ZSeriesVCAT getVcat();

	/**
	 * Sets the value of the '{@link #getVcat() <em>Vcat</em>}' reference.
	 * @generated
	 */
	void setVcat(ZSeriesVCAT value);

	/**
	 * Returns the value of the '<em><b>DataClas</b></em>' attribute.
	 * @generated
	 */
	String getDataClas();

	/**
	 * Sets the value of the '{@link #getDataClas() <em>DataClas</em>}' attribute.
	 * @generated
	 */
	void setDataClas(String value);

	/**
	 * Returns the value of the '<em><b>MgmtClas</b></em>' attribute.
	 * @generated
	 */
	String getMgmtClas();

	/**
	 * Sets the value of the '{@link #getMgmtClas() <em>MgmtClas</em>}' attribute.
	 * @generated
	 */
	void setMgmtClas(String value);

	/**
	 * Returns the value of the '<em><b>StorClas</b></em>' attribute.
	 * @generated
	 */
	String getStorClas();

	/**
	 * Sets the value of the '{@link #getStorClas() <em>StorClas</em>}' attribute.
	 * @generated
	 */
	void setStorClas(String value);

	/**
	 * Returns the value of the '<em><b>VolumeIds</b></em>' attribute list.
	 * @generated
	 */
	EList getVolumeIds();

	/**
	 * Returns the value of the '<em><b>DatabaseInstances</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesDatabaseInstance#getStorageGroup() <em>StorageGroup</em>}'.
	 * @generated
	 */
	EList getDatabaseInstances();
} // ZSeriesStorageGroup
