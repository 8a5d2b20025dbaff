package com.ibm.db.models.informix.constraints;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;

/**
 * A representation of the model object '<em><b>InformixPrimaryKey</b></em>'.
 * @model
 * @generated
 */
public interface InformixPrimaryKey extends PrimaryKey, InformixTableConstraint {
} // InformixPrimaryKey
