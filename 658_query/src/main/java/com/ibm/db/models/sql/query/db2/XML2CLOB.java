package com.ibm.db.models.sql.query.db2;

import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;

/**
 * A representation of the model object '<em><b>XML2CLOB</b></em>'.
 * @model
 * @generated
 */
public interface XML2CLOB extends ValueExpressionFunction {
} // XML2CLOB
