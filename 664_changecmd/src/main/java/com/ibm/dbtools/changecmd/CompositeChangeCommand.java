package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A change command made of other commands, run in the order they were added.
 */
public class CompositeChangeCommand implements ChangeCommand {

	private final List<ChangeCommand> m_commands = new ArrayList<ChangeCommand>();
	private boolean m_executionSeparately;

	public CompositeChangeCommand() {
	}

	/** @return the commands (changes to the list change this command) */
	public List<ChangeCommand> getChangeCommands() {
		return m_commands;
	}

	public void addChangeCommand(ChangeCommand command) {
		m_commands.add(command);
	}

	/** @return whether the commands are to run one by one (each on its own) rather than as one */
	public boolean getExecutionSeparately() {
		return m_executionSeparately;
	}

	public void setExecutionSeparately(boolean separately) {
		m_executionSeparately = separately;
	}

	/** @return the key of the first command, null when there is none */
	public PKey pkey() {
		return m_commands.isEmpty() ? null : m_commands.get(0).pkey();
	}

	public Collection<PKey> pkeys() {
		Collection<PKey> result = new ArrayList<PKey>();
		for (ChangeCommand command : m_commands) {
			result.addAll(command.pkeys());
		}
		return result;
	}

	/**
	 * Runs the commands in turn and stops at the first that fails (return code 2 or more).
	 * 
	 * @return the worst result, that of the failing command if one failed
	 */
	public ChangeCommandResult execute(IConnectionProfile profile) {
		ChangeCommandResult worst = new ChangeCommandResultImpl(0, ""); //$NON-NLS-1$
		for (ChangeCommand command : m_commands) {
			ChangeCommandResult result = command.execute(profile);
			if (result != null && result.getReturnCode() > worst.getReturnCode()) {
				worst = result;
				if (result.getReturnCode() >= 2) {
					break;
				}
			}
		}
		return worst;
	}

	/** Hands the visitor on to each command. */
	public void accept(ChangeCommandVisitor visitor, Object data) {
		for (ChangeCommand command : m_commands) {
			command.accept(visitor, data);
		}
	}

	/** @return the commands' texts, one a line */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (ChangeCommand command : m_commands) {
			if (sb.length() > 0) {
				sb.append(System.getProperty("line.separator")); //$NON-NLS-1$
			}
			sb.append(command.toString());
		}
		return sb.toString();
	}
}
