package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.IRsApiTracer.TraceLevel;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.RSUtilities;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * This class creates the views required on the repository while it is running
 * in compatibility mode.
 * 
 */
public class CompatibilityViewsBuilder {

	/**
	 * Constant names are used through toString() as column names of the MT view, so they must
	 * match those columns exactly.
	 */
	private enum MT_VIEW_COLUMN_NAMES {
		MV_VIEW_NAME, MV_SCHEMA, MV_DESCRIPTION, MV_COLUMNS, MV_SUBSELECT, MV_CHECK, MV_ORDER, MV_GRANT, MV_DB2_VERSION, MV_DB2_PRODUCT, MV_GLOBAL_VIEW
	};

	private final static RsApiTracer tracer = RsApiTracer
	        .getTracer(CompatibilityViewsBuilder.class);

	/**
	 * Keys are view names, optionally with the schema marker or a [DOWNLEVEL] suffix, and values
	 * are view definitions. This stays null until loadProperties runs.
	 */
	private Properties properties = null;
	/**
	 * This marker is used in definition files to say that the copmatibility
	 * view should use the schema of the current instance.
	 */
	private final static String UNKNOWN_SCHEMA_MARKER = "<SCHEMA_DB2PM>.";

	private Integer repoVersionInt = null;
	/**
	 * Maps SCHEMA.VIEWNAME to the subselect read from the MT view. It is used only for
	 * repositories at 5100 or above.
	 */
	private HashMap<String, String> viewsDefinitionsFromMTView = new HashMap<String, String>();

	public CompatibilityViewsBuilder() throws RSConfigException {
	}

	/**
	 * Load the required properties one time only.
	 */
	private synchronized void loadProperties(final Connection conn)
	        throws RSConfigException {
		// Both the definitions file and the MT view are read only on the first call. Later calls
		// reuse them, even if the repository content changes.
		if (properties != null) {
			return;
		}
		tracer.trace(TraceLevel.DEBUG,
		        "Loading properties file for compatibility views builder.");
		// The system property compatviews.defsfile, when set, replaces the bundled definitions
		// file path on the class path.
		final InputStream inputStream = this
		        .getClass()
		        .getClassLoader()
		        .getResourceAsStream(
		                System.getProperty("compatviews.defsfile") == null ? "com/ibm/datatools/perf/repository/api/config/impl/compatibilitymode/compatviews.defs"
		                        : System.getProperty("compatviews.defsfile"));
		// create and load default properties
		properties = new Properties();
		try {
			properties.load(inputStream);
		} catch (final IOException e) {
			tracer.trace(TraceLevel.DEBUG, "Couldn't read definitions file: ", e);
			properties = null;
			throw new RSConfigException(e, Activator.getBundleID(),
			        RSApiMessageId.CDPMA1158E_COMPATIBILITY_VIEWS_CREATION_FAILED,
			        "Could not read definitions file: "
			                + e.getLocalizedMessage());
		} finally {
			try {
				inputStream.close();
			} catch (final IOException e) {
				tracer.trace(TraceLevel.DEBUG, "Couldn't close input stream: ",
				        e);
			}
		}
		loadPropertiesFromMTView(conn);
		for (final Object key : properties.keySet()) {
			System.out.println("KEY: '" + key + "'");
		}

	}

