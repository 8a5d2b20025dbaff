/*
 * Keeps one static list of database manager models, each paired with its plug-in configuration
 * element, filled once from the extension registry when the class loads. The list page shows the
 * display strings from getDatabaseManagersList, maps a chosen string back to a model through
 * getDatabaseManager, and builds that model's page through getWizardPage. The add and remove
 * methods change the same shared list that every lookup reads.
 */
package com.ibm.datatools.adm.expertassistant.ui.database.manager.wizard;

import com.ibm.datatools.adm.expertassistant.ui.Activator;
import com.ibm.datatools.adm.expertassistant.ui.database.manager.AbstractDatabaseManager;
import com.ibm.datatools.adm.explorer.ui.model.InstanceInformation;
import com.ibm.datatools.adm.explorer.ui.wizard.InstanceWizardPage;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * This class provides a central point for managing various instances of the database manager extension point
 *
 */
public class DatabaseManagerService {
	
	/**
	 * Entries keep the order in which extensions and elements were read, and lookups return the
	 * first match, so a duplicate name resolves to the earlier entry.
	 */
	private static ArrayList<DatabaseManagerWrapper> instanceWrapperList = new ArrayList<DatabaseManagerWrapper>();

	/**
	 * Runs once, on first use of the class; wrappers added later through addDatabaseManagerWrapper
	 * join this same list.
	 */
	static
	{
		// Just read the extension point registry on the class load - we will access this often so we might as well
		// keep it around every once read.
		readExtensionPointRegistry();
	}
		
	/**
	 * Returns null when nothing matches, including a null name, because equals(null) is false.
	 */
	public static AbstractDatabaseManager getDatabaseManager(String nameToMatch) {
		AbstractDatabaseManager instance = null;
		
		Iterator<DatabaseManagerWrapper> iter = instanceWrapperList.iterator();
		while (iter.hasNext()) {
			DatabaseManagerWrapper wrapper = iter.next();
			AbstractDatabaseManager candidate = wrapper.getDatabaseManager();
			// Either name is accepted, so the list page can pass display strings while the wizard
			// passes the vendor string it derives from an admin command.
			if (candidate.getProductName().equals(nameToMatch) || candidate.getProductNameDisplayString().equals(nameToMatch) ) {
				instance = candidate;
				break;
			}
		}		
		
		return instance;
	}
	
	public static InstanceWizardPage getWizardPage(InstanceInformation instance) {
		
		DatabaseManagerWrapper matchingWrapper = null;
		Iterator<DatabaseManagerWrapper> iter = instanceWrapperList.iterator();
		while (iter.hasNext()) {
			DatabaseManagerWrapper wrapper = iter.next();
			// Identity, not equals, is compared, so the argument must be the very object held by a
			// wrapper, such as one returned by getDatabaseManager.
			if (wrapper.getDatabaseManager() == instance) {
				matchingWrapper = wrapper;
				break;
			}
		}		
		
		if (matchingWrapper != null)
		{			  
		     // The wrapper asks its configuration element to create the page on each call, so
		     // callers should keep the result; the wizard caches it in its page map.
		     return matchingWrapper.getWizardPage();		  		 
		}
		
		return null;
	}

	public static ArrayList<String> getDatabaseManagersList()
	{
		ArrayList<String> databaseManagersList = new ArrayList<String>();
		
		Iterator<DatabaseManagerWrapper> iter = instanceWrapperList.iterator();

		// Loop through the wrapper and generate the list of vendor
		while (iter.hasNext()) {
			DatabaseManagerWrapper wrapper = iter.next();
			AbstractDatabaseManager manager = wrapper.getDatabaseManager();
			// Only display strings are listed, so a wizard seeing exactly one entry can preselect
			// it by passing that string back to getDatabaseManager.
			databaseManagersList.add(manager.getProductNameDisplayString());
		}			
		
		return databaseManagersList;
	}
	
	public static void addDatabaseManagerWrapper(
			DatabaseManagerWrapper instance) {
		
		instanceWrapperList.add(instance);
	}

	public static void removeDatabaseManagerWrapper(
			DatabaseManagerWrapper instance) {
		
		instanceWrapperList.remove(instance);
	}
	
	/**
	 * Only elements named databaseManagerInformation whose model attribute creates an
	 * AbstractDatabaseManager are kept; any other model object is skipped without logging.
	 */
	private static void readExtensionPointRegistry() {

		try
		{
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.adm.expertassistant.ui.databaseManagerInformation");
	
			if (extensionPoint != null)
			{
				IExtension[] extensions = extensionPoint.getExtensions();
	
				for (int iExtension = 0; iExtension < extensions.length; iExtension++)
				{
					IExtension anExtension = extensions[iExtension];
					IConfigurationElement[] elements = anExtension.getConfigurationElements();
		
					for (int i = 0; i < elements.length; i++)
					{
						IConfigurationElement anElement = elements[i];
						if ("databaseManagerInformation".equals(anElement.getName()))
						{
							try
							{
								AbstractDatabaseManager instance = null;								
								
								// The model is a mandatory parameter
								Object model = anElement.createExecutableExtension("model");
								if (model instanceof AbstractDatabaseManager) {
									instance = (AbstractDatabaseManager) model;
								}
				
								// Wrapper to hold the info and the wizard content in
								if (instance != null) {
									DatabaseManagerWrapper wrapper = new DatabaseManagerWrapper(instance,anElement);
									instanceWrapperList.add(wrapper);
								}
							}
							catch (CoreException ex)
							{
								// Caught per element, so one failing contribution is logged and
								// the scan continues with the rest.
								Activator.getDefault().getLog().log(ex.getStatus());
							}
						}
					}
				}			
			}
		}
		catch(InvalidRegistryObjectException ex)
		{
			// An invalid registry object ends the whole scan, but wrappers already added stay in
			// the list.
			IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.adm.expertassistant.ui", 0, ex.getMessage(), ex);
			Activator.getDefault().getLog().log(status);
		}
	}	
}
