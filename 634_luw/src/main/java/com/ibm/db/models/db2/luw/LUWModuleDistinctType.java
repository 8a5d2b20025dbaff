package com.ibm.db.models.db2.luw;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;

/**
 * A representation of the model object '<em><b>LUWModuleDistinctType</b></em>'.
 * @model
 * @generated
 */
public interface LUWModuleDistinctType extends DistinctUserDefinedType, LUWModuleType {
} // LUWModuleDistinctType
