/*
 * Declares factory methods that each build one kind of explorer folder node from a url, a label
 * and a domain constant. Each method returns the node interface for the folder it makes.
 */
package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;

public interface IVirtualNodeServiceFactory {

	public IMQTFolderNode makeMQTFolderNode(String url, String label,
			Object domainConstant);

	public ISynonymFolder makeSynonymFolderNode(String url, String label,
			Object domainConstant);

	public IVersionsFolderNode makeVersionsFolderNode(String url, String label,
			Object domainConstant);

	public IPackageVersionsFolderNode makePackageVersionsFolderNode(
			String url, String label, Object domainConstant);

	public IXMLSchemasFolderNode makeXMLSchemasFolderNode(String url,
			String label, Object domainConstant);

}
