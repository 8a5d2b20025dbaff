/*
 * Marker type for include folder nodes; adds nothing to IFolderNode.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IFolderNode;

public interface IIncludeFolder extends IFolderNode {
}
