package com.ibm.datatools.compare.ui;

import com.ibm.datatools.compare.CompareItem;

import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Interface that's required to satisfy the contract for the synchronize action
 */
public interface ISynchronizationCommandFactory {
    
    /**
     * @param item - compare item from which to create the synchronization command
     * @param copyToSource - if false, synchronization is done by copying from the source to the target.
     *      if true, synchronize by copying from the target to the source  
     * @return a command that executes the sychronization
     */
    ICommand createSynchronizationCommand(CompareItem item, boolean copyToSource);

}
