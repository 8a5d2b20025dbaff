package com.ibm.datatools.sqlj.wizard.sqlmodel;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

/**
 * Wizard page choosing an existing SQL statement of the data development projects: a tree of the projects
 * and their SQL statement files (filtered by createFilter: the statements of the kind shown); the statements
 * of the selected files, as the query parser of each project's database reads them.
 */
public class SelectDBTablePage extends WizardPage {

	/** The composite of the page's tree (made by createControl). */
	protected Composite pageContent;

	protected boolean showTables;

	protected int showWhichStatements;

	/** Tables that are never shown. */
	protected List<Object> filteredTables = null;

	private TreeViewer treeViewer;

	public SelectDBTablePage(boolean showTables, int showWhichStatements) {
		super("selectDBTablePage"); //$NON-NLS-1$
		this.showTables = showTables;
		this.showWhichStatements = showWhichStatements;
	}

	public void setShowTables(boolean showTables) {
		this.showTables = showTables;
	}

	public void createControl(Composite parent) {
		pageContent = new Composite(parent, SWT.NONE);
		pageContent.setLayout(new GridLayout());
		treeViewer = createTreeViewer(pageContent, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 150;
		treeViewer.getControl().setLayoutData(data);
		createFilter(treeViewer);
		treeViewer.setInput(ProjectHelper.getDataProjects());
		treeViewer.addSelectionChangedListener(event -> setPageComplete(isPageComplete()));
		setControl(pageContent);
	}

	/**
	 * Makes the tree of the data development projects and their statement files.
	 */
	public TreeViewer createTreeViewer(Composite parent, int style) {
		TreeViewer viewer = new TreeViewer(parent, style);
		viewer.setContentProvider(new WorkbenchContentProvider() {
			// the input: the list of the data development projects
			public Object[] getElements(Object input) {
				return input instanceof List ? ((List<?>) input).toArray() : super.getElements(input);
			}
		});
		viewer.setLabelProvider(new WorkbenchLabelProvider());
		return viewer;
	}

	/**
	 * Shows the statements of the kind of the page only.
	 */
	public void createFilter(TreeViewer dbTreeViewer) {
		dbTreeViewer.resetFilters();
		DBASelectionFilter filter = new DBASelectionFilter(showTables, showWhichStatements);
		if (filteredTables != null)
			filter.addFilteredTables(filteredTables);
		dbTreeViewer.addFilter(filter);
	}

	private List<IFile> getSelectedFiles() {
		List<IFile> files = new ArrayList<IFile>();
		if (treeViewer != null && treeViewer.getSelection() instanceof IStructuredSelection) {
			for (Iterator<?> it = ((IStructuredSelection) treeViewer.getSelection()).iterator(); it.hasNext();) {
				Object element = it.next();
				if (element instanceof IFile)
					files.add((IFile) element);
			}
		}
		return files;
	}

	/**
	 * @return the statements of the selected statement files (an empty array when none is selected)
	 */
	public QueryStatement[] getStatements() {
		List<QueryStatement> statements = new ArrayList<QueryStatement>();
		for (IFile file : getSelectedFiles()) {
			QueryStatement statement = parseStatement(file);
			if (statement != null)
				statements.add(statement);
		}
		return statements.toArray(new QueryStatement[statements.size()]);
	}

	/**
	 * @return the project of the selected statement (null when none is selected)
	 */
	public IProject getProject() {
		List<IFile> files = getSelectedFiles();
		return files.isEmpty() ? null : files.get(0).getProject();
	}

	@Override
	public boolean isPageComplete() {
		return getStatements().length > 0;
	}

	/**
	 * @return the statement of an SQL statement file, as the parser of its project's database reads it (null
	 *         when it does not parse)
	 */
	static QueryStatement parseStatement(IFile file) {
		try (InputStream in = file.getContents()) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			in.transferTo(bytes);
			String sql = bytes.toString(file.getCharset());
			SQLQueryParserManager manager = DBASelectionFilter.getParserManager(file.getProject());
			ConnectionInfo info = ProjectHelper.getConnectionInfo(file.getProject());
			if (info != null && info.getSharedDatabase() != null) // its tables and columns are the database's, with their types
				manager.setPostParseProcessors(Arrays.asList(new TableReferenceResolver(info.getSharedDatabase(), null), new DataTypeResolver()));
			return manager.parseQuery(sql.trim()).getQueryStatement();
		} catch (Exception e) {
			if (e instanceof CoreException)
				SQLJPlugin.getDefault().writeLog(((CoreException) e).getStatus());
			else
				SQLJPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			return null;
		}
	}
}
