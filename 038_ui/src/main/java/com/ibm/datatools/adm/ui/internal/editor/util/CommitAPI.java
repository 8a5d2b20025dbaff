/*
 * Runs DDL statements over a catalog container's connection and keeps the EMF catalog model in
 * step with the result. commitAPI filters and executes the statements and records any failure in a
 * flag that wasSuccessful reports. Afterwards, removeTempObjectFromContainer or
 * refreshAndFindObjectFromContainer can exchange a temporary model object for the catalog object
 * of the same name, running their model changes through the plugin's command manager.
 * selectAndReveal then shows that object in the server explorer.
 */
package com.ibm.datatools.adm.ui.internal.editor.util;

import com.ibm.datatools.core.DataToolsPlugin;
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
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

public class CommitAPI 
{
	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	/**
	 * Starts true and is only ever set to false, so once any commit on this instance fails,
	 * wasSuccessful keeps reporting false.
	 */
	private boolean wasSuccessful = true;

	/**
	 * With no connection, nothing runs and false is returned. Otherwise the statements accepted by
	 * canExecute are passed in order as one script, together with the database name from
	 * connectionInfo, and the runner's result is returned.
	 */
	private boolean executeDDL(String[] sqlStatements, ConnectionInfo connectionInfo, Connection connection)
	{
		boolean result = false;
		if ( connection != null )
		{
			ArrayList sqlScript = new ArrayList();
			for(int index = 0; index < sqlStatements.length; index++ )
			{
				String statement = sqlStatements[index];
				if ( canExecute(statement))
				{
					sqlScript.add(statement);
				}
			}
			
			String conProfileName = connectionInfo.getDatabaseName();
			result = OutputViewAccess.runSQLScript(
				connection, conProfileName, sqlScript, null);

			return result;
		}
		return result;
	}

	
	/**
	 * Returns the first list entry whose name matches the temporary object's name, ignoring case,
	 * or null if none does. For example, a temp named EMP matches a catalog entry named Emp. Every
	 * element of the list is cast to SQLObject.
	 */
	private SQLObject findNewCatalogObject(EList list, EObject tempObject) 
	{
		String tempName = null;
		if (tempObject instanceof SQLObject)
		{
			tempName = ((SQLObject)tempObject).getName();
		}else {
			if (tempObject instanceof ENamedElement)
			{
				tempName = ((ENamedElement)tempObject).getName();
			}
		}
		
		Iterator iterator = list.iterator();
		while(iterator.hasNext())
		{
			SQLObject current = (SQLObject)iterator.next();
			if ( tempName.equalsIgnoreCase(current.getName()) ) 
			{
				return current;
			}
		}
		return null;
	}
	
	
	/**
	 * Detaches tempObject first, then reads the feature's list inside a command. An empty list
	 * triggers a catalog load and a second read before the name search. Returns null when the
	 * container is not an ICatalogObject, the feature is null, or no name matches.
	 */
	public SQLObject removeTempObjectFromContainer(final EObject container, final EObject tempObject, final EStructuralFeature feature)
	{
		SQLObject newCatalogObject = null;
		
		if ((container instanceof ICatalogObject) && (feature != null))
		{
			remove(feature, container, tempObject);
			newCatalogObject = (SQLObject) DataToolsPlugin.getDefault().getCommandManager().runCommandWithResult(new RunnableWithResult.Impl()
			{
				public void run()
				{
					EList list = (EList) container.eGet(feature);
					if ( list.isEmpty()) {
						// If its empty, then its probably new. Try loading the catalog objects.
						CatalogHelper.loadCatalogObjects(container);
						list = (EList) container.eGet(feature);
					}
					setResult(findNewCatalogObject(list, tempObject));
				}
			});
		}
		return newCatalogObject;
	}
	
