package com.ibm.db.models.db2.ddl.luw;

import com.ibm.db.models.db2.ddl.OptionTypeEnumeration;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LuwArgumentOptionElement</b></em>'.
 * @model
 * @generated
 */
public interface LuwArgumentOptionElement extends SQLObject {
	/**
	 * Returns the value of the '<em><b>Option</b></em>' attribute.
	 * @generated
	 */
	OptionTypeEnumeration getOption();

	/**
	 * Sets the value of the '{@link #getOption() <em>Option</em>}' attribute.
	 * @generated
	 */
	void setOption(OptionTypeEnumeration value);

	/**
	 * Returns the value of the '<em><b>ArgType</b></em>' containment reference.
	 * @generated
	 */
	LuwColumnDefinition getArgType();

	/**
	 * Sets the value of the '{@link #getArgType() <em>ArgType</em>}' reference.
	 * @generated
	 */
	void setArgType(LuwColumnDefinition value);
} // LuwArgumentOptionElement
