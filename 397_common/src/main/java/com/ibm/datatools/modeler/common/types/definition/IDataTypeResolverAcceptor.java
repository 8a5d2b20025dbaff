package com.ibm.datatools.modeler.common.types.definition;

import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

// ****************************
//
// public section
//
// ****************************

/**
 * 
 * A data type resolver acceptor is visited by a resolver using a variety of resolve()
 * methods.
 */

public interface IDataTypeResolverAcceptor {

 /**
  * @param resolver A type resolver used to resolve the data type
  */
 INativeDataType resolve( IDataTypeResolver resolver );
 
 
} //IDataTypeResolverAcceptor
