/*
 * Builds each kind of virtual folder node through the service factory interface, so callers get
 * interface types back without naming the concrete classes. Each method returns a new node made
 * from the given name, label and parent.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IPackageVersionsFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.ISynonymFolder;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVersionsFolderNode;
import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVirtualNodeServiceFactory;

public class VirtualNodeFactory implements IVirtualNodeServiceFactory {

	public VirtualNodeFactory() {
		super();
	}
	
	public IMQTFolderNode makeMQTFolderNode(String name, String label, Object parent) {
		return new MQTFolderNode(name, label, parent);
	}
	
	public ISynonymFolder makeSynonymFolderNode(String name, String label, Object parent) {
		return new SynonymFolder(name, label, parent);
	}
	
	public IVersionsFolderNode makeVersionsFolderNode(String name, String label, Object parent) {
		return new VersionsFolder(name, label, parent);
	}
	
	public IPackageVersionsFolderNode makePackageVersionsFolderNode(String name, String label, Object parent) {
		return new PackageVersionsFolder(name, label, parent);
	}
	
	/**
	 * Reorders the arguments because XMLSchemasFolderNode takes the parent first, unlike the other
	 * folder constructors.
	 */
	public IXMLSchemasFolderNode makeXMLSchemasFolderNode(String name, String label, Object parent) {
		return new XMLSchemasFolderNode(parent, name, label);
	}
}
