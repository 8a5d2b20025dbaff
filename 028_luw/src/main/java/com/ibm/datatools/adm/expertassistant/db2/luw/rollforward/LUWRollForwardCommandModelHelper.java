/*
 * Sets up the data model for a DB2 roll-forward command on top of the generic LUW model helper.
 * Most of the work is handed to a shared adapter that is built lazily on first use and then
 * cached, and subclasses swap in their own adapter by overriding createSharedModelHelper.
 * createAdminCommand also registers a repairer as a model change observer on each newly built
 * command.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.rollforward;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.util.LUWRollForwardCommandRepairer;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.rollforward.LUWRollForwardCommandModelHelperAdapter;

import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWRollForwardCommandModelHelper
    extends LUWGenericCommandModelHelper
{
    /**
     * Package-private cache for the adapter; it is null until getSharedModelHelper first runs.
     */
    LUWRollForwardCommandModelHelperAdapter sharedModelHelper;
    
    protected void addSelectedObjectsToAdminCommand()
    {
       getSharedModelHelper().addSelectedObjectsToAdminCommand();
    }
    
    public LUWRollForwardCommandModelHelperAdapter getSharedModelHelper()
    {
        // Because creation is lazy, the adapter captures adminCommand as it stands on the first
        // call, and later calls reuse that same adapter even if adminCommand changes.
        if (sharedModelHelper == null)
            sharedModelHelper = createSharedModelHelper();
        return sharedModelHelper;
    }

    protected LUWRollForwardCommandModelHelperAdapter createSharedModelHelper()
    {
        return new LUWRollForwardCommandModelHelperAdapter(adminCommand,this);
    }

    @Override
    public void initializeModel()
    {
        // The generic setup runs before the adapter's, so the adapter works on a model the parent
        // has already initialized.
        super.initializeModel();
        getSharedModelHelper().initializeModel();
    }
    
    @Override
    protected void initializeModelWithInstanceAndDatabaseProperties()
    {
        getSharedModelHelper().initializeModelWithInstanceAndDatabaseProperties();
    }
    
    @Override
    protected AdminCommand getAdminCommand()
    {
        return LUWRollForwardCommandFactory.eINSTANCE.createLUWRollForwardCommand();
    }

    protected AdminCommandAttributes getAdminCommandAttributes()
    {
        return LUWRollForwardCommandFactory.eINSTANCE.createLUWRollForwardCommandAttributes();
    }

    @Override
    public AdminCommand createAdminCommand(IStructuredSelection selectedObject)
    {
        // The repairer is registered only after the generic helper has built the command, so it
        // cannot observe changes made during that construction.
        AdminCommand rollForwardCommand = super.createAdminCommand(selectedObject);
        AdminCommandModelChangeNotifier modelChangeNotifier = new AdminCommandModelChangeNotifier();
        modelChangeNotifier.addModelChangeObserver(new LUWRollForwardCommandRepairer());
        rollForwardCommand.setModelChangeNotifier(modelChangeNotifier);
        return rollForwardCommand;
    }

    protected String getAdminCommandDescription()
    {
        return getSharedModelHelper().getAdminCommandDescription();
    }

    protected String getAdminCommandName()
    {
        // Name and title both return the adapter's details text, so the two always match.
        return getAdminCommandDetails();
    }
    
    protected String getAdminCommandTitle()
    {
        return getAdminCommandDetails();
    }
    
    protected String getAdminCommandDetails()
    {
        return getSharedModelHelper().getAdminCommandDetails();
    }
    
    public static String copyright(){
        return("Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.");//$NON-NLS-1$
    }
}
