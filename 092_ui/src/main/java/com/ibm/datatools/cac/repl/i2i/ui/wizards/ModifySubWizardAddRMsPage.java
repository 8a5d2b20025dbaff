/*
 * Adapts the add-mappings page for changing an existing subscription. Each hook reads its state
 * from the enclosing ModifySubWizard: the temporary subscription, the servers, the default log
 * position and the default apply type. So that wizard must be the page's container before any hook
 * runs. The table is filled from the temporary subscription's mappings, which are also indexed by
 * name and by logical group. In modify-mappings-only mode, rows that match the wizard's selected
 * mappings are preselected. DBD names already used by other subscriptions between the same two
 * server addresses are gathered as ineligible.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO_I2I;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.SourceRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.SourceRO_I2I;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableItem;

public class ModifySubWizardAddRMsPage extends SubWizardAddRMsPage
  {

  /**
   * The parent always gets true; modifyRMsOnly only picks the title and description. The page
   * starts complete, so the wizard can move on without changes here.
   */
  public ModifySubWizardAddRMsPage(ISelection selection, boolean modifyRMsOnly)
    {
    super(selection,true);
    if (!modifyRMsOnly) {
      setTitle(Messages.MODIFY_SUB_ADD_RMS_TITLE);
      setDescription(Messages.MODIFY_SUB_ADD_RMS_DESCRIPTION);
    } else {
      setTitle(Messages.ModifySubWizardAddRMsPage_0);
      setDescription(Messages.ModifySubWizardAddRMsPage_1);
    }
    setPageComplete(true);
    }
  
  public void saveRMs() {
    
  }
  
  protected void setSubscription() {
    sub = ((ModifySubWizard) getWizard()).getTempSub();
  }
  
  public void setServers() { 
    // buildIneligibleRMList compares these servers' addresses, so this must run before it.
    sourceServer = ((ModifySubWizard) getWizard()).getSourceServer();
    targetServer = ((ModifySubWizard) getWizard()).getTargetServer();
  }
  
  /**
   * If the wizard uses a default position whose first element is 0, all seven elements become -1
   * and a fixed message is shown; otherwise the array is formatted. Without a default position, a
   * blank padded string is shown and the flag is cleared.
   */
  protected void setDefaultLogPosition() {
    if (((ModifySubWizard) getWizard()).useDefaultLogPosition()) {
      defaultLogPositionArray = ((ModifySubWizard) getWizard()).getDefaultLogPosition();
      // no log position available: mark every field as unset
      if (defaultLogPositionArray[0] == 0) {
        defaultLogPositionArray[0] = -1;
        defaultLogPositionArray[1] = -1;
        defaultLogPositionArray[2] = -1;
        defaultLogPositionArray[3] = -1;
        defaultLogPositionArray[4] = -1;
        defaultLogPositionArray[5] = -1;
        defaultLogPositionArray[6] = -1;
      defaultLogPositionString = Messages.ModifySubWizardAddRMsPage_2;
      }
      else
        defaultLogPositionString = formatLogPosition(defaultLogPositionArray);
      useDefaultLogPosition = true;
    }
    else {
      defaultLogPositionString = "                           ";  //$NON-NLS-1$
      useDefaultLogPosition = false;
    }  
  }

  /**
   * Returns 0 only when the wizard's default apply-type text equals the message constant; any
   * other text gives 1.
   */
  protected int getDefaultApplyType() {
    if (((ModifySubWizard) getWizard()).applyTypeDefault().equals(Messages.ModifySubWizardAddRMsPage_3))
      return 0;
    else
      return 1;
  }
  
  
  /**
   * Each mapping gets one row and is recorded in nameToExistingRMMap by name. A positive logical
   * group ID adds a suffix, e.g. DBD1 in group 3 shows as "DBD1 [3]". Its name is also appended to
   * that group's list in groupToNameMap, and the list is created on first use.
   */
  protected void populateTableWithExistingRMs() {
    List<TempRORM_I2I> listOfROs = new ArrayList<TempRORM_I2I>();
    sub = ((ModifySubWizard) getWizard()).getTempSub();
    listOfROs = sub.getTempRORMs();
        
    for (int i = 0; i < listOfROs.size(); i++) {
      rm = listOfROs.get(i);
      item = new TableItem(DBD_table, SWT.NONE);
      nameToExistingRMMap.put(rm.getName(), rm);
      if (rm.getTempLogicalGroup() != null && rm.getTempLogicalGroup().getID() > 0) {
        item.setText(nameColumn, new StringBuilder(String.valueOf(rm.getName())).append(" [").append(rm.getTempLogicalGroup().getID()).append("]").toString());  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
        if (groupToNameMap.containsKey(rm.getTempLogicalGroup().getID())) {
          groupToNameMap.get(rm.getTempLogicalGroup().getID()).add(rm.getName());
        }
        else {
          List<String> rmNameList = new ArrayList<String>();
          rmNameList.add(rm.getName());
          groupToNameMap.put(rm.getTempLogicalGroup().getID(), rmNameList);
        }
      }
      else
        item.setText(nameColumn, rm.getName());
      // Standard apply is shown with a leading space; every other apply type shows the second
      // message.
      if (rm.getTRMapply() == ApplyType.STANDARD_APPLY_LITERAL)
        item.setText(applyTypeColumn, new StringBuilder(" ").append(Messages.ModifySubWizardAddRMsPage_7).toString()); //$NON-NLS-1$
      else
        item.setText(applyTypeColumn, Messages.ModifySubWizardAddRMsPage_8);
      item.setText(logPositionColumn, rm.getSRMcapturePoint());
      setPageComplete(true);
    }

    // Preselection compares only the part of each row name before the first space, so "DBD1 [3]"
    // matches the selected DBD name DBD1. If nothing matches, no row is selected and the edit and
    // remove buttons are left as they were.
    if (((ModifySubWizard) getWizard()).getModifyRMsOnly()) {
      List<SourceRM_I2I> selectedRMs = ((ModifySubWizard) getWizard()).getSelectedRMs();
      List<Integer> selectedIndices = new ArrayList<Integer>();
      if (selectedRMs != null) {
        List<String> selectedNamesList = new ArrayList<String>();
        for (int i = 0; i < selectedRMs.size(); i++) {
          selectedNamesList.add(((SourceRO_I2I) selectedRMs.get(i).getSRO()).getDbdName());
        }
        for (int i = 0; i < DBD_table.getItemCount(); i++) {
          // strip the " [group]" suffix from the displayed name
          String DBDName = DBD_table.getItem(i).getText(nameColumn).split(" ", 2)[0];
          if (selectedNamesList.contains(DBDName))
            selectedIndices.add(i);
        }
        if (selectedIndices.size() > 0) {
          int[] indicesArray = new int[selectedIndices.size()];
          for (int i = 0; i < selectedIndices.size(); i++) {
            indicesArray[i] = selectedIndices.get(i);
          }
          DBD_table.select(indicesArray);
          editButton.setEnabled(true);
          removeButton.setEnabled(true);
        }
      }
    }
  }
  
  protected void uncheckGeneratePsbCheckbox() {
    ((ModifySubWizard) getWizard()).uncheckGeneratePsbCheckbox();
  }
  
  /**
   * Walks every subscription in the project and skips any with a null side or a null server. It
   * also skips any whose source system ID equals this subscription's, which excludes this
   * subscription. A DBD name becomes ineligible only when both the source and target IP and port
   * match this wizard's servers. The contains check keeps the list free of duplicates.
   */
  protected void buildIneligibleRMList() {
    if (sub != null) {
      // RMs already used by other subscriptions between the same servers are ineligible
      List<Sub> subList = ProjectRoot.INSTANCE.getSubs();
      Iterator<Sub> subItr = subList.iterator();
      while (subItr.hasNext()) {
        Sub curSub = subItr.next();
        if (curSub != null && curSub.getSourceSub() != null && curSub.getSourceSub().getServer() != null && curSub.getTargetSub() != null && curSub.getTargetSub().getServer() != null) {
          if (!curSub.getSourceSub().getSrcSysID().equals(sub.getSSrcSysID())) {
            if (curSub.getSourceSub().getServer().getPaa_ip().equals(sourceServer.getPaa_ip()) && curSub.getSourceSub().getServer().getPaa_port().equals(sourceServer.getPaa_port())) {
              if (curSub.getTargetSub().getServer().getPaa_ip().equals(targetServer.getPaa_ip()) && curSub.getTargetSub().getServer().getPaa_port().equals(targetServer.getPaa_port())) {
                List<SRM> srmList = curSub.getSourceSub().getSRMs();
                Iterator<SRM> srmItr = srmList.iterator();
                while (srmItr.hasNext()) {
                  SRM curRM = srmItr.next();
                  if (!ineligibleRMs.contains(((SRO_I2I) curRM.getSRO()).getDbdName()))
                    ineligibleRMs.add(((SRO_I2I) curRM.getSRO()).getDbdName());
                }
              }
            }
          }
        }
      }
    }
  }

}
