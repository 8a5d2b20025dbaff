package com.ibm.datatools.db2.cac.ui.nature;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.ui.node.IDatabaseProject;

/**
 * Makes the Classic nodes of a data design project: its folders (copybooks, IDMS and IMS
 * references, include files, configuration files) and the file nodes in them.
 */
public interface INodeServiceFactory {
	public ICopyBookFolder makeCopyBookNode(IDatabaseProject parent, String key, String name);

	public IRefIDMSFolder makeRefIDMSNode(IDatabaseProject parent, String key, String name);

	public IRefIMSFolder makeRefIMSNode(IDatabaseProject parent, String key, String name);

	public IIncludeFolder makeIncludeNode(IDatabaseProject parent, String key, String name);

	public IConfigFolder makeConfigNode(IDatabaseProject parent, String key, String name);

	public ICopyBook makeCopyBook(IResource resource, ICopyBookFolder folder);

	public IImsRef makeImsRef(IResource resource, IRefIMSFolder folder);

	public IIdmsRef makeIdmsRef(IResource resource, IRefIDMSFolder folder);

	public IIncludeFile makeIncludeFile(IResource resource, IIncludeFolder folder);

	public IConfigFile makeConfigFile(IResource resource, IConfigFolder folder);
}
