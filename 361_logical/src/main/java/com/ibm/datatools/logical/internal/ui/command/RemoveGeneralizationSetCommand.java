/*
 * Deletes a generalization set from a logical model as one undoable command. Execution first
 * checks that the set's resource can be edited. It then builds a composite of steps: handle the
 * set's generalizations, repoint the supertype's default set if needed, and delete the set. The
 * generalizations step runs only when the set has generalizations and prompting is on. In that
 * step a modal dialog on the UI thread chooses between deleting the generalizations and moving
 * them to another set of the same entity, and the choice comes back through the
 * newGeneralizationSet field. The composite runs once and is stored in a list that undo walks
 * backward and redo walks forward.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Create a command to delete a generalization set in the logical model.
 */
public class RemoveGeneralizationSetCommand extends DataToolsCommand {
    private GeneralizationSet generalizationSet;
    /**
     * When false, the dialog is skipped and the set's generalizations are neither removed nor
     * moved by this command; only the default-set update and the delete run.
     */
    private boolean promptDialog;
    /**
     * Captured in execute and reused by undo and redo for their edit check, so those two expect
     * execute to have run first.
     */
    private Resource resource;
    /**
     * Kept so the private delete step can pass the same monitor to the composite it executes.
     */
    private IProgressMonitor monitor;

    /**
     * Create a RemoveGeneralizationSetCommand
     * 
     * @param label name of the command
     * @param generalizationSet the generalization set object to be deleted from the model
     */

    public RemoveGeneralizationSetCommand(String label, GeneralizationSet generalizationSet, boolean promptDialog) {
        super(label);
        this.generalizationSet = generalizationSet;
        this.promptDialog = promptDialog;
    }

    /**
     * Returns a cancelled result and flags the monitor when the resource cannot be edited;
     * otherwise builds and runs the delete composite and reports OK even if the composite could
     * not run.
     */
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {

        this.monitor = monitor;

        // Read before the delete runs, while the set is still attached, so the check here and in
        // undo and redo all target the set's original resource.
        resource = generalizationSet.eResource();
        if (!validateEdit(resource)) {
            monitor.setCanceled(true);
            return CommandResult.newCancelledCommandResult();
        }

        delete(generalizationSet, promptDialog);
        addAffectedObject(generalizationSet);

        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }

