package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ddl.ICommandGenerator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

/**
 * Helper class for the ExpertAssistant Command
 */
public class CommandHelper {

	/**
	 * The expert assistant command the statements are generated for
	 */	
	private ExpertAssistantCommand expertAssistantCommand;
	
	/**
	 * ICommandGenerator reference
	 */
	private ICommandGenerator  adminCommandStatmentsGenerator;
	
	/**
	 * ConnectionProfileUtilities object used to access various connection profile utilities
	 */	
	private ConnectionProfileUtilities connectionUtilities = null;	

	/**
	 * An ArrayList of change commands that represent the DDL created to execute this command
	 */	
	private ArrayList<ChangeCommand> adminCommandStatements = null;
	
	/**
	 * Constructor
	 */
	public CommandHelper(ExpertAssistantCommand expertAssistantCommand) {
		this.expertAssistantCommand=expertAssistantCommand;
	}

	/**
	 * Gets the DDL generator based on the database product/version
	 * and saves it in the adminCommandStatmentsGenerator object
	 */
	private ICommandGenerator getDDLGenerator() {
		// The utilities are fetched lazily from the helper registered on the main command and then
		// cached for later calls.
		if (connectionUtilities == null) {

			connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper(expertAssistantCommand.getMainCommand()).getConnectionProfileUtilities();
		}
		String product = connectionUtilities.getDatabaseVendorFromProfile();
		String version = connectionUtilities.getDatabaseVersion();
		
		// The generator is resolved only once; later calls reuse it even though product and
		// version are recomputed.
		if (adminCommandStatmentsGenerator == null) {
			IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.adm.expertassistant", "taskDDLGeneration");
			IExtension[] extensions = extensionPoint.getExtensions();
			
			// Starting at -1 lets a generator with the default priority of 0 still be chosen.
			int oldPriority = -1;
			
			for(int i=0; i<extensions.length; i++){
	
				IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
	
				// Walk through the available task DDL generators looking at all the available DDL generators
				for(int j=0; j<configElements.length; j++){
	
					if(configElements[j].getName().equals("taskDDLGenerator")){
						// Check the product is a match
						String pluginProduct = configElements[j].getAttribute("product");
						
						// Product and version must match exactly; a missing product attribute here
						// throws a NullPointerException.
						if(pluginProduct.equals(product)){
							// Check the version is a match. 
							String pluginVersion = configElements[j].getAttribute("version");
							if(pluginVersion.equals(version)){
								// Is the priority of the generator higher than any other? 
								// If the priority is not specified, assume 0. 
								String pluginPriority = configElements[j].getAttribute("priority");
								int currentPriority = 0;
								if(pluginPriority != null){
									try {
										// An unparsable priority falls back to 0, the same as an
										// absent one.
										currentPriority = Integer.parseInt(pluginPriority);
									} catch (NumberFormatException nfe) {
										// Do nothing and keep the default priority
									}
								}
								
								// Only a strictly higher priority replaces the current choice, so
								// on ties the first matching generator found wins.
								if (currentPriority > oldPriority) {
									oldPriority = currentPriority;
					
									try {
										adminCommandStatmentsGenerator = (ICommandGenerator)configElements[j].createExecutableExtension("class");
										// The break leaves only the inner loop; later extensions
										// are still scanned, and one with a higher priority can
										// replace this choice.
										break;
									} catch (CoreException ce) {
										//Log exception
										IStatus status = new Status(IStatus.ERROR, RDBCorePlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR,
												"The error was detected when creating the DDL generator for " + product + " " + version, ce);
										RDBCorePlugin.getDefault().getLog().log(status);
										// After a failed creation, the earlier generator, if any,
										// stays selected while oldPriority keeps the failed one's
										// value.
										break;
									}
								}
							}
						}
					}
				}
			}
		}

		return adminCommandStatmentsGenerator;
	}

	/**
	 * Generates admin command statements for the appropriate product and version based on the services
	 * the product and version supports
	 * 
	 * @return ArrayList of admin command change commands
	 */
	public ArrayList<ChangeCommand> generateAdminCommandStatements() {

		// The generator runs inside the command manager, and the result is read from the field
		// once the runnable has run.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable() {

			@Override
			public void run() {
				ICommandGenerator adminCommandStatementGenerator = getDDLGenerator();
				if (adminCommandStatementGenerator != null) {
					adminCommandStatements = adminCommandStatementGenerator.generateExpertAssistantCommandChangeCommands(expertAssistantCommand, new NullProgressMonitor());
				}
			}
		});
		return adminCommandStatements;
	}

	/**
	 * Concatenates the admin command statements into a single string, each terminated by ";"
	 * 
	 * @param adminCommandStatements - ArrayList of ChangeCommands
	 * @return String of admin command statements
	 */
	public static String concatAdminCommandStatements(ArrayList<ChangeCommand> adminCommandStatements) {

		StringBuffer adminCommandStatementBuffer = new StringBuffer("");
		// Nothing is emitted unless the first statement is non-null and non-empty, even when later
		// ones would be.
		if (adminCommandStatements != null && adminCommandStatements.size() > 0 && adminCommandStatements.get(0) != null &&
				adminCommandStatements.get(0).toString().length() > 0) {
			// A script that begins with a statement-terminator option is treated as composite; its
			// final ";" is removed below, but the line separator after it stays.
			boolean hasComposite = (adminCommandStatements.get(0).toString().startsWith("--<ScriptOptions statementTerminator="));
			for (int i=0; i<adminCommandStatements.size(); i++) {
				// Null or empty statements are skipped, so they add no stray ";".
				if (adminCommandStatements.get(i) != null && adminCommandStatements.get(i).toString().length() > 0) {
					adminCommandStatementBuffer.append(adminCommandStatements.get(i).toString() + ";" +
							System.getProperty("line.separator"));
				}
			}
			if (hasComposite) {
				int index = adminCommandStatementBuffer.lastIndexOf(";");
				adminCommandStatementBuffer.deleteCharAt(index);
			}
		}
		return adminCommandStatementBuffer.toString();
	}
}
