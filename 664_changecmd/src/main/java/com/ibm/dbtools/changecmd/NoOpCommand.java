package com.ibm.dbtools.changecmd;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A statement of a script that is kept in the change list but not run (a comment, a statement
 * the front end does not run itself).
 */
public class NoOpCommand extends AbstractChangeCommand {

	protected String m_statement;

	public NoOpCommand(String statement) {
		m_statement = statement;
	}

	public ChangeCommandResult execute(IConnectionProfile profile) {
		return new ChangeCommandResultImpl(0, ""); //$NON-NLS-1$
	}

	@Override
	public String toString() {
		return m_statement;
	}
}
