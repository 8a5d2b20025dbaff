/*
 * Runs DDL statements for a catalog object over the container's live connection, then reconciles
 * the in-memory catalog model with the database. commitAPI drops blank and comment lines, hands
 * the rest to the SQL output view runner, and records a failure in wasSuccessful. The remove and
 * find methods run as commands in the plugin's command manager. They take a temporary object out
 * of its container and locate the matching catalog object by name, reloading the container's
 * children when needed. selectAndReveal can then show the found object in the server explorer.
 */
package com.ibm.datatools.schema.manager.server.extensions.admin.commit;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.adm.ui.internal.editor.util.CatalogHelper;
import com.ibm.datatools.sqlxeditor.execute.OutputViewAccess;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

public class CommitAPI {
	
	/**
	 * Starts true and is only ever set to false, so after one failed commit wasSuccessful() stays
	 * false for the rest of this instance's life.
	 */
	private boolean wasSuccessful = true;

	/**
	 * Returns false without running anything when connection is null; otherwise the result is
	 * whatever the script runner reports, even if filtering left the script empty.
	 */
	private boolean executeDDL(String[] sqlStatements, ConnectionInfo connectionInfo, Connection connection) {
		boolean result = false;
		if (connection != null) {
			// collect the executable statements, skipping comment lines
			ArrayList<String> sqlScript = new ArrayList<String>();
			for (int index = 0; index < sqlStatements.length; index++) {
				String statement = sqlStatements[index];
				if (canExecute(statement))
					sqlScript.add(statement);
			}
			String conProfileName = connectionInfo.getConnectionProfile().getName();

			 result = OutputViewAccess.runSQLScript(sqlScript, connection, conProfileName, null, null, true);
			return result;	
		}
		return result;
	}
	
	/**
	 * Tries the name as given, then trimmed; e.g. a temporary name "T1 " matches a catalog object
	 * "T1" only on the second pass.
	 */
	private SQLObject findNewCatalogObject(EList list, SQLObject tempObject) {
		String tempName = tempObject.getName();

		SQLObject found = findObjectByName(list, tempName);
		if (found == null) {
			String tempNameTrimmed = tempName.trim();
			found = findObjectByName(list, tempNameTrimmed);
		}
		return found;
	}

