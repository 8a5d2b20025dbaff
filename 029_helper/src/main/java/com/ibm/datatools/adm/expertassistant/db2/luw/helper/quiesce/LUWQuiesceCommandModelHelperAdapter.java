/*
 * Prepares the model and the user-facing texts of a QUIESCE command from what the user selected.
 * initializeModel records the referenced instance, if there is one, and sets defaults.
 * getAdminCommandName, getAdminCommandTitle and getAdminCommandDescription each look only at the
 * first selected element: a database or connection profile gets database wording, and anything
 * else gets instance wording. Name and title use the same branching and differ only in which
 * formatter method supplies the object text bound into the localized message.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandPackage;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.util.LUWNameTitleFormatProvider;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.osgi.util.NLS;

/**
 * Command model helper for LUW_95 or (base) QUIESCE commands
 */
public class LUWQuiesceCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

    public LUWQuiesceCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
        super(adminCommand, modelHelper);
    }

    /**
     * @see com.ibm.datatools.adm.expertassistant.model.util.GenericCommandModelHelperAdapter#initializeModel()
     */
    public void initializeModel() {
        // if invoked from an instance, store its name in the command model and default the access type
        Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
        // Instance name and access type are set only when the command refers to an Instance; for
        // any other referenced object, or none, they keep whatever the model holds, while the
        // IMMEDIATE action default below is applied in every case.
        if (referencedObject instanceof Instance) {
            Instance selectedInstance = (Instance) referencedObject;
            
            AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand, LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_InstanceName(), selectedInstance.getName());
            // The access-type default is set together with the instance name, so a database
            // quiesce never receives one from here.
            AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand, LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_AccessType(), LUWQuiescedInstanceAccessType.NONE);
        }
        // default the quiesce action to IMMEDIATE
         AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand, LUWQuiesceCommandPackage.eINSTANCE.getLUWQuiesceCommand_ActionType(), LUWQuiesceActionType.IMMEDIATE);
    }

    /**
     * typically not used for QUIESCE commands
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter#addSelectedObjectsToAdminCommand()
     */
    public void addSelectedObjectsToAdminCommand() {
        // quiesce commands generally don't have objects
    }
    
    
    /**
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter#getAdminCommandName()
     */
    public String getAdminCommandName() {
        // database stays null unless the first element is a database or a connection profile, and
        // it is read only inside the database branch below.
        LUWDatabase database = null;
        // Only the first element decides the wording; when several databases are selected, the
        // database branch names just the first one.
        Object selectedObject = modelHelper.getSelection().getFirstElement();

        if (selectedObject instanceof LUWDatabase) {
            database = (LUWDatabase) selectedObject;
        }
        if (selectedObject instanceof ConnectionProfile) {
            // A connection profile is resolved to its database and cast to LUWDatabase, so the
            // profile's database must be an LUW one or the cast throws ClassCastException.
            database = (LUWDatabase) ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
        }

        // The single database is wrapped in a list because the format provider takes a collection
        // of objects.
        if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile) {
            ArrayList<LUWDatabase> databases = new ArrayList<LUWDatabase>();
            databases.add(database);
            
            LUWNameTitleFormatProvider formatProvider = new LUWNameTitleFormatProvider(modelHelper, databases);
            // NLS.bind substitutes the formatted object names into the placeholders of the
            // localized QUIESCE_DATABASE_TITLE message.
            return NLS.bind(modelHelper.getLocalizedMessage("QUIESCE_DATABASE_TITLE"), formatProvider.getReferencedObjectsForName()); //$NON-NLS-1$
        }

        // modelHelper.getSelection().toList() can return instances or databases, so need to build a format provider that formats
        // names/objects/etc for all of those
        LUWNameTitleFormatProvider formatProvider = new LUWNameTitleFormatProvider(modelHelper, modelHelper.getSelection().toList());
        // Any other first element, including null, lands here, and the whole selection list is
        // bound rather than just the first element.
        return NLS.bind(modelHelper.getLocalizedMessage("QUIESCE_INSTANCE_TITLE"), formatProvider.getReferencedObjectsForName()); //$NON-NLS-1$
    }

    /**
     * @see com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandModelHelperAdapter#getAdminCommandTitle()
     */
    public String getAdminCommandTitle() {
        LUWDatabase database = null;
        // Follows the same selection rules as getAdminCommandName, except that both branches use
        // getReferencedObjectsForTitle; a change to the branching in one method has to be repeated
        // in the other to keep name and title consistent.
        Object selectedObject = modelHelper.getSelection().getFirstElement();

        if (selectedObject instanceof LUWDatabase) {
            database = (LUWDatabase) selectedObject;
        }
        if (selectedObject instanceof ConnectionProfile) {
            database = (LUWDatabase) ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
        }

        if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile) {
            ArrayList<LUWDatabase> databases = new ArrayList<LUWDatabase>();
            databases.add(database);
            
            LUWNameTitleFormatProvider formatProvider = new LUWNameTitleFormatProvider(modelHelper, databases);
            // The database title reuses the QUIESCE_DATABASE_TITLE key used for the name; only the
            // formatted object text differs.
            return NLS.bind(modelHelper.getLocalizedMessage("QUIESCE_DATABASE_TITLE"), formatProvider.getReferencedObjectsForTitle()); //$NON-NLS-1$
        }

        // modelHelper.getSelection().toList() can return instances or databases, so need to build a format provider that formats
        // names/objects/etc for all of those
        LUWNameTitleFormatProvider formatProvider = new LUWNameTitleFormatProvider(modelHelper, modelHelper.getSelection().toList());
        return NLS.bind(modelHelper.getLocalizedMessage("QUIESCE_INSTANCE_TITLE"), formatProvider.getReferencedObjectsForTitle()); //$NON-NLS-1$
    }

    
    
    /**
     * @see com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper#getAdminCommandDescription()
     */
    public String getAdminCommandDescription() {
        // The description key is chosen by the same first-element test, with no formatting: a
        // database or connection profile gives the database description, and anything else, null
        // included, gives the instance one.
        Object selectedObject = modelHelper.getSelection().getFirstElement();
        if (selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile) {
            return modelHelper.getLocalizedMessage("QUIESCE_DATABASE_GENERAL_DESCRIPTION"); //$NON-NLS-1$
        }
        return modelHelper.getLocalizedMessage("QUIESCE_INSTANCE_GENERAL_DESCRIPTION");
    }

    /**
     * Returns a fixed licence notice string; no command state is read.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-L29 \ufffd Copyright Example Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
