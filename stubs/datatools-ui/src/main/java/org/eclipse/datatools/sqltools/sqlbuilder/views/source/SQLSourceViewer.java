// Stands in for the data tools SQL builder's SQLSourceViewer (sqltools.sqlbuilder.views.source): the SQL text of
// the builder's statement, editable; its content provider gives the text of the input statement, shown again
// when the input changes unless a reparse of the typed text is running.
package org.eclipse.datatools.sqltools.sqlbuilder.views.source;

import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilder;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class SQLSourceViewer extends ContentViewer {

	protected final SQLDomainModel domainModel;

	/** True while typed text is being parsed into the statement: the text is then not replaced. */
	protected boolean reparseRunning;

	private final Text text;

	private SQLBuilder builder;

	public SQLSourceViewer(SQLDomainModel domainModel, Composite parent, IVerticalRuler ruler) {
		this(domainModel, parent, ruler, true);
	}

	public SQLSourceViewer(SQLDomainModel domainModel, Composite parent, IVerticalRuler ruler, boolean editable) {
		this.domainModel = domainModel;
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new FillLayout());
		text = new Text(area, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER | (editable ? SWT.NONE : SWT.READ_ONLY));
		text.addModifyListener(e -> {
			if (!reparseRunning && !refreshing && builder != null) {
				builder.notifyContentChange();
			}
		});
	}

	private boolean refreshing;

	/** The editor told when the SQL text is edited. */
	public void setQueryEventListener(SQLBuilder listener) {
		builder = listener;
	}

	public void setSQLBuilder(SQLBuilder builder) {
		this.builder = builder;
	}

	private boolean showModelStatement;

	/** Shows the statement of the domain model (once the viewer has its content provider). */
	public void initDBContext() {
		showModelStatement = true;
		if (getContentProvider() != null) {
			setInput(domainModel.getSQLStatement());
		}
	}

	public void setContentProvider(IContentProvider provider) {
		super.setContentProvider(provider);
		if (showModelStatement && getInput() == null) {
			setInput(domainModel.getSQLStatement());
		}
	}

	public Control getControl() {
		return text;
	}

	/** Whether the text shown is the whole statement (this viewer shows no part of one alone). */
	public boolean isRootStatement() {
		return true;
	}

	public String getText() {
		return text.getText();
	}

	protected void inputChanged(Object input, Object oldInput) {
		refresh();
	}

	public void refresh() {
		if (reparseRunning || text.isDisposed()) {
			return;
		}
		Object[] elements = getContentProvider() instanceof IStructuredContentProvider && getInput() != null
				? ((IStructuredContentProvider) getContentProvider()).getElements(getInput()) : new Object[0];
		refreshing = true;
		text.setText(elements.length > 0 && elements[0] != null ? elements[0].toString() : ""); //$NON-NLS-1$
		refreshing = false;
	}

	public ISelection getSelection() {
		return StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection, boolean reveal) {
	}
}
