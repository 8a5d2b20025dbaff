/*
 * Creates IDataModel instances, either with no input or from an ITransitoryModelStoreSeed supplied
 * by the caller.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.ITransitoryModelStoreSeed;

public interface IDataModelFactory {
  
  public abstract IDataModel createDataModel();
  
  public abstract IDataModel createDataModel(
      ITransitoryModelStoreSeed aTransitoryModelStoreSeed);

 
}
