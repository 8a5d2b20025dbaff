package com.ibm.datatools.sqlj.wizard.sqlmodel;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManagerProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter of the tree of the statement selection page: the data development projects, their SQL statement
 * files (.sql) holding a statement of the kind shown (only SELECT statements for SELECT_STATEMENTS, the kind
 * the SQLJ wizards ask for, else any statement), and tables only when tables are shown and not filtered out.
 */
public class DBASelectionFilter extends ViewerFilter {

	/** The kind of statements the SQLJ statement page shows: queries. */
	public static final int SELECT_STATEMENTS = 4;

	private final boolean showTables;
	private final int showWhichStatements;
	private final List<Object> filteredTables = new ArrayList<Object>();

	public DBASelectionFilter(boolean showTables, int showWhichStatements) {
		this.showTables = showTables;
		this.showWhichStatements = showWhichStatements;
	}

	/** Tables that are not shown even when tables are. */
	public void addFilteredTables(List<?> tables) {
		filteredTables.addAll(tables);
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof IProject)
			return true;
		if (element instanceof Table)
			return showTables && !filteredTables.contains(element);
		if (element instanceof IFile)
			return "sql".equalsIgnoreCase(((IFile) element).getFileExtension()) //$NON-NLS-1$
					&& isShown(SelectDBTablePage.parseStatement((IFile) element));
		return false;
	}

	/**
	 * @return whether a statement is of the kind shown
	 */
	public boolean isShown(QueryStatement statement) {
		return statement != null && (showWhichStatements != SELECT_STATEMENTS || statement instanceof QuerySelectStatement);
	}

	/**
	 * @return the query parser of the database of a project's connection (the generic one without a connection)
	 */
	static SQLQueryParserManager getParserManager(IProject project) {
		String product = null;
		String version = null;
		ConnectionInfo info = project == null ? null : ProjectHelper.getConnectionInfo(project);
		if (info != null && info.getDatabaseDefinition() != null) {
			product = info.getDatabaseDefinition().getProduct();
			version = info.getDatabaseDefinition().getVersion();
		}
		return SQLQueryParserManagerProvider.getInstance().getParserManager(product, version);
	}
}
