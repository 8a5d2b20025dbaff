package com.ibm.etools.rdbschema;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>SQLVendor</b></em>'.
 * @model
 * @generated
 */
public interface SQLVendor extends EObject {
	/**
	 * Returns the value of the '<em><b>DomainType</b></em>' attribute.
	 * @generated
	 */
	SQLVendorType getDomainType();

	/**
	 * Sets the value of the '{@link #getDomainType() <em>DomainType</em>}' attribute.
	 * @generated
	 */
	void setDomainType(SQLVendorType value);

	/**
	 * Returns the value of the '<em><b>AllowSchemas</b></em>' attribute.
	 * @generated
	 */
	boolean isAllowSchemas();

	/**
	 * Sets the value of the '{@link #isAllowSchemas() <em>AllowSchemas</em>}' attribute.
	 * @generated
	 */
	void setAllowSchemas(boolean value);

	/**
	 * Returns the value of the '<em><b>AllowViews</b></em>' attribute.
	 * @generated
	 */
	boolean isAllowViews();

	/**
	 * Sets the value of the '{@link #isAllowViews() <em>AllowViews</em>}' attribute.
	 * @generated
	 */
	void setAllowViews(boolean value);

	/**
	 * Returns the value of the '<em><b>DelimitingChar</b></em>' attribute.
	 * @generated
	 */
	String getDelimitingChar();

	/**
	 * Sets the value of the '{@link #getDelimitingChar() <em>DelimitingChar</em>}' attribute.
	 * @generated
	 */
	void setDelimitingChar(String value);

	/**
	 * Returns the value of the '<em><b>DefaultSchema</b></em>' attribute.
	 * @generated
	 */
	String getDefaultSchema();

	/**
	 * Sets the value of the '{@link #getDefaultSchema() <em>DefaultSchema</em>}' attribute.
	 * @generated
	 */
	void setDefaultSchema(String value);

	/**
	 * Returns the value of the '<em><b>DbNameLength</b></em>' attribute.
	 * @generated
	 */
	int getDbNameLength();

	/**
	 * Sets the value of the '{@link #getDbNameLength() <em>DbNameLength</em>}' attribute.
	 * @generated
	 */
	void setDbNameLength(int value);

	/**
	 * Returns the value of the '<em><b>SchNameLength</b></em>' attribute.
	 * @generated
	 */
	int getSchNameLength();

	/**
	 * Sets the value of the '{@link #getSchNameLength() <em>SchNameLength</em>}' attribute.
	 * @generated
	 */
	void setSchNameLength(int value);

	/**
	 * Returns the value of the '<em><b>TblNameLength</b></em>' attribute.
	 * @generated
	 */
	int getTblNameLength();

	/**
	 * Sets the value of the '{@link #getTblNameLength() <em>TblNameLength</em>}' attribute.
	 * @generated
	 */
	void setTblNameLength(int value);

	/**
	 * Returns the value of the '<em><b>ColNameLength</b></em>' attribute.
	 * @generated
	 */
	int getColNameLength();

	/**
	 * Sets the value of the '{@link #getColNameLength() <em>ColNameLength</em>}' attribute.
	 * @generated
	 */
	void setColNameLength(int value);

	/**
	 * Returns the value of the '<em><b>ViewNameLength</b></em>' attribute.
	 * @generated
	 */
	int getViewNameLength();

	/**
	 * Sets the value of the '{@link #getViewNameLength() <em>ViewNameLength</em>}' attribute.
	 * @generated
	 */
	void setViewNameLength(int value);

	/**
	 * Returns the value of the '<em><b>IdxNameLength</b></em>' attribute.
	 * @generated
	 */
	int getIdxNameLength();

	/**
	 * Sets the value of the '{@link #getIdxNameLength() <em>IdxNameLength</em>}' attribute.
	 * @generated
	 */
	void setIdxNameLength(int value);

	/**
	 * Returns the value of the '<em><b>PkNameLength</b></em>' attribute.
	 * @generated
	 */
	int getPkNameLength();

	/**
	 * Sets the value of the '{@link #getPkNameLength() <em>PkNameLength</em>}' attribute.
	 * @generated
	 */
	void setPkNameLength(int value);

	/**
	 * Returns the value of the '<em><b>FkNameLength</b></em>' attribute.
	 * @generated
	 */
	int getFkNameLength();

	/**
	 * Sets the value of the '{@link #getFkNameLength() <em>FkNameLength</em>}' attribute.
	 * @generated
	 */
	void setFkNameLength(int value);

	/**
	 * Returns the value of the '<em><b>ChkNameLength</b></em>' attribute.
	 * @generated
	 */
	int getChkNameLength();

	/**
	 * Sets the value of the '{@link #getChkNameLength() <em>ChkNameLength</em>}' attribute.
	 * @generated
	 */
	void setChkNameLength(int value);

	/**
	 * Returns the value of the '<em><b>PkLength</b></em>' attribute.
	 * @generated
	 */
	int getPkLength();

	/**
	 * Sets the value of the '{@link #getPkLength() <em>PkLength</em>}' attribute.
	 * @generated
	 */
	void setPkLength(int value);

	/**
	 * Returns the value of the '<em><b>FkLength</b></em>' attribute.
	 * @generated
	 */
	int getFkLength();

	/**
	 * Sets the value of the '{@link #getFkLength() <em>FkLength</em>}' attribute.
	 * @generated
	 */
	void setFkLength(int value);

	/**
	 * Returns the value of the '<em><b>ChkLength</b></em>' attribute.
	 * @generated
	 */
	int getChkLength();

	/**
	 * Sets the value of the '{@link #getChkLength() <em>ChkLength</em>}' attribute.
	 * @generated
	 */
	void setChkLength(int value);

	/**
	 * Returns the value of the '<em><b>UniLength</b></em>' attribute.
	 * @generated
	 */
	int getUniLength();

	/**
	 * Sets the value of the '{@link #getUniLength() <em>UniLength</em>}' attribute.
	 * @generated
	 */
	void setUniLength(int value);

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>DataTypeSet</b></em>' reference.
	 * @generated
	 */
	SQLPrimitives getDataTypeSet();

	/**
	 * Sets the value of the '{@link #getDataTypeSet() <em>DataTypeSet</em>}' reference.
	 * @generated
	 */
	void setDataTypeSet(SQLPrimitives value);

	/**
	 * Returns the value of the '<em><b>Drivers</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link JDBCDriver#getVendor() <em>Vendor</em>}'.
	 * @generated
	 */
	EList getDrivers();

	/**
	 * Returns the value of the '<em><b>SystemFilter</b></em>' containment reference.
	 * @generated
	 */
	RDBConnectionFilter getSystemFilter();

	/**
	 * Sets the value of the '{@link #getSystemFilter() <em>SystemFilter</em>}' reference.
	 * @generated
	 */
	void setSystemFilter(RDBConnectionFilter value);

	/**
	 * Returns the value of the '<em><b>MetaData</b></em>' containment reference list.
	 * @generated
	 */
	EList getMetaData();
} // SQLVendor
