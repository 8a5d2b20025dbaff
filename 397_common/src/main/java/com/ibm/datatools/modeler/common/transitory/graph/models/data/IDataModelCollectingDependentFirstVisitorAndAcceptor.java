/*
 * Combines a dependent-first visitor with acceptor methods, so one object can both traverse and be
 * traversed.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IDataModelCollectingDependentFirstVisitorAndAcceptor extends
    IDataModelDependentFirstVisitor, IDataModelVisitorAcceptor {
  
}
