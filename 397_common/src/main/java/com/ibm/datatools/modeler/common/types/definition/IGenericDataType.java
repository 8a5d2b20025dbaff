package com.ibm.datatools.modeler.common.types.definition;

/**
 * Root of every generic type, each resolvable through a resolver.
 */
public interface IGenericDataType
  extends IDataTypeResolverAcceptor {
    
  /**
   * Return the name associated with a generic data type.
   */
  public String getName();
  
} //IGenericDataType
