package com.ibm.db.models.db2.cac;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACIMSTable</b></em>'.
 * @model
 * @generated
 */
public interface CACIMSTable extends CACTable {
	/**
	 * Returns the value of the '<em><b>DbdType</b></em>' attribute.
	 * @generated
	 */
	IMSDBDType getDbdType();

	/**
	 * Sets the value of the '{@link #getDbdType() <em>DbdType</em>}' attribute.
	 * @generated
	 */
	void setDbdType(IMSDBDType value);

	/**
	 * Returns the value of the '<em><b>DbdName</b></em>' attribute.
	 * @generated
	 */
	String getDbdName();

	/**
	 * Sets the value of the '{@link #getDbdName() <em>DbdName</em>}' attribute.
	 * @generated
	 */
	void setDbdName(String value);

	/**
	 * Returns the value of the '<em><b>PsbName</b></em>' attribute.
	 * @generated
	 */
	String getPsbName();

	/**
	 * Sets the value of the '{@link #getPsbName() <em>PsbName</em>}' attribute.
	 * @generated
	 */
	void setPsbName(String value);

	/**
	 * Returns the value of the '<em><b>JoinPsbName</b></em>' attribute.
	 * @generated
	 */
	String getJoinPsbName();

	/**
	 * Sets the value of the '{@link #getJoinPsbName() <em>JoinPsbName</em>}' attribute.
	 * @generated
	 */
	void setJoinPsbName(String value);

	/**
	 * Returns the value of the '<em><b>SelectionMethod</b></em>' attribute.
	 * @generated
	 */
	SelectionMethodType getSelectionMethod();

	/**
	 * Sets the value of the '{@link #getSelectionMethod() <em>SelectionMethod</em>}' attribute.
	 * @generated
	 */
	void setSelectionMethod(SelectionMethodType value);

	/**
	 * Returns the value of the '<em><b>PcbPrefix</b></em>' attribute.
	 * @generated
	 */
	String getPcbPrefix();

	/**
	 * Sets the value of the '{@link #getPcbPrefix() <em>PcbPrefix</em>}' attribute.
	 * @generated
	 */
	void setPcbPrefix(String value);

	/**
	 * Returns the value of the '<em><b>PcbName</b></em>' containment reference list.
	 * @generated
	 */
	EList getPcbName();

	/**
	 * Returns the value of the '<em><b>PcbNumber</b></em>' containment reference list.
	 * @generated
	 */
	EList getPcbNumber();

	/**
	 * Returns the value of the '<em><b>ImsSSID</b></em>' attribute.
	 * @generated
	 */
	String getImsSSID();

	/**
	 * Sets the value of the '{@link #getImsSSID() <em>ImsSSID</em>}' attribute.
	 * @generated
	 */
	void setImsSSID(String value);

	/**
	 * Returns the value of the '<em><b>CACIMSSegment</b></em>' containment reference.
	 * @generated
	 */
	CACIMSSegment getCACIMSSegment();

	/**
	 * Sets the value of the '{@link #getCACIMSSegment() <em>CACIMSSegment</em>}' reference.
	 * @generated
	 */
	void setCACIMSSegment(CACIMSSegment value);

	/**
	 * Returns the value of the '<em><b>IndexRoot</b></em>' reference.
	 * @generated
	 */
	CACIMSSegment getIndexRoot();

	/**
	 * Sets the value of the '{@link #getIndexRoot() <em>IndexRoot</em>}' reference.
	 * @generated
	 */
	void setIndexRoot(CACIMSSegment value);

	/**
	 * Returns the value of the '<em><b>LeafSegment</b></em>' reference.
	 * @generated
	 */
	CACIMSSegment getLeafSegment();

	/**
	 * Sets the value of the '{@link #getLeafSegment() <em>LeafSegment</em>}' reference.
	 * @generated
	 */
	void setLeafSegment(CACIMSSegment value);
} // CACIMSTable
