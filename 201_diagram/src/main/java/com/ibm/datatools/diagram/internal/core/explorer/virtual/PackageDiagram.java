package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagram;

/**
 * The navigator node of a diagram in a package's diagram folder (see {@link Diagram}).
 */
public class PackageDiagram extends Diagram implements IPackageDiagram {
	public PackageDiagram(String name, String displayName, IVirtualNode parent, org.eclipse.gmf.runtime.notation.Diagram diagram) {
		super(name, displayName, parent, diagram);
	}
}
