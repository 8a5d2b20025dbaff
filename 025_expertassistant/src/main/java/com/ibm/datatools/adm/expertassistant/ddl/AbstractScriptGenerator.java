package com.ibm.datatools.adm.expertassistant.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Generates the scripts of an expert assistant command: those of its preceding commands first,
 * then its main command's, then those of its subsequent commands, each admin command's by the
 * builder initializeCommandScriptBuilder picks for it. When asked, passwords in the statements
 * (USER name USING password) are masked, so that scripts can be shown.
 */
public abstract class AbstractScriptGenerator implements IScriptGenerator {

	private static final Pattern PASSWORD = Pattern.compile("(?i)(\\bUSER\\s+\\S+\\s+USING\\s+)(\"[^\"]*\"|\\S+)"); //$NON-NLS-1$
	private static final String MASK = "********"; //$NON-NLS-1$

	/** The builder of the admin command being generated. */
	protected AbstractCommandScriptBuilder adminCommandScriptBuilder;

	private boolean maskSensitiveInformation = false;

	/** Sets adminCommandScriptBuilder to the builder of the admin command. */
	protected abstract void initializeCommandScriptBuilder(AdminCommand adminCommand);

	public boolean isMaskSensitiveInformation() {
		return maskSensitiveInformation;
	}

	public void setMaskSensitiveInformation(boolean maskSensitiveInformation) {
		this.maskSensitiveInformation = maskSensitiveInformation;
	}

	public ArrayList<ExpertAssistantScript> generateExpertAssistantScripts(ExpertAssistantCommand expertAssistantCommand,
			IProgressMonitor progressMonitor) {
		ArrayList<ExpertAssistantScript> scripts = new ArrayList<ExpertAssistantScript>();
		for (ExpertAssistantCommand preceding : expertAssistantCommand.getPrecedingCommands()) {
			scripts.addAll(generateExpertAssistantScripts(preceding, progressMonitor));
		}
		AdminCommand mainCommand = expertAssistantCommand.getMainCommand();
		if (mainCommand != null) {
			initializeCommandScriptBuilder(mainCommand);
			if (adminCommandScriptBuilder != null) {
				for (ExpertAssistantScript script : adminCommandScriptBuilder.generateExpertAssistantScripts(mainCommand)) {
					if (maskSensitiveInformation && script.getScriptStatements() != null) {
						ArrayList<String> masked = new ArrayList<String>();
						for (String statement : script.getScriptStatements()) {
							masked.add(statement == null ? null : PASSWORD.matcher(statement).replaceAll("$1" + MASK)); //$NON-NLS-1$
						}
						script.setScriptStatements(masked);
					}
					scripts.add(script);
				}
			}
		}
		for (ExpertAssistantCommand subsequent : expertAssistantCommand.getSubsequentCommands()) {
			scripts.addAll(generateExpertAssistantScripts(subsequent, progressMonitor));
		}
		return scripts;
	}
}
