/*
 * Storage diagram editor built on the SQL object diagram editor; its ID binds the action bar
 * contributor.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.viz.sqlmodel.ui.internal.editor.SQLObjectDiagramEditor;

public class LUWStorageDiagramEditor extends SQLObjectDiagramEditor {

	public static final String ID = "LUWStorageDiagramEditor"; //$NON-NLS-1$

}
