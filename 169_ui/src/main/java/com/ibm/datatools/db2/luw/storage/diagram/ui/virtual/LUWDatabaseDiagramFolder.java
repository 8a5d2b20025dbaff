/*
 * Explorer folder node that groups LUW diagrams under a parent. It passes one localized name to
 * the base folder twice.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.virtual;

import com.ibm.datatools.db2.luw.storage.diagram.ui.LUWStorageDiagramUIPlugin;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseDiagramFolder;

public class LUWDatabaseDiagramFolder extends DatabaseDiagramFolder {

	public LUWDatabaseDiagramFolder(Object parent) {
		super(
				DIAGRAM_FOLDER_NAME,
				DIAGRAM_FOLDER_NAME, 
				parent
		);
	}

	/**
	 * Read from the plugin resource bundle when the class is initialized, so it is set before any
	 * constructor uses it.
	 */
	private static final String DIAGRAM_FOLDER_NAME = 
		LUWStorageDiagramUIPlugin.getResourceString("virtual.LUWDatabaseDiagramContentProvider.DiagramFolder.name");
	
	
}
