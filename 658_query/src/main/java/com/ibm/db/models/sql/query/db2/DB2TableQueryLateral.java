package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.TableQueryLateral;

/**
 * A representation of the model object '<em><b>DB2TableQueryLateral</b></em>'.
 * @model
 * @generated
 */
public interface DB2TableQueryLateral extends TableQueryLateral {
} // DB2TableQueryLateral
