// Stands in for the data tools SQL builder's SQLDomainModel (sqltools.sqlbuilder): what the builder edits: the
// statement of the served SQL query model, the database model its tables come from, its connection and file;
// parses SQL text to a statement with the served query parser; gives the item provider adapter factory and the
// content provider of the statement's SQL text; the statement's SQL leaves the current schema out of its table
// names when the schema options say so.
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.sql.Connection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SQLDomainModel {

	private QueryStatement statement;
	private Database database;
	private IFile file;
	private boolean dirty;
	private Connection connection;
	private ConnectionInfo connectionInfo;
	private IOmitSchemaInfo omitSchemaInfo = new OmitSchemaInfo();
	private boolean omitSchema;
	private String currentSchema;
	private final ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(new AdapterFactory[] {
			new ReflectiveItemProviderAdapterFactory() });

	public QueryStatement getSQLStatement() {
		return statement;
	}

	public void setSQLStatement(QueryStatement statement) {
		this.statement = statement;
		if (statement != null && omitSchema) {
			// the served SQL writer leaves this schema out of the names of its tables
			statement.getSourceInfo().getSqlFormat().setOmitSchema(currentSchema);
		}
	}

	public Database getDatabase() {
		return database;
	}

	public void setDatabase(Database database) {
		this.database = database;
	}

	public IFile getIFile() {
		return file;
	}

	public void setIFile(IFile file) {
		this.file = file;
	}

	/** The builder reads nothing of the project. */
	public void setProject(IProject project) {
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isDirty() {
		return dirty;
	}

	public Connection getConnection() {
		return connection != null ? connection : connectionInfo != null ? connectionInfo.getSharedConnection() : null;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	/** The builder reads nothing of the editor's connection info. */
	public void setConnectionInfo(ISQLEditorConnectionInfo editorConnectionInfo) {
	}

	public void setOmitSchemaInfo(IOmitSchemaInfo omitSchemaInfo) {
		this.omitSchemaInfo = omitSchemaInfo;
	}

	/**
	 * The statement becomes the one the SQL text parses to (of the model's database), the file the one given;
	 * false, the statement kept, when the text does not parse.
	 */
	public boolean initializeFromString(String sql, IFile file) {
		QueryStatement parsed = sql == null ? null : parse(sql, new java.util.ArrayList());
		if (parsed == null) {
			return false;
		}
		setSQLStatement(parsed);
		this.file = file;
		return true;
	}

	/** Whether a statement set from now on is written without the current schema. */
	public void setOmitSchema(boolean omitSchema) {
		this.omitSchema = omitSchema;
	}

	/** The current schema and whether to omit it are the ones the schema options name. */
	public void setCurrentSchema() {
		omitSchema = omitSchemaInfo.isOmitCurrentSchema();
		currentSchema = omitSchemaInfo.getCurrentSchema();
	}

	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	/** The statement's SQL text (its one element). */
	public IStructuredContentProvider createContentProvider() {
		return new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				return input instanceof QueryStatement ? new Object[] { ((QueryStatement) input).getSQL() } : new Object[0];
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public void dispose() {
			}
		};
	}

	/**
	 * The statement of the SQL text, by the parser of the database's product and version (the generic one
	 * without a database), its table references resolved to the database's tables; null when it does not parse,
	 * its errors (SQLParseErrorInfo) added to the list.
	 */
	public QueryStatement parse(String sql, List errors) {
		String product = null;
		String version = null;
		if (database != null) {
			DatabaseDefinition definition = RDBCorePlugin.getDefault() == null ? null
					: RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			product = definition != null ? definition.getProduct() : database.getVendor();
			version = definition != null ? definition.getVersion() : database.getVersion();
		}
		SQLQueryParserManager manager = SQLQueryParserManagerProvider.getInstance().getParserManager(product, version);
		if (database != null) {
			// the statement's tables and columns are the database's
			manager.setPostParseProcessors(java.util.Collections.singletonList(new TableReferenceResolver(database, currentSchema)));
		}
		try {
			SQLQueryParseResult result = manager.parseQuery(sql);
			if (result.getErrorList() != null) {
				errors.addAll(result.getErrorList());
			}
			return result.getQueryStatement();
		} catch (SQLParserException e) {
			if (e.getErrorInfoList() != null) {
				errors.addAll(e.getErrorInfoList());
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}
}
