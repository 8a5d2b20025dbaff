/*
 * Storage diagram editor type that adds only a public id constant to the inherited SQL object
 * diagram editor.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.ui.internal.editor.SQLObjectDiagramEditor;

public class ZSeriesStorageDiagramEditorNP extends SQLObjectDiagramEditor
{
	public static final String ID = "ZSeriesStorageDiagramEditorWithoutPalette"; //$NON-NLS-1$
}
