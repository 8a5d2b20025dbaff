package com.ibm.datatools.attributesexplorer;

import com.ibm.datatools.attributesexplorer.editors.AttributesExplorerEditorInput;
import com.ibm.datatools.attributesexplorer.utils.DataModel;
import com.ibm.datatools.attributesexplorer.utils.Query;
import com.ibm.datatools.dwe.common.logging.ILogger;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/** <p>Each plugin in the Eclipse environment has two important classes:<ul>
 *   <li>One represents the plugin after it is started. This is a subclass of
 *       AbstractUIPlugin. There is only a single instance of that class for each
 *       plugin in the current workbench. Static methods in that class are the only
 *       mechanism for accessing resources that are floating around. For AttributesExplorer,
 *       this class also is the primary register of internal configuration settings,
 *       including most of the preferences.
 *   <li>The second represents the view and editor. These are what populate the
 *       workbench. There can be many instances of that class in the workbench.
 *       The view has the class AttributesExplorerView, whereas the AttributesExplorerEditor
 *       represents the editor.</ul>
 */
public class AttributesExplorerPlugin extends AbstractUIPlugin implements IPropertyChangeListener
{
	/** VIEW_ID is the unique Eclipse identifier for this view. */
	public static final String VIEW_ID   = "attributesexplorer.views.AttributesExplorerView";
	/** EDITOR_ID is the unique Eclipse identifier for this editor. */
	public static final String EDITOR_ID = "com.ibm.datatools.attributesexplorer.editors.AttributesExplorerEditor";

	/** ID is the unique Eclipse identifier for the plugin. */
	public static final String ID        = "com.ibm.datatools.attributesexplorer";

	private FontRegistry       fontRegistry;       // registry of fonts
	private ColorRegistry      colorRegistry;      // registry of colors
	private Hashtable          preferenceRegistry; // registry of other preferences

	private static AttributesExplorerPlugin plugin;             // pointer to this as a singleton
	private ResourceBundle     resourceBundle;  // used for externalized strings
	private static ILogger logger;
	
	static {
	  logger = ILogger.global.getLogger(ID, AttributesExplorerPlugin.class);
	}

	/** constructor - creates the registries and loads the resource bundle */
	public AttributesExplorerPlugin()
	{
		super();
		fontRegistry       = new FontRegistry();
		colorRegistry      = new ColorRegistry();
		preferenceRegistry = new Hashtable();
		// The static getters depend on this assignment; they throw NullPointerException if called
		// before the plugin is constructed.
		plugin = this;
		// A missing bundle leaves resourceBundle null, and getResourceString then returns the key
		// itself.
		try { resourceBundle = ResourceBundle.getBundle("explorer", Locale.getDefault()); }
		catch (MissingResourceException x) { resourceBundle = null; }
	}

	/** 
	 * This method is called upon plug-in activation
	 */
    public void start(BundleContext context) throws Exception {
      super.start(context);
      IPreferenceStore store = getPreferenceStore();
      // Defaults must be set before the registries are filled, or unset keys would read as empty
      // values.
      initializePreferenceDefaults(store);
      store.addPropertyChangeListener(this);

      // get the colors and fonts this plugin depends on
      Display display = Display.getDefault();
      // Fonts and colors need the display thread, so the registries are filled synchronously on it
      // before start returns.
      display.syncExec(new Runnable() {
        public void run() { initializePreferencesRegistries(); }} );
    }


	/**
	 * This method is called when the plug-in is stopped.
	 */
    public void stop(BundleContext context) throws Exception {
      super.stop(context);
    }

	/** initialize the preferences using the constants in IConstants */
	public static void initializePreferenceDefaults(IPreferenceStore store)
	{
		// initialize colors
		for (int i=0; i<IConstants.REGISTERED_COLORS.length; i=i+2)
		{ PreferenceConverter.setDefault( store,
			                              (String) IConstants.REGISTERED_COLORS[i], 
			                              (RGB)    IConstants.REGISTERED_COLORS[i+1] ); }
		
		// initialize fonts
		for (int i=0; i<IConstants.REGISTERED_FONTS.length; i=i+2)
		{ PreferenceConverter.setDefault( store,
			                              (String)   IConstants.REGISTERED_FONTS[i], 
			                              (FontData) IConstants.REGISTERED_FONTS[i+1] ); }

		// initialize everything else
		for (int i=0; i<IConstants.REGISTERED_PREFERENCES.length; i=i+3)
		{ if (IConstants.REGISTERED_PREFERENCES[i+2].equals(Integer.class))
			{ store.setDefault( (String)  IConstants.REGISTERED_PREFERENCES[i], 
					                ((Integer) IConstants.REGISTERED_PREFERENCES[i+1]).intValue() ); }
		}
	}

