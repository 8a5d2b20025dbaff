package com.ibm.db.models.db2.luw;

import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.SourceDialect;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWModule</b></em>'.
 * @model
 * @generated
 */
public interface LUWModule extends SQLObject {
	/**
	 * Returns the value of the '<em><b>OwningSchema</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link DB2Schema#getModules() <em>Modules</em>}'.
	 * @generated
	 */
	DB2Schema getOwningSchema();

	/**
	 * Sets the value of the '{@link #getOwningSchema() <em>OwningSchema</em>}' reference.
	 * @generated
	 */
	void setOwningSchema(DB2Schema value);

	/**
	 * Returns the value of the '<em><b>ModuleObjects</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link LUWModuleObject#getModule() <em>Module</em>}'.
	 * @generated
	 */
	EList getModuleObjects();

	/**
	 * Returns the value of the '<em><b>Dialect</b></em>' attribute.
	 * @generated
	 */
	SourceDialect getDialect();

	/**
	 * Sets the value of the '{@link #getDialect() <em>Dialect</em>}' attribute.
	 * @generated
	 */
	void setDialect(SourceDialect value);
} // LUWModule
