package com.ibm.datatools.oracle.ui.explorer.virtual;

import com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual.NodeFactory;

/**
 * Factory for the Oracle virtual folder nodes.
 */
public interface IVirtualNodeServiceFactory {

	/**
	 * Instance Variable
	 */
	public static final IVirtualNodeServiceFactory INSTANCE = new NodeFactory();

	/**
	 * Creates Synonym folder node
	 * @param cur
	 * @param label
	 * @param parent
	 * @return
	 */
	public ISynonymFolder makeSynonymFolder(String cur, String label, Object parent);
	
	/**
	 * Creates Materialized View folder node
	 * @param cur
	 * @param label
	 * @param parent
	 * @return
	 */
	public IMVFolder makeMVFolder(String cur, String label, Object parent);
	
	/**
	 * Creates Package folder node
	 * @param cur
	 * @param label
	 * @param parent
	 * @return
	 */
	public IPackageFolder makePackageFolder(String cur, String label, Object parent);
	
	/**
	 * Creates Temporary Table folder node
	 * @param cur
	 * @param label
	 * @param parent
	 * @return
	 */
	public ITemporaryTableFolder makeTemporaryTableFolder(String cur, String label, Object parent);
	
	/**
	 * Creates External Table folder node
	 * @param cur
	 * @param label
	 * @param parent
	 * @return
	 */
	public IExternalTableFolder makeExternalTableFolder(String cur, String label, Object parent);
	
	/**
	 * Creates Directory folder node
	 * @param cur
	 * @param label
	 * @param parent
	 * @return
	 */
	public IDirectoryFolder makeDirectoryFolder(String cur, String label, Object parent);
}
