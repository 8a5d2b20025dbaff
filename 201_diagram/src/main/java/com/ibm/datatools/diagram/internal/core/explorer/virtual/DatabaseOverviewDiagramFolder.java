package com.ibm.datatools.diagram.internal.core.explorer.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;

/**
 * The diagram folder of a database, holding its overview diagrams in the explorers (see {@link DiagramFolder}).
 */
public class DatabaseOverviewDiagramFolder extends DiagramFolder implements IDatabaseOverviewDiagramFolder {
	public DatabaseOverviewDiagramFolder(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}
}
