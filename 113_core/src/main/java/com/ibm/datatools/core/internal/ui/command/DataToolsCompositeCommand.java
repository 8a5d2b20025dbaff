package com.ibm.datatools.core.internal.ui.command;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;

/**
 * A composite command that can be used to hold a collection of ICommands in
 * order to group these more primitive objects into a single command. It can
 * only be executed when it is not empty.
 */
public class DataToolsCompositeCommand extends CompositeCommand implements IDataToolsCommand
{
    public DataToolsCompositeCommand(String label, List commands) {
        super(label, commands);
    }

    public DataToolsCompositeCommand(String label) {
        super(label);
    }

    public boolean canExecute()
    {
        // An empty composite cannot execute, even if the superclass would allow it.
        if (super.canExecute() && !isEmpty()) return true;
        return false; 
    }
	
	public Collection getAffectedObjects() {
	    List list = new LinkedList();

        for (Iterator it = getChildren().iterator();it.hasNext();) {	        
	        Object command = it.next();
	        if (command instanceof DataToolsCommand) {
                list.addAll(((DataToolsCommand)command).getAffectedObjects());
	        } else if (command instanceof DataToolsCompositeCommand) {
                list.addAll(((DataToolsCompositeCommand)command).getAffectedObjects());
	        }
	    }
        
        // Affected objects are collected only from DataToolsCommand children and nested composites
        // of this type. When none are found, the superclass's affected files are returned instead.
        return !list.isEmpty() ? list : super.getAffectedFiles();	
	}
}
