package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/**
 * A representation of the model object '<em><b>FederatedParameter</b></em>'.
 * @model
 * @generated
 */
public interface FederatedParameter extends Parameter {
} // FederatedParameter
