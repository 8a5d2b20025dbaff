package com.ibm.datatools.adm.expertassistant.model.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 **************************************************************************
 * Abstract ICommandModelHelper class that all task
 * model helper classes should inherit from.
 *
 **************************************************************************
 */
public abstract class AbstractCommandModelHelper extends EObjectImpl implements ICommandModelHelper {
	/**
	 * Command model object
	 */
	protected AdminCommand adminCommand;
	
	/**
	 * Command attributes model object
	 */
	protected AdminCommandAttributes adminCommandAttributes;

	/**
	 * Selection object
	 */
	protected IStructuredSelection selection;
	
	/**
	 * Connection profile utility object
	 */
	protected ConnectionProfileUtilities connectionProfileUtilities;	

	/**
	 * FileSystemService object that can be used to access the file system on the server
	 */
	private static volatile FileSystemService fileSystemService;	

	/**
	 * Set when creating the FileSystemService object failed
	 */
	private static volatile boolean fileSystemServiceFailed;

	/**
	 * Creates the command model
	 * 
	 * @param selection - Selection the task was invoked on
	 */
	@Override
	public AdminCommand createAdminCommand(IStructuredSelection selection) {

		// The selection is stored first because subclass hooks called below, such as
		// addSelectedObjectsToAdminCommand, read it through isMultiSelection and
		// getReferencedObjectName.
		this.selection = selection;
		
		adminCommand = getAdminCommand();

		// Set the connectionProfileUtilities object before attempting to add selected objects
		connectionProfileUtilities = new ConnectionProfileUtilities(adminCommand);
		// The utilities object must exist before this call, since subclasses may use it while
		// adding the selected objects.
		addSelectedObjectsToAdminCommand();
		
		adminCommandAttributes = getAdminCommandAttributes();
		// The attributes are attached to the command before their features are set, so every later
		// set command targets the attached attributes object.
		ExpertAssistantUtilities.setAdminCommandAttributes(adminCommand, adminCommandAttributes);

		// Each feature is set through the plugin command manager rather than directly, so every
		// change goes through an ICommand.
		setModelSingleFeatureValue(adminCommandAttributes, 
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Name(),
				getAdminCommandName());
		
		setModelSingleFeatureValue(adminCommandAttributes, 
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Title(),
				getAdminCommandTitle());
		
		setModelSingleFeatureValue(adminCommandAttributes, 
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Description(),
				getAdminCommandDescription());
		
		// Create a reference to the selected object
		setModelSingleFeatureValue(adminCommandAttributes, 
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_ReferencedObject(),
				selection.getFirstElement());

		// Create the model object used to view the output of this task
		initializeModel();
		// The helper is registered on the command here, after the model is initialized;
		// CommandHelper later looks it up through the command to reach its
		// ConnectionProfileUtilities.
		ExpertAssistantUtilities.setAdminCommandModelHelper(adminCommand, this);
		
		// Initialize the FileSystemService object
		initializeFileSystemService();

		return adminCommand;
	}
	
