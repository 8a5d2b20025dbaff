package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.dialogs.RenameKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.widgets.Display;

/**
 * Entry command of rename attribute key migration.
 * Since key migration is recursive process, a migrate command has to be identified as an entry command.
 */
public class RenameAttributeKeyMigrationCommand extends DataToolsCommand {
    private AlternateKey alternateKey;
    private ForeignKey foreignKey;
    private boolean isIdentifying;
    private Resource resource;
    private IProgressMonitor monitor;

    public RenameAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute renamedAttribute) {
        super(label);
        this.alternateKey = alternateKey;
        this.foreignKey = foreignKey;
        this.isIdentifying = isIdentifying;
        this.renamedAttribute = renamedAttribute;
        // The entry command starts with an empty set of processed foreign keys.
        processedForeignKeys = new Vector<ForeignKey>();
    }

    /**
     * @param processedForeignKeys foreign keys already handled by the migration
     */
    public RenameAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute renamedAttribute, Vector processedForeignKeys) {
        super(label);
        this.alternateKey = alternateKey;
        this.foreignKey = foreignKey;
        this.isIdentifying = isIdentifying;
        this.renamedAttribute = renamedAttribute;

        // The caller's Vector is kept by reference, not copied. A nested migration therefore adds
        // to the same set, and recursion sees keys that were already handled.
        this.processedForeignKeys = processedForeignKeys;
    }

    /**
     * Alternate key update command; constructs a new foreign key in the child entity
     * @param alternateKey
     * @param childEntity
     * @param isIdentifying true if an relationship is identifying
     * @param renamedAttribute
     */
    /**
     * @param feature the feature of the attribute to carry to the migrated attributes in place of its name
     */
    public RenameAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, Attribute renamedAttribute, EStructuralFeature feature) {
        this(label, alternateKey, foreignKey, isIdentifying, renamedAttribute);
        this.feature = feature;
    }

    public RenameAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, Entity childEntity, boolean isIdentifying, Attribute renamedAttribute) {
        super(label);
        this.alternateKey = alternateKey;
        // Field initializers run before this body, so commands already exists. The new foreign key
        // is added now and recorded there, and undoing this command removes it again.
        this.foreignKey = constructForeignKey((Entity) childEntity, commands, isIdentifying);
        this.isIdentifying = isIdentifying;
        this.renamedAttribute = renamedAttribute;
        processedForeignKeys = new Vector<ForeignKey>();

    }

    /**
     * Relationship update command; initializes nothing but the label
     * @param parentEntity
     * @param childEntity
     * @param isIdentifying true if an relationship is identifying
     */
    public RenameAttributeKeyMigrationCommand(String label, Entity parentEntity, Entity childEntity, boolean isIdentifying) {
        // Only the label is set. Every other field keeps its default value.
        super(label);
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
        this.monitor = monitor;
        // The resource is captured once here, and undo and redo check against it.
        resource = alternateKey.eResource();

        if (!validateEdit(resource)) {
            monitor.setCanceled(true);
            return CommandResult.newCancelledCommandResult();
        }

        migrate(alternateKey, foreignKey, isIdentifying, commands, renamedAttribute, processedForeignKeys);

        if (failure != null) {
            for (ListIterator<ICommand> it = commands.listIterator(commands.size()); it.hasPrevious(); ) {
                try {
                    ((ICommand) it.previous()).undo(monitor, info);
                } catch (ExecutionException e) {
                }
            }
            commands.clear();
            return CommandResult.newErrorCommandResult(failure);
        }

        addAffectedObject(alternateKey);
        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource))
            return CommandResult.newCancelledCommandResult();

        for (ListIterator<ICommand> it = commands.listIterator(commands.size()); it.hasPrevious(); )
            ((ICommand) it.previous()).undo(monitor, info);

        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource))
            return CommandResult.newCancelledCommandResult();

        for (Iterator<ICommand> it = commands.listIterator(); it.hasNext(); )
            ((ICommand) it.next()).redo(monitor, info);

        return CommandResult.newOKCommandResult();
    }

    private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying, List commands, Attribute renamedAttribute, Vector processedForeignKeys) {
        if (failure != null)
            return;
        // The key is marked before any recursion, so a chain of relationships that loops back to
        // this key stops here.
        processedForeignKeys.add(foreignKey);

        // The foreign key has fewer attributes than the alternate key: migrate the key first
        if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
            Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
            while (relationshipEndIterator.hasNext()) {
                RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
                Relationship relationship = relationshipEnd.getRelationship();

                if (null != relationship) {
                    try {
                        ICommand cmd = LogicalCommandFactory.INSTANCE.createChangeKeyMigrationCommand("", alternateKey, foreignKey, relationship.isIdentifying(), processedForeignKeys); //$NON-NLS-1$
                        cmd.execute(monitor, null);
                        commands.add(cmd);
                    } catch (ExecutionException e) {
                        failure = e;
                        return;
                    }
                }
            }
        }
        // --------------------------------------------------------------------------------------------------
        //  Check if entered alternate key attribute 
        //  is part of the child entity's foreign key to parent entity
        // --------------------------------------------------------------------------------------------------
        // cascades from primary -> foreign
        boolean isSelfReference = false;

        Entity parentEntity = alternateKey.getEntity();
        Entity childEntity = foreignKey.getEntity();

        if (null != parentEntity && null != childEntity) {
            // this is a self-reference only if these 2 pointers point to the same object
            // not just that they have the same name
            if ((Entity) parentEntity == (Entity) childEntity)
                isSelfReference = true;
        }

        final String parentEntityName = (null != parentEntity) ? parentEntity.getName() : ""; //$NON-NLS-1$
        final String childEntityName = (null != childEntity) ? childEntity.getName() : ""; //$NON-NLS-1$

        PrimaryKey childPrimaryKey = null;
        if (null != childEntity) {
            childPrimaryKey = (PrimaryKey) childEntity.getPrimaryKey();
        }

        // index of the alternate key attribute to be changed
        int index = alternateKey.getAttributes().indexOf(renamedAttribute);

        Attribute childAttribute = null; //attribute in the foreignKey

        if (index >= 0)
            childAttribute = (Attribute) foreignKey.getAttributes().get(index);

        if (null != childAttribute) {
            // show apply to preference option
            boolean showOption = ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption();
            // The flag is an instance field and is cleared before the dialog. Recursive migrate
            // calls within this command therefore show the dialog at most once.
            if (showOption && promptMigrationDialog) {
                promptMigrationDialog = false;

                {
                    // run the command within a display runnable
                    Display.getDefault().syncExec(new Runnable() {
                        public void run() {
                            RenameKeyMigrationDialog dialog = new RenameKeyMigrationDialog(parentEntityName, childEntityName);
                            dialog.launch();
                        }
                    });
                }
            }
            // check preference of key migration rename cascade
            boolean rename = ICorePreferenceService.INSTANCE.getKeyMigrationRenameCascadeOption();
            // The recursion below runs whether or not the name is cascaded here.
            if (rename) {
                // cascade rename attribute
                migrateProperties(renamedAttribute, childAttribute, commands);
            }

            // check if
            // 1. parent entity primary key and child key attribute belong to the child entity foreign key
            // 2. parent alternate key and the renamed key attribute belong to a different child entity
            //   (unless this is a recursive relationship in which case they can have a relationship)
            // 3. recursive chain
            if (!isSelfReference && null != childPrimaryKey) {
                Iterator fkIterator = childPrimaryKey.getReferencingForeignKeys().iterator();
                while (fkIterator.hasNext()) {
                    ForeignKey fk = (ForeignKey) fkIterator.next();
                    if (fk != null && !processedForeignKeys.contains(fk)) {
                        // The identifying flag comes from the first relationship end of that
                        // foreign key.
                        migrate(childPrimaryKey, fk, (((RelationshipEnd) fk.getRelationshipEnds().get(0))).getRelationship().isIdentifying(), commands, childAttribute, processedForeignKeys);
                    }
                }
            }

            // cascade any verbal specializations possible
            // iterate through the specializations of the child entity
            Iterator specializationIterator = childEntity.getSpecializations().iterator();
            while (specializationIterator.hasNext()) {
                Generalization currentSpecialization = (Generalization) specializationIterator.next();
                ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
                if (null != subtypeForeignKey && !processedForeignKeys.contains(subtypeForeignKey) && childPrimaryKey != null) {
                    try {
                        IDataToolsCommand cmd = new RenameGeneralizationAttributeKeyMigrationCommand(getLabel(), childPrimaryKey, subtypeForeignKey, childAttribute, processedForeignKeys);
                        cmd.execute(monitor, null);
                        commands.add(cmd);
                    } catch (ExecutionException e) {
                        failure = e;
                        return;
                    }
                }
            }
        }
    }

    /*
     *  Construct a new foreign key
     *  @param entity
     *  @param commands
     */
    private ForeignKey constructForeignKey(Entity entity, List commands, boolean isIdentifying) {
        // The key name is made unique among the entity's keys, using the localized foreign key
        // label as its base. The new key is returned even if adding it failed.
        ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();

        String name = CommandFactory.INSTANCE.createUniqueConstraintName(entity.getKeys(), ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY")); //$NON-NLS-1$

        foreignKey.setName(name);

        try {
            ICommand cmd = new AddCommand(
                    "",//$NON-NLS-1$
                    entity,
                    LogicalDataModelPackage.eINSTANCE.getEntity_Keys(),
                    foreignKey);
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {
            failure = e;
        }

        return foreignKey;
    }

    /**
     * Migrate attribute properties
     * @param parentAttribute
     * @param childAttribute
     */
    private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) {
        try {
            // The name feature is looked up reflectively on the child attribute's own EClass.
            EStructuralFeature feature = childAttribute.eClass().getEStructuralFeature(this.feature == null ? "name" : this.feature.getName()); //$NON-NLS-1$
            ICommand cmd = new SetCommand(
                    "",//$NON-NLS-1$
                    childAttribute,
                    feature,
                    this.feature == null ? parentAttribute.getName() : parentAttribute.eGet(this.feature));
            cmd.execute(monitor, null);
            commands.add(cmd);
        } catch (ExecutionException e) {
            failure = e;
        }
    }

    /**
     * Executed sub-commands in execution order. Undo reverses this list and redo replays it.
     */
    private List commands = new LinkedList();
    /**
     * The parent-side attribute whose new name is copied down to the matching foreign key
     * attribute.
     */
    private Attribute renamedAttribute;

    // Ensures the user is prompted only once during the recursive migration
    private boolean promptMigrationDialog = true;

    // Track processed foreign keys so that chain ( recursive chain ) relationship are not processed.
    private Vector processedForeignKeys;
    private EStructuralFeature feature;

    // First sub-command failure; execution stops and reports it
    private ExecutionException failure;

}
