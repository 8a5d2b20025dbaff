package com.ibm.db.models.informix.constraints;

import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;

/**
 * A representation of the model object '<em><b>InformixUniqueConstraint</b></em>'.
 * @model
 * @generated
 */
public interface InformixUniqueConstraint extends UniqueConstraint, InformixTableConstraint {
} // InformixUniqueConstraint
