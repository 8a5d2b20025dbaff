/*
 * Builds data models that all share the statePool inherited from StateGraphFactory. The
 * no-argument method returns the new DataModel itself. The other two return its
 * getDataModelInterface() view, with a graph configuration either given directly or built from a
 * store seed through createGraphConfiguration.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.ITransitoryModelStoreSeed;
import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphConfiguration;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphFactory;

public class DataModelFactory extends StateGraphFactory implements IDataModelFactory
{
	public IDataModel createDataModel()
	{
		return new DataModel(this.statePool);
	}
	
	public IDataModel createDataModel(ITransitoryModelStoreSeed transitoryModelStoreSeed)
	{
		// The seed is turned into a graph configuration first, and the model is then built from
		// that configuration.
		return new DataModel(this.statePool, this.createGraphConfiguration(transitoryModelStoreSeed)).getDataModelInterface();
	}
	
	public IDataModel createDataModel(IGraphConfiguration graphConfigration)
	{
		return new DataModel(this.statePool, graphConfigration).getDataModelInterface();
	}
}
