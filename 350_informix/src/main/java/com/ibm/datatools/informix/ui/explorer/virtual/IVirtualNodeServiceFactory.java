/*
 * Declares the factory for Informix virtual folder nodes, with one shared NodeFactory instance
 * held in INSTANCE.
 */
package com.ibm.datatools.informix.ui.explorer.virtual;

import com.ibm.datatools.informix.internal.ui.explorer.providers.virtual.NodeFactory;

public interface IVirtualNodeServiceFactory {
	IVirtualNodeServiceFactory INSTANCE = new NodeFactory();
	
    ISynonymFolder makeSynonymFolder(String name, String label, Object parent);

	IMVFolder makeMVFolder(String name, String label, Object parent);
}
