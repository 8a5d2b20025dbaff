package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

/** 
* Similar to DataToolsCompositeCommand, this allows for a batch of commands to be
* run as a composite command rather than a single command.  However, this command
* performs all actions within a single transaction record rather than a composite
* of individual transaction records as performed under DataToolsCompositeCommand 
*/ 
public class DataToolsCompositeTransactionalCommand extends CompositeTransactionalCommand implements IDataToolsCommand
{
    public DataToolsCompositeTransactionalCommand(String label, List commands) {
        // All children run inside one transaction on the plugin's shared editing domain, so the
        // plugin must be started before construction.
        super(DataToolsPlugin.getDefault().getEditingDomain(), label, commands);
    }

    public DataToolsCompositeTransactionalCommand(String label) {
        super(DataToolsPlugin.getDefault().getEditingDomain(), label);
    }

    public boolean canExecute()
    {
        // An empty composite cannot execute.
        if (super.canExecute() && !isEmpty()) return true;
        return false; 
    }
	
	public Collection getAffectedObjects() {
	    List list = new LinkedList();

        for (Iterator it = getChildren().iterator();it.hasNext();) {	        
	        Object command = it.next();
	        if (command instanceof DataToolsCommand) {
                list.addAll(((DataToolsCommand)command).getAffectedObjects());
	        } else if (command instanceof DataToolsCompositeTransactionalCommand) {
                list.addAll(((DataToolsCompositeTransactionalCommand)command).getAffectedObjects());
	        }
	    }
        
        // Only DataToolsCommand children and nested composites of this same class contribute.
        // Otherwise the superclass's affected files are returned.
        return !list.isEmpty() ? list : super.getAffectedFiles();	
	}
	

}
