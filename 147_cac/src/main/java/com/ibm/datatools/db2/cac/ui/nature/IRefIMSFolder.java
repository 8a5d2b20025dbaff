/*
 * Folder type returned by makeRefIMSNode; it adds no members to IFolderNode.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.project.ui.node.IFolderNode;

public interface IRefIMSFolder extends IFolderNode {
}
