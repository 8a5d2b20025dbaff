package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.ui.internal.editor.SQLObjectDiagramEditor;

/**
 * Storage diagram editor with a palette, identified by ID.
 */
public class ZSeriesStorageDiagramEditor extends SQLObjectDiagramEditor
{
	public static final String ID = "ZSeriesStorageDiagramEditor"; //$NON-NLS-1$
}
