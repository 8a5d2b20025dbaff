package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

/**
 * Validation page of the Create Subscription wizard. Lists the new
 * replication mappings, each tagged with its group number if it belongs
 * to a non-zero group.
 */
public class CreateSubWizardValidateRMsPage extends SubWizardValidateRMsPage
{
    public CreateSubWizardValidateRMsPage(ISelection selection)
    {
	super
	    (selection,
	     false);           // NO - not the Edit Subscription wizard

	// Set default messages for the page...
	setTitle(Messages.VALIDATE_RMS_TITLE);
	setDescription(Messages.VALIDATE_RMS_DESCRIPTION);

	// Set the completion flag to true so the Back/Next logic works properly.
	// There is nothing for the user to complete on this panel.
	setPageComplete(true);
    }

    protected void populateDBD_Table()
    {
	DBD_table.removeAll();
	String rtString = null;
	nameToNewRMMap = ((CreateSubWizard)getWizard()).getNewRMsList();
	groupToNameMap = ((CreateSubWizard)getWizard()).getGroupToNameMap();

	Set<String> setOfKeys = nameToNewRMMap.keySet();
	String keys[] = setOfKeys.toArray(new String[0]);

	for(int i = 0, count = keys.length; i < count; i++)
	{
	    // Reset on every mapping so a tag from the previous row is not carried over.
	    rtString = "";

	    TableItem nextDBD = new TableItem(DBD_table, SWT.NONE);
	    Set<Integer> setOfGroupKeys = groupToNameMap.keySet();
	    Integer groupKeys[] = setOfGroupKeys.toArray(new Integer[0]);
	    for(int j = 0, groupCount = groupKeys.length; j < groupCount; j++)
	    {
		// Group 0 is skipped so mappings in it get no tag; only the first matching non-zero group,
		// in key set order, is shown.
		if((groupKeys[j].intValue() != 0) &&
		   (groupToNameMap.get(groupKeys[j]).contains(keys[i])))
		{
		    rtString = " [" + groupKeys[j] + "]";
		    // Setting j to the count ends the inner loop after the first match.
		    j = groupCount;
		}
	    }

	    nextDBD.setText(nameColumn, keys[i] + rtString);
	}
	// Comparing DBDs is turned off on this page in the Create wizard.
	Compare_DBDs_button.setEnabled(false);
	// When PSB generation is not selected, its checkbox, target location and overwrite option are
	// all disabled, so it cannot be switched on here.
	if(!Generate_PSB_checkBox.getSelection())
	{
	    Generate_PSB_checkBox.setEnabled(false);
	    PSB_Target_Location_textArea.setEnabled(false);
	    overwriteCheckbox.setEnabled(false);
	}
    }

    protected void setSubscription()
    {
	sub = ((CreateSubWizard)getWizard()).getSub();
    }
}
