package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACColumn</b></em>'.
 * @model
 * @generated
 */
public interface CACColumn extends Column {
	/**
	 * Returns the value of the '<em><b>InArray</b></em>' reference.
	 * @generated
	 */
	CACArray getInArray();

	/**
	 * Sets the value of the '{@link #getInArray() <em>InArray</em>}' reference.
	 * @generated
	 */
	void setInArray(CACArray value);

	/**
	 * Returns the value of the '<em><b>Arrays</b></em>' containment reference list.
	 * @generated
	 */
	EList getArrays();

	/**
	 * Returns the value of the '<em><b>FieldOffset</b></em>' attribute.
	 * @generated
	 */
	int getFieldOffset();

	/**
	 * Sets the value of the '{@link #getFieldOffset() <em>FieldOffset</em>}' attribute.
	 * @generated
	 */
	void setFieldOffset(int value);

	/**
	 * Returns the value of the '<em><b>DependsOn</b></em>' reference.
	 * @generated
	 */
	CACColumn getDependsOn();

	/**
	 * Sets the value of the '{@link #getDependsOn() <em>DependsOn</em>}' reference.
	 * @generated
	 */
	void setDependsOn(CACColumn value);

	/**
	 * Returns the value of the '<em><b>Level</b></em>' attribute.
	 * @generated
	 */
	int getLevel();

	/**
	 * Sets the value of the '{@link #getLevel() <em>Level</em>}' attribute.
	 * @generated
	 */
	void setLevel(int value);

	/**
	 * Returns the value of the '<em><b>FieldLength</b></em>' attribute.
	 * @generated
	 */
	int getFieldLength();

	/**
	 * Sets the value of the '{@link #getFieldLength() <em>FieldLength</em>}' attribute.
	 * @generated
	 */
	void setFieldLength(int value);

	/**
	 * Returns the value of the '<em><b>FieldProc</b></em>' attribute.
	 * @generated
	 */
	String getFieldProc();

	/**
	 * Sets the value of the '{@link #getFieldProc() <em>FieldProc</em>}' attribute.
	 * @generated
	 */
	void setFieldProc(String value);

	/**
	 * Returns the value of the '<em><b>MapAsArray</b></em>' attribute.
	 * @generated
	 */
	boolean isMapAsArray();

	/**
	 * Sets the value of the '{@link #isMapAsArray() <em>MapAsArray</em>}' attribute.
	 * @generated
	 */
	void setMapAsArray(boolean value);

	/**
	 * Returns the value of the '<em><b>MapGroup</b></em>' attribute.
	 * @generated
	 */
	boolean isMapGroup();

	/**
	 * Sets the value of the '{@link #isMapGroup() <em>MapGroup</em>}' attribute.
	 * @generated
	 */
	void setMapGroup(boolean value);

	/**
	 * Returns the value of the '<em><b>VarArray</b></em>' attribute.
	 * @generated
	 */
	boolean isVarArray();

	/**
	 * Sets the value of the '{@link #isVarArray() <em>VarArray</em>}' attribute.
	 * @generated
	 */
	void setVarArray(boolean value);

	/**
	 * Returns the value of the '<em><b>ClassicDatatype</b></em>' attribute.
	 * @generated
	 */
	String getClassicDatatype();

	/**
	 * Sets the value of the '{@link #getClassicDatatype() <em>ClassicDatatype</em>}' attribute.
	 * @generated
	 */
	void setClassicDatatype(String value);

	/**
	 * Returns the value of the '<em><b>CopybookObjects</b></em>' attribute list.
	 * @generated
	 */
	EList getCopybookObjects();

	/**
	 * Returns the value of the '<em><b>NullValue</b></em>' attribute.
	 * @generated
	 */
	String getNullValue();

	/**
	 * Sets the value of the '{@link #getNullValue() <em>NullValue</em>}' attribute.
	 * @generated
	 */
	void setNullValue(String value);

	/**
	 * Returns the value of the '<em><b>PictureClause</b></em>' attribute.
	 * @generated
	 */
	String getPictureClause();

	/**
	 * Sets the value of the '{@link #getPictureClause() <em>PictureClause</em>}' attribute.
	 * @generated
	 */
	void setPictureClause(String value);

	/**
	 * Returns the value of the '<em><b>OrigClassicDatatype</b></em>' attribute.
	 * @generated
	 */
	String getOrigClassicDatatype();

	/**
	 * Sets the value of the '{@link #getOrigClassicDatatype() <em>OrigClassicDatatype</em>}' attribute.
	 * @generated
	 */
	void setOrigClassicDatatype(String value);

	/**
	 * Returns the value of the '<em><b>OrigClassicUsage</b></em>' attribute.
	 * @generated
	 */
	char getOrigClassicUsage();

	/**
	 * Sets the value of the '{@link #getOrigClassicUsage() <em>OrigClassicUsage</em>}' attribute.
	 * @generated
	 */
	void setOrigClassicUsage(char value);

	/**
	 * Returns the value of the '<em><b>LongDescription</b></em>' attribute.
	 * @generated
	 */
	String getLongDescription();

	/**
	 * Sets the value of the '{@link #getLongDescription() <em>LongDescription</em>}' attribute.
	 * @generated
	 */
	void setLongDescription(String value);

	/**
	 * Returns the value of the '<em><b>UnMappable</b></em>' attribute.
	 * @generated
	 */
	boolean isUnMappable();

	/**
	 * Sets the value of the '{@link #isUnMappable() <em>UnMappable</em>}' attribute.
	 * @generated
	 */
	void setUnMappable(boolean value);

	/**
	 * Returns the value of the '<em><b>MapSpecified</b></em>' attribute.
	 * @generated
	 */
	boolean isMapSpecified();

	/**
	 * Sets the value of the '{@link #isMapSpecified() <em>MapSpecified</em>}' attribute.
	 * @generated
	 */
	void setMapSpecified(boolean value);

	/**
	 * Returns the value of the '<em><b>MapOneOnly</b></em>' attribute.
	 * @generated
	 */
	boolean isMapOneOnly();

	/**
	 * Sets the value of the '{@link #isMapOneOnly() <em>MapOneOnly</em>}' attribute.
	 * @generated
	 */
	void setMapOneOnly(boolean value);

	/**
	 * Returns the value of the '<em><b>Contains88Elements</b></em>' attribute.
	 * @generated
	 */
	boolean isContains88Elements();

	/**
	 * Sets the value of the '{@link #isContains88Elements() <em>Contains88Elements</em>}' attribute.
	 * @generated
	 */
	void setContains88Elements(boolean value);

	/**
	 * Returns the value of the '<em><b>UseRecordLength</b></em>' attribute.
	 * @generated
	 */
	boolean isUseRecordLength();

	/**
	 * Sets the value of the '{@link #isUseRecordLength() <em>UseRecordLength</em>}' attribute.
	 * @generated
	 */
	void setUseRecordLength(boolean value);
} // CACColumn
