/*
 * Storage diagram editor without a palette; its ID binds the matching action bar contributor.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.ui.internal.editor.SQLObjectDiagramEditor;

public class LUWStorageDiagramEditorWithoutPalette extends SQLObjectDiagramEditor {

	public static final String ID = "LUWStorageDiagramEditorWithoutPalette"; //$NON-NLS-1$

}
