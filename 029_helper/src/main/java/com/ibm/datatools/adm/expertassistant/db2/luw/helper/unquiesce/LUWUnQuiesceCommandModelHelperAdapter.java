/*
 * Sets up and labels an unquiesce command for either an instance or a database. initializeModel
 * records the instance name only when the command's referenced object is an Instance. The label
 * methods look instead at the first element of the model helper's selection. A database or a
 * connection profile there counts as a database and anything else as an instance, which picks both
 * the message key and the objects the name and title are formatted from.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.unquiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;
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
 * The unquiesce command's model: the instance's name when an instance is unquiesced; its name,
 * title and description for an instance or a database.
 */
public class LUWUnQuiesceCommandModelHelperAdapter extends LUWGenericCommandModelHelperAdapter {

	public LUWUnQuiesceCommandModelHelperAdapter(AdminCommand adminCommand, AbstractCommandModelHelper modelHelper) {
		super(adminCommand, modelHelper);
	}

	public void initializeModel() {
		Object referencedObject = ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand);
		// For any other referenced object nothing is written, so the instance name feature keeps
		// whatever it held.
		if (referencedObject instanceof Instance) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(adminCommand,
					LUWUnquiesceCommandPackage.eINSTANCE.getLUWUnQuiesceCommand_InstanceName(), ((Instance) referencedObject).getName());
		}
	}

	/** the selected database, null when an instance is selected */
	private LUWDatabase selectedDatabase() {
		Object selectedObject = modelHelper.getSelection().getFirstElement();
		if (selectedObject instanceof LUWDatabase) {
			return (LUWDatabase) selectedObject;
		}
		if (selectedObject instanceof ConnectionProfile) {
			// A selected profile is resolved to its database through the profile utilities and
			// then cast to an LUW database.
			return (LUWDatabase) ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selectedObject);
		}
		return null;
	}

	private boolean isDatabaseSelected() {
		Object selectedObject = modelHelper.getSelection().getFirstElement();
		// This tests the same two types that selectedDatabase resolves, so titleKey, the
		// description and formatProvider all take the database branch together.
		return selectedObject instanceof LUWDatabase || selectedObject instanceof ConnectionProfile;
	}

	private LUWNameTitleFormatProvider formatProvider() {
		if (isDatabaseSelected()) {
			// For a database, the provider gets a one-element list holding just that database; for
			// an instance it gets the whole selection.
			ArrayList<LUWDatabase> databases = new ArrayList<LUWDatabase>();
			databases.add(selectedDatabase());
			return new LUWNameTitleFormatProvider(modelHelper, databases);
		}
		return new LUWNameTitleFormatProvider(modelHelper, modelHelper.getSelection().toList());
	}

	private String titleKey() {
		return isDatabaseSelected() ? "UNQUIESCE_DATABASE_TITLE" : "UNQUIESCE_INSTANCE_TITLE"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getAdminCommandName() {
		// The name and the title share one message key and differ only in how the provider formats
		// the referenced objects.
		return NLS.bind(modelHelper.getLocalizedMessage(titleKey()), formatProvider().getReferencedObjectsForName());
	}

	public String getAdminCommandTitle() {
		return NLS.bind(modelHelper.getLocalizedMessage(titleKey()), formatProvider().getReferencedObjectsForTitle());
	}

	public String getAdminCommandDescription() {
		return modelHelper.getLocalizedMessage(isDatabaseSelected() ? "UNQUIESCE_DATABASE_GENERAL_DESCRIPTION" //$NON-NLS-1$
				: "UNQUIESCE_INSTANCE_GENERAL_DESCRIPTION"); //$NON-NLS-1$
	}
}
