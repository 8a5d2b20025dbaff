package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2Index;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>ZSeriesIndex</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesIndex extends DB2Index {
	/**
	 * Returns the value of the '<em><b>Partitions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ZSeriesPartition#getIndex() <em>Index</em>}'.
	 * @generated
	 */
	EList getPartitions();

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
	 * Returns the value of the '<em><b>PieceSize</b></em>' attribute.
	 * @generated
	 */
	int getPieceSize();

	/**
	 * Sets the value of the '{@link #getPieceSize() <em>PieceSize</em>}' attribute.
	 * @generated
	 */
	void setPieceSize(int value);
} // ZSeriesIndex
