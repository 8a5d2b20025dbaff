/*
 * Menu action that creates a logical-model Package under the one selected Package and then passes
 * the new Package to the post-action step. initialize sets the icon and the text from the package
 * image and a localized string. run builds the add command through the factory with the selected
 * Package as parent, executes it, and then searches the command's affected objects for the created
 * Package. Any failure is logged and not rethrown, so the menu never sees an exception.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Menu action to add a {@link com.ibm.db.models.logical.Package} under a parent
 * {@link com.ibm.db.models.logical.Package} in the model.
 */
public class AddPackage extends AbstractAction {
    private final static String TEXT = ResourceLoader.getResourceLoader()
            .queryString("DATATOOLS_LOGICAL_UI_ACTIONS_ADD_PACKAGE"); //$NON-NLS-1$

    public void initialize() {
        ImageDescriptor descriptor = ImageDescription.getPackageDescriptor();
        initializeAction(descriptor, descriptor, TEXT, TEXT);
    }

    public void run() {
        try {
            IDataToolsCommand command = LogicalCommandFactory.INSTANCE.createAddPackageCommand(
                    ResourceLoader.getResourceLoader().queryString(
                            "explorer.popup.AddPackage.commandLabel"), //$NON-NLS-1$
                    (com.ibm.db.models.logical.Package) getUniqueSelection(com.ibm.db.models.logical.Package.class));
            execute(command);
            // This runs only after execute returns, because the affected objects are read from the
            // command once it has run.
            super.executePostAction(getPackage(command.getAffectedObjects()));
        } catch (Exception e) {
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
        }
    }

    /**
     * Returns the first Package in iteration order; any later Package in the collection is
     * ignored.
     */
    private com.ibm.db.models.logical.Package getPackage(Collection elements) {
        for (Iterator elementsIterator = elements.iterator(); elementsIterator.hasNext();) {
            Object element = elementsIterator.next();
            if (element instanceof com.ibm.db.models.logical.Package) {
                return (com.ibm.db.models.logical.Package) element;
            }
        }
        // Reached when the collection is empty or holds no Package; run catches and logs this,
        // which skips executePostAction.
        throw new RuntimeException("Package element not created!");
    }
}
