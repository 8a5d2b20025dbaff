/*
 * Gives the zSeries database diagram folder a localized label, looked up once when the class loads
 * and passed as both name arguments of the inherited folder constructor.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.ZSeriesStorageDiagramUIPlugin;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseDiagramFolder;

public class ZSeriesDatabaseDiagramFolder extends DatabaseDiagramFolder {
    private static final String DIAGRAM_FOLDER_NAME = ZSeriesStorageDiagramUIPlugin.getResourceString("virtual.ZSeriesDatabaseDiagramContentProvider.DiagramFolder.name"); //$NON-NLS-1$

    public ZSeriesDatabaseDiagramFolder(Object data) {
        super(DIAGRAM_FOLDER_NAME, DIAGRAM_FOLDER_NAME, data);
    }
}
