package com.ibm.datatools.modeler.common.types.definition;

/**
 * Marker interface that adds nothing to IGenericDataType.
 */
public interface IUniqueIdentifierGenericDataType
  extends IGenericDataType {
    
} //IUniqueIdentifierGenericDataType
