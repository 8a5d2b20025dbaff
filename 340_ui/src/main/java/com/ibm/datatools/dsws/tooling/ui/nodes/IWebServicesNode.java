package com.ibm.datatools.dsws.tooling.ui.nodes;

import com.ibm.datatools.project.core.IAdaptableResource;
import com.ibm.datatools.project.dev.node.INodeObject;

/**
 * This interface is marker to group all common methods/behavior across Data Web Services nodes.
 * 
 */
public interface IWebServicesNode extends INodeObject, IAdaptableResource 
{	
}
