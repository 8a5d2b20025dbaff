package com.ibm.db.models.informix.constraints;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

/**
 * A representation of the model object '<em><b>InformixForeignKey</b></em>'.
 * @model
 * @generated
 */
public interface InformixForeignKey extends ForeignKey, InformixTableConstraint {
} // InformixForeignKey
