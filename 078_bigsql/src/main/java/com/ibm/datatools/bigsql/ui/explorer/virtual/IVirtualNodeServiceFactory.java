package com.ibm.datatools.bigsql.ui.explorer.virtual;

/**
 * IVirtualNodeServiceFactory creates LUWHadoop table folder nodes
 *
 */
public interface IVirtualNodeServiceFactory {

	/**
	 * The parent is passed as a plain Object, so any explorer node type can be given.
	 */
	public ILUWHadoopTableFolderNode makeLUWHadoopTableFolderNode(String caption, String tagType, Object parent);
}
