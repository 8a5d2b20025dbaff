package com.ibm.db.models.db2.cac;

import org.eclipse.datatools.modelbase.sql.accesscontrol.User;

/**
 * A representation of the model object '<em><b>CACUser</b></em>'.
 * @model
 * @generated
 */
public interface CACUser extends User {
} // CACUser
