/*
 * Fills the modify-subscription wizard's summary page with two read-only tables built from the
 * state held by ModifySubWizard. The property table is rebuilt from the wizard's temporary
 * subscription, its source and target servers and its PSB location, one row per property. The
 * mapping table is rebuilt from the wizard's existing, new and deleted mapping maps and its list
 * of modified names, and each row is marked with the base class's status characters and colors.
 * Both populate methods clear their table before adding rows, so repeated calls rebuild the tables
 * rather than grow them. The page reports itself complete and never offers a next page.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;

import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

/**
 * Displays a summary of the subscription properties and replication mappings of the subscription being modified
 */
public class ModifySubWizardSummaryPage extends SubWizardSummaryPage
{
    /**
     * Always passes true to the base constructor, so the mapping table gets a leading status
     * column and the name, apply type and log position columns sit at indexes 1 to 3 whatever
     * modifyRMsOnly is.
     */
    public ModifySubWizardSummaryPage(ISelection selection, boolean modifyRMsOnly)
    {
        //The arguments are:
        //   Selection is the current selected object
        //   modifyRMsOnly indicates whether only the replication mappings are being modified,
        //         which selects the title and description of the page
        super(selection, true);

        // modifyRMsOnly affects nothing on this page except which title and description texts are
        // chosen here.
        if (!modifyRMsOnly) {
            setTitle(Messages.ModifySubWizardSummaryPage_0);
            setDescription(Messages.ModifySubWizardSummaryPage_1);
        } else {
            setTitle(Messages.ModifySubWizardSummaryPage_2);
            setDescription(" " + Messages.ModifySubWizardSummaryPage_3); //pad description with leading space
        }
        
        // The page needs no input, so it reports itself complete from the start.
        setPageComplete(true);
    }

    /**
     * Replaces the empty TempSub_I2I made by the base constructor with the wizard's subscription;
     * the cast requires this page to belong to a ModifySubWizard.
     */
    @Override
    protected void setDefaults()
    {
        //get access to a TempSub_I2I that is being modified
        sub = ((ModifySubWizard)getWizard()).getTempSub();
    }

