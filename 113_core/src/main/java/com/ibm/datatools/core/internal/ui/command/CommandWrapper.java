package com.ibm.datatools.core.internal.ui.command;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * An ICommand implementation that wraps an ICommand and forwards method calls
 * to it.
 * 
 */
public abstract class CommandWrapper extends AbstractCommand
{

    /**
     * The real command to wrap.
     */
    private ICommand command;

    /**
     * Instantiates a new command wrapper.
     */
    public CommandWrapper(String label)
    {
        super(label);
    }

    /**
     * Answers <code>true</code> if the wrapped command can be executed.
     * 
     * @return <code>true</code> if the command can be executed.
     */
    public boolean isExecutable()
    {
        return getCommand().canExecute();
    }

    /**
     * Answers <code>true</code> if the wrapped command can be undone.
     * 
     * @return <code>true</code> if the command can be undone.
     */
    public boolean isUndoable()
    {
        return getCommand().canUndo();
    }

    public boolean isRedoable()
    {
        return getCommand().canRedo();
    }

    /**
     * Every forwarded operation turns the wrapped command's IStatus into a CommandResult, so a
     * failure in the wrapped command is reported through that status.
     */
    protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable adaptable) throws ExecutionException
    {
        // Run the underlying command and create a CommandResult from the result it produces.
        IStatus status = getCommand().execute(progressMonitor, adaptable);
        return new CommandResult(status);
    }

    protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable adaptable) throws ExecutionException
    {
        // Run the underlying command and create a CommandResult from the result it produces.
        IStatus status = getCommand().undo(progressMonitor, adaptable);
        return new CommandResult(status);
    }

    protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable adaptable) throws ExecutionException
    {
        // Run the underlying command and create a CommandResult from the result it produces.
        IStatus status = getCommand().redo(progressMonitor, adaptable);
        return new CommandResult(status);
    }

    /**
     * Gets the wrapped command, creating it on first use.
     * 
     * @return the wrapped command.
     */
    protected final ICommand getCommand()
    {
        // The wrapped command is created lazily once and then reused, so undo and redo act on the
        // same instance that was executed.
        if (command == null)
        {
            command = createCommand();
        }
        return command;
    }

    /**
     * Creates the command to which messages are forwarded.
     * 
     * @return ICommand the command to which messages are forwarded.
     */
    protected abstract ICommand createCommand();

}
