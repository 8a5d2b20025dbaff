package com.ibm.datatools.project.ui.node;

/**
 * The folder of a data design project that shows its files of no supported model or script type.
 */
public interface IMiscFolder extends IFolderNode {
}