	private void loadPropertiesFromMTView(final Connection conn)
	        throws RSConfigException, IllegalStateException {
		final MtViewDAO dao = new MtViewDAO();
		try {
			dao.readWholeView(conn);
			while (dao.nextEntry()) {
				final String viewName = (String) dao
				        .getValue(MT_VIEW_COLUMN_NAMES.MV_VIEW_NAME.toString());
				// Only CV5000_ views are kept, excluding the MT view itself. Keys are
				// SCHEMA.VIEWNAME, and a repeated key keeps the last subselect read.
				if (viewName.contains("CV5000_")
				        && !viewName.equals(MtViewDAO.COMPAT_VIEW_NAME)) {
					viewsDefinitionsFromMTView.put(
					        (String) dao.getValue(MT_VIEW_COLUMN_NAMES.MV_SCHEMA
					                .toString())
					                + "."
					                + viewName,
					        (String) dao.getValue(MT_VIEW_COLUMN_NAMES.MV_SUBSELECT
					                .toString()));
				}
			}
		} catch (final RSConfigException e) {
			// it could be the case that there is no MT_VIEW_CVIEW on the repos,
			// just trace, this could result in an exception if the property
			// definition from the file is not sufficient for the compatibility
			// view
			tracer.trace(TraceLevel.DEBUG,
			        "MT_VIEW_CVIEW does not exist, let us hope repository is down-level");
		} finally {
			// The DAO is closed whether reading succeeded or not. Its close ignores errors, so a
			// close failure never hides the read result.
			dao.close();
		}
	}

	private void executeViewCreationStatement(final Connection conn,
	        final String viewName, final String viewDefinition,
	        final String schemaName) throws RSConfigException {
		String viewDefinitionTransformed = viewDefinition;
		String viewNameTransformed = viewName;
		if (viewName.indexOf("[DOWNLEVEL]") > 0) {
			viewNameTransformed = viewName.substring(0, viewName
			        .indexOf("[DOWNLEVEL]"));
		}
		// A definition that opens with a bracketed list names subviews that are created first, so
		// the main view can refer to them. For example "[A,B]SELECT ..." creates A and B, then
		// uses "SELECT ..." as the definition. The list is always read from the definitions file
		// text, even when the MT view definition is used below.
		if (viewDefinition.indexOf("[") >= 0) {
			final String subViewString = viewDefinition.substring(
			        viewDefinition.indexOf("[") + 1,
			        viewDefinition.indexOf("]"));
			final String[] subViewsNames = subViewString.split(",");
			viewDefinitionTransformed = viewDefinition.substring(viewDefinition
			        .indexOf("]") + 1);
			for (String subViewName : subViewsNames) {
				// create subviews if required
				subViewName = selectViewNameToCreate(subViewName, conn);
				tracer.trace(TraceLevel.DEBUG,
				        "Creating compatibility subview: " + subViewName);
				executeViewCreation(conn, subViewName,
				        properties.getProperty(subViewName), schemaName);
			}
		}
		// use the appropriate view definition for the current repository
		// version
		viewDefinitionTransformed = selectViewDefinition(viewNameTransformed,
		        viewDefinitionTransformed, conn);
		// check for instance
		if (viewName.indexOf(UNKNOWN_SCHEMA_MARKER) >= 0) {
			// Instance views cannot be created without a schema to put in place of the marker.
			if (schemaName == null) {
				throw new IllegalArgumentException(
				        "Instance view creation requested, but no instance schema specified.");
			}
			tracer.trace(TraceLevel.DEBUG,
			        "Instance compatibility view creation requested.");
			viewNameTransformed = viewNameTransformed.replace(
			        UNKNOWN_SCHEMA_MARKER, schemaName + ".");
			viewDefinitionTransformed = viewDefinitionTransformed.replace(
			        UNKNOWN_SCHEMA_MARKER, schemaName + ".");
		}
		Statement stmt = null;
		try {
			String viewNameColumnsDefinition = "";
			// check for column names
			final int index = viewDefinitionTransformed.indexOf("{");
			// A trailing "{...}" holds the column list. "SELECT X,Y FROM T{C1,C2}" becomes "CREATE
			// VIEW name(C1,C2) AS SELECT X,Y FROM T". A brace at position 0 is not treated as a
			// column list, and any text after the last "}" is dropped.
			if (index > 0) {
				viewNameColumnsDefinition = "("
				        + viewDefinitionTransformed.substring(index + 1,
				                viewDefinitionTransformed.lastIndexOf("}"))
				        + ")";
				viewDefinitionTransformed = viewDefinitionTransformed
				        .substring(0, index);
			}
			final String createViewCmd = "CREATE VIEW " + viewNameTransformed
			        + viewNameColumnsDefinition + " AS "
			        + viewDefinitionTransformed;
			tracer.trace(TraceLevel.DEBUG, createViewCmd);
			stmt = conn.createStatement();
			// CREATE and GRANT run as two statements. If the grant fails, the view stays created
			// and the error is still reported.
			stmt.execute(createViewCmd);
			final String grantSelectCmd = "GRANT SELECT ON "
			        + viewNameTransformed + " TO PUBLIC";
			tracer.trace(TraceLevel.DEBUG, grantSelectCmd);
			stmt.execute(grantSelectCmd);
		} catch (final SQLException e) {
			tracer.trace(TraceLevel.DEBUG,
			        "Error while creating compatibility view.", e);
			// For error -551, the text before the first dot of the view name is passed to the
			// message as the schema.
			if (e.getErrorCode() == -551) {
				throw new RSConfigException(
				        e,
				        Activator.getBundleID(),
				        RSApiMessageId.CDPMA1166E_RSCON_CREATE_VIEW_PRIVILEGE_MISSING,
				        e.getLocalizedMessage(),
				        viewNameTransformed.substring(0, viewNameTransformed.indexOf(".")));
			} else {
				throw new RSConfigException(e, Activator.getBundleID(),
				        RSApiMessageId.CDPMA1158E_COMPATIBILITY_VIEWS_CREATION_FAILED,
				        e.getLocalizedMessage());
			}
		} finally {
			JDBCUtilities.closeSQLObjectSafely(stmt);
		}
	}

