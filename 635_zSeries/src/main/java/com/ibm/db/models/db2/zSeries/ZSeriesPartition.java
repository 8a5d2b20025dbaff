package com.ibm.db.models.db2.zSeries;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>ZSeriesPartition</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesPartition extends SQLObject {
	/**
	 * Returns the value of the '<em><b>StorageGroup</b></em>' reference.
	 * @generated
	 */
	ZSeriesStorageGroup getStorageGroup();

	/**
	 * Sets the value of the '{@link #getStorageGroup() <em>StorageGroup</em>}' reference.
	 * @generated
	 */
	void setStorageGroup(ZSeriesStorageGroup value);

	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * @generated
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @generated
	 */
	void setNumber(int value);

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
	 * Returns the value of the '<em><b>SecondaryQuantity</b></em>' attribute.
	 * @generated
	 */
	int getSecondaryQuantity();

	/**
	 * Sets the value of the '{@link #getSecondaryQuantity() <em>SecondaryQuantity</em>}' attribute.
	 * @generated
	 */
	void setSecondaryQuantity(int value);

	/**
	 * Returns the value of the '<em><b>PrimaryQuantity</b></em>' attribute.
	 * @generated
	 */
	int getPrimaryQuantity();

	/**
	 * Sets the value of the '{@link #getPrimaryQuantity() <em>PrimaryQuantity</em>}' attribute.
	 * @generated
	 */
	void setPrimaryQuantity(int value);

	/**
	 * Returns the value of the '<em><b>PctFree</b></em>' attribute.
	 * @generated
	 */
	int getPctFree();

	/**
	 * Sets the value of the '{@link #getPctFree() <em>PctFree</em>}' attribute.
	 * @generated
	 */
	void setPctFree(int value);

	/**
	 * Returns the value of the '<em><b>FreePage</b></em>' attribute.
	 * @generated
	 */
	int getFreePage();

	/**
	 * Sets the value of the '{@link #getFreePage() <em>FreePage</em>}' attribute.
	 * @generated
	 */
	void setFreePage(int value);

	/**
	 * Returns the value of the '<em><b>GPBCache</b></em>' attribute.
	 * @generated
	 */
	GBPCacheType getGPBCache();

	/**
	 * Sets the value of the '{@link #getGPBCache() <em>GPBCache</em>}' attribute.
	 * @generated
	 */
	void setGPBCache(GBPCacheType value);

	/**
	 * Returns the value of the '<em><b>Compress</b></em>' attribute.
	 * @generated
	 */
	boolean isCompress();

	/**
	 * Sets the value of the '{@link #isCompress() <em>Compress</em>}' attribute.
	 * @generated
	 */
	void setCompress(boolean value);

	/**
	 * Returns the value of the '<em><b>UseStorageGroup</b></em>' attribute.
	 * @generated
	 */
	boolean isUseStorageGroup();

	/**
	 * Sets the value of the '{@link #isUseStorageGroup() <em>UseStorageGroup</em>}' attribute.
	 * @generated
	 */
	void setUseStorageGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>Inclusive</b></em>' attribute.
	 * @generated
	 */
	boolean isInclusive();

	/**
	 * Sets the value of the '{@link #isInclusive() <em>Inclusive</em>}' attribute.
	 * @generated
	 */
	void setInclusive(boolean value);

	/**
	 * Returns the value of the '<em><b>LimitKey</b></em>' attribute.
	 * @generated
	 */
	String getLimitKey();

	/**
	 * Sets the value of the '{@link #getLimitKey() <em>LimitKey</em>}' attribute.
	 * @generated
	 */
	void setLimitKey(String value);

	/**
	 * Returns the value of the '<em><b>TableSpace</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesTableSpace#getPartitions() <em>Partitions</em>}'.
	 * @generated
	 */
	ZSeriesTableSpace getTableSpace();

	/**
	 * Sets the value of the '{@link #getTableSpace() <em>TableSpace</em>}' reference.
	 * @generated
	 */
	void setTableSpace(ZSeriesTableSpace value);

	/**
	 * Returns the value of the '<em><b>Index</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ZSeriesIndex#getPartitions() <em>Partitions</em>}'.
	 * @generated
	 */
	ZSeriesIndex getIndex();

	/**
	 * Sets the value of the '{@link #getIndex() <em>Index</em>}' reference.
	 * @generated
	 */
	void setIndex(ZSeriesIndex value);

	/**
	 * Returns the value of the '<em><b>Erase</b></em>' attribute.
	 * @generated
	 */
	boolean isErase();

	/**
	 * Sets the value of the '{@link #isErase() <em>Erase</em>}' attribute.
	 * @generated
	 */
	void setErase(boolean value);

	/**
	 * Returns the value of the '<em><b>TrackMod</b></em>' attribute.
	 * @generated
	 */
	boolean isTrackMod();

	/**
	 * Sets the value of the '{@link #isTrackMod() <em>TrackMod</em>}' attribute.
	 * @generated
	 */
	void setTrackMod(boolean value);
} // ZSeriesPartition
