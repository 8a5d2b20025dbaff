/*
 * Shows, as a wizard validation page, one RMColumn entry in the inherited rms collection for each
 * item the user picked on the owning wizard's add-mappings page. Source subscription subtype 2
 * reads a map of DBDs, and subtype 3 reads a list of names. Navigation is delegated to the owning
 * ReplicationMappingsWizard unless a previous page was set explicitly, and message and button
 * refreshes go through that wizard's container.
 */
package com.ibm.datatools.cac.repl.ui.wizards;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.repl.ui.common.ValidationPage;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.CDAResources;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardPage;

public class ReplicationMappingValidationPage extends ValidationPage implements IWizardPage {
	public static final String WIZARD_PAGE_ID = "com.ibm.datatools.cac.repl.ui.wizards.replicationMappingValidationPage";

	private static final String WIZARD_PAGE_HELP_ID_I2I = "validate_replication_mappings_i2i";
	private static final String WIZARD_PAGE_HELP_ID_V2V = "validate_replication_mappings_v2v";
	private ReplicationMappingsWizard wizard = null;
	private IWizardPage previousPage = null;

	public ReplicationMappingValidationPage(Subscription sub, ReplicationMappingsWizard wizard) {
		// The help ID and description both depend on the source subscription's subtype: 2 selects
		// the i2i variants and any other value selects v2v.
		super(WIZARD_PAGE_ID, sub.getSourceSub().getSubType() == 2 ? WIZARD_PAGE_HELP_ID_I2I : WIZARD_PAGE_HELP_ID_V2V, sub);
		setTitle(Messages.REPLICATION_MAPPINGS_VALIDATE_TITLE);
		setDescription(sub.getSourceSub().getSubType() == 2 ? Messages.REPLICATION_MAPPINGS_VALIDATE_DESCRIPTION_I2I : 
														Messages.REPLICATION_MAPPINGS_VALIDATE_DESCRIPTION_V2V);
		setImageDescriptor(CDAResources.getImageDescriptor("icons/wizard_mapping.gif"));
		this.wizard = wizard;
	}

	protected void addNewMappings() {

		// Any subtype other than 2 or 3 adds no columns.
		if (subscription.getSourceSub().getSubType() == 2) {
			Map<String, DBD> DBDsToAdd = wizard.getDBDsToAdd();
			Set<String> setOfKeys = DBDsToAdd.keySet();

			// The keys are copied to an array in the map's keySet iteration order, which sets the
			// order of the added columns.
			String[] keys = (String[]) setOfKeys.toArray(new String[0]);

			int count = keys.length;
			for (int i = 0; i < count; i++) {
				DBD dbd = (DBD) DBDsToAdd.get(keys[i]);

				// The DBD's display name is what the page shows, while the wizard submits the
				// DBD's plain name.
				RMColumn tempCol = new RMColumn(dbd.getDisplayName());
				rms.add(tempCol);
			}
		} else if (subscription.getSourceSub().getSubType() == 3) {
			List<String> dsnToAdd = wizard.getDSNsToAdd();
			for (String dsnName : dsnToAdd) {
				RMColumn tempCol = new RMColumn(dsnName);
				rms.add(tempCol);
			}
		}
	}

	protected void refreshButtons(){
		// Unlike getNextPage, this has no null check, so the wizard and its container must already
		// be set.
		wizard.getContainer().updateButtons();
	}
	
	/**
	 * Returns the wizard page ID for the specified page. The ID is returned as
	 * a string by GetName of IWizardPage.
	 */
	public String getName() {
		return WIZARD_PAGE_ID;
	}

	/**
	 * Returns the IWizardPage instance that follows this IWizardPage.
	 */
	public IWizardPage getNextPage() {
		if (wizard == null) {
			return null;
		}

		return wizard.getNextPage(this);
	}

	/**
	 * Returns the IWizardPage instance that preceeds this IWizardPage.
	 */
	public IWizardPage getPreviousPage() {

		// An explicitly set previous page overrides the wizard's page order; setting it back to
		// null restores that order.
		if (previousPage != null) {
			return previousPage;
		}

		if (wizard == null) {
			return null;
		}

		return wizard.getPreviousPage(this);
	}

	/**
	 * Returns the wizard to which this page belongs.
	 */
	public IWizard getWizard() {
		return wizard;
	}

	public void setPreviousPage(IWizardPage page) {
		previousPage = page;
	}

	/**
	 * Sets the wizard to which this page belongs.
	 */
	public void setWizard(IWizard newWizard) {
		// Any IWizard that is not a ReplicationMappingsWizard throws ClassCastException here.
		wizard = (ReplicationMappingsWizard) newWizard;
	}

	public void setErrorMessage(String newMessage) {
		super.setErrorMessage(newMessage);
		if (wizard != null) {
			IWizardContainer container = wizard.getContainer();
			if (container != null) {
				// The container message is refreshed only while this page is showing, so an error
				// on a hidden page does not replace the visible page's message.
				if (container.getCurrentPage() == this)
					container.updateMessage();
			}
		}
	}

}
