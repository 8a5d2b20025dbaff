package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>LUWSecurityPolicy</b></em>'.
 * @model
 * @generated
 */
public interface LUWSecurityPolicy extends SQLObject {
} // LUWSecurityPolicy
