/*
 * Marker interface for boolean generic types; it adds nothing to the base.
 */
package com.ibm.datatools.modeler.common.types.definition;

public interface IGenericBooleanDataType
  extends IGenericDataType {
    
} //IGenericBooleanDataType
