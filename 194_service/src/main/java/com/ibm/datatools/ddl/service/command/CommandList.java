package com.ibm.datatools.ddl.service.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommandList
 {

	private List<ChangeCommand> commands = new ArrayList<ChangeCommand>();

	public CommandList() {
		// Default constructor
	}

	public CommandList(Collection<ChangeCommand> cmds) {
		addAll(cmds);
	}

	/**
	 * Visits each held command directly rather than calling its accept, so a
	 * CompositeChangeCommand in the list is passed to the visitor whole. The return value is
	 * always null.
	 */
	public Object accept(ChangeCommandVisitor visitor) {
		for (ChangeCommand cmd : commands) {
			visitor.visit(cmd);
		}
		return null;
	}

  /**
   * Adds the specified ChangeCommand to the list.
   * @param cmd
   * @return always true
   */
  public boolean add(ChangeCommand cmd) {
		commands.add(cmd);
		return true;
	}

  /**
   * Removes the specified ChangeCommand from the list.
   * @param cmd
   * @return always true
   */
  public boolean remove(ChangeCommand cmd) {
    // Removes only the first element equal to cmd, and returns true even when nothing was removed.
    commands.remove(cmd);
    return true;
  }

  /**
   * Adds all the ChangeCommands contained in the specified Collection to this CommandList.
   * @param cmds the Collection with ChangeCommands
   * @return true if successfully added
   */
  public boolean addAll(Collection<ChangeCommand> cmds) {
    // A null or empty collection is ignored and reported as false instead of reaching List.addAll.
    if(cmds != null && cmds.size() > 0){
      return commands.addAll(cmds);
    }
    return false;
  }

  /**
   * Adds all the ChangeCommands contained in the specified Collection to this CommandList.
   * @param cmds the Collection with ChangeCommands
   * @return true if successfully added
   */
  public boolean addAll(int location, Collection<ChangeCommand> cmds) {
    if(cmds != null && cmds.size() > 0){
      // location must be between 0 and size(), or List.addAll throws IndexOutOfBoundsException.
      return commands.addAll(location, cmds);
    }
    return false;
  }
 
  /**
   * @return size of list
   */
  public int size() {
    return commands.size();
  }

  /**
   * @return true if the list is empty
   */
  public boolean isEmpty() {
    return commands.isEmpty();
  }

	public List<ChangeCommand> getCommands() {
		// Returns the live backing list, so changes made through it change this CommandList.
		return commands;
	}

	public ChangeCommand getCommand(int index) {
		return commands.get(index);
	}

  public ChangeCommand getFirstCommand() {
    // Throws IndexOutOfBoundsException when the list is empty; check isEmpty() first.
    return commands.get(0);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
  }	
}