	/**
	 * Returns the first element whose name equals tempName ignoring case, or null; every element
	 * is cast to SQLObject.
	 */
	private SQLObject findObjectByName(EList list, String tempName) {
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			SQLObject current = (SQLObject) iterator.next();

			// if the new and the old names are the same, we have it
			if (tempName.equalsIgnoreCase(current.getName())) {
				return current;
			}
		}
		return null;
	}

	/**
	 * Returns null unless container is a catalog object and feature is non-null. The temporary
	 * object is removed in its own command before the lookup, so the search cannot return it as
	 * its own match.
	 */
	public SQLObject removeTempObjectFromContainer(EObject container, final SQLObject tempObject,
			final EStructuralFeature feature) {
		SQLObject newCatalogObject = null;
		if (container instanceof ICatalogObject) {
			if (feature != null) {
				remove(feature, container, tempObject);
				newCatalogObject = (SQLObject) DataToolsPlugin.getDefault().getCommandManager()
						.runCommandWithResult(new RunnableWithResult.Impl() {
							public void run() {
								EList list = (EList) container.eGet(feature);
								// An empty list means the children were not loaded yet, so they
								// are loaded through the helper before searching.
								if (list.isEmpty()) {
									new CatalogHelper();
									CatalogHelper.loadCatalogObjects(container);
									list = (EList) container.eGet(feature);
								}
								setResult(findNewCatalogObject(list, tempObject));
							}
						});
			}
		}
		return newCatalogObject;
	}

	public void selectAndReveal(SQLObject newCatalogObject) {
		// Pending UI events are drained first; this needs the UI thread, since
		// Display.getCurrent() is null on other threads.
		if (newCatalogObject != null) {

			// clean the display
			while (Display.getCurrent().readAndDispatch())
				;

			IServicesManager.INSTANCE.getServerExplorerContentService()
					.selectAndReveal(new StructuredSelection((SQLObject) newCatalogObject));	
		}
	}

	public SQLObject refreshAndFindObjectFromContainer(EObject container, final SQLObject tempObject,
			final EStructuralFeature feature) {

		SQLObject newCatalogObject = null;
		if (container instanceof ICatalogObject) {
			if (feature != null) {
				newCatalogObject = (SQLObject) DataToolsPlugin.getDefault().getCommandManager()
						.runCommandWithResult(new RunnableWithResult.Impl() {
							public void run() {
								((ICatalogObject) container).refresh();
								// The container is refreshed first so the search sees the objects
								// the database now holds.
								SQLObject result = findNewCatalogObject((EList) container.eGet(feature), tempObject);
								if (result != null) {
									// The returned privileges are discarded; only the call itself
									// is wanted.
									result.getPrivileges();
								}
								// Schemas are not reloaded through the helper, so a miss under a
								// schema yields null.
								if (result == null && !(container instanceof Schema)) {
									new CatalogHelper();
									CatalogHelper.loadCatalogObjects(container);
									result = findNewCatalogObject((EList) container.eGet(feature), tempObject);
								}
								setResult(result);
							}
						});
			}
		}
		return newCatalogObject;
	}

	public void remove(final EStructuralFeature feature, final EObject container, final SQLObject tempObject) {
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {
			public void run() {
				Object childCollection = container.eGet(feature);

				if (childCollection instanceof EList) {
					// Refresh happens only when the temporary object was present; the container is
					// cast to ICatalogObject without a check.
					if (((EList) childCollection).contains(tempObject)) {
						((EList) childCollection).remove(tempObject);
						((ICatalogObject) container).refresh();
					}
				}
			}
		});
	}

	public boolean wasSuccessful() {
		return wasSuccessful;
	}
	
	/**
	 * With null or empty statements nothing runs and tempObject is returned; success also returns
	 * tempObject, so callers must use wasSuccessful() to tell the outcomes apart.
	 */
	public SQLObject commitAPI(ICatalogObject catalogContainer, final SQLObject tempObject, String[] statements, final EStructuralFeature feature) {
		SQLObject newCatalogObject = tempObject;
		if (statements != null && statements.length != 0) {
					
			// get database and connection info info
			Database database = catalogContainer.getCatalogDatabase();
			ConnectionInfo connectionInfo = ConnectionUtil.getConnectionForEObject(database);		
			Connection connection = catalogContainer.getConnection();
			
			// execute DDL
			boolean query = executeDDL(statements, connectionInfo, connection);
			if (!query){
				wasSuccessful = false;
				return tempObject;
			}
			
			// DDL executed successfully
			SQLObject created = tempObject;
			return created;
		}
		return newCatalogObject;
	}
	
	/**
	 * Puts the temporary object back into the container's list only if absent, so it is never
	 * added twice, and marks the commit as failed.
	 */
	private SQLObject addTempObjectBack(ICatalogObject catalogContainer, SQLObject tempObject, final EStructuralFeature feature) {
		EObject container = (EObject) catalogContainer;
		
		if (feature != null) {
			Object childCollection = container.eGet(feature);
			if (childCollection instanceof EList) {
				if (!((EList) childCollection).contains(tempObject)) {
					((EList) childCollection).add(tempObject);
				}
			}
		}
		
		this.wasSuccessful = false;
		return tempObject;
	}
	
	/**
	 * Check to see if the sql can be executed.
	 * 
	 * @param statement
	 * @return
	 */
	private boolean canExecute(String statement) {
		boolean ce = true;
		if (statement == null || statement.length() == 0)
			return false;
		
		String temp = statement.trim();
		// Only statements whose trimmed text starts with "--" are skipped; "  -- note" is dropped,
		// while "DROP TABLE T -- note" is kept.
		if(temp.startsWith("--")){
			ce = false;
		}else{
			ce = true;
		}
		
		return ce;
	}	
}