	/** initialize the preferences registries */
	private void initializePreferencesRegistries()
	{
		IPreferenceStore store = getPreferenceStore();
	
		// preferences - a set of font preferences
		for (int i=0; i<IConstants.REGISTERED_FONTS.length; i=i+2)
		{ fontRegistry.put( (String) IConstants.REGISTERED_FONTS[i], 
										    PreferenceConverter.getFontDataArray(store, (String) IConstants.REGISTERED_FONTS[i]) ); }

		// preferences - a set of color to color preferences
		for (int i=0; i<IConstants.REGISTERED_COLORS.length; i=i+2)
		{ colorRegistry.put( (String) IConstants.REGISTERED_COLORS[i], 
											 PreferenceConverter.getColor(store, (String) IConstants.REGISTERED_COLORS[i]) ); }
		// preferences that are integers
		for (int i=0; i<IConstants.REGISTERED_PREFERENCES.length; i=i+3)
		{ if (IConstants.REGISTERED_PREFERENCES[i+2].equals(Integer.class))
			{ preferenceRegistry.put( IConstants.REGISTERED_PREFERENCES[i], 
													      new Integer(store.getInt( (String) IConstants.REGISTERED_PREFERENCES[i]) ) ); }
		}
	}

	// access to the plugin registries
	public FontRegistry  getFontRegistry()       { return fontRegistry;       }
	public ColorRegistry getColorRegistry()      { return colorRegistry;      }
	public Hashtable     getPreferenceRegistry() { return preferenceRegistry; }

	/** get the singular instance of this plugin, in the AttributesExplorerPlugin
	 *  OSGI environment */
	public static AttributesExplorerPlugin getDefault() { return plugin; }

	/** get the external string resource from the plugin's resource bundle,
	 *  or use key as the string if a resource bundle isn't available */
	public static String getResourceString(String key)
	{
		ResourceBundle bundle = AttributesExplorerPlugin.getDefault().getResourceBundle();
		try { return (bundle != null) ? bundle.getString(key) : key; }
		catch (MissingResourceException e) { return key; }
	}

	/** get the resource bundle for this plugin
	 *  <p>Note: It is unlikely that this method should be called directly.
	 *           Instead, use the method getResourceString */
	public ResourceBundle getResourceBundle() { return resourceBundle; }


	// *************************************************************************
	//  convenience methods for managing colors and fonts and preferences
	// *************************************************************************

	/** get a color object for the given symbolic name */
	public static Color getColor(String symbolicName)
	{
		Color color = AttributesExplorerPlugin.getDefault().getColorRegistry().get(symbolicName);
		// Unknown names are logged and yield null, so callers must handle a missing color.
		if (color == null) logger.error("log.color.error", symbolicName);
		else               return color;
		       return null;
	}

	/** get a font object for the given symbolic name */
	public static Font getFont(String fontName)
	{
		Font font = AttributesExplorerPlugin.getDefault().getFontRegistry().get(fontName);
		return font;
	}

	/** get a preference object for the given symbolic name */
	public static Object getPreference(String preferenceName)
	{
		Object preference = AttributesExplorerPlugin.getDefault().getPreferenceRegistry().get(preferenceName);
		return preference;
	}

	/** main entry point to view to:
	 *  1) execute a query
	 *  2) create a model for editor input
	 *  3) open the editor */
	public static void openAttributesExplorer(Connection connection, Table table)
	{
		// 1) execute a query
		
		String tableName = getFullyQualifiedName(table);
		// Informix names are joined bare, so a schema or table name containing a dot or quote is
		// not escaped on this path.
		if (isInformixConnection(connection)) {// informix table names are not quoted
			tableName = table.getSchema().getName()+"."+table.getName();
		}
		String sql = "SELECT * FROM " + tableName;
		Query query = new Query(connection);
		
		// Sampling runs only on DB2 outside zSeries; every other database reads the whole table
		// and leaves the original point count unset.
		boolean canUseSampling = usingDB2(connection, false) && !usingDB2Z(table);
		int rowCount = 0;
		// getRowCount may return -1, which never exceeds SAMPLING_SIZE, so an unknown count falls
		// back to an unsampled query.
		if (canUseSampling)
		{
			rowCount = getRowCount(connection, table);

			// The preference is read as an Integer, so it must have been registered with
			// Integer.class in REGISTERED_PREFERENCES; sizes under 10 are raised to 10 so a tiny
			// setting still samples something.
			int SAMPLING_SIZE = ((Integer) getPreference(IConstants.SAMPLING_SIZE));
			if (SAMPLING_SIZE < 10) SAMPLING_SIZE = 10;
			if (rowCount > SAMPLING_SIZE)
			{
				// Fraction of rows to keep, e.g. SAMPLING_SIZE 1000 over 50000 rows gives 0.02,
				// written as SYSTEM(2.0) as a percentage or as RAND() < 0.02 as a per-row
				// probability.
				double sampling_factor = ((double) SAMPLING_SIZE)/((double) rowCount);
				// TABLESAMPLE SYSTEM needs DB2 8.2 or later and a base table; otherwise the RAND()
				// filter gives a row-level random sample of about the same size.
				if (isSystemSamplingSupported(connection, table))
				{ sql = sql + " TABLESAMPLE SYSTEM(" + sampling_factor * 100.0 + ")"; }
				else
				{ sql = sql + " WHERE RAND() < " + sampling_factor;                   }
			}
		}

		query.setSql(sql);
		try
		{
			query.execute();
			DataModel dataModel = new DataModel(query, "JDBC - " + sql);
			// Recorded only when sampling was attempted, so the model can relate the fetched rows
			// to the full table size.
			if (canUseSampling) dataModel.setOriginalDataPointCount(rowCount);
			openEditor(dataModel, table.getName());
		} catch (SQLException e)
		{ logger.error("log.SQL.error", sql, e); }
	}
	
