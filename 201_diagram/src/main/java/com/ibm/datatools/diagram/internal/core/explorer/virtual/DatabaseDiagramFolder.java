package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseDiagramFolder;

/**
 * The diagram folder of a database in the explorers (see {@link DiagramFolder}).
 */
public class DatabaseDiagramFolder extends DiagramFolder implements IDatabaseDiagramFolder {
	public DatabaseDiagramFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}
}
