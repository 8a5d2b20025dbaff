// Stands in for the data tools SQL builder (sqltools.sqlbuilder.SQLBuilder), in its older form an editor: the editor of an SQL statement:
// its SQL source, joins and design views over one domain model; dirty while the SQL text is edited, saving the
// SQL text to the model's file.
package org.eclipse.datatools.sqltools.sqlbuilder;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.DesignViewer;
import org.eclipse.datatools.sqltools.sqlbuilder.views.graph.GraphControl;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceViewer;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorPart;

public abstract class SQLBuilder extends EditorPart {

	protected SQLDomainModel sqlDomainModel = new SQLDomainModel();

	protected SashForm sashForm;

	protected SQLSourceViewer sourceViewer;

	protected GraphControl graphControl;

	protected DesignViewer designViewer;

	public SQLDomainModel getDomainModel() {
		return sqlDomainModel;
	}

	public SQLSourceViewer getSourceViewer() {
		return sourceViewer;
	}

	/** The SQL text was edited: the model is dirty. */
	public void notifyContentChange() {
		sqlDomainModel.setDirty(true);
		updateDirtyStatus();
	}

	/** Tells the workbench the editor's dirty state changed. */
	public void updateDirtyStatus() {
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public boolean isDirty() {
		return sqlDomainModel.isDirty();
	}

	/** Writes the SQL text to the model's file (when it has one) and clears the dirty state. */
	public void doSave(IProgressMonitor monitor) {
		IFile file = sqlDomainModel.getIFile();
		if (file == null || sourceViewer == null) {
			return;
		}
		try {
			ByteArrayInputStream text = new ByteArrayInputStream(sourceViewer.getText().getBytes(StandardCharsets.UTF_8));
			if (file.exists()) {
				file.setContents(text, true, true, monitor);
			} else {
				file.create(text, true, monitor);
			}
			sqlDomainModel.setDirty(false);
			firePropertyChange(IEditorPart.PROP_DIRTY);
		} catch (CoreException e) {
			SQLBuilderPlugin.getPlugin().getLogger().writeLog(e.getMessage());
		}
	}
}
