package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.expertassistant.Activator;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractScriptGenerator;
import com.ibm.datatools.adm.expertassistant.ddl.ICommandGenerator;
import com.ibm.datatools.adm.expertassistant.ddl.IScriptGenerator;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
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
 * This class is responsible for generation of Expert Assistant command scripts.
 * This class acts as a helper class to generate Expert Assistant scripts,
 * optionally masking sensitive information in them.
 *
 *
 */
public class CommandHelper {
	// The Expert Assistant command from where scripts are to be generated.
	private ExpertAssistantCommand expertAssistantCommand;

	private IScriptGenerator expertAssistantScriptGenerator;

	private ConnectionProfileUtilities connectionUtilities = null;
	private ArrayList<ExpertAssistantScript> expertAssistantScripts = null;

	/**
	 * ICommandGenerator reference
	 */
	private ICommandGenerator  adminCommandStatmentsGenerator;

	/**
	 * An ArrayList of change commands that represent the DDL created to execute this command
	 */	
	private ArrayList<ChangeCommand> adminCommandStatements = null;

	/**
	 *
	 * @param expertAssistantCommand
	 *            The Expert Assistant command from where the scripts are to be
	 *            generated.
	 */
	public CommandHelper(ExpertAssistantCommand expertAssistantCommand) {
		this.expertAssistantCommand = expertAssistantCommand;
	}

