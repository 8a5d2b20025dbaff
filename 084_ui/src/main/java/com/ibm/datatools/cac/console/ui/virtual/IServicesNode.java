package com.ibm.datatools.cac.console.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * The Services folder of a data server in the console explorer.
 */
public interface IServicesNode extends IVirtualNode {

}
