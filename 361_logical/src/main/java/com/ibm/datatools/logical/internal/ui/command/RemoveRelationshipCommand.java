/*
 * Removes a relationship from a logical model as an undoable command and, for identifying and
 * non-identifying relationships, also removes the child entity's foreign key. Execution checks
 * that the resource can be edited, then the private delete step runs each sub-command at once and
 * appends it to the commands list. Undo walks that list backward and redo walks it forward. How
 * the key's attributes are treated depends on the core preferences for key migration delete,
 * prompting and cascading. Attributes that another foreign key of the same entity still uses are
 * kept. The relationship itself is deleted unless the deleteRelationship flag is false.
 */
package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.ui.dialogs.DeleteKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * RemoveRelationshipCommand Description: This command removes a logical foreign constraint or identifying relationship
 * object
 */
public class RemoveRelationshipCommand extends DataToolsCommand {
    private Relationship relationship;

    private boolean promptDialog;

    /**
     * When false, only the key cleanup runs and the relationship stays in the model.
     */
    private boolean deleteRelationship;

    /**
     * Captured in execute before anything is deleted, and reused by undo and redo for their edit
     * check.
     */
    private Resource resource;

    private IProgressMonitor monitor;

    /**
     * Create an RemoveRelationshipCommand
     * 
     * @param label command name
     * @param relationship the realtionship to be removed from the model;
     * @param promptDialog -
     */
    public RemoveRelationshipCommand(String label, Relationship relationship, boolean promptDialog) {
        super(label);
        this.relationship = relationship;
        this.promptDialog = promptDialog;
        this.deleteRelationship = true;
        // Scratch list passed to the key-attribute removal command; delete fills and clears it
        // around each call.
        processedForeignKeys = new ArrayList();
    }

    /**
     * Create an RemoveRelationshipCommand
     * 
     * @param label command name
     * @param relationship the realtionship to be removed from the model;
     * @param promptDialog -
     * @param deleteRelationship - normally treu, but allow to override, an flag so that the command does not actually
     *        remove the relationship.
     */
    public RemoveRelationshipCommand(String label, Relationship relationship, boolean promptDialog, boolean deleteRelationship) {
        super(label);
        this.relationship = relationship;
        this.promptDialog = promptDialog;
        this.deleteRelationship = deleteRelationship;
        processedForeignKeys = new ArrayList();
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        this.monitor = monitor;

        resource = relationship.eResource();
        // On a read-only resource the monitor is cancelled and nothing is changed.
        if (!validateEdit(resource)) {
            monitor.setCanceled(true);
            return CommandResult.newCancelledCommandResult();
        }

        delete(relationship, promptDialog, commands, processedForeignKeys);
        addAffectedObject(relationship);

        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }

