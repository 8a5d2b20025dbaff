/*
 * Implements every INodeServiceFactory method by constructing the matching concrete node class and
 * passing the arguments through in the order received. The factory holds no state, so each call
 * returns a new node and calls can come in any order. Folder makers take the project, a key and a
 * name; file makers take the workspace resource and the folder node that will hold it.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import org.eclipse.core.resources.IResource;

import com.ibm.datatools.project.ui.node.IDatabaseProject;

/**
 * The node factory the service manager hands out.
 */
public class NodeFactory implements INodeServiceFactory {

	public ICopyBookFolder makeCopyBookNode(IDatabaseProject parent, String key, String name) {
		// key and name go straight into the folder constructor's second and third parameters with
		// no checks, so their meaning is whatever that constructor gives them.
		return new CopyBookFolder(parent, key, name);
	}

	public IRefIDMSFolder makeRefIDMSNode(IDatabaseProject parent, String key, String name) {
		return new RefIDMSFolder(parent, key, name);
	}

	public IRefIMSFolder makeRefIMSNode(IDatabaseProject parent, String key, String name) {
		return new RefIMSFolder(parent, key, name);
	}

	public IIncludeFolder makeIncludeNode(IDatabaseProject parent, String key, String name) {
		return new IncludeFolder(parent, key, name);
	}

	public IConfigFolder makeConfigNode(IDatabaseProject parent, String key, String name) {
		return new ConfigFolder(parent, key, name);
	}

	public ICopyBook makeCopyBook(IResource resource, ICopyBookFolder folder) {
		// The resource is passed through as given, together with the folder node that holds the
		// file.
		return new CopyBook(resource, folder);
	}

	public IImsRef makeImsRef(IResource resource, IRefIMSFolder folder) {
		return new ImsRef(resource, folder);
	}

	public IIdmsRef makeIdmsRef(IResource resource, IRefIDMSFolder folder) {
		return new IdmsRef(resource, folder);
	}

	public IIncludeFile makeIncludeFile(IResource resource, IIncludeFolder folder) {
		return new IncludeFile(resource, folder);
	}

	public IConfigFile makeConfigFile(IResource resource, IConfigFolder folder) {
		return new ConfigFile(resource, folder);
	}
}
