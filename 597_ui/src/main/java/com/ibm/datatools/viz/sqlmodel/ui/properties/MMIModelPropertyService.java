/*
 * Unwraps a diagram selection into its SQL model object: an ITarget whose synchronizer is an
 * ISQLObjectAdapter yields that adapter's SQLObject.
 */
package com.ibm.datatools.viz.sqlmodel.ui.properties;

import com.ibm.datatools.core.ui.diagram.adapters.ISQLObjectAdapter;
import com.ibm.datatools.modeler.properties.util.IModelPropertyService;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;

public class MMIModelPropertyService implements IModelPropertyService {

	public Object extractInputObject(Object input) {
		if(input instanceof ITarget){
			ITargetSynchronizer vizAdapter = ((ITarget)input).getTargetSynchronizer();
			if(vizAdapter instanceof ISQLObjectAdapter)
				return ((ISQLObjectAdapter)vizAdapter).getSQLObject();
		}
		// Any other input, including null or a target with another kind of synchronizer, yields
		// null.
		return null;
	}

}