	private static void openEditor(DataModel dataModel, String tableName) {
		// create and open the editor
		AttributesExplorerEditorInput editorInput = new AttributesExplorerEditorInput(dataModel, tableName);
		IWorkbenchPage workbenchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try
		{ IDE.openEditor(workbenchPage, editorInput, EDITOR_ID); }
		catch (PartInitException pie) {
		  logger.error("log.open.error", null, pie);
		}
	}
	
	private static boolean usingDB2Z(Table table)
	{
		boolean isDB2Z = false;
		Schema schema = table.getSchema();
		if (schema != null)
		{
			Database db = schema.getDatabase();
			if (db != null)
			{
				String vendor = db.getVendor();
				// Any vendor string containing "zSeries" marks the table as DB2 for z/OS; a null
				// schema or database reports false.
				if (vendor.indexOf("zSeries") >= 0) return true;
			}
		}
		return isDB2Z;
	}

	/** is this database a DB2 database
	 *  @param connection the database connection
	 *  @param version82OrHigher true if DB2 version should be 8.2 or higher
	 *  @return true if either 1) any version of DB2 and !version82OrHigher
	 *                      or 2) version 8.2 and higher ; false otherwise 
	 */
	private static boolean usingDB2(Connection connection, boolean version82OrHigher)
	{
		boolean isDB2 = false;
		int majorVersion = 0, minorVersion = 0;
		try
		{
			// Any metadata failure is logged and treated as not DB2, which turns sampling off.
			majorVersion = connection.getMetaData().getDatabaseMajorVersion();
			minorVersion = connection.getMetaData().getDatabaseMinorVersion();
			String dbName = connection.getMetaData().getDatabaseProductName();
			isDB2 = dbName.indexOf("DB2") >= 0;
		} catch (Exception e) { 
		  logger.error("log.db2version.error", null, e); 
		  return false;
		}
		
		if (!isDB2) return false;
		if (version82OrHigher)
		{
			// check if we have version 8.2 or better
			if (majorVersion < 8) return false;
			// 8.2 or later means major above 8, or major 8 with minor at least 2; for example 8.1
			// fails and 9.0 passes.
			if (majorVersion == 8 && minorVersion < 2) return false;
		}
		// made it this far, we must have all that we need
		return true;
	}

	/** test whether the TABLESAMPLE SYSTEM query phrase can be used for the table */
	private static boolean isSystemSamplingSupported(Connection connection, Table table)
	{
		// Views, aliases of views and federated nicknames are excluded because block-level
		// sampling applies only to stored tables.
		if (!usingDB2(connection, true))  return false;
		if (table instanceof ViewTable)   return false;

		if (table instanceof DB2Alias)
		{ DB2Alias alias = (DB2Alias) table;
			Table aliasTable = alias.getAliasedTable();
			if (aliasTable instanceof ViewTable) return false;
		}

		if (table instanceof LUWNickname) return false;
		return true;
	}

