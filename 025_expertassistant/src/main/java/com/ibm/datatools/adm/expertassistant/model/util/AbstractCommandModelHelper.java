package com.ibm.datatools.adm.expertassistant.model.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.expertassistant.Activator;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.FileSystemService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public abstract class AbstractCommandModelHelper extends EObjectImpl implements ICommandModelHelper 
{
	protected AdminCommand adminCommand;
	protected AdminCommandAttributes adminCommandAttributes;
	protected IStructuredSelection selection;
	protected ConnectionProfileUtilities connectionProfileUtilities;
	protected volatile FileSystemService fileSystemService;
	private volatile Thread fileSystemServiceThread;

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper#createAdminCommand(org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	public AdminCommand createAdminCommand(IStructuredSelection selection)
	{
		// The selection must be stored first, because the abstract hooks below and
		// isMultiSelection read it.
		this.selection = selection;
		adminCommand = getAdminCommand();
		adminCommandAttributes = getAdminCommandAttributes();
		setModelSingleFeatureValue(adminCommandAttributes,
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_ReferencedObject(),
				selection.getFirstElement());
		// The attributes, including the referenced object, are attached before
		// ConnectionProfileUtilities is built from the command.
		ExpertAssistantUtilities.setAdminCommandAttributes(adminCommand, adminCommandAttributes);
		connectionProfileUtilities = new ConnectionProfileUtilities(adminCommand);  
		// Runs before the name, title and description are set, so a subclass may base those on the
		// added command objects.
		addSelectedObjectsToAdminCommand();  
		setModelSingleFeatureValue(adminCommandAttributes, 
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Name(), 
				getAdminCommandName());
		setModelSingleFeatureValue(adminCommandAttributes, 
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Title(), 
				getAdminCommandTitle());
		setModelSingleFeatureValue(adminCommandAttributes,  
				AdminCommandsPackage.eINSTANCE.getAdminCommandAttributes_Description(), 
				getAdminCommandDescription());
		// Called for specific initialization required by the specific command model helper.
		initializeModel();
		// The helper is registered only after initializeModel, so the command is complete when it
		// becomes reachable from the command.
		ExpertAssistantUtilities.setAdminCommandModelHelper(adminCommand, this);
		// This runs last, so the wrapper refers to the fully built admin command.
		createExpertAssistantCommand();
		return adminCommand;
	}

	/**
	 * Wraps the admin command in a new ExpertAssistantCommand and attaches that command
	 * to the admin command as an annotation.
	 */
	private void createExpertAssistantCommand()
	{
		ExpertAssistantCommand expertAssistantCommand = ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand();
		EStructuralFeature mainCommandFeature = ExpertAssistantCommandsPackage.eINSTANCE.getExpertAssistantCommand_MainCommand();
		ICommand command = CommandFactory.INSTANCE.createSetCommand(
				"set ExpertAssistantCommand's mainCommand",
				expertAssistantCommand, mainCommandFeature, adminCommand);
		// Every model change in this class goes through the DataToolsPlugin command manager rather
		// than direct setters.
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		// This key identifies the annotation that holds the ExpertAssistantCommand on the admin
		// command.
		annotation.setKey("com.ibm.datatools.adm.expertassistant.admincommand.eacommand");
		annotation.setValue(expertAssistantCommand);
		EStructuralFeature annotationFeature = AdminCommandsPackage.eINSTANCE.getAdminCommand_Annotations();
		command = CommandFactory.INSTANCE.createAddCommand("add AdminCommandAttributes annotation", adminCommand, annotationFeature, 
				annotation);
		DataToolsPlugin.getDefault().getCommandManager().execute(command);
	}
	
	public AbstractCommandModelHelper() 
	{
		super();
	}

	/**
	 * Drops every reference held by the helper. After this, methods that read selection or
	 * connectionProfileUtilities will fail until createAdminCommand runs again.
	 */
	protected void clean() 
	{
		adminCommand = null;
		adminCommandAttributes = null;
		connectionProfileUtilities = null;
		selection = null;
		fileSystemService = null;
	}
	
	

	/**
	 * @return whether more than one object is selected
	 */
	public boolean isMultiSelection() 
	{
		  // Precondition: createAdminCommand has run and clean has not, otherwise selection is
		  // null.
		  if (selection.size() > 1) 
		  {
		    return true;
		  }
		  return false;
	}
	
	public String getReferencedObjectName()
	{
		String referencedObjectName = null;
		// Only the first selected element is used. The result is null for other types, or when a
		// profile lacks the databaseName property.
		Object referencedObject = selection.getFirstElement();
		if (referencedObject instanceof SQLObject)
		{
			referencedObjectName = ((SQLObject)referencedObject).getName();
		}
		else if (referencedObject instanceof IConnectionProfile)
		{
			IConnectionProfile connectionProfile = (IConnectionProfile)referencedObject;
			Properties properties = connectionProfile.getBaseProperties();
			referencedObjectName =
				properties.getProperty("org.eclipse.datatools.connectivity.db.databaseName");
		}
		else if (referencedObject instanceof Instance)
		{
			referencedObjectName = ((Instance)referencedObject).getName();
		}
		return referencedObjectName;
	}

	public abstract void initializeModel();
	
	/**
	 * Returns the AdminCommand model for the current helper.  The returned model 
	 * reference should be from the command model package:
	 * com.ibm.datatools.adm.command.models.admincommands
	 * 
	 * Subclasses should override this method and return a concrete admin command model object 
	 * instance that represents the model for the admin command they want to create.
	 */
	protected abstract AdminCommand getAdminCommand();
	
	/**
	 * Returns the AdminCommandAttributes model for the current helper.  
	 */
	protected abstract AdminCommandAttributes getAdminCommandAttributes();
	

	/**
	 * This method should iterate through the current selection, create CommandObjects, 
	 * and add the result to adminCommand.commandObjects.
	 */
	protected abstract void addSelectedObjectsToAdminCommand();

	/**
	 * Returns a String that can be used as a label for the menu contribution or other UI element.
	 */
	protected abstract String getAdminCommandName();
	
	/**
	 * Returns a String that can be used as a label for the menu contribution or other UI element.
	 */
	protected abstract String getAdminCommandTitle();
	
	/**
	 * Returns a String that can be used as a description for the menu contribution or other 
	 * UI element.
	 */
	protected abstract String getAdminCommandDescription();

	
	/*
	 * Convenience methods for working with the model.
	 */
	
	/**
	 * Set the model feature value to the value specified.
	 * WARNING: this will replace the current value if the value is a single value
	 * and the feature doesn't support multiple values!
	 * 
	 * @param target
	 * @param feature
	 * @param value
	 */
	public static void setModelSingleFeatureValue(EObject target, EStructuralFeature feature, Object value)
	{
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
				"Set Feature", target, feature, value);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	
	/**
	 * Wraps each SQLObject of the value (a single SQLObject or a list) in a CommandObject
	 * and appends it to the command objects of the target.
	 * 
	 * @param target
	 * @param feature
	 * @param value
	 */
	public static void setModelMultiplicityCommandObjectToValue(EObject target, EStructuralFeature feature, Object value)
	{
		EClass eClass = AdminCommandsPackage.eINSTANCE.getCommandObject();

		// A value that is neither a List nor an SQLObject leaves this list empty, so nothing is
		// added.
		List<SQLObject> valueList = new ArrayList<SQLObject>(0);
		if(value instanceof List)
			valueList = (List)value;
		else if (value instanceof SQLObject)
			valueList.add((SQLObject)value); 

		// Each element becomes its own add command.
		for(int i=0; i < valueList.size(); i++)
		{
			CommandObject commandObject = (CommandObject) eClass.getEPackage().getEFactoryInstance().create(eClass);
			commandObject.setSqlObject(valueList.get(i));
			// This always adds to the admin command's commandObjects feature, so the target must
			// be an AdminCommand.
			addModelMultiplicityFeatureValue(target, AdminCommandsPackage.eINSTANCE.getAdminCommand_CommandObjects(), 
					commandObject);
		}
	}
	
	/**
	 * Removes the model feature value from the value collection.
	 * 
	 * @param target
	 * @param feature
	 * @param value
	 */
	public static void removeModelMultiplicityFeatureValue(EObject target,  EStructuralFeature feature, Object value)
	{
		ICommand cmd = null;
		if(value instanceof List)
		{
			cmd = CommandFactory.INSTANCE.createRemoveCommand(
				"Remove Feature", target, feature, (List)value);
		}
		else if (value instanceof EObject)
		{
			cmd = CommandFactory.INSTANCE.createRemoveCommand(
					"Remove Feature", target, feature, (EObject)value);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Moves the model feature value at the given position up in the value collection.
	 * 
	 * @param target
	 * @param feature
	 * @param oldPosition
	 */
	public static void moveUpModelFeatureValue(EObject target,  EStructuralFeature feature, int oldPosition)
	{
		ICommand cmd = null;
		cmd = CommandFactory.INSTANCE.createMoveUpCommand(
				"Move Up Feature", target, feature, oldPosition);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	/**
	 * Moves the model feature value at the given position down in the value collection.
	 * 
	 * @param target
	 * @param feature
	 * @param oldPosition
	 */
	public static void moveDownModelFeatureValue(EObject target,  EStructuralFeature feature, int oldPosition)
	{
		ICommand cmd = null;
		cmd = CommandFactory.INSTANCE.createMoveDownCommand(
				"Move Down Feature", target, feature, oldPosition);
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	
	/**
	 * Adds the model feature value to the value collection.
	 * 
	 * @param target
	 * @param feature
	 * @param value
	 */
	public static void addModelMultiplicityFeatureValue(EObject target, EStructuralFeature feature, Object value)
	{
		ICommand cmd = null;
		// A List is passed to the List form of the add command, while any other value is added as
		// one element.
		if(value instanceof List)
		{
			cmd = CommandFactory.INSTANCE.createAddCommand(
				"Add Feature", target, feature, (List)value);
		}
		else
		{
			cmd = CommandFactory.INSTANCE.createAddCommand(
				"Add Feature", target, feature, value);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	

	/**
	 * Adds the model feature value to the value collection at the given index.
	 * 
	 * @param target
	 * @param feature
	 * @param value
	 * @param index
	 */
	public static void addModelMultiplicityFeatureValueAtIndex(EObject target, EStructuralFeature feature, Object value,
			int index)
	{
		ICommand cmd = null;
		// The same List versus single-value split as addModelMultiplicityFeatureValue, but
		// inserted at the given index.
		if(value instanceof List)
		{
			cmd = CommandFactory.INSTANCE.createAddCommand(
				"Add Feature", target, feature, (List)value, index);
		}
		else
		{
			cmd = CommandFactory.INSTANCE.createAddCommand(
				"Add Feature", target, feature, value, index);
		}
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}
	

	/**
	 * Gets the filesystem service, waiting at most the given number of seconds 
	 * for it to be initialized.
	 * 
	 * @return the filesystem service, or null if it is not available in time
	 */
	public FileSystemService getFileSystemService(int numberOfSeconds) 
	{
		// The start time is taken before initialization, so the time spent starting the thread
		// counts toward the timeout.
		long startTime = System.currentTimeMillis();
		// For example, 120 seconds gives 120000 ms, which is about 1200 polls at 100 ms each.
		long duration = numberOfSeconds * 1000;
		if(fileSystemService == null && (fileSystemServiceThread == null || !fileSystemServiceThread.isAlive()))
		{
			initializeFileSystemService();
		}
		// The display is only used to pump events when
		// this method runs on the UI thread.
		Display display = PlatformUI.getWorkbench().getDisplay();
		
		// Polls until the background thread sets the field, ends without it, or the timeout
		// passes. It returns null on failure or timeout.
		while(fileSystemService == null && (fileSystemServiceThread == null || fileSystemServiceThread.isAlive())
				&& (System.currentTimeMillis() - startTime) < duration)
		{
			try 
			{
				Thread.sleep(100);
			} 
			catch (InterruptedException e) 
			{
				Thread.currentThread().interrupt();
				break;
			}
			// Keep processing UI events while waiting on the UI thread.
			if (display.getThread().equals(Thread.currentThread()))
			{
				// Dispatches every pending UI event so the workbench does not freeze during the
				// wait.
				while (!display.isDisposed() && display.readAndDispatch())
					;
			}
		}
		return fileSystemService;
	}
	
	/**
	 * Gets the filesystem service, waiting at most 120 seconds for it to be initialized.
	 * 
	 * @return the filesystem service, or null if it is not available in time
	 */
	public FileSystemService getFileSystemService() 
	{
		return getFileSystemService(120);
	}
	
	
	/**
	 * Creates the filesystem service on a background thread if a connection descriptor is available.
	 */
	public void initializeFileSystemService() 
	{		
		// Without a connection descriptor no thread starts and fileSystemService stays null, so
		// getFileSystemService waits out its full timeout and returns null.
		if (connectionProfileUtilities.getConnectionDescriptor() != null) 
		{
			// The service is built on a separate thread so the caller can keep pumping UI events
			// while it connects. Each call starts another thread; getFileSystemService calls this
			// only when no thread is still creating the service.
			Thread thread = new Thread()
			{
				@Override
				public void run()
				{
					try 
					{
						// If the constructor throws, the exception is logged and the field
						// stays null, which ends the wait in getFileSystemService.
						fileSystemService = 
							new FileSystemService(connectionProfileUtilities.getConnectionProfile());
					} 
					catch (Exception e) {
						Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
					}
				}
			};
			fileSystemServiceThread = thread;
			thread.start();
		}
	}

	


	/**
	 * @return the connectionProfileUtilities
	 */
	public ConnectionProfileUtilities getConnectionProfileUtilities() {
		return this.connectionProfileUtilities;
	}

	/* 
	 * (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.model.util.ICommandModelHelper#getPropertiesThatRequireRestart()
	 */
	@Override
	public ArrayList<String> getPropertiesThatRequireRestart() 
	{
		/*Alter this list if you know of a configuration attribute that should result in a prompt
		* for a restart of the command if the attribute changes and the command is currently executing.
		* Typically this will be the properties that change the host, port number or database.*/
		if (!propertiesThatRequireRestart.contains("org.eclipse.datatools.connectivity.db.URL"))
			propertiesThatRequireRestart.add("org.eclipse.datatools.connectivity.db.URL");
		if (!propertiesThatRequireRestart.contains("org.eclipse.datatools.connectivity.db.databaseName"))
			propertiesThatRequireRestart.add("org.eclipse.datatools.connectivity.db.databaseName");
		// Additions go to the single static list declared in ICommandModelHelper, which every
		// helper shares and returns.
		return propertiesThatRequireRestart;
	}
	
	

	/**
	 * Returns an array containing all of the valid supported runners.  By default this is only CLP.
	 * 
	 * @return the supported runners
	 */
	public AdminCommandExecutionRunner[] getSupportedRunners() 
	{
		// Only CLP is supported here. Subclasses override this to offer other runners.
		return new AdminCommandExecutionRunner[] {AdminCommandExecutionRunner.CLP};
	}
	

	/**
	 * Returns the structured selection from the menu.  This may be an IStructuredSelection that 
	 * contains one, or more than one item.
	 * 
	 * @return the selection
	 */
	public IStructuredSelection getSelection() {
		return selection;
	}
	
	public static String copyright()
	{
    	return "Licensed Materials - Property of ExampleCo 5724-L29 " //$NON-NLS-1$
    	+ "\ufffd" + " Copyright ExampleCo 2011. All Rights Reserved. " //$NON-NLS-1$ //$NON-NLS-2$
    	+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " //$NON-NLS-1$
    	+ "GSA ADP Schedule Contract with ExampleCo."; //$NON-NLS-1$
	}


	/**
	 * @param key name of the message field in IAManager
	 * @return the localized message, or null if it cannot be read
	 */
	public String getLocalizedMessage(String key) 
	{
		return getLocalizedMessage(IAManager.class, key);
		
	}
	

	/**
	 * Reads the localized message from the public static field named by the key.
	 * 
	 * @param IAManagerClass the message class
	 * @param key name of the message field
	 * @return the localized message, or null if it cannot be read
	 */
	protected String getLocalizedMessage(Class<?> IAManagerClass, String key) 
	{
		String localizedMessage = null;
		Field field;
		try
		{
			// The key must name a public field, and getField also searches superclasses.
			field = IAManagerClass.getField(key);
	    	// A null argument reads the static field. A non-String field throws
	    	// ClassCastException, which is caught below.
	    	localizedMessage = (String)field.get(null);
		}
		catch (Throwable e) 
		{
			// Any failure, such as a missing field, is logged and the method returns null instead
			// of throwing.
			Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);			
		}		
		return localizedMessage;
		
	}
}
