package com.ibm.datatools.adm.expertassistant.ui.view;

import java.util.Observable;

import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

/**
 * Makes the entries of one DBA watch tree. Observers are told of each new entry (the entry
 * itself) and of the message it brings (a String).
 */
public class DBAWatchEntryFactory extends Observable {

	/** The root entry that the tree viewer takes as input and does not show. */
	public DBAWatchCommandParentEntry createInvisibleRootEntry(ExpertAssistantCommand rootCommand) {
		return new DBAWatchCommandParentEntry(this, null, "", rootCommand); //$NON-NLS-1$
	}

	/**
	 * An entry for the command under the parent entry, with entries for its supporting commands
	 * under it. The command's admin command remembers its entry.
	 */
	public DBAWatchCommandParentEntry createCommandEntry(DBAWatchEntry parent,
			ExpertAssistantCommand expertAssistantCommand) {
		String name = expertAssistantCommand.getMainCommand() == null ? "" //$NON-NLS-1$
				: ExpertAssistantUtilities.getAdminCommandName(expertAssistantCommand.getMainCommand());
		DBAWatchCommandParentEntry entry = new DBAWatchCommandParentEntry(this, parent, name,
				expertAssistantCommand);
		if (expertAssistantCommand.getMainCommand() != null) {
			ExpertAssistantUtilities.setAdminCommandDBAWatchEntry(
					expertAssistantCommand.getMainCommand(), entry);
		}
		for (ExpertAssistantCommand supporting : expertAssistantCommand.getSupportingCommands()) {
			createCommandEntry(entry, supporting);
		}
		changed(entry);
		return entry;
	}

	/** A plain entry under the parent; its name is also told as a message. */
	public DBAWatchEntry createDBAWatchEntry(DBAWatchEntry parent, String name) {
		DBAWatchEntry entry = new DBAWatchEntry(this, parent, name);
		changed(entry);
		changed(name);
		return entry;
	}

	/** A validation message under the command entry it is about; also told as a message. */
	public DBAWatchValidationEntry createValidationEntry(DBAWatchEntry parent, String message,
			int severity) {
		DBAWatchValidationEntry entry = new DBAWatchValidationEntry(this, parent, message, severity);
		changed(entry);
		changed(message);
		return entry;
	}

	private void changed(Object what) {
		setChanged();
		notifyObservers(what);
	}
}
