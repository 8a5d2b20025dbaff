package com.ibm.etools.sqlquery;

import com.ibm.etools.rdbschema.RDBAbstractColumn;

/**
 * A representation of the model object '<em><b>SQLTransientColumn</b></em>'.
 * @model
 * @generated
 */
public interface SQLTransientColumn extends RDBAbstractColumn {
} // SQLTransientColumn
