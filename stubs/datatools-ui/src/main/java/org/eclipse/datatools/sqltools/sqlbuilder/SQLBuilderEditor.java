// Stands in for the data tools SQL builder editor (sqltools.sqlbuilder.SQLBuilderEditor): the SQL builder opened on
// an SQL file or storage: its SQL parsed against the input's database into the builder's statement (the text kept
// as it is when it does not parse), shown in the source pane with the joins of a select and the design pane; text
// typed in the source pane is parsed when the pane loses the focus and, when it parses, becomes the statement the
// panes show; a file opened as it is is on the connection it was built on; the content description names the
// input's connection.
package org.eclipse.datatools.sqltools.sqlbuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.input.ISQLBuilderEditorInput;
import org.eclipse.datatools.sqltools.sqlbuilder.input.SQLBuilderFileEditorInput;
import org.eclipse.datatools.sqltools.sqlbuilder.util.WorkbenchUtility;
import org.eclipse.datatools.sqltools.sqlbuilder.views.DesignViewer;
import org.eclipse.datatools.sqltools.sqlbuilder.views.graph.GraphControl;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.PartInitException;

public class SQLBuilderEditor extends SQLBuilder {

	private String sqlText = ""; //$NON-NLS-1$

	/** The builder the editor shows (the editor itself). */
	public SQLBuilder getSQLBuilder() {
		return this;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (input instanceof IFileEditorInput && !(input instanceof ISQLBuilderEditorInput)) {
			// a file opened as it is: on the connection it was built on
			input = new SQLBuilderFileEditorInput(((IFileEditorInput) input).getFile());
		}
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		try {
			if (input instanceof IFileEditorInput) {
				sqlDomainModel.setIFile(((IFileEditorInput) input).getFile());
				sqlText = WorkbenchUtility.readFileContentsToString(((IFileEditorInput) input).getFile(), true);
			} else if (input instanceof IStorageEditorInput) {
				try (InputStream in = ((IStorageEditorInput) input).getStorage().getContents()) {
					sqlText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			}
		} catch (CoreException | IOException e) {
			throw new PartInitException(e.getMessage(), e);
		}
		if (sqlText == null) {
			sqlText = ""; //$NON-NLS-1$
		}
		if (input instanceof ISQLBuilderEditorInput && ((ISQLBuilderEditorInput) input).getConnectionInfo() != null) {
			sqlDomainModel.setDatabase(((ISQLBuilderEditorInput) input).getConnectionInfo().getDatabase());
		}
		sqlDomainModel.setSQLStatement(sqlDomainModel.parse(sqlText, new ArrayList()));
		refreshConnectionStatus();
	}

	/** The content description names the input's connection (its profile), if any. */
	public void refreshConnectionStatus() {
		IEditorInput input = getEditorInput();
		ISQLEditorConnectionInfo info = input instanceof ISQLBuilderEditorInput ? ((ISQLBuilderEditorInput) input).getConnectionInfo() : null;
		setContentDescription(info == null || info.getConnectionProfile() == null ? "" : info.getConnectionProfile().getName()); //$NON-NLS-1$
	}

	public void createPartControl(Composite parent) {
		sashForm = new SashForm(parent, SWT.VERTICAL);
		sourceViewer = new SQLSourceViewer(sqlDomainModel, sashForm, null, true);
		sourceViewer.setQueryEventListener(this);
		// the statement's SQL, or the input's text as it is when it did not parse
		sourceViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				return new Object[] { input instanceof QueryStatement ? ((QueryStatement) input).getSQL() : sqlText };
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		});
		QueryStatement statement = sqlDomainModel.getSQLStatement();
		sourceViewer.setInput(statement != null ? (Object) statement : sqlText);
		sqlText = sourceViewer.getText();
		// parsed once the event is over: the panes it replaces may be the ones clicked
		sourceViewer.getControl().addListener(SWT.FocusOut, e -> e.display.asyncExec(this::reparse));
		showStatement();
	}

	/** The joins of a select and the design pane of the model's statement, in place of those shown before. */
	private void showStatement() {
		if (graphControl != null) {
			graphControl.getControl().dispose();
			graphControl = null;
		}
		if (designViewer != null) {
			designViewer.dispose();
			designViewer = null;
		}
		QueryStatement statement = sqlDomainModel.getSQLStatement();
		if (statement instanceof QuerySelectStatement) {
			graphControl = new GraphControl(sqlDomainModel);
			graphControl.createControl(sashForm);
			graphControl.setInput((QuerySelectStatement) statement);
		}
		if (statement != null) {
			designViewer = new DesignViewer(sqlDomainModel, sashForm);
		}
		sashForm.layout(true, true);
	}

	/** The source pane's text, when it was edited and parses, becomes the statement. */
	void reparse() {
		if (sashForm.isDisposed() || sourceViewer.getText().equals(sqlText)) {
			return;
		}
		sqlText = sourceViewer.getText();
		QueryStatement parsed = sqlDomainModel.parse(sqlText, new ArrayList());
		if (parsed != null) {
			sqlDomainModel.setSQLStatement(parsed);
			showStatement();
		}
	}

	public void setFocus() {
		sourceViewer.getControl().setFocus();
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
}
