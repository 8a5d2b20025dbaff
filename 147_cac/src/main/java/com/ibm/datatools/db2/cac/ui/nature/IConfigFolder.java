/*
 * Marker type for configuration folder nodes; adds nothing to IFolderNode.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IFolderNode;

public interface IConfigFolder extends IFolderNode {
}