	/**
	 * Processes all pending UI events before selecting, so the explorer handles earlier updates
	 * first. Display.getCurrent ties this to the UI thread. A null object does nothing.
	 */
	public void selectAndReveal(SQLObject newCatalogObject) {		
		// Now do a selectAndReveal on the server explorer for the object
		if ( newCatalogObject != null )
		{
			while (Display.getCurrent().readAndDispatch());
			IServicesManager.INSTANCE.getServerExplorerContentService().selectAndReveal(new StructuredSelection(newCatalogObject));
		}
	}
	
	
	/**
	 * Unlike removeTempObjectFromContainer, this refreshes the container first and leaves
	 * tempObject in place. Schema containers get no fallback catalog load when the first search
	 * finds nothing.
	 */
	public SQLObject refreshAndFindObjectFromContainer(final EObject container, final SQLObject tempObject, final EStructuralFeature feature)
	{
		SQLObject newCatalogObject = null;
		
		if ((container instanceof ICatalogObject) && (feature != null))
		{
			newCatalogObject = (SQLObject) DataToolsPlugin.getDefault().getCommandManager().runCommandWithResult(new RunnableWithResult.Impl()
			{
				public void run()
				{
					((ICatalogObject)container).refresh();
					
					SQLObject result = findNewCatalogObject((EList) container.eGet(feature), tempObject);
					
					// Load the privileges of the found object
					if (result!=null)
						result.getPrivileges();
					if (result == null && !(container instanceof Schema) ) {
						// If its still null, then its probably new. Try loading the catalog objects.
						CatalogHelper.loadCatalogObjects(container);
						result = findNewCatalogObject((EList) container.eGet(feature), tempObject);
					}
					setResult(result);
				}
			});
		}
		return newCatalogObject;
	}
	
	
	/**
	 * Runs as a command. The element is removed and the container refreshed only when the feature
	 * value is an EList that holds tempObject, so repeating the call changes nothing.
	 */
	public void remove(final EStructuralFeature feature, final EObject container, final EObject tempObject)
	{
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable()
		{
			public void run()
			{
				Object childCollection = container.eGet(feature);
				if (childCollection instanceof EList)
				{
					if (((EList)childCollection).contains(tempObject)) 
					{
						((EList)childCollection).remove(tempObject);
						((ICatalogObject)container).refresh();
					}
				}
			}
		});
	}
	
	public boolean wasSuccessful()
	{
		return wasSuccessful;
	}
	
	/**
	 * Returns tempObject on every path; a failure only clears the success flag. Null or empty
	 * statements return at once and leave the flag unchanged.
	 */
	public SQLObject commitAPI(ICatalogObject catalogContainer, SQLObject tempObject, String[] statements, EStructuralFeature feature)
	{
		SQLObject newCatalogObject = tempObject;
		if ( statements == null || statements.length == 0 )
		{
			// nothing to execute
			return newCatalogObject;
		}

		Database database = catalogContainer.getCatalogDatabase();
		ConnectionInfo connectionInfo = ConnectionUtil.getConnectionForEObject(database);
		Connection connection = catalogContainer.getConnection();

		boolean queryExecutionSuccessful = executeDDL(statements, connectionInfo, connection);
		
		if(!queryExecutionSuccessful)
		{
			wasSuccessful = false;
			
			return tempObject;
		}
		newCatalogObject = (SQLObject)tempObject;
		
		return newCatalogObject;
	}

	
	/**
	 * Adds tempObject back to the feature's list unless it is already there, and marks the commit
	 * as failed.
	 */
	private SQLObject addTempObjectBack(ICatalogObject catalogContainer, SQLObject tempObject, EStructuralFeature feature) {
		// put the temp object back into the catalog container
		EObject container = (EObject) catalogContainer;
		if (feature != null)
		{
			Object childCollection = container.eGet(feature);
			if (childCollection instanceof EList)
			{
				if (!((EList)childCollection).contains(tempObject))
				((EList)childCollection).add(tempObject);
			}
		}
		
		wasSuccessful = false;
		return tempObject;
	}
	
	/**
	 * Rejects null, empty and comment statements. For example, "  -- note" trims to "-- note" and
	 * is skipped, while "DROP TABLE T -- x" runs, since only the start is checked.
	 */
	private boolean canExecute(String statement) 
	{
		boolean canExecute = true;
		if ( null == statement || statement.length() == 0 )
		{
			return false;
		}
		else
		{
			String temp = statement.trim();
			if ( temp.startsWith("--") )
				canExecute = false;
			else 
				canExecute = true;
		}
	
		return canExecute;
	}

}
