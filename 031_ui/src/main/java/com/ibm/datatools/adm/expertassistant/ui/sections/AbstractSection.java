/*
 * Base for expert assistant form sections. It gives them the editor's input, connection helpers
 * found for the input's admin command, and generation of change commands. It also provides a
 * lazily created, vendor-specific model visitor delegate. Connection utilities are resolved once
 * in the constructor. The delegate is found by scanning the modelVisitorDelegation extension point
 * for elements whose product and version equal the connection's, then cached.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.util.CommandHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.expertassistant.visitor.AbstractModelVisitorDelegate;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Section;

public abstract class AbstractSection extends AbstractFormSection {
    private ConnectionProfileUtilities connectionUtilities = null;
    private AbstractModelVisitorDelegate modelVisitorDelegate = null;
    
    public AbstractSection(AbstractFormPage page, Composite parent, int style) {
        super(page, parent, style, true);
        // Requires the page's editor input to already be an ExpertAssistantInput with an admin
        // command at construction time; the helper found here is kept for the section's lifetime.
        connectionUtilities = ExpertAssistantUtilities.getAdminCommandModelHelper((this.getExpertAssistantInput().getAdminCommand())).getConnectionProfileUtilities();
    }
    
    protected abstract void createClient(Section section);
    
    /**
     * A new CommandHelper is built on each call, so statements always reflect the command's
     * current state.
     */
    protected ArrayList<ChangeCommand> generateAdminCommandChangeCommands(ExpertAssistantCommand expertAssistantCommand) {
        CommandHelper ddlHelper = new CommandHelper(expertAssistantCommand);
        return ddlHelper.generateAdminCommandStatements();
    }
    
    protected ExpertAssistantInput getExpertAssistantInput()
    {
        // Casts the editor input and fails with ClassCastException if the editor holds some other
        // input type.
        return (ExpertAssistantInput) getPage().getEditor().getEditorInput();
    }
    
    protected ConnectionProfileUtilities getConnectionUtilities() {
        return connectionUtilities;
    }
    
    protected AbstractModelVisitorDelegate getModelVisitorDelegate() {    
        // Vendor and version are read on every call, even when a cached delegate is returned.
        String databaseVendor = connectionUtilities.getDatabaseVendorFromProfile();
        String databaseVersion = connectionUtilities.getDatabaseVersion();
        
        // Only a non-null result is cached. If creation fails or nothing matches, the registry is
        // scanned again on the next call.
        if (modelVisitorDelegate == null) {
        
            IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
            IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.adm.expertassistant", "modelVisitorDelegation");
            IExtension[] extensions = extensionPoint.getExtensions();
            for (int i = 0; i < extensions.length; i++) {
                IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
                for (int j = 0; j < configElements.length; j++) {
                    if (configElements[j].getName().equals("modelVisitorDelegate")) {
                        // Both attributes must equal the connection's values exactly. For example,
                        // version "10.5" matches only an element declaring "10.5", not "10".
                        if (configElements[j].getAttribute("product").equals(databaseVendor) &&
                            configElements[j].getAttribute("version").equals(databaseVersion)) {
                            try {
                                modelVisitorDelegate = (AbstractModelVisitorDelegate) configElements[j].createExecutableExtension("modelVisitorDelegate");
                            } catch (CoreException ce) {
                                IStatus status = new Status(IStatus.ERROR, RDBCorePlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR,
                                                            "The error was detected when creating the model visitor delegate for " + databaseVendor + " " + databaseVersion, ce);
                                RDBCorePlugin.getDefault().getLog().log(status);
                            }
                            // This break leaves only the inner loop. Later extensions are still
                            // scanned, and a later match replaces the delegate, so the last
                            // matching extension wins.
                            break;
                        }
                    }
                }
            }
            
        }
        return modelVisitorDelegate;
    }
    
    /**
     * Does nothing by default; subclasses override it to react to model changes.
     */
    public void handleModelChangeNotification(Notification notification) {}
}
