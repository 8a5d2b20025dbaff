/*
 * Creates the Informix virtual folders of the Data Source Explorer. Each method builds a new
 * folder from the given name, label and parent and keeps no cache, so every call returns a fresh
 * node.
 */
package com.ibm.datatools.informix.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.informix.ui.explorer.virtual.IMVFolder;
import com.ibm.datatools.informix.ui.explorer.virtual.ISynonymFolder;
import com.ibm.datatools.informix.ui.explorer.virtual.IVirtualNodeServiceFactory;

/**
 * Makes the Informix folders of the Data Source Explorer.
 */
public class NodeFactory implements IVirtualNodeServiceFactory
{
	public ISynonymFolder makeSynonymFolder(String name, String label, Object parent) {
		return new SynonymFolder(name, label, parent);
	}

	public IMVFolder makeMVFolder(String name, String label, Object parent) {
		return new MVFolder(name, label, parent);
	}
}