	/**
	 * Creates a view.
	 * 
	 * @param conn
	 *            Connection to the repository.
	 * @param viewName
	 *            Name of the view to create, may also contain columns
	 *            definition.
	 * @param viewDefinition
	 *            Definition string for the view.
	 * @param schemaName
	 *            Name of the schema for the view, if it belongs to an instance,
	 *            else <code>null</code>.
	 * @throws RSConfigException
	 */
	private void executeViewCreation(final Connection conn,
	        final String viewName, final String viewDefinition,
	        final String schemaName) throws RSConfigException {
		if (viewName == null || viewDefinition == null) {
			throw new IllegalArgumentException(
			        "Compatibility view name or definition missing.");
		}

		String viewNameTransformed = viewName;
		// check if the definition states that this view is downlevel only
		if (viewName.indexOf("[DOWNLEVEL]") > 0) {
			// strip of the [DOWNLEVEL] marker
			viewNameTransformed = viewName.substring(0, viewName
			        .indexOf("[DOWNLEVEL]"));
		}
		// check for instance
		if (viewName.indexOf(UNKNOWN_SCHEMA_MARKER) >= 0) {
			if (schemaName == null) {
				throw new IllegalArgumentException(
				        "Instance view creation requested, but no instance schema specified.");
			}
			viewNameTransformed = viewNameTransformed.replace(UNKNOWN_SCHEMA_MARKER,
			        schemaName + ".");
			tracer.trace(TraceLevel.DEBUG, "Instance view name after transform "
			        + viewNameTransformed);
		}

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// check if view is there
			pstmt = conn.prepareStatement("Select * from "
			        + viewNameTransformed);
			rs = pstmt.executeQuery();
		} catch (SQLException e) {
			// A successful select means the view already exists, and it is left unchanged. Only
			// error -204 leads to creation; any other SQL error aborts.
			if (e.getErrorCode() == -204) { // -204 is the error code of TABLE
											// OR VIEW IS UNDEFINED
				// view could not be read using plain select: create new
				tracer.trace(TraceLevel.DEBUG,
				        "Creating compatibility view " + viewName);
				executeViewCreationStatement(conn, viewName, viewDefinition,
				        schemaName);
			} else {
				// different error
				tracer.trace(TraceLevel.DEBUG,
				        "Error while checking for compatibility view.", e);
				throw new RSConfigException(e, Activator.getBundleID(),
				        RSApiMessageId.CDPMA1158E_COMPATIBILITY_VIEWS_CREATION_FAILED,
				        e.getLocalizedMessage());
			}
		} finally {
			JDBCUtilities.closeSQLObjectSafely(rs);
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		}

	}

	private void determineRepositoryVersion(final Connection connection)
	        throws RSConfigException {
		if (repoVersionInt == null) {
			String repoVersion = RSUtilities
			        .getRepositoryDatabaseServiceLevel(connection);
			repoVersion = repoVersion.substring(0,
			        repoVersion.lastIndexOf("."));
			repoVersionInt = Integer.valueOf(repoVersion.replace(".", ""));
		}
	}

	/**
	 * Decides whether the view definition should be fetched from the MT_VIEW_
	 * table, or the view definitions file has to be used, depending on the
	 * version of the repository.
	 * 
	 * @param viewName
	 *            Name of the compatibility view.
	 * @param connection
	 * @param viewDefinitionFromDefsFile
	 * @return
	 * @throws RSConfigException
	 */
	private String selectViewDefinition(final String viewName,
	        final String viewDefinitionFromDefsFile, final Connection connection)
	        throws RSConfigException {
		// determine repository version
		determineRepositoryVersion(connection);

		// 5100 is the cut-off for version 5.1. From then on, every view must have a definition in
		// the MT view, and a missing entry fails the creation instead of falling back to the file.
		if (repoVersionInt >= 5100) {
			tracer.trace(TraceLevel.DEBUG,
			        "Compatibility view definition must be retrieved from repository db.");
			final String viewDefinition = viewsDefinitionsFromMTView
			        .get(viewName);
			if (viewDefinition != null) {
				return viewDefinition;
			} else {
				// there is no definition for the desired view
				throw new RSConfigException(Activator.getBundleID(),
				        RSApiMessageId.CDPMA1158E_COMPATIBILITY_VIEWS_CREATION_FAILED,
				        viewName);
			}
		} else {
			tracer.trace(TraceLevel.DEBUG,
			        "Compatibility view definition from defs file used.");
			return viewDefinitionFromDefsFile;
		}
	}

	/**
	 * Decides which compatibility view has to be used depending on the version
	 * of the repository.
	 * 
	 * 
	 * @param viewNameProperty
	 *            The name of the view, may contain modifiers for the view name.
	 *            viewName + "[DOWNLEVEL]" signals that the given view definition
	 *            shall be used only for repositories of version < 5.1.
	 * @param connection
	 *            Connection to the repository.
	 * @return The view name to use.
	 * @throws RSConfigException
	 *             If an error occurs while determining the repository
	 *             version.
	 * 
	 */
	private String selectViewNameToCreate(String viewNameProperty,
	        final Connection connection) throws RSConfigException {

		// determine repository version
		determineRepositoryVersion(connection);

		// firstly check if there is a special definition for a down-level
		// version of the view
		if (viewNameProperty.indexOf("[DOWNLEVEL]") > 0) {
			viewNameProperty = viewNameProperty.substring(0, viewNameProperty
			        .indexOf("[DOWNLEVEL]"));
		}

		tracer.trace(TraceLevel.DEBUG, "Repository version is: "
		        + repoVersionInt);
		// The [DOWNLEVEL] variant is used only below 5100 and only if the file defines it.
		// Stripping the suffix first lets callers pass either form of the name.
		if (repoVersionInt < 5100) {
			final String downlevelViewName = viewNameProperty + "[DOWNLEVEL]";
			if (properties.get(downlevelViewName) != null) {
				// only use the downlevel view if it is defined
				return downlevelViewName;
			}
		}

		// default to the plain view name
		return viewNameProperty;

	}

	private void createBasicViews(final Connection conn)
	        throws RSConfigException {
		for (final Object viewNameProperty : properties.keySet()) {
			final String viewName = (String) viewNameProperty;
			// Views containing the schema marker need an instance schema. They are created only by
			// createOrRefreshInstanceViews.
			if (viewName.indexOf(UNKNOWN_SCHEMA_MARKER) >= 0) {
				tracer.trace(
				        TraceLevel.DEBUG,
				        "Creating basic compatibility views here. Instance compat view found, will be created later.");
			} else {
				final String viewNameToCreate = selectViewNameToCreate(viewName, conn);
				executeViewCreation(conn, viewNameToCreate, properties
				        .getProperty(viewNameToCreate), null);
			}
		}
	}

	/**
	 * Create the compatibility views known for this instance.
	 * 
	 * @param conn
	 *            Database connection.
	 * @param schemaName
	 *            Name of the schema.
	 * @throws RSConfigException
	 *             If an error occurs while executing the SQL statements.
	 */
	public void createOrRefreshInstanceViews(final Connection conn,
	        final String schemaName) throws RSConfigException {
		loadProperties(conn);
		final ArrayList<String> instanceViewNames = new ArrayList<String>();
		// Marker names are collected before creation, so only instance views are handled here.
		for (final Object viewNameProperty : properties.keySet()) {
			if (((String) viewNameProperty).indexOf(UNKNOWN_SCHEMA_MARKER) >= 0) {
				instanceViewNames.add((String) viewNameProperty);
			}
		}
		// create the instance compatibility views
		for (final String viewNameProperty : instanceViewNames) {
			tracer.trace(TraceLevel.DEBUG, "Creating instance compat view. Instance schema: "
			        + schemaName + " view name: " + viewNameProperty);
			final String viewName = selectViewNameToCreate(
			        viewNameProperty, conn);
			executeViewCreation(conn, viewName, properties
			        .getProperty(viewName), schemaName);
		}

	}

	/**
	 * Creates the compatibility views that are not instance dependent on a
	 * repository.
	 * 
	 * @param conn
	 *            Connection to the repository.
	 * @throws RSConfigException
	 */
	public void createViews(final Connection conn) throws RSConfigException {
		loadProperties(conn);
		createBasicViews(conn);
	}

	/**
	 * Create a single compatibility view with the name given in
	 * <code>viewName</code> if it is defined for the repository version.
	 * 
	 * @param conn
	 *            Database connection to the repository.
	 * @param viewName
	 *            The name of the compatibility view to create.
	 * @throws RSConfigException
	 *             If an error occurs while determining the repository version
	 *             or creating the view.
	 */
	public void createView(final Connection conn, final String viewName)
	        throws RSConfigException {
		loadProperties(conn);
		final String viewNameToCreate = selectViewNameToCreate(viewName, conn);
		if (viewNameToCreate != null
		        && properties.getProperty(viewNameToCreate) != null) {
			executeViewCreation(conn, viewNameToCreate, properties
			        .getProperty(viewNameToCreate), null);
		}
	}

	/**
	 * Reads the MT view under its fixed schema, so the schema name cannot be changed.
	 */
	class MtViewDAO extends AbstractCViewDAO {

		protected final static String COMPAT_VIEW_NAME = "DB2PM.CV5000_MT_VIEW";

		private final RsApiTracer tracer = RsApiTracer
		        .getTracer(MtViewDAO.class);

		@Override
		protected RsApiTracer getTracer() {
			return tracer;
		}

		@Override
		protected String getCompatViewName() {
			return COMPAT_VIEW_NAME;
		}

		@Override
		public String getSchemaName() {
			return null;
		}

		@Override
		public void setSchemaName(final String schemaName)
		        throws UnsupportedOperationException {
			throw new UnsupportedOperationException(
			        "For this view it is impossible to set schema name");

		}

		/**
		 * Errors on close are ignored so they do not replace an exception already being thrown by
		 * the caller.
		 */
		@Override
		public void close() {
			try {
				super.close();
			} catch (final RSConfigException e) {
				// ignored on close
			} catch (final IllegalStateException e) {
				// ignored on close
			}
		}
	}

}