        // Starts the iterator at the end so the recorded commands are undone newest first, the
        // reverse of how they were applied.
        for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) {
            ((ICommand) it.previous()).undo(monitor, info);
        }

        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }

        // Redo replays the recorded commands oldest first, the same order execute applied them.
        for (ListIterator it = commands.listIterator(); it.hasNext();) {
            ((ICommand) it.next()).redo(monitor, info);
        }

        return CommandResult.newOKCommandResult();
    }

    /**
     * Only composes sub-commands until the end; nothing changes the model until the composite
     * executes, so the generalization lists read here stay stable while looping.
     */
    private void delete(GeneralizationSet generalizationSet, boolean promptDialog) {
        DataToolsCompositeCommand cmd = new DataToolsCompositeCommand("");

        // Read before any change, because the default-set handling below needs the owning entity
        // of the set being removed.
        Entity supertype = generalizationSet.getEntity();

        if (generalizationSet.getGeneralizations().size() > 0 && promptDialog) {
            // syncExec blocks until the dialog closes on the UI thread, so newGeneralizationSet
            // already holds the user's choice when it is tested below.
            Display.getDefault().syncExec(new Runnable() {
                public void run() {
                    RemoveGeneralizationSetDialog dialog = new RemoveGeneralizationSetDialog();
                    dialog.open();
                    setNewGeneralizationSet(dialog.getSelectedGeneralizationSet());
                }
            });
            // Null means the user picked the delete option, picked move with no other set listed,
            // or picked neither radio button.
            if (newGeneralizationSet == null) {
                // Delete generalization set and all related generalizations
                EList generalizations = generalizationSet.getGeneralizations();

                for (int i = 0; i < generalizations.size(); i++) {
                    // Each generalization is removed with prompting turned off, so no further
                    // dialogs appear for them.
                    cmd.compose(new RemoveGeneralizationCommand("", (Generalization) generalizations.get(i), false));
                }
            } else {
                // Set the generaliaztionSet of related generalizations to the new GeneralizationSet

                for (Iterator iter = generalizationSet.getGeneralizations().iterator(); iter.hasNext();) {
                    Generalization gen = (Generalization) iter.next();
                    // Points each generalization's set reference at the set chosen in the dialog,
                    // so the generalizations outlive the deleted set.
                    cmd.compose(new SetCommand("", gen, LogicalDataModelPackage.eINSTANCE.getGeneralization_GeneralizationSet(),
                            newGeneralizationSet));
                }
            }
        }

        // Set the entity default generalizaiton set to null
        if (supertype != null && supertype.getDefaultSet() == generalizationSet) {
            // The default is first cleared and then, if any exists, set to the first other set in
            // the entity's list. Example: sets [A, B, C] with A as the default and A being deleted
            // gives default B. If A is the only set, the default stays null.
            cmd.compose(new SetCommand("", supertype, LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet(), null));

            // Reset the entity default generalizaiton set to the first other generalizaiton set
            for (int i = 0; i < supertype.getGeneralizationSets().size(); i++) {
                GeneralizationSet currentGeneralizationSet = (GeneralizationSet) supertype.getGeneralizationSets().get(i);
                if (currentGeneralizationSet != generalizationSet) {
                    cmd.compose(new SetCommand("", supertype, LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet(), currentGeneralizationSet));
                    break;
                }
            }
        }

        // Composed last, so the generalization and default-set changes apply before the set itself
        // is removed.
        cmd.compose(new DeleteCommand("", generalizationSet));

        // If the composite cannot execute or throws, it is never added to commands, so undo and
        // redo then have nothing to replay.
        if (cmd.canExecute()) {
            try {
                cmd.execute(monitor, null);
                commands.add(cmd);
            } catch (ExecutionException e) {
                // Ignore
            }
        }
    }

    private void setNewGeneralizationSet(GeneralizationSet newSet) {
        newGeneralizationSet = newSet;
    }

    /**
     * Written from inside the UI-thread runnable and read right after syncExec returns; it carries
     * the dialog result into the delete step.
     */
    private GeneralizationSet newGeneralizationSet = null;

    /**
     * Holds the executed composite; it receives at most one entry per execute.
     */
    private List commands = new LinkedList();

    // Dialog
    /**
     * Dialog which lets the user choose between deleting the generalizations of the removed generalization set
     * and moving them to another generalization set of the same entity.
     */
    public class RemoveGeneralizationSetDialog extends TitleAreaDialog {
        protected Button promptButton;

        /**
         * Lists the other generalization sets of the same entity as targets for the move option.
         */
        protected ListViewer generalizationSetListViewer;

        /**
         * Null means the generalizations will be deleted; otherwise it is the set they move to,
         * read through getSelectedGeneralizationSet.
         */
        private GeneralizationSet moveToGeneralizationSet = null;

        public RemoveGeneralizationSetDialog() {
            super(DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
            // Application-modal and resizable with a title bar; this style does not include
            // SWT.CLOSE.
            setShellStyle(SWT.APPLICATION_MODAL | SWT.TITLE | SWT.RESIZE | getDefaultOrientation());

        }

        public void create() {
            // Title and message are set after super.create because the title area only exists once
            // the dialog's controls are built.
            super.create();
            setTitle(ResourceLoader.getResourceLoader().queryString("DELETE_GENERALIZATION_SET_OPTION_TITLE")); //$NON-NLS-1$
            setMessage(ResourceLoader.getResourceLoader().queryString("DELETE_GENERALIZATION_SET_OPTION_MESSAGE")); //$NON-NLS-1$
        }

        protected void configureShell(Shell newShell) {
            super.configureShell(newShell);
            newShell.setText(ResourceLoader.getResourceLoader().queryString("DELETE_GENERALIZATION_SET_OPTION_DIALOG_TITLE")); //$NON-NLS-1$
        }

        /**
         * Neither radio button starts selected, and the list starts enabled. Clicking a list entry
         * updates the move target even before the move option is chosen.
         */
        protected Control createDialogArea(Composite parent) {

            Composite composite = new Composite(parent, SWT.NONE);
            GridLayout grid = new GridLayout();
            grid.numColumns = 1;

            composite.setLayout(grid);

            composite.setToolTipText(ResourceLoader.getResourceLoader().queryString("DELETE_GENERALIZATION_SET_OPTION_TITLE")); //$NON-NLS-1$
            composite.setLayoutData(new GridData(GridData.FILL_BOTH));

            Button deleteGeneralizationsButton = new Button(composite, SWT.RADIO);
            deleteGeneralizationsButton.setText(ResourceLoader.getResourceLoader().queryString("DELETE_GENERALIZATIONS_OPTION")); //$NON-NLS-1$
            deleteGeneralizationsButton.setEnabled(true);
            deleteGeneralizationsButton.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent event) {
                    // The list is cleared and disabled, and the target is reset directly here,
                    // because this code does not rely on a selection event to reset it.
                    generalizationSetListViewer.getList().deselectAll();
                    generalizationSetListViewer.getList().setEnabled(false);
                    moveToGeneralizationSet = null;
                }
            });

            Button moveGeneralizationsButton = new Button(composite, SWT.RADIO);
            moveGeneralizationsButton.setText(ResourceLoader.getResourceLoader().queryString("MOVE_GENERALIZATIONS_OPTION")); //$NON-NLS-1$
            moveGeneralizationsButton.setEnabled(true);
            moveGeneralizationsButton.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent event) {
                    generalizationSetListViewer.getList().setEnabled(true);

                    IStructuredSelection selection = (IStructuredSelection) generalizationSetListViewer.getSelection();
                    if (selection.getFirstElement() == null) {
                        // default to select the first element
                        generalizationSetListViewer.getList().select(0);
                        selection = (IStructuredSelection) generalizationSetListViewer.getSelection();
                    }
                    moveToGeneralizationSet = (GeneralizationSet) selection.getFirstElement();
                }
            });

            generalizationSetListViewer = new ListViewer(composite, SWT.SINGLE);

            generalizationSetListViewer.getList().setLayoutData(new GridData(GridData.FILL_BOTH));
            generalizationSetListViewer.setLabelProvider(new LabelProvider() {
                public String getText(Object element) {
                    // Shows each set by name, with no icon.
                    return ((SQLObject) element).getName();
                }

                public Image getImage(Object element) {
                    return null;
                }
            });
            generalizationSetListViewer.setContentProvider(new ArrayContentProvider());
            generalizationSetListViewer.addSelectionChangedListener(new ISelectionChangedListener() {
                public void selectionChanged(SelectionChangedEvent event) {
                    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                    // Keeps the move target in step with the user's clicks in the list.
                    moveToGeneralizationSet = (GeneralizationSet) selection.getFirstElement();
                }
            });

            generalizationSetListViewer.addFilter(new ViewerFilter() {
                // Hides the set being deleted so it cannot be chosen as its own replacement.
                public boolean select(Viewer viewer, Object parentElement, Object element) {
                    // Do not display this generalization set in the list of set to be moved to
                    if (element == generalizationSet)
                        return false;
                    return true;
                }
            });

            // The input is an array snapshot of the owning entity's sets taken when the dialog
            // area is built.
            generalizationSetListViewer.setInput(generalizationSet.getEntity().getGeneralizationSets().toArray());

            // Prevent the dialog from being closed with the Escape key
            composite.addListener(SWT.Traverse, new Listener() {
                // Vetoes the Escape traversal so the dialog is not dismissed without making a
                // choice.
                public void handleEvent(Event e) {
                    if (e.detail == SWT.TRAVERSE_ESCAPE) {
                        e.doit = false;
                    }
                }
            });

            return composite;
        }

        protected void createButtonsForButtonBar(Composite parent) {
            // Only an OK button is created, with no Cancel, so the dialog always ends by returning
            // the current choice.
            createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        }

        public GeneralizationSet getSelectedGeneralizationSet() {
            return moveToGeneralizationSet;
        }

        /**
         * Linear search over the owning entity's sets that returns the first one whose name equals
         * the argument, or null when none match. The set being deleted can also be returned.
         */
        public GeneralizationSet getGeneralizationSetByName(String name) {
            Entity superTypeEntity = generalizationSet.getEntity();
            EList generalizationSetList = superTypeEntity.getGeneralizationSets();
            for (int i = 0; i < generalizationSetList.size(); i++) {
                GeneralizationSet generalizationSet = (GeneralizationSet) generalizationSetList.get(i);
                if (generalizationSet.getName().equals(name)) {
                    return generalizationSet;
                }
            }
            return null;
        }
    }

}
