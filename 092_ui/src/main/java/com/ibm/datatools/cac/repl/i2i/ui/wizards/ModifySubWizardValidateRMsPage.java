/*
 * Fills the DBD table of the validate-mappings page in the modify-subscription wizard from the
 * mapping collections held by ModifySubWizard. Existing mappings are listed first, with an
 * asterisk when modified, then new mappings with a green plus; each name is followed by its
 * logical group number in brackets when it has one. Deleted mappings are not listed on this page.
 * After filling the table it disables DBD comparison and, when PSB generation is not selected,
 * locks the PSB controls.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

public class ModifySubWizardValidateRMsPage extends SubWizardValidateRMsPage
{
    /**
     * Passes true to the base constructor whatever modifyRMsOnly is, and both branches below set
     * the same title and description.
     */
    public ModifySubWizardValidateRMsPage(ISelection selection, boolean modifyRMsOnly)
    {
        //The arguments are:
        //   Selection is the current selected object
        //   modifyRMsOnly indicates whether only the replication mappings are being modified
        super(selection, true);
        
        if (!modifyRMsOnly) {
            setTitle(Messages.VALIDATE_RMS_TITLE);
            setDescription(Messages.VALIDATE_RMS_DESCRIPTION);
        } else {
            setTitle(Messages.VALIDATE_RMS_TITLE);
            setDescription(Messages.VALIDATE_RMS_DESCRIPTION);
        }

        setPageComplete(true);
    }
    
    @Override
    protected void populateDBD_Table()
    {
        // Cleared first so that repeated calls rebuild the table rather than append to it.
        DBD_table.removeAll();
        
        Set<String> setOfKeys;
        String[] keys;
        String groupString = null;
        
        nameToNewRMMap = ((ModifySubWizard)getWizard()).getNewRMsList();
        
        nameToExistingRMMap = ((ModifySubWizard)getWizard()).getExistingROsList();
        
        // Maps each group number to the names in that group; it gives new mappings their group
        // suffix, while existing mappings take theirs from their own logical group.
        groupToNameMap = ((ModifySubWizard)getWizard()).getGroupToNameMap();

        modifiedRMsList = ((ModifySubWizard)getWizard()).getModifiedROsList();
        
        setOfKeys = nameToExistingRMMap.keySet();
        keys = setOfKeys.toArray(new String[0]);
        int count = keys.length;
        
        Set<Integer> setOfGroupKeys = groupToNameMap.keySet();
        Integer[] groupKeys = setOfGroupKeys.toArray(new Integer[0]);
        int groupCount = groupKeys.length;

        for (int i=0;i<count;i++) {
            String dbdName = keys[i];
            groupString = "";
            TableItem item = new TableItem(DBD_table, SWT.NONE);
            // An existing mapping gets a suffix only when its group ID is above zero, for example
            // a group 2 gives the suffix [2] after a space.
            if (nameToExistingRMMap.containsKey(dbdName)) {
                TempRORM_I2I rm = nameToExistingRMMap.get(dbdName);
                if (rm.getTempLogicalGroup() != null && rm.getTempLogicalGroup().getID() > 0) {
                    groupString = " [" + rm.getTempLogicalGroup().getID() + "]";
                }
            }
            
            if (modifiedRMsList.contains(keys[i])) {
                item.setText(newRMColumn,"" + asteriskChar);
            }
            item.setText(nameColumn, dbdName + groupString);
        }
        
        setOfKeys = nameToNewRMMap.keySet();
        keys = setOfKeys.toArray(new String[0]);
        count = keys.length;
        for (int i=0;i<count;i++) {
            groupString = "";
            TableItem item = new TableItem(DBD_table, SWT.NONE);
            // Scans the groups in the key order of the map, skips group 0 and takes the first
            // group whose names contain the new mapping; setting j to groupCount ends the scan, so
            // a name listed in two groups gets whichever group comes first.
            for (int j=0;j<groupCount;j++) {
                if (groupKeys[j] == 0) {
                    continue;
                }
                if (groupToNameMap.get(groupKeys[j]).contains(keys[i])) {
                    groupString = " [" + groupKeys[j] + "]";
                    j = groupCount; //break
                }
            }
            item.setText(newRMColumn,"" + plusChar);
            item.setForeground(newRMColumn, green);
            item.setText(nameColumn, keys[i] + groupString);
        }
        
        Compare_DBDs_button.setEnabled(false); //DBD compare is disabled when modifying a subscription
        
        // When PSB generation is already selected, the PSB controls keep whatever enabled state
        // they already have.
        if (!Generate_PSB_checkBox.getSelection()) { //if not generating a PSB - lock the PSB settings
            Generate_PSB_checkBox.setEnabled(false);
            PSB_Target_Location_textArea.setEnabled(false);
            overwriteCheckbox.setEnabled(false);
            Browse_Button.setEnabled(false);
        }
        
    }
}
