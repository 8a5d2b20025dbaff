package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;

/**
 * The diagram folder of a package in the explorers (see {@link DiagramFolder}).
 */
public class PackageDiagramFolder extends DiagramFolder implements IPackageDiagramFolder {
	public PackageDiagramFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}
}
