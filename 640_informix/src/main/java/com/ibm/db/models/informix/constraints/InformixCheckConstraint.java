package com.ibm.db.models.informix.constraints;

import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;

/**
 * A representation of the model object '<em><b>InformixCheckConstraint</b></em>'.
 * @model
 * @generated
 */
public interface InformixCheckConstraint extends CheckConstraint, InformixTableConstraint {
} // InformixCheckConstraint
