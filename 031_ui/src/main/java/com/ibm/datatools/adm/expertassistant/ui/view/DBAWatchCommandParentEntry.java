package com.ibm.datatools.adm.expertassistant.ui.view;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

/**
 * A DBA watch entry standing for an expert assistant command; the entries of its supporting
 * commands and of its validation results are its children.
 */
public class DBAWatchCommandParentEntry extends DBAWatchEntry {

	private final ExpertAssistantCommand expertAssistantCommand;

	public DBAWatchCommandParentEntry(DBAWatchEntryFactory factory, DBAWatchEntry parent,
			String name, ExpertAssistantCommand expertAssistantCommand) {
		super(factory, parent, name);
		this.expertAssistantCommand = expertAssistantCommand;
	}

	public ExpertAssistantCommand getExpertAssistantCommand() {
		return expertAssistantCommand;
	}
}
