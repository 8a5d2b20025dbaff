package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * A representation of the model object '<em><b>DB2RoutineExtension</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DB2RoutineExtension extends SQLObject {
} // DB2RoutineExtension
