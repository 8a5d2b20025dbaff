package com.ibm.datatools.adm.expertassistant.ddl;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The Interface IScriptGenerator.
 */
public interface IScriptGenerator {
	
	/**
	 * Generate the expert assistant scripts.
	 *
	 * @param expertAssistantCommand the expert assistant command
	 * @param progressMonitor the progress monitor
	 * @return the array list of expert assistant scripts
	 */
	public ArrayList<ExpertAssistantScript> generateExpertAssistantScripts(ExpertAssistantCommand expertAssistantCommand, IProgressMonitor progressMonitor);

}
