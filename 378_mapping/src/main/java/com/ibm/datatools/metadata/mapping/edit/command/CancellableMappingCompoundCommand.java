/*
 * Runs a list of commands as one unit and can show a progress display that the user can cancel.
 * When showProgressMonitor is false, execute, undo and redo go to the superclass. Otherwise
 * execute either reports to a monitor passed in by the caller or opens a ProgressMonitorDialog on
 * the UI thread. Undo and redo always open a dialog. Each pass walks commandList, and on failure
 * or cancel it reverses the steps already taken. A cancel sets lastOperationWasCancelled, so the
 * next undo or redo only clears that flag, and canUndo lets that call through. commandWasExecuted
 * makes redo fall back to execute until a full execute pass has finished.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;

import java.lang.reflect.InvocationTargetException;
import java.util.ListIterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.CommonPlugin;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class CancellableMappingCompoundCommand extends MappingCompoundCommand {

  static final int execute = 1;

  static final int redo = 2;

  static final int undo = 3;

  /**
   * When false, all three operations go straight to the superclass and no progress is shown.
   */
  boolean showProgressMonitor = false;

  /**
   * Set when a pass is cancelled and rolled back. The next undo or redo then just resets it,
   * because the model is already back in its earlier state.
   */
  boolean lastOperationWasCancelled = false;

  /**
   * Set only when executeWithMonitor finishes every command. Until then, redo runs execute
   * instead.
   */
  boolean commandWasExecuted = false;

  String executeProgressMessage = null;

  String undoProgressMessage = null;

  /**
   * A monitor supplied by the caller. Execute uses it once and then clears it, so later passes
   * open a dialog instead.
   */
  IProgressMonitor monitor = null;

  /**
   * Progress units shared out among the commands when a caller-supplied monitor is used.
   */
  int totalProgressUnits = 0;

  public CancellableMappingCompoundCommand(final MappingEditor editor) {
    // No progress display, so this behaves like the plain compound command.
    this(editor, false, null, null, null, 0);
  }

  public CancellableMappingCompoundCommand(final MappingEditor editor, final String executeProgressMessage,
      final String undoProgressMessage) {
    // Progress is shown in a dialog that uses the two messages.
    this(editor, true, executeProgressMessage, undoProgressMessage, null, 0);
  }

  public CancellableMappingCompoundCommand(final MappingEditor editor, String executeProgressMessage,
      final String undoProgressMessage, final IProgressMonitor monitor, int totalProgressUnits) {
    // The first execute reports to the given monitor instead of opening a dialog.
    this(editor, true, executeProgressMessage, undoProgressMessage, monitor, totalProgressUnits);
  }

  public CancellableMappingCompoundCommand(final MappingEditor editor, final boolean showProgressMonitor,
      final String executeProgressMessage, final String undoProgressMessage, final IProgressMonitor monitor,
      int totalProgressUnits) {
    super(editor);

    this.showProgressMonitor = showProgressMonitor;
    this.executeProgressMessage = executeProgressMessage;
    this.undoProgressMessage = undoProgressMessage;
    this.monitor = monitor;
    this.totalProgressUnits = totalProgressUnits;
  }

  public void execute() {
    lastOperationWasCancelled = false;
    if (!showProgressMonitor) {
      super.execute();
    } else if (!commandList.isEmpty()) {
      if (monitor != null) {
        try {
          int workUnits = 1;
          // Each command gets an equal whole share of the total, and at least one unit. For
          // example, 100 units over 3 commands gives 33 each, while 2 units over 3 commands
          // divides to 0, so each command gets 1.
          if (totalProgressUnits / commandList.size() > 0) {
            workUnits = totalProgressUnits / commandList.size();
          }
          executeWithMonitor(monitor, workUnits);

          // Cleared after one use, so a later execute, for example through redo before a full run,
          // shows a dialog instead.
          monitor = null;
        } catch (RuntimeException ex) {
          // Failures, including those rethrown from executeWithMonitor after rollback, are logged
          // and passed to the caller.
          MSLEditorPlugin.getDefault().log(ex.getLocalizedMessage(), ex);
          throw ex;
        }
      } else {
        // A one-element array, because the anonymous Runnable can only capture final locals, yet
        // the failure must be read after syncExec returns.
        final Throwable[] failure = new Throwable[1];
        final WorkspaceModifyOperation compoundCommandOperation = new WorkspaceModifyOperation(null) {

          protected void execute(IProgressMonitor monitor) {
            monitor.beginTask(executeProgressMessage, commandList.size());
            monitor.setTaskName(executeProgressMessage);
            executeWithMonitor(monitor, 1);
            monitor.done();
            Object compoundCommandCanceledMonitor = null;
          }
        };

        try {
          // syncExec runs the dialog on the UI thread and blocks the caller until the operation
          // ends.
          Display.getDefault().syncExec(new Runnable() {

            public void run() {
              try {
                // Runs the operation in a forked, cancellable context. Exceptions from the
                // operation come back wrapped in InvocationTargetException, and the original is
                // kept in failure.
                new ProgressMonitorDialog(editor.getSite().getShell()).run(true, true, compoundCommandOperation);
              } catch (Exception e) {
                MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
                if (e instanceof InvocationTargetException) {
                  failure[0] = ((InvocationTargetException) e).getTargetException();
                }
              }
            }
          });
        } catch (Exception ex) {
          MSLEditorPlugin.getDefault().log(ex.getLocalizedMessage(), ex);
        }
        // Only runtime failures reach the caller. A cancel is handled inside executeWithMonitor,
        // so it ends normally here.
        if (failure[0] instanceof RuntimeException) {
          throw (RuntimeException) failure[0];
        }
      }
    }
  }

  /*
   * Executes the commands in order, reporting progress. On failure or cancellation the commands already
   * executed are undone again.
   */
  protected void executeWithMonitor(IProgressMonitor monitor, int workUnits) throws RuntimeException {
    for (ListIterator iterator = commandList.listIterator(); iterator.hasNext();) {
      try {
        Command command = (Command) iterator.next();
        command.execute();
        // Cancel is checked only after a command has run, so that command counts as done and is
        // included in the rollback.
        if (monitor.isCanceled()) {
          throw new InterruptedException();
        }
        monitor.worked(workUnits);
      } catch (Exception exception) {
        // On a failure the cursor steps back over the failed command, so only the commands before
        // it are undone. For example, with three commands, a failure in the second undoes only the
        // first, while a cancel after the second undoes the second and then the first.
        if (!(exception instanceof InterruptedException)) {
          iterator.previous();
        }
        try {
          for (; iterator.hasPrevious();) {
            ((Command) iterator.previous()).undo();
          }
        } catch (RuntimeException runtimeException) {
          // Errors during rollback are logged and swallowed, so the original failure or cancel
          // still decides the outcome.
          CommonPlugin.INSTANCE.log(new WrappedException(CommonPlugin.INSTANCE
              .getString("_UI_IgnoreException_exception"), runtimeException).fillInStackTrace());//$NON-NLS-1$
        }
        if (exception instanceof RuntimeException) {
          throw (RuntimeException) exception;
        }
        if (exception instanceof InterruptedException) {
          lastOperationWasCancelled = true;
        }
        // Returns before commandWasExecuted is set, so a failed or cancelled pass leaves it
        // unchanged.
        return;
      }
    }
    commandWasExecuted = true;
  }

  public void undo() {
    // After a cancelled pass the changes were already reversed, so there is nothing to undo.
    if (!lastOperationWasCancelled) {
      if (!showProgressMonitor) {
        super.undo();
      } else if (!commandList.isEmpty()) {
        final Throwable[] failure = new Throwable[1];
        final WorkspaceModifyOperation compoundCommandOperation = new WorkspaceModifyOperation(null) {

          protected void execute(IProgressMonitor monitor) {
            monitor.beginTask(undoProgressMessage, commandList.size());
            monitor.setTaskName(undoProgressMessage);
            undoWithMonitor(monitor, 1);
            monitor.done();
            Object compoundCommandCanceledMonitor = null;
          }
        };

        try {
          Display.getDefault().syncExec(new Runnable() {

            public void run() {
              try {
                new ProgressMonitorDialog(editor.getSite().getShell()).run(true, true, compoundCommandOperation);
              } catch (Exception e) {
                MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
                if (e instanceof InvocationTargetException) {
                  failure[0] = ((InvocationTargetException) e).getTargetException();
                }
              }
            }
          });
        } catch (Exception ex) {
          MSLEditorPlugin.getDefault().log(ex.getLocalizedMessage(), ex);
        }
        if (failure[0] instanceof RuntimeException) {
          throw (RuntimeException) failure[0];
        }
      }
    } else {
      // This undo call only consumes the cancel. canUndo allowed it through for that reason.
      lastOperationWasCancelled = false;
    }
  }

  /*
   * Undoes the commands in reverse order, reporting progress. On failure or cancellation the commands already
   * undone are redone again.
   */
  protected void undoWithMonitor(IProgressMonitor monitor, int workUnits) throws RuntimeException {
    // The iterator starts past the last element, so commands are undone from last to first.
    for (ListIterator iterator = commandList.listIterator(commandList.size()); iterator.hasPrevious();) {
      try {
        Command command = (Command) iterator.previous();
        command.undo();
        if (monitor.isCanceled()) {
          throw new InterruptedException();
        }
        monitor.worked(workUnits);
      } catch (Exception exception) {
        // The failed command is stepped over, so the redo loop starts with the commands after it,
        // which were already undone.
        if (!(exception instanceof InterruptedException)) {
          iterator.next();
        }
        try {
          // Commands undone in this pass are redone in forward order to restore the executed
          // state.
          for (; iterator.hasNext();) {
            ((Command) iterator.next()).redo();
          }
        } catch (RuntimeException runtimeException) {
          // Ignore
          CommonPlugin.INSTANCE.log(new WrappedException(CommonPlugin.INSTANCE
              .getString("_UI_IgnoreException_exception"), runtimeException).fillInStackTrace());//$NON-NLS-1$
        }
        if (exception instanceof RuntimeException) {
          throw (RuntimeException) exception;
        }
        if (exception instanceof InterruptedException) {
          lastOperationWasCancelled = true;
        }
        return;
      }
    }
  }

  public void redo() {
    if (!lastOperationWasCancelled) {
      // If no full execute pass ever finished, redo runs execute instead, with its own progress
      // handling.
      if (commandWasExecuted) {
        if (!showProgressMonitor) {
          super.redo();
        } else if (!commandList.isEmpty()) {
          final WorkspaceModifyOperation compoundCommandOperation = new WorkspaceModifyOperation(null) {

            protected void execute(IProgressMonitor monitor) {
              monitor.beginTask(executeProgressMessage, commandList.size());
              monitor.setTaskName(executeProgressMessage);
              redoWithMonitor(monitor, 1);
              monitor.done();
              Object compoundCommandCanceledMonitor = null;
            }
          };

          try {
            Display.getDefault().syncExec(new Runnable() {

              public void run() {
                try {
                  new ProgressMonitorDialog(editor.getSite().getShell()).run(true, true, compoundCommandOperation);
                } catch (Exception e) {
                  MSLEditorPlugin.getDefault().log(e.getLocalizedMessage(), e);
                }
              }
            });
          } catch (Exception ex) {
            MSLEditorPlugin.getDefault().log(ex.getLocalizedMessage(), ex);
          }
        }
      } else {
        execute();
      }
    } else {
      // As in undo, a redo after a cancel only clears the flag.
      lastOperationWasCancelled = false;
    }
  }

  /*
   * Redoes the commands in order, reporting progress. On failure or cancellation the commands already
   * redone are undone again.
   */
  protected void redoWithMonitor(IProgressMonitor monitor, int workUnits) throws RuntimeException {
    for (ListIterator iterator = commandList.listIterator(); iterator.hasNext();) {
      try {
        Command command = (Command) iterator.next();
        command.redo();
        // Same pattern as executeWithMonitor: cancel is checked after each redo, and the commands
        // already redone are undone again in reverse.
        if (monitor.isCanceled()) {
          throw new InterruptedException();
        }
        monitor.worked(workUnits);
      } catch (Exception exception) {
        if (!(exception instanceof InterruptedException)) {
          iterator.previous();
        }
        try {
          for (; iterator.hasPrevious();) {
            ((Command) iterator.previous()).undo();
          }
        } catch (RuntimeException runtimeException) {
          // Ignore
          CommonPlugin.INSTANCE.log(new WrappedException(CommonPlugin.INSTANCE
              .getString("_UI_IgnoreException_exception"), runtimeException).fillInStackTrace());//$NON-NLS-1$
        }
        if (exception instanceof RuntimeException) {
          throw (RuntimeException) exception;
        }
        if (exception instanceof InterruptedException) {
          lastOperationWasCancelled = true;
        }
        return;
      }
    }
  }

  /*
   * Accessor method to test whether or not the last command's run was cancelled
   */
  public boolean wasCancelled() {
    // Reports the flag set by the most recent cancelled pass, until the next undo or redo clears
    // it.
    return lastOperationWasCancelled;
  }

  /**
   * This modification allows the user to be able to undo the last command if it was cancelled.
   */
  public boolean canUndo() {
    // Returns true after a cancel even if the superclass would not, so the undo call that clears
    // the flag can be made.
    if (lastOperationWasCancelled) {
      return true;
    }
    return super.canUndo();
  }

}
