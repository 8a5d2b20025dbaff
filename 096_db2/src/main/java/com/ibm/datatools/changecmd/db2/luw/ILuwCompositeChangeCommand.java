/*
 * Declares a change command that holds an ordered list of other change commands, runs them against
 * a connection profile, and reports a priority and the pkeys of what it changes. Visitors reach it
 * through accept, and a flag records whether the contained commands should run separately.
 */
package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeCommandVisitor;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This interface is used for a CompositeChangeCommand to support luw features
 * 
 */
public interface ILuwCompositeChangeCommand extends ChangeCommand {
	public static final String	IBM_COPYRIGHT	= "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * LuwCmdCompositeChangeCommand returns its backing list itself, so edits made through the
	 * result change the composite.
	 */
	public List<ChangeCommand> getChangeCommands();
	public void addChangeCommand(ChangeCommand changeCommand);
	public void removeChangeCommand(ChangeCommand changeCommand);
	public void accept(ChangeCommandVisitor visitor, Object data);

	public ChangeCommandResult execute(IConnectionProfile connProfile);
	/**
	 * LuwCmdCompositeChangeCommand only stores and returns this flag; its execute branches on a
	 * separate parallel flag instead.
	 */
	public void setExecutionSeparately(boolean isExecutionSeparate);
	public boolean getExecutionSeparately();
	public PKey pkey();
	public Collection<PKey> pkeys();
	public int priority();
	public int priority(Object data);
	public String toString();
}