	/**
	 * Gets a script generator for a specified vendor and version.
	 * 
	 * @param product The name of the source vendor
	 * @param version The version of the source vendor to select a script
	 *   generator that supports the specified product and version.
	 * @return An <code>IScriptGenerator</code> instance
	 */
	public static IScriptGenerator getScriptGenerator(String product, String version) {
		/*
		 * There are several Expert Assistant script generators that support a specific
		 * product and version. One of these generators must be selected.
		 * The selection is based on a prioritization defined in the extension.
		 */
		IExtensionRegistry reg = Platform.getExtensionRegistry();

		// This returns the scriptGenerator element whose product and version match exactly and
		// whose priority is the highest above -1. On equal priorities the first one found in
		// extension order wins.
		IExtensionPoint extensionPoint = reg.getExtensionPoint(
				"com.ibm.datatools.adm.expertassistant", "scriptGeneration"); //$NON-NLS-1$ //$NON-NLS-2$

		IExtension[] extensions = extensionPoint.getExtensions();

		final String configElementName = "scriptGenerator"; //$NON-NLS-1$

		// Starting at -1 lets the default priority 0 qualify; a priority of -1 or lower is never
		// selected.
		int oldPriority = -1;
		IScriptGenerator scriptGenerator = null;

		/* 
		 * Iterate through the scriptGeneration extension point extensions,
		 * which can contain multiple scriptGenerator elements. Scan these
		 * scriptGenerator elements and instantiate the class that has the
		 * desired product and version and the highest priority.
		 */
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				if (configElements[j].getName().equals(configElementName)) {
					String pluginProduct = configElements[j]
							.getAttribute("product"); //$NON-NLS-1$
					// Product and version are compared case-sensitively with equals on the
					// element's own values, so every scriptGenerator element needs both
					// attributes.
					if (pluginProduct.equals(product)) {
						String pluginVersion = configElements[j]
								.getAttribute("version"); //$NON-NLS-1$
						if (pluginVersion.equals(version)) {
							String pluginPriority = configElements[j]
									.getAttribute("priority"); //$NON-NLS-1$
							// A missing or non-numeric priority counts as 0: for example, "abc"
							// and an absent attribute both give 0, and "5" gives 5.
							int currentPriority = 0;
							if (pluginPriority != null) {
								try {
									currentPriority = Integer
											.parseInt(pluginPriority);
								} catch (NumberFormatException e) {
									// keep the default priority
								}
							}
							if (currentPriority > oldPriority) {
								oldPriority = currentPriority;
								try {
									scriptGenerator = (IScriptGenerator) configElements[j].createExecutableExtension("class"); //$NON-NLS-1$
								} catch (CoreException coreException) {
									IStatus status = new Status(
											IStatus.ERROR,
											RDBCorePlugin
													.getDefault()
													.getBundle()
													.getSymbolicName(),
											IStatus.ERROR,
											new StringBuilder(
													"The error was detected when creating the DDL generator for ") //$NON-NLS-1$
													.append(product).append(" ") //$NON-NLS-1$
													.append(version)
													.toString(), coreException);
									RDBCorePlugin.getDefault().getLog()
											.log(status);
									// After a failed instantiation, the rest of this extension's
									// elements are skipped and the search goes on with the next
									// extension. There a generator needs a priority higher than
									// the failed one.
									break;
								}
							}
						}
					}
				}
			}
		}
		// The result is null when no element matched or when no matching generator could be created.
		return scriptGenerator;
	}

	/**
	 * Gets the script generator.
	 * @return The script generator for the vendor and version of the
	 *   connection of the main command.
	 */
	private IScriptGenerator getScriptGenerator() {
		// The generator is resolved once per helper, from the main command's connection vendor and
		// version, and then reused; later connection changes are not picked up.
		if (expertAssistantScriptGenerator == null) {
			if (connectionUtilities == null) {
				connectionUtilities = ExpertAssistantUtilities
						.getAdminCommandModelHelper(
								expertAssistantCommand.getMainCommand())
						.getConnectionProfileUtilities();
			}
			String product = connectionUtilities.getDatabaseVendorFromProfile();
			String version = connectionUtilities.getDatabaseVersion();
			expertAssistantScriptGenerator = getScriptGenerator(product,
				version);
		}
		return expertAssistantScriptGenerator;
	}

	/**
	 * Concatenates the Expert Assistant scripts into a single Expert Assistant
	 * script. An admin command statement separator will be inserted after each
	 * admin command statement contained in the execution script array list.
	 * 
	 * @param executionScripts
	 *            The execution scripts to be concatenated.
	 * @return The concatenated Expert Assistant scripts.
	 */
	public static String concatExpertAssistantScripts(
			ArrayList<ExpertAssistantScript> executionScripts) {
		
		StringBuffer adminCommandStatementBuffer = new StringBuffer(""); //$NON-NLS-1$

		for (ExpertAssistantScript executionScript : executionScripts) {
			ArrayList<String> adminCommandStatements = executionScript
					.getScriptStatements();
			// A script is skipped entirely when its list is null or empty, or when its first
			// statement is null or empty. This guarantees at least one ';' is appended for the
			// deletion below.
			if (adminCommandStatements != null
					&& adminCommandStatements.size() > 0
					&& adminCommandStatements.get(0) != null
					&& adminCommandStatements.get(0).toString().length() > 0) {
				// Scripts whose first statement is a ScriptOptions statementTerminator directive
				// get their final ';' removed below.
				boolean hasComposite = (adminCommandStatements.get(0).toString()
						.startsWith("--<ScriptOptions statementTerminator=")); //$NON-NLS-1$
				for (int i = 0; i < adminCommandStatements.size(); i++) {
					// Null or empty statements are dropped. Each kept statement gets ';' and the
					// platform line separator, so "A" and "B" become "A;", newline, "B;", newline.
					if (adminCommandStatements.get(i) != null && adminCommandStatements.get(i).toString().length() > 0) {
						adminCommandStatementBuffer
								.append(new StringBuilder(
										adminCommandStatements.get(i)
												.toString())
										.append(";") //$NON-NLS-1$
										.append(System
												.getProperty("line.separator")) //$NON-NLS-1$
										.toString());
					}
				}
				// lastIndexOf scans the whole buffer, but the separator holds no ';', so this
				// removes the one after this script's last kept statement: "A;", newline, "B;",
				// newline becomes "A;", newline, "B", newline.
				if (hasComposite) {
					adminCommandStatementBuffer
							.deleteCharAt(adminCommandStatementBuffer
									.lastIndexOf(";")); //$NON-NLS-1$
				}
			}
		}
		
		String commands= adminCommandStatementBuffer.toString();
		
		Activator.getDefault().trace(CommandHelper.class.getName(), 154, commands);
		return commands;
	}

	/**
	 * Generates one or more Expert Assistant scripts and optionally mask
	 * sensitive information in an Expert Assistant command to avoid displaying
	 * sensitive information.
	 * 
	 * @param maskSensitiveInformation
	 *            Indicates if sensitive information should be masked.
	 * 
	 * @return One or more Expert Assistant scripts.
	 */
	public ArrayList<ExpertAssistantScript> generateExpertAssistantScriptsAndMaskSensitiveInformation(
			final boolean maskSensitiveInformation) {
		// The scripts are generated through the command manager.
		DataToolsPlugin.getDefault().getCommandManager().runCommand(
				new Runnable() {
					// The result goes through a field because the anonymous Runnable cannot assign
					// a local of the enclosing method; the field is read after runCommand returns.
					public void run() {
						// The cast requires the selected generator to extend
						// AbstractScriptGenerator. The masking flag is set on every call because
						// the cached generator instance is shared between calls.
						AbstractScriptGenerator expertAssistantScriptsGenerator = (AbstractScriptGenerator) getScriptGenerator();

						expertAssistantScriptsGenerator
								.setMaskSensitiveInformation(maskSensitiveInformation);

						expertAssistantScripts = expertAssistantScriptsGenerator
								.generateExpertAssistantScripts(
										expertAssistantCommand,
										new NullProgressMonitor());
					}
				});
		// This field is overwritten by each call and holds the list from the latest run.
		return expertAssistantScripts;
	}

	static public String copyright() {
		return "Licensed Materials - Property of IBM " + //$NON-NLS-1$
				"5724-X85" + //$NON-NLS-1$
				" " + (char) 169 + //$NON-NLS-1$
				" Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$ 
				"US Government Users Restricted Rights " //$NON-NLS-1$
				+ "- Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
				+ "Schedule Contract with IBM Corp."; //$NON-NLS-1$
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
