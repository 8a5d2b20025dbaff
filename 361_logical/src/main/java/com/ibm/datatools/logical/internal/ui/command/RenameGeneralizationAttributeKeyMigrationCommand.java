package com.ibm.datatools.logical.internal.ui.command;

import com.ibm.datatools.core.internal.ui.command.DataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.dialogs.RenameKeyMigrationDialog;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.PrimaryKey;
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
 * Propagates the rename of a key attribute in a supertype entity to the corresponding 
 * key migrated attributes of its subtypes along generalizations, and on to foreign keys 
 * that reference the subtype primary keys.
 */
public class RenameGeneralizationAttributeKeyMigrationCommand extends DataToolsCommand {
    
    /**
     * Starts a fresh processed list; the other constructor shares a caller's list so nested
     * commands see the keys already visited.
     */
    public RenameGeneralizationAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, Attribute renamedAttribute) {
        super(label);
        this.alternateKey = alternateKey;
        this.foreignKey = foreignKey;
        this.renamedAttribute = renamedAttribute;
        this.processedForeignKeys = new Vector();
    }

    public RenameGeneralizationAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, Attribute renamedAttribute, Vector processedForeignKeys) {
        super(label);
        this.alternateKey = alternateKey;
        this.foreignKey = foreignKey;
        this.renamedAttribute = renamedAttribute;
        this.processedForeignKeys = processedForeignKeys;
    }

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    	this.monitor = monitor;
        // The resource is captured once at execution, so undo and redo check the same resource
        // even if the key is later detached.
        resource = alternateKey.eResource();
        if (!validateEdit(resource)) {
        	monitor.setCanceled(true);
        	return CommandResult.newCancelledCommandResult();
        }
        // Renaming key attribute, need to propagate new name to foreign keys.
        migrate(alternateKey, foreignKey, commands, renamedAttribute, processedForeignKeys);
        addAffectedObject(alternateKey);
        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }
        // Child commands are undone newest first, so later renames that depend on earlier key
        // migrations are reversed before those migrations.
        for (ListIterator it = commands.listIterator(commands.size()); it.hasPrevious();) {
            ((ICommand)it.previous()).undo(monitor, info);
        }
        return CommandResult.newOKCommandResult();
    }

    protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        if (!validateEdit(resource)) {
            return CommandResult.newCancelledCommandResult();
        }
        // Redo replays the child commands in their original execution order.
        for (Iterator it = commands.listIterator(); it.hasNext();) {
            ((ICommand)it.next()).redo(monitor, info);
        }
        return CommandResult.newOKCommandResult();
    }

    private void migrate(AlternateKey alternateKey, ForeignKey foreignKey, List commands, Attribute renamedAttribute, Vector processedForeignKeys) throws ExecutionException {
    	// add foreign key to processed list to prevent infinite loops
    	processedForeignKeys.add(foreignKey);
    	
    	// If the new mapping requires an arbitrary number of new attributes to be migrated, we need to 
    	// have the key migration occur before we try to propagate name and other attributes
        if (alternateKey.getAttributes().size() > foreignKey.getAttributes().size()) {
        		ICommand cmd = LogicalCommandFactory.INSTANCE.createGeneralizationChangeKeyMigrationCommand("", alternateKey, foreignKey, processedForeignKeys);
    			// Executed right away, not just queued, so the new foreign key attributes exist
    			// before the lookup below; it is kept in commands so undo and redo include it.
    			cmd.execute(monitor, null);
    			commands.add(cmd);
        }
    	
        // Migrate names and other properties of key migrated attributes
        Entity supertype = alternateKey.getEntity();
        Entity subtype = foreignKey.getEntity();
        final String supertypeName = supertype != null ? supertype.getName() : "";
        final String subtypeName = subtype != null ? subtype.getName() : "";
        PrimaryKey subtypePrimaryKey = null;
    	if(subtype != null) subtypePrimaryKey = subtype.getPrimaryKey();

        // Find attribute corresponding to the changed attribute (renamedAttribute) 
        // by finding renamedAttribute's index in the alternate key, and use this 
        // index to find the corresponding attribute in the foreign key.
        int index = alternateKey.getAttributes().indexOf(renamedAttribute);
        Attribute subtypeAttribute = null;
        if (index >= 0) {
        	// The foreign key is assumed to list its attributes in the same order as the alternate
        	// key, so a key attribute at index 1 maps to foreign key attribute 1; a foreign key
        	// shorter than that index makes get throw.
        	subtypeAttribute = (Attribute) foreignKey.getAttributes().get(index);
        }
        
        // If we have an attribute at the target subtype key, migrate.
        if (subtypeAttribute != null) {
        	// Using preference setting for auto propagation of attributes to child entities, 
        	// and the "promptMigrationDialog" load-once behavior flag,
        	// determine if we need to a) prompt the user for the dialog and/or 
        	// b) actually change the name.
	        if (ICorePreferenceService.INSTANCE.getKeyMigrationRenamePromptOption() && promptMigrationDialog) {
	        	// Prompt user to make migration decision.
	        	promptMigrationDialog = false;
		        // syncExec runs the dialog on the UI thread and blocks until it closes, so the
		        // cascade preference read next reflects whatever the user chose.
		        Display.getDefault().syncExec(new Runnable() {
		            public void run() { 				                
		                RenameKeyMigrationDialog dialog = new RenameKeyMigrationDialog(supertypeName, subtypeName);
		                dialog.launch();
		            }
		        });
	        }
	        if (ICorePreferenceService.INSTANCE.getKeyMigrationRenameCascadeOption()) {
	        	migrateProperties(renamedAttribute, subtypeAttribute, commands);
			}

	        // Find specialization foreign keys of the subtype
	        for (Iterator specializationIterator = subtype.getSpecializations().iterator(); specializationIterator.hasNext();) {
	        	Generalization currentSpecialization = (Generalization) specializationIterator.next();
	        	ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
	        	// The shared processedForeignKeys list stops a foreign key that is reachable along
	        	// two paths from being migrated twice, and stops endless recursion through cycles.
	        	if(null != subtypeForeignKey && null != subtypePrimaryKey && !processedForeignKeys.contains(subtypeForeignKey)) {
	        		// Recurse down the specialization relationship to the subtype specializations
	        		migrate(subtypePrimaryKey, subtypeForeignKey, commands, subtypeAttribute, processedForeignKeys);
	        	}
	        }

	        // Find subtype, "borrowed foreign key" relationships
	        if (subtypePrimaryKey != null) {
		        for (Iterator fkIterator = subtypePrimaryKey.getReferencingForeignKeys().iterator(); fkIterator.hasNext(); ) {
		            ForeignKey fk = (ForeignKey)fkIterator.next();
		            if (null != fk && !processedForeignKeys.contains(fk)) {
			        		// Only the first relationship end is read for the identifying flag; a
			        		// foreign key with no ends makes get(0) throw.
			        		IDataToolsCommand cmd = new RenameAttributeKeyMigrationCommand(getLabel(), subtypePrimaryKey, fk, ((RelationshipEnd)fk.getRelationshipEnds().get(0)).getRelationship().isIdentifying(), subtypeAttribute, processedForeignKeys);
			    			cmd.execute(monitor, null);
			    			commands.add(cmd);			        			
		        	}
	        	}
	        }
	    }
    }

    /*
     * Copies the name of the parent attribute to its key migrated copy in the child.
     * @param parentAttribute
     * @param childAttribute
     * @param commands
     */
    private void migrateProperties(Attribute parentAttribute, Attribute childAttribute, List commands) throws ExecutionException {
        	// This is only for the name in this case, but can be changed to copy properties easily.
    		EStructuralFeature feature = childAttribute.eClass().getEStructuralFeature("name");
    		IDataToolsCommand cmd = new SetCommand("", childAttribute, feature, parentAttribute.getName());
        	cmd.execute(monitor, null);
        	commands.add(cmd);
    }
    private Resource resource;
    private IProgressMonitor monitor;
    private List commands = new LinkedList();
    private AlternateKey alternateKey;
    private ForeignKey foreignKey;
    private Attribute renamedAttribute;
    private boolean promptMigrationDialog = true;
    private Vector processedForeignKeys;
}
