package com.ibm.db.models.db2.zSeries;

import com.ibm.db.models.db2.DB2Package;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * A representation of the model object '<em><b>ZSeriesDatabasePackage</b></em>'.
 * @model
 * @generated
 */
public interface ZSeriesDatabasePackage extends DB2Package {
	/**
	 * Returns the value of the '<em><b>Operative</b></em>' attribute.
	 * @generated
	 */
	boolean isOperative();

	/**
	 * Sets the value of the '{@link #isOperative() <em>Operative</em>}' attribute.
	 * @generated
	 */
	void setOperative(boolean value);

	/**
	 * Returns the value of the '<em><b>Collection</b></em>' reference.
	 * @generated
	 */
	Schema getCollection();

	/**
	 * Sets the value of the '{@link #getCollection() <em>Collection</em>}' reference.
	 * @generated
	 */
	void setCollection(Schema value);

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	PackageType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(PackageType value);

	/**
	 * Returns the value of the '<em><b>Validate</b></em>' attribute.
	 * @generated
	 */
	ValidateType getValidate();

	/**
	 * Sets the value of the '{@link #getValidate() <em>Validate</em>}' attribute.
	 * @generated
	 */
	void setValidate(ValidateType value);

	/**
	 * Returns the value of the '<em><b>CreateTime</b></em>' attribute.
	 * @generated
	 */
	String getCreateTime();

	/**
	 * Sets the value of the '{@link #getCreateTime() <em>CreateTime</em>}' attribute.
	 * @generated
	 */
	void setCreateTime(String value);

	/**
	 * Returns the value of the '<em><b>DynamicRule</b></em>' attribute.
	 * @generated
	 */
	DynamicRuleType getDynamicRule();

	/**
	 * Sets the value of the '{@link #getDynamicRule() <em>DynamicRule</em>}' attribute.
	 * @generated
	 */
	void setDynamicRule(DynamicRuleType value);

	/**
	 * Returns the value of the '<em><b>GroupMember</b></em>' attribute.
	 * @generated
	 */
	String getGroupMember();

	/**
	 * Sets the value of the '{@link #getGroupMember() <em>GroupMember</em>}' attribute.
	 * @generated
	 */
	void setGroupMember(String value);

	/**
	 * Returns the value of the '<em><b>Isolation</b></em>' attribute.
	 * @generated
	 */
	String getIsolation();

	/**
	 * Sets the value of the '{@link #getIsolation() <em>Isolation</em>}' attribute.
	 * @generated
	 */
	void setIsolation(String value);

	/**
	 * Returns the value of the '<em><b>LastBindTS</b></em>' attribute.
	 * @generated
	 */
	String getLastBindTS();

	/**
	 * Sets the value of the '{@link #getLastBindTS() <em>LastBindTS</em>}' attribute.
	 * @generated
	 */
	void setLastBindTS(String value);

	/**
	 * Returns the value of the '<em><b>UniqueID</b></em>' attribute.
	 * @generated
	 */
	String getUniqueID();

	/**
	 * Sets the value of the '{@link #getUniqueID() <em>UniqueID</em>}' attribute.
	 * @generated
	 */
	void setUniqueID(String value);

	/**
	 * Returns the value of the '<em><b>Explain</b></em>' attribute.
	 * @generated
	 */
	boolean isExplain();

	/**
	 * Sets the value of the '{@link #isExplain() <em>Explain</em>}' attribute.
	 * @generated
	 */
	void setExplain(boolean value);
} // ZSeriesDatabasePackage
