package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;

import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;
import org.eclipse.ui.dialogs.ISelectionStatusValidator;

/**
 * A model explorer action to add a relationship of the specified type between two entities.
 */
public class AddRelationship extends AbstractAction {
    private static final String TEXT = ResourceLoader.getResourceLoader().queryString("DATATOOLS_LOGICAL_UI_ACTIONS_ADD_RELATIONSHIP"); //$NON-NLS-1$

    private static final String SELECT_PARENT_ENTITY_TITLE = ResourceLoader.getResourceLoader().queryString("SELECT_PARENT_ENTITY_TITLE"); //$NON-NLS-1$
    private static final String SELECT_PARENT_ENTITY_ERROR = ResourceLoader.getResourceLoader().queryString("SELECT_PARENT_ENTITY_ERROR"); //$NON-NLS-1$

    public void initialize() {
        ImageDescriptor descriptor = ImageDescription.getForeignKeyDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    public void run() {
        try {
            Entity childEntity = (Entity) getUniqueSelection(Entity.class);
            // A null result means the dialog was cancelled or nothing valid was chosen, and then
            // no command is created.
            Entity parentEntity = promptParentEntity(childEntity);
            if (parentEntity == null)
                return;

            IDataToolsCommand cmd;
            // The relationship is always created as identifying, with the chosen entity as parent
            // and the selected one as child.
            execute(cmd = LogicalCommandFactory.INSTANCE.createAddEntityRelationshipCommand(TEXT, parentEntity,
                    childEntity, RelationshipType.IDENTIFYING_LITERAL));

            // Guards against a command that produced nothing; only the first affected object is
            // used, and it is assumed to be a Relationship.
            if (cmd.getAffectedObjects().size() > 0) {
                Relationship fk = (Relationship) cmd.getAffectedObjects().iterator().next();
                super.executePostAction(fk);
            }
        } catch (Exception e) {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }

    /**
     * Prompt the user for the parent entity of a relationship.
     * 
     * @param childEntity
     *            The entity from which the relationship should start, also the child entity of the relationship.
     * 
     * @return The selected entity, or <code>null</code> if no selection was made.
     */
    private Entity promptParentEntity(Entity childEntity) {
        ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
                new ObjectTreeLabelProvider(), new ObjectTreeContentProvider(childEntity));

        // The tree is rooted at the child's project, so only entities in that project can be
        // picked.
        dlg.setInput(LogicalUIPlugin.getDefault().getProject(childEntity));

        // A guess that is a Package is shown selected but fails the validator, so OK stays
        // disabled until an entity is chosen.
        dlg.setInitialSelection(guessParentEntity(childEntity));
        dlg.setValidator(new ISelectionStatusValidator() {
            public IStatus validate(Object[] selection) {
                // Exactly one Entity enables OK; packages and multiple selections report the error
                // message instead.
                if (selection.length == 1 && selection[0] instanceof Entity)
                    return new Status(IStatus.OK, "org.eclipse.ui", 4, "", null); //$NON-NLS-1$
                else
                    return new Status(IStatus.ERROR, "org.eclipse.ui", 0, SELECT_PARENT_ENTITY_ERROR, null); //$NON-NLS-1$
            }
        });
        dlg.setSorter(new ViewerSorter() {
            public int compare(Viewer viewer, Object e1, Object e2) {
                // Sorts by name ignoring case; every element must be an SQLObject with a non-null
                // name, or this throws.
                return ((SQLObject) e1).getName().compareToIgnoreCase(((SQLObject) e2).getName());
            }
        });
        dlg.setTitle(SELECT_PARENT_ENTITY_TITLE);
        dlg.setAllowMultiple(false);
        dlg.open();
        if (dlg.getReturnCode() == Window.OK) {
            Object[] results = dlg.getResult();
            // With single selection and the validator, the result should hold one Entity; the
            // check still guards the cast.
            if (results[0] instanceof Entity) {
                return (Entity) results[0];
            }
        }
        return null;
    }

    /**
     * Get a guess for the ideal parent entity in the workbench which can be presented as a guess when prompting the
     * user.
     * 
     * @param childEntity
     *            The child entity of a new relationship to be created.
     * 
     * @return Another entity in the child's package, or the package itself, to be shown as an initial selection.
     */
    protected Object guessParentEntity(Entity childEntity) {
        // Picks the first entity in the child's package other than the child itself, in package
        // content order.
        Iterator it = childEntity.getPackage().getContents().iterator();
        Object o;
        while (it.hasNext()) {
            o = it.next();
            if (o instanceof Entity && o != childEntity) {
                return o;
            }
        }
        // Falls back to the package when the child is its only entity.
        return childEntity.getPackage();
    }
}
