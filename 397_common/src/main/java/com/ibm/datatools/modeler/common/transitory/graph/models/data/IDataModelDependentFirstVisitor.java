/*
 * Marks visitors dispatched through the dependent-first accept overload; it adds no methods of its
 * own.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDataModelDependentFirstVisitor extends IDataModelVisitor {
  
}
