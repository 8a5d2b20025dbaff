package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagramFolder;

/**
 * The diagram folder of a schema in the explorers (see {@link DiagramFolder}).
 */
public class SchemaDiagramFolder extends DiagramFolder implements ISchemaDiagramFolder {
	public SchemaDiagramFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}
}
