/*
 * Supplies the sorted list of predefined data type names for a database, to be used for filtering
 * in ER diagrams. The single instance comes from getInstance. getDataTypes takes the database from
 * its argument, or for a server explorer diagram from the Data Source Explorer selection. It then
 * checks a static cache keyed by vendor plus version, which all callers share. On a miss it reads
 * the type names from the database definition registry, sorts them and caches them.
 */
package com.ibm.datatools.diagram.internal.er.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.er.ERPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.jdbc.JDBCCatalog;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * This class will be used to manage filters per database 
 * such as datatypes   
 */
public class ERDiagramFilterManager {

	/**
	 * Created lazily by getInstance and never reset.
	 */
	private static ERDiagramFilterManager instance = null;	
	// A map from database vendor + version to its sorted list of data types
	private static HashMap<String, List<String>> dataTypeMap = new HashMap<String, List<String>>();	
	
	
	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private ERDiagramFilterManager(){
		
	}
	
	/**
	 * Synchronized so that concurrent first calls still create just one instance.
	 */
	public static synchronized ERDiagramFilterManager getInstance(){
		if(ERDiagramFilterManager.instance == null){
			instance = new ERDiagramFilterManager();
		}
		return instance;
	}

	/**
	 * This method will return the list of data types based on the database model passed in
	 * @param db the database model, or null to use the Data Source Explorer selection
	 * @param diagram the diagram whose view kind is checked
	 * @return the sorted data type names, or an empty list if no database is found
	 */
	public List<String> getDataTypes(final Database db, final DataDiagram diagram)
	{
		// Collects names in the order the registry iterator yields them; sorting happens on a copy
		// afterwards.
		final List<String> vendorSpecificDataTypeList = new ArrayList<String>();
		List<String> filteringDataTypesList = null;
		Database database = db;
		// diagram is dereferenced only when db is null, so a null db needs a non-null diagram. The
		// selection fallback applies only to the SERVER_EXPLORER view kind.
		if (null == database && DataDiagramViewKind.SERVER_EXPLORER_LITERAL.equals(diagram.getViewKind())) {
			database = getDatabaseFromServerExplorerSelection();
		}
		if (null != database)
		{
			String vendor = database.getVendor();
			String version = database.getVersion();
			// The cache key is the two strings joined, e.g. vendor "Vendor" and version "1.0" give
			// "Vendor1.0".
			final String database_name = vendor+version;
			// A hit returns the unmodifiable list stored by an earlier call.
			if (dataTypeMap.containsKey(database_name)) {
				return dataTypeMap.get(database_name);
			}
			
			// Looks up the same vendor and version that formed the key.
			DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database.getVendor(), database.getVersion());
			final Iterator theDataTypeIterator = dbDef.getPredefinedDataTypes();	
			while(theDataTypeIterator.hasNext())
			{
				// Add the first name of each predefined data type
				vendorSpecificDataTypeList.add((String) ((PredefinedDataTypeDefinition)theDataTypeIterator.next()).getName().get(0));
			}
			// Sorts by natural String order, which is case-sensitive, so "INTEGER" sorts before
			// "char".
			filteringDataTypesList = new ArrayList<String>(vendorSpecificDataTypeList);
			Collections.sort(filteringDataTypesList);
		
			// Cache the data type list per database platform/version.			
			dataTypeMap.put(database_name, Collections.unmodifiableList(filteringDataTypesList));
			// The first call returns the list itself, while the cache keeps an unmodifiable view
			// of that same list.
			return filteringDataTypesList;
		}
		// Nothing is cached here, so each call without a database tries again.
		return Collections.EMPTY_LIST;
		
	}

	/**
	 * Finds the Data Source Explorer on the active page and returns the database of the first
	 * selected object that leads to one. It returns null otherwise.
	 */
	private Database getDatabaseFromServerExplorerSelection() {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// findView yields null when the view is not open on this page, which the next check
		// handles.
		final IViewPart view = page.findView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
		if (null != view && view.getSite() != null && view.getSite().getSelectionProvider() != null) {
			final ISelection dseSelection = view.getSite().getSelectionProvider().getSelection();
			if (dseSelection instanceof IStructuredSelection) {
				List<?> dseSelectedObjects = ((IStructuredSelection) dseSelection).toList();
				for (final Object dseObj : dseSelectedObjects) {
					// Returns at the first match, so later selected objects are not looked at.
					if (dseObj instanceof Database)
						return (Database) dseObj;
					// A schema inside a catalog reaches its database through the catalog;
					// otherwise it uses its own database link.
					if (dseObj instanceof Schema)
						if (((Schema) dseObj).getCatalog() != null)
							return ((Schema) dseObj).getCatalog().getDatabase();
						else
							return ((Schema) dseObj).getDatabase();
					// A table resolves through its schema by the same catalog-first rule.
					if (dseObj instanceof Table)
						if (((Table) dseObj).getSchema().getCatalog() != null)
							return ((Table) dseObj).getSchema().getCatalog().getDatabase();
						else
							return ((Table) dseObj).getSchema().getDatabase();
					// Only the node's parent is examined. If the parent is not a schema, database
					// or JDBC catalog, the loop moves on without logging.
					if (dseObj instanceof VirtualNode) {
						Object obj = ((VirtualNode) dseObj).getParent();
						if (obj instanceof Schema)
							if (((Schema) obj).getCatalog() != null)
								return ((Schema) obj).getCatalog().getDatabase();
							else
								return ((Schema) obj).getDatabase();
						else if (obj instanceof Database)
							return (Database) obj;
						else if (obj instanceof JDBCCatalog)
							return ((JDBCCatalog) obj).getDatabase();
					} else {
						// Reached for any object that is not a VirtualNode, which after the checks
						// above means it is not a Database, Schema or Table either. A warning is
						// logged and the loop continues.
						ERPlugin plugin = ERPlugin.getDefault();
						// Lists the three expected kinds; VirtualNode is not among them, though it
						// is handled.
						String[] expected = new String[] { Database.class.getSimpleName(),
								Schema.class.getSimpleName(), Table.class.getSimpleName() };		
						plugin.getLog().log(new Status(IStatus.WARNING, plugin.getBundle().getSymbolicName(),
								"Found unexpected selection in " + view.getTitle() + ": "
										+ dseObj.getClass().getSimpleName() + ". " + "Expected one of ("
										+ Arrays.toString(expected) + ")."));
					}
				}
			}
		}
		// Reached when the view is absent, the selection is not structured, or no selected object
		// resolves to a database.
		return null;
	}
}