	/** obtain the number of rows, from the DB2 catalog statistics where
	 *  available, otherwise using a "count(*)" query.
	 *  @param conn the database connection
	 *  @param table the table of interest
	 *  @return the number of rows, or -1 if it cannot be determined */
	private static int getRowCount(Connection conn, Table table)
	{
		// if DB2 for z/OS, we don't have SYSSTAT.TABLES
		if ( usingDB2Z(table) )
		{
			String sql = "SELECT cardf FROM SYSIBM.SYSTABLES " +
			             "WHERE CREATOR=? AND NAME=?";
			try {
				PreparedStatement stmt = conn.prepareStatement(sql);
				stmt.setString(1, table.getSchema().getName());
				stmt.setString(2, table.getName());
				ResultSet result = stmt.executeQuery();
				if (result.next())
				{
					int count = result.getInt(1);
					result.close();
					// Only a non-negative statistic is trusted; otherwise control reaches the
					// exact count(*) query below.
					if (count >= 0) return count;
				}
			} catch (Exception e) { logger.error("log.SQL.error", sql, e); }
		}
		else if (usingDB2(conn, false))
		{
			String sql = "SELECT card FROM SYSSTAT.TABLES " +
								   "WHERE TABSCHEMA=? AND TABNAME=?";
			try {
				PreparedStatement stmt = conn.prepareStatement(sql);
				try {
				stmt.setString(1, table.getSchema().getName());
				stmt.setString(2, table.getName());
				ResultSet result = stmt.executeQuery();
				if (result.next())
				{
					int count = result.getInt(1);
					result.close();
					if (count >= 0) return count;
				}
				} finally { stmt.close(); }
			} catch (Exception e) { logger.error("log.SQL.error", sql, e); }
		}

		// Exact count is the last resort for every database; a failure here yields -1.
		String tableName = getFullyQualifiedName(table);
		if (isInformixConnection(conn)) {// informix table names are not quoted
			tableName = table.getSchema().getName()+"."+table.getName();
		}		
		String sql = "SELECT count(*) FROM " + tableName;
		try {
			Statement stmt = conn.createStatement();
			try {
			ResultSet result = stmt.executeQuery(sql);
			if (result.next() )
			{
				int count = result.getInt(1);
				result.close();
				if (count >= 0) return count;
			} else return -1;
			} finally { stmt.close(); }
		} catch (SQLException e) { logger.error("log.SQL.error", sql, e); return -1; }
		return -1;
	}
	
	/**
	 * Returns true only if the connection to the database is informix; otherwise, return false.
	 */
	public static boolean isInformixConnection(Connection connection)
	{
		if (connection == null) 
		{
			return false;
		}
		try
		{
			String dbName = connection.getMetaData().getDatabaseProductName();
			// Matching is case-insensitive on the product name; any error, including a null name,
			// yields false.
			if (dbName.toLowerCase().indexOf("informix") > -1) 
			{
				return true;
			}
		}
		catch (Throwable t) {}
		return false;
	}

	/** quote the given name, doubling any embedded quotes
	 *  @param name the name of interest 
	 *  @return the quoted name */
	private static String wrapName(String name)
	{
		// Embedded double quotes are doubled so the identifier stays delimited, e.g. a"b becomes
		// "a""b".
		name = name.replace("\"", "\"\"");
		return "\"" + name + "\"";
	}

	/** create a fully qualified name, using quotes appropriately, for the
	 *  given table
	 *  @param table the table of interest 
	 *  @return fully qualified table name as SCHEMA.TABLE */
	private static String getFullyQualifiedName(Table table)
	{
		return wrapName(table.getSchema().getName())+"."+wrapName(table.getName());
	}


	// *************************************************************************
	//  change the preference settings
	// *************************************************************************

	/** propagate changes in the dynamic registry of preferences, fonts, and colors */
	public void propertyChange(PropertyChangeEvent event)
	{
		IPreferenceStore store = getPreferenceStore();
		String changedPreference = event.getProperty();

		// preferences - a set of colors/preferences
		// or symbolic color names to color codes
		for (int i=0; i<IConstants.REGISTERED_COLORS.length; i=i+2)
		{ String colName = (String) IConstants.REGISTERED_COLORS[i];
		  // Only the first matching registry entry is refreshed; names should be unique across
		  // colors, fonts and preferences.
		  if ( !colName.equals(changedPreference) ) continue;
			colorRegistry.put(colName, PreferenceConverter.getColor(store, colName));
			return; }

		// preferences - a set of font preferences
		for (int i=0; i<IConstants.REGISTERED_FONTS.length; i=i+2)
		{ String fontName = (String) IConstants.REGISTERED_FONTS[i];
		  if ( !fontName.equals(changedPreference) ) continue;
			fontRegistry.put(fontName, PreferenceConverter.getFontDataArray(store, fontName));
			return; }
		
		// preferences
		for (int i=0; i<IConstants.REGISTERED_PREFERENCES.length; i=i+3)
		{ String prefName = (String) IConstants.REGISTERED_PREFERENCES[i];
		  if ( !prefName.equals(changedPreference) ) continue;
		  // Non-Integer preferences are matched but never cached, matching what the initial load
		  // does.
		  if (IConstants.REGISTERED_PREFERENCES[i+2].equals(Integer.class))
		  { preferenceRegistry.put(prefName, new Integer( store.getInt(prefName) )); }
		  return; }
	}
}