    @Override
    protected void populateSubSummaryTable()
    {
        //get access to a TempSub_I2I that is being modified
        sub = ((ModifySubWizard)getWizard()).getTempSub();
        
        // The servers and PSB location are read from the wizard again on every call rather than
        // cached, so each rebuild uses the wizard's current values.
        sourceServer = ((ModifySubWizard)getWizard()).getSourceServer();
        targetServer = ((ModifySubWizard)getWizard()).getTargetServer();

        // A null location selects the message text for the generate-PSB row below instead of a
        // location.
        String loc = ((ModifySubWizard)getWizard()).getPSBlocation();
        
        // Clearing first keeps repeated calls from appending a second copy of every row.
        subSummaryTable.removeAll();

        // Rows are added in a fixed order, each with the property label in one column and its
        // value in the other.
        TableItem item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_SUBSCRIPTION_NAME_TABLEITEM);
        item.setText(subValueColumnIndex, sub.getName());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_SOURCE_SYSTEM_ID_TABLEITEM);
        item.setText(subValueColumnIndex, sub.getSSrcSysID());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_DESCRIPTION_TABLEITEM);
        item.setText(subValueColumnIndex, sub.getSDescription());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_SOURCE_SERVER_TABLEITEM);
        item.setText(subValueColumnIndex, sourceServer.getName());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_APPLY_SERVER_TABLEITEM);
        item.setText(subValueColumnIndex, targetServer.getName());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_APPLY_SERVICE_URL_TABLEITEM);
        item.setText(subValueColumnIndex, targetServer.getApplyURL());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_APPLY_PSB_TABLEITEM);
        item.setText(subValueColumnIndex, sub.getTPsbName());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_GENERATE_APPLY_PSB_TABLEITEM);
        
        // A location L and PSB name P produce the text L(P), with no space before the parenthesis.
        if (loc != null) {
            item.setText(subValueColumnIndex, loc + "(" + sub.getTPsbName() + ")");
        } else {
            item.setText(subValueColumnIndex, Messages.ModifySubWizardSummaryPage_6);
        }
        
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_PARALLEL_APPLY_TABLEITEM);
        item.setText(subValueColumnIndex, Integer.toString(sub.getTParallelApply()));
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_PERSISTENCY_TABLEITEM);
        // The persistency enum is shown by its literal, not by a message text.
        item.setText(subValueColumnIndex, sub.getSPersistency().getLiteral());
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_CAPTURE_CACHE_SIZE_TABLEITEM);
        // Cache sizes are shown as the number, a space and the MB label, so a cache of 64 shows as
        // 64 followed by a space and Messages.MB_STRING.
        item.setText(subValueColumnIndex, "" + sub.getSCaptureCache() + " " + Messages.MB_STRING);
        item = new TableItem(subSummaryTable, SWT.NONE);
        item.setText(subPropertyColumnIndex, Messages.SUMMARY_APPLY_CACHE_SIZE_TABLEITEM);
        item.setText(subValueColumnIndex, "" + sub.getTApplyCache() + " " + Messages.MB_STRING);
    }
    
    @Override
    protected void populateRMSummaryTable()
    {
        // Rows are then appended in three groups, existing, new and deleted, each in the iteration
        // order of its map's key set, until the user sorts by a column.
        rmSummaryTable.removeAll();
        
        // These replace the empty collections created by the base constructor, so the table shows
        // whatever the wizard currently tracks.
        nameToNewRMMap = ((ModifySubWizard)getWizard()).getNewRMsList();

        nameToExistingRMMap = ((ModifySubWizard)getWizard()).getExistingROsList();

        nameToDeletedRMMap = ((ModifySubWizard)getWizard()).getDeletedROsList();

        modifiedRMsList = ((ModifySubWizard)getWizard()).getModifiedROsList();
        
        TempRORM_I2I ro;
        String capPoint;
        Set<String> setOfKeys;
        String[] keys;
        
        setOfKeys = nameToExistingRMMap.keySet();
        keys = setOfKeys.toArray(new String[0]);
        int count = keys.length;
        for (int i=0;i<count;i++) {
            ro = nameToExistingRMMap.get(keys[i]);
            
            TableItem item = new TableItem(rmSummaryTable, SWT.NONE);
            // An existing mapping whose name is in the modified list gets an asterisk; an
            // unmodified one leaves the status cell empty, and neither gets a color.
            if (modifiedRMsList.contains(ro.getName())) {
                item.setText(rmStatusColumnIndex,"" + asteriskChar);
            }
            // A logical group ID above zero is appended in brackets, so mapping ABC in group 3
            // shows as ABC [3]; a null group or an ID of 0 or less shows the bare name.
            if (ro.getTempLogicalGroup() != null && ro.getTempLogicalGroup().getID() > 0) {
                item.setText(rmNameColumnIndex, ro.getName() + " [" + ro.getTempLogicalGroup().getID() + "]");
            } else {
                item.setText(rmNameColumnIndex, ro.getName());
            }
            // The apply type is compared by identity with the standard literal; any other value is
            // shown as adaptive.
            if (ro.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
                item.setText(rmApplyTypeColumnIndex, Messages.STANDARD);
            } else {
                item.setText(rmApplyTypeColumnIndex, Messages.ADAPTIVE);
            }
            capPoint = ro.getSRMcapturePoint();
            // A capture point starting with a minus sign is shown as a message instead of the raw
            // value; the length check keeps charAt from failing on an empty string, which is shown
            // as is.
            if (capPoint.length() > 0 &&  capPoint.charAt(0) == '-') {
                item.setText(rmLogPositionColumnIndex, Messages.ModifySubWizardSummaryPage_12);
            } else {
                item.setText(rmLogPositionColumnIndex, capPoint);
            }
        }
        
        setOfKeys = nameToNewRMMap.keySet();
        keys = setOfKeys.toArray(new String[0]);
        count = keys.length;
        for (int i=0;i<count;i++) {
            ro = nameToNewRMMap.get(keys[i]);
            
            TableItem item = new TableItem(rmSummaryTable, SWT.NONE);
            // A new mapping always gets a plus colored green.
            item.setText(rmStatusColumnIndex, "" + plusChar);
            item.setForeground(rmStatusColumnIndex, green);
            if (ro.getTempLogicalGroup() != null && ro.getTempLogicalGroup().getID() > 0) {
                item.setText(rmNameColumnIndex, ro.getName() + " [" + ro.getTempLogicalGroup().getID() + "]");
            } else {
                item.setText(rmNameColumnIndex, ro.getName());
            }
            if (ro.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
                item.setText(rmApplyTypeColumnIndex, Messages.STANDARD);
            } else {
                item.setText(rmApplyTypeColumnIndex, Messages.ADAPTIVE);
            }
            capPoint = ro.getSRMcapturePoint();
            if (capPoint.length() > 0 &&  capPoint.charAt(0) == '-') {
                item.setText(rmLogPositionColumnIndex, Messages.ModifySubWizardSummaryPage_16);
            } else {
                item.setText(rmLogPositionColumnIndex, capPoint);
            }
        }

        setOfKeys = nameToDeletedRMMap.keySet();
        keys = setOfKeys.toArray(new String[0]);
        count = keys.length;
        for (int i=0;i<count;i++) {
            ro = nameToDeletedRMMap.get(keys[i]);
            
            TableItem item = new TableItem(rmSummaryTable, SWT.NONE);
            // A deleted mapping always gets an X colored red and shows its bare name with no group
            // suffix.
            item.setText(rmStatusColumnIndex, "" + xChar);
            item.setForeground(rmStatusColumnIndex, red);
            item.setText(rmNameColumnIndex, ro.getName());
            if (ro.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL) {
                item.setText(rmApplyTypeColumnIndex, Messages.STANDARD);
            } else {
                item.setText(rmApplyTypeColumnIndex, Messages.ADAPTIVE);
            }
            capPoint = ro.getSRMcapturePoint();
            if (capPoint.length() > 0 &&  capPoint.charAt(0) == '-') {
                item.setText(rmLogPositionColumnIndex, Messages.ModifySubWizardSummaryPage_18);
            } else {
                item.setText(rmLogPositionColumnIndex, capPoint);
            }
        }

    }

    /**
     * Overrides the base rule that follows completeness, so Next stays disabled on this page even
     * though it is complete.
     */
    @Override
    public boolean canFlipToNextPage()
    {
        return false;
    }
}
