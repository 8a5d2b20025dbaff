/*
 * Adds no members to IVirtualNode; makeCACPublicationNode returns this type.
 */
package com.ibm.datatools.cac.change.capture.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface ICACPublicationNode extends IVirtualNode {

}