        // Undo walks the executed sub-commands newest first, reversing the order delete applied
        // them.
        for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) {
            ((ICommand) it.previous()).undo(monitor, info);
        }
        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }

        // Redo reapplies the sub-commands oldest first, matching the original order.
        for (ListIterator it = commands.listIterator(); it.hasNext();) {
            ((ICommand) it.next()).redo(monitor, info);
        }
        return CommandResult.newOKCommandResult();
    }

    /**
     * Each sub-command is executed as soon as it is built and appended only after it succeeds, so
     * commands lists exactly the changes that took effect, in order.
     */
    private void delete(Relationship relationship, boolean promptDialog, List commands, List processedForeignKeys) {
        IDataToolsCommand cmd = null;

        // Key cleanup applies only to these two relationship types; any other type goes straight
        // to the relationship delete.
        if (relationship.getRelationshipType().equals(RelationshipType.IDENTIFYING_LITERAL)
                || relationship.getRelationshipType().equals(RelationshipType.NON_IDENTIFYING_LITERAL)) {
            List keyAttributesForDeletion = new ArrayList();

            Entity parentEntity = null, childEntity = null;
            Key foreignKey = null;

            RelationshipEnd parentEnd = relationship.getParentEnd();
            if (parentEnd != null) {
                parentEntity = parentEnd.getEntity();
            }

            RelationshipEnd childEnd = relationship.getChildEnd();
            if (childEnd != null) {
                foreignKey = childEnd.getKey();
                childEntity = childEnd.getEntity();
            }

            // Empty names stand in for missing ends so the dialog can still be built.
            final String parentEntityName = parentEntity != null ? parentEntity.getName() : ""; //$NON-NLS-1$
            final String childEntityName = childEntity != null ? childEntity.getName() : ""; //$NON-NLS-1$

            // Both the child entity and its key are needed; without either, only the relationship
            // delete remains.
            if (childEntity != null && foreignKey != null) {
                boolean migrationOption =
                        ICorePreferenceService.INSTANCE.getKeyMigrationDeleteOption();
                boolean promptOption = 
                        ICorePreferenceService.INSTANCE.getKeyMigrationDeletePromptOption();

                if (migrationOption && !foreignKey.getAttributes().isEmpty()) {
                    if (promptOption && promptDialog) {
                        // The dialog is purely informative: it runs synchronously on the UI
                        // thread, nothing is read back from it, and the cleanup below is the same
                        // whether it is shown or not.
                        Display.getDefault().syncExec(new Runnable() {
                            public void run() {
                                // Show how user what was migrated.
                                DeleteKeyMigrationDialog dialog =
                                        new DeleteKeyMigrationDialog(DeleteKeyMigrationDialog.DeleteType.DELETE_RELATIONSHIP,
                                                parentEntityName, childEntityName, ""); //$NON-NLS-1$
                                dialog.launch();
                            }
                        });
                    }
                }

                // The cascade preference is read again for each attribute, and again in the next
                // loop.
                for (Iterator keyAttributeIterator = foreignKey.getAttributes().iterator(); keyAttributeIterator.hasNext();) {
                    Attribute keyAttribute = (Attribute) keyAttributeIterator.next();
                    boolean removeOption =
                            ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();

                    // With migration and cascade both on, every alternate key of the child that
                    // contains this attribute gets its own removal command, executed at once and
                    // recorded if it succeeds.
                    if (migrationOption && removeOption && keyAttribute.isPartOfAlternateKey()
                            && childEntity != null) {
                        for (Iterator keyIterator = childEntity.getAlternateKeys().iterator(); keyIterator.hasNext();) {
                            AlternateKey currentKey = (AlternateKey) keyIterator.next();
                            if (currentKey.getAttributes().contains(keyAttribute)) {
                                // Only fks are processed and added to commands, pks are
                                // not added to be executed by redo and undo.
                                processedForeignKeys.add(foreignKey);
                                cmd = LogicalCommandFactory.INSTANCE.createRemoveEntityKeyAttributeCommand("", currentKey, keyAttribute, true, false,
                                        processedForeignKeys);

                                if (cmd != null) {
                                    try {
                                        cmd.execute(monitor, null);
                                        commands.add(cmd);
                                    } catch (ExecutionException e) {
                                    }
                                }
                                // Cleared after each call so the list holds only this foreign key
                                // during any single removal.
                                processedForeignKeys.clear();
                            }
                        }
                    }

                    // Attributes are collected here and removed in a second loop, which avoids
                    // changing the key's attribute list while it is being iterated.
                    if (!isSharedForeignKeyAttribute((ForeignKey) foreignKey, keyAttribute))
                        keyAttributesForDeletion.add(keyAttribute);
                }

                for (Iterator keyAttributesForDeletionIterator = keyAttributesForDeletion.iterator(); keyAttributesForDeletionIterator.hasNext();) {
                    Attribute keyAttributeForDeletion = (Attribute) keyAttributesForDeletionIterator.next();
                    try {

                        // An attribute that is no longer in the key gets no RemoveCommand, but it
                        // can still be deleted below.
                        if (foreignKey.getAttributes().contains(keyAttributeForDeletion)) {
                            cmd = new RemoveCommand("", foreignKey, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), keyAttributeForDeletion);
                            cmd.execute(monitor, null);
                            commands.add(cmd);
                        }

                        boolean removeOption =
                                ICorePreferenceService.INSTANCE.getKeyMigrationDeleteCascadeOption();
                        // With cascade on, the attribute is deleted from the model as well as
                        // dropped from the key.
                        if (migrationOption && removeOption) {
                            cmd = new DeleteCommand(getLabel(), keyAttributeForDeletion);
                            cmd.execute(monitor, null);
                            commands.add(cmd);
                        }
                    } catch (ExecutionException e) {
                        // A failure is logged and the loop goes on, so one bad attribute does not
                        // stop the rest.
                        LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                    }
                }

                try {
                    // The foreign key is deleted only after its attributes have been handled.
                    cmd = new DeleteCommand(getLabel(), foreignKey);
                    cmd.execute(monitor, null);
                    commands.add(cmd);
                } catch (ExecutionException e) {
                    LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                }

            }
        }

        // Runs for every relationship type; a failure here is swallowed and nothing is recorded.
        if (deleteRelationship) {
            try {
                cmd = new DeleteCommand(getLabel(), relationship);
                cmd.execute(monitor, null);
                commands.add(cmd);
            } catch (ExecutionException e) {
                // Ignore
            }
        }

    }

    /**
     * Scans the other foreign keys of the key's own entity, comparing by identity. Example: FK1
     * {a, b} and FK2 {b}. Removing FK1 makes b shared and a not, so only a is queued for removal.
     */
    private boolean isSharedForeignKeyAttribute(ForeignKey foreignKey, Attribute attribute) {
        boolean isShared = false;
        for (Iterator it = foreignKey.getEntity().getForeignKeys().iterator(); it.hasNext();) {
            ForeignKey fk = (ForeignKey) it.next();
            if ((fk != foreignKey) && fk.getAttributes().contains(attribute)) {
                isShared = true;
                break;
            }
        }

        return isShared;
    }

    /**
     * Every sub-command that executed successfully, in the order it ran; undo and redo replay this
     * list.
     */
    private List commands = new LinkedList();

    private List processedForeignKeys;

}