	/**
	 * Determines whether the selection is a single or multi selection
	 */
	protected boolean isMultiSelection() {
		
		// A selection of exactly one element, or an empty one, counts as single.
		if (selection.size() > 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Gets the name of the referenced object
	 * 
	 */
	protected String getReferencedObjectName() {
		String referencedObjectName = null;

		// Get the first selection in multi-selection
		Object referencedObject = selection.getFirstElement();
		
		// Returns null when the first element is none of the three handled types, or when the
		// selection is empty.
		if (referencedObject instanceof SQLObject) {
			referencedObjectName = ((SQLObject)referencedObject).getName(); 
		} else if (referencedObject instanceof IConnectionProfile) {
			// Need to get database name from profile properties
			IConnectionProfile connectionProfile = (IConnectionProfile)referencedObject;
			Properties properties = connectionProfile.getBaseProperties();
			// For a profile, the name comes from its database name property and is null when that
			// property is unset.
			referencedObjectName = properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
		} else if (referencedObject instanceof Instance) {
			referencedObjectName = ((Instance)referencedObject).getName();
		}
		
		return referencedObjectName;
	}

	/**
	 * Initializes the command model
	 * 
	 */
	protected abstract void initializeModel();

	/**
	 * Gets the admin command model object
	 * 
	 */
	protected abstract AdminCommand getAdminCommand();

	/**
	 * Gets the attributes needed to invoke the admin command
	 * 
	 */
	protected abstract AdminCommandAttributes getAdminCommandAttributes();

	/**
	 * Adds the selected objects from the selection to the AdminCommand object
	 * 
	 */
	protected abstract void addSelectedObjectsToAdminCommand();

	/**
	 * Gets the name of the admin command
	 * 
	 */
	protected abstract String getAdminCommandName();

	/**
	 * Gets the title of the admin command that will appear on wizards, menus, etc
	 * 
	 */
	protected abstract String getAdminCommandTitle();

	/**
	 * Gets the description of the admin command
	 * 
	 */
	protected abstract String getAdminCommandDescription();

	/**
	 * @param target
	 * @param feature
	 * @param value
	 */
	public static void setModelSingleFeatureValue(final EObject target, final EStructuralFeature feature, 
			final Object value) {
		
		// Running through the shared command manager rather than calling eSet directly keeps the
		// change inside the command framework.
		ICommand command = CommandFactory.INSTANCE.createSetCommand("Set Feature", target, feature, value);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	/**
	 * @param target
	 * @param feature
	 * @param value - can be a list of objects to be added
	 */
	public static void setModelMultiplicityCommandObjectToValue(final EObject target, final EStructuralFeature feature, 
			final Object value) {
		
		EClass commandObjectType = AdminCommandsPackage.eINSTANCE.getCommandObject();
		
		// Any value that is neither a List nor an SQLObject leaves this list empty, so nothing is
		// added.
		List<SQLObject> valueList = new ArrayList<SQLObject>(0);
		if (value instanceof List) {
			// Unchecked cast: a List holding anything other than SQLObject fails in the loop
			// below, not here.
			valueList = (List<SQLObject>)value;
		
		} else if (value instanceof SQLObject) {
			valueList.add((SQLObject)value);
		}
		
		// One new CommandObject is created and added for each element, so a list of three SQL
		// objects adds three entries.
		for (int i=0; i<valueList.size(); i++) {
			CommandObject commandObject = (CommandObject)commandObjectType.getEPackage().
				getEFactoryInstance().create(commandObjectType);
			commandObject.setSqlObject(valueList.get(i));

			// The entries always go to the command objects feature of AdminCommand; the feature
			// argument is not read.
			addModelMultiplicityFeatureValue(target, AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects(), commandObject);
		}
	}
	
	/**
	 * @param target
	 * @param feature
	 * @param value - can be a list of objects to be removed
	 */
	public static void removeModelMultiplicityFeatureValue(final EObject target, final EStructuralFeature feature, 
			final Object value) {
		// For a value that is neither a List nor an EObject, the command stays null when it is
		// handed to the manager.
		ICommand command = null;
		if (value instanceof List) {
			command = CommandFactory.INSTANCE.createRemoveCommand("Remove Feature", target, feature, (List)value);
		} else if (value instanceof EObject) { 
			command = CommandFactory.INSTANCE.createRemoveCommand("Remove Feature", target, feature, (EObject)value);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	/**
	 * @param target
	 * @param feature
	 * @param value - can be a list of objects to be added
	 */
	public static void addModelMultiplicityFeatureValue(final EObject target, final EStructuralFeature feature, 
			final Object value) {
		ICommand command = null;
		if (value instanceof List) {
			command = CommandFactory.INSTANCE.createAddCommand("Add Feature", target, feature, (List)value);
		} else {
			command = CommandFactory.INSTANCE.createAddCommand("Add Feature", target, feature, value);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	

	/**
	 * @param target
	 * @param feature
	 * @param value - can be a list of objects to be added
	 * @param index
	 */
	public static void addModelMultiplicityFeatureValueAtIndex(final EObject target, final EStructuralFeature feature, 
			final Object value, final int index) {
		ICommand command = null;
		if (value instanceof List) {
			command = CommandFactory.INSTANCE.createAddCommand("Add Feature", target, feature, (List)value, index);
		} else {
			command = CommandFactory.INSTANCE.createAddCommand("Add Feature", target, feature, value, index);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	/**
	 * Gets the file system service and will wait for up to 2 minutes until the file system service object is available
	 * @return the fileSystemService
	 */
	public static FileSystemService getFileSystemService() {
		if (fileSystemService == null) {
			// Polls once a second for up to 120 tries, about 2 minutes, and returns null if the
			// background thread never sets the field. Polling stops early when creation fails.
			for (int i=0; i<120 && fileSystemService == null && !fileSystemServiceFailed; i++) {
				try {
					// An interrupt ends the wait early and the interrupt status is kept.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		return fileSystemService;
	}

	/**
	 * Initialize the FileSystemService object
	 */
	public void initializeFileSystemService() {
		// No background thread starts without a profile, so getFileSystemService then waits the
		// full 2 minutes and returns null.
		if (connectionProfileUtilities.getConnectionProfile() != null) {
			fileSystemServiceFailed = false;
			// Create the file system service in the background
			new Thread() {
				@Override
				public void run() {
					try {
						// The field is static, so the most recent helper to finish creating a
						// service replaces the one shared by all helpers.
						fileSystemService = new FileSystemService(connectionProfileUtilities.getConnectionProfile());
					} catch (Exception e) {
						e.printStackTrace();
						fileSystemServiceFailed = true;
					}
				}
			}.start();
		}
	}

	/**
	 * Gets the connectionProfileUtilities
	 * @return connectionProfileUtilities
	 */
	public ConnectionProfileUtilities getConnectionProfileUtilities() {
		return connectionProfileUtilities;
	}

	/**
	 * Gets the propertiesThatRequireRestart
	 * 
	 * @return propertiesThatRequireRestart - a list of the properties that require restart
	 */
	@Override
	public ArrayList<String> getPropertiesThatRequireRestart() {
		// The shared static list gets each of the two names only once.
		if (!propertiesThatRequireRestart.contains("org.eclipse.datatools.connectivity.db.URL")) {
			propertiesThatRequireRestart.add("org.eclipse.datatools.connectivity.db.URL");
		}
		if (!propertiesThatRequireRestart.contains("org.eclipse.datatools.connectivity.db.databaseName")) {
			propertiesThatRequireRestart.add("org.eclipse.datatools.connectivity.db.databaseName");
		}
		return propertiesThatRequireRestart;
	}	
}
