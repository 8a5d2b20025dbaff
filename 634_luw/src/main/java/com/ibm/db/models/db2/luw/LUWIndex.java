package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Index;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;

/**
 * A representation of the model object '<em><b>LUWIndex</b></em>'.
 * @model
 * @generated
 */
public interface LUWIndex extends DB2Index {
	/**
	 * Returns the value of the '<em><b>NotPartitioned</b></em>' attribute.
	 * @generated
	 */
	boolean isNotPartitioned();

	/**
	 * Sets the value of the '{@link #isNotPartitioned() <em>NotPartitioned</em>}' attribute.
	 * @generated
	 */
	void setNotPartitioned(boolean value);

	/**
	 * Returns the value of the '<em><b>Tablespace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getTablespace();

	/**
	 * Sets the value of the '{@link #getTablespace() <em>Tablespace</em>}' reference.
	 * @generated
	 */
	void setTablespace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>AsSQLDataType</b></em>' containment reference.
	 * @generated
	 */
	PredefinedDataType getAsSQLDataType();

	/**
	 * Sets the value of the '{@link #getAsSQLDataType() <em>AsSQLDataType</em>}' reference.
	 * @generated
	 */
	void setAsSQLDataType(PredefinedDataType value);

	/**
	 * Returns the value of the '<em><b>CollectStats</b></em>' attribute.
	 * @generated
	 */
	boolean isCollectStats();

	/**
	 * Sets the value of the '{@link #isCollectStats() <em>CollectStats</em>}' attribute.
	 * @generated
	 */
	void setCollectStats(boolean value);

	/**
	 * Returns the value of the '<em><b>DetailedStats</b></em>' attribute.
	 * @generated
	 */
	boolean isDetailedStats();

	/**
	 * Sets the value of the '{@link #isDetailedStats() <em>DetailedStats</em>}' attribute.
	 * @generated
	 */
	void setDetailedStats(boolean value);

	/**
	 * Returns the value of the '<em><b>SampledStats</b></em>' attribute.
	 * @generated
	 */
	boolean isSampledStats();

	/**
	 * Sets the value of the '{@link #isSampledStats() <em>SampledStats</em>}' attribute.
	 * @generated
	 */
	void setSampledStats(boolean value);

	/**
	 * Returns the value of the '<em><b>Compress</b></em>' attribute.
	 * @generated
	 */
	LUWIndexCompressType getCompress();

	/**
	 * Sets the value of the '{@link #getCompress() <em>Compress</em>}' attribute.
	 * @generated
	 */
	void setCompress(LUWIndexCompressType value);

	/**
	 * Returns the value of the '<em><b>XmlPattern</b></em>' attribute.
	 * @generated
	 */
	String getXmlPattern();

	/**
	 * Sets the value of the '{@link #getXmlPattern() <em>XmlPattern</em>}' attribute.
	 * @generated
	 */
	void setXmlPattern(String value);

	/**
	 * Returns the value of the '<em><b>PageSplitType</b></em>' attribute.
	 * @generated
	 */
	LUWIndexPageSplitType getPageSplitType();

	/**
	 * Sets the value of the '{@link #getPageSplitType() <em>PageSplitType</em>}' attribute.
	 * @generated
	 */
	void setPageSplitType(LUWIndexPageSplitType value);

	/**
	 * Returns the value of the '<em><b>ReverseScan</b></em>' attribute.
	 * @generated
	 */
	boolean isReverseScan();

	/**
	 * Sets the value of the '{@link #isReverseScan() <em>ReverseScan</em>}' attribute.
	 * @generated
	 */
	void setReverseScan(boolean value);

	/**
	 * Returns the value of the '<em><b>PCTFree</b></em>' attribute.
	 * @generated
	 */
	int getPCTFree();

	/**
	 * Sets the value of the '{@link #getPCTFree() <em>PCTFree</em>}' attribute.
	 * @generated
	 */
	void setPCTFree(int value);

	/**
	 * Returns the value of the '<em><b>Level2PctFree</b></em>' attribute.
	 * @generated
	 */
	int getLevel2PctFree();

	/**
	 * Sets the value of the '{@link #getLevel2PctFree() <em>Level2PctFree</em>}' attribute.
	 * @generated
	 */
	void setLevel2PctFree(int value);

	/**
	 * Returns the value of the '<em><b>MinPctUsed</b></em>' attribute.
	 * @generated
	 */
	int getMinPctUsed();

	/**
	 * Sets the value of the '{@link #getMinPctUsed() <em>MinPctUsed</em>}' attribute.
	 * @generated
	 */
	void setMinPctUsed(int value);

	/**
	 * Returns the value of the '<em><b>AsSQLDataTypeHashed</b></em>' attribute.
	 * @generated
	 */
	boolean isAsSQLDataTypeHashed();

	/**
	 * Sets the value of the '{@link #isAsSQLDataTypeHashed() <em>AsSQLDataTypeHashed</em>}' attribute.
	 * @generated
	 */
	void setAsSQLDataTypeHashed(boolean value);

	/**
	 * Returns the value of the '<em><b>IgnoreInvalidValues</b></em>' attribute.
	 * @generated
	 */
	boolean isIgnoreInvalidValues();

	/**
	 * Sets the value of the '{@link #isIgnoreInvalidValues() <em>IgnoreInvalidValues</em>}' attribute.
	 * @generated
	 */
	void setIgnoreInvalidValues(boolean value);
} // LUWIndex
