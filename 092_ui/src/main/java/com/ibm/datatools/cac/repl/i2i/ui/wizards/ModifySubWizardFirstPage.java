/*
 * Fills the first modify page by copying the loaded subscription's source and target settings into
 * a new TempSub_I2I and showing them in the inherited controls. Name, system ID and servers are
 * locked, while the PSB name stays editable. One TempRORM_I2I is built per source mapping and tied
 * to the temporary subscription through setTempSub. subscriptionModified is set when a cache size
 * lies outside 64 to 2048 or when parallel apply has to be raised from 0. The page is complete
 * only with a non-empty, unique PSB name.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.TempLogicalGroup;
import com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I;
import com.ibm.datatools.cac.models.server.cacserver.TempSub_I2I;
import com.ibm.datatools.cac.models.server.cacserver.impl.TempRORM_I2IImpl;
import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.SourceRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.SourceRO_I2I;
import com.ibm.datatools.cac.server.repl.impl.SourceSub_I2I;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetRM_I2I;
import com.ibm.datatools.cac.server.repl.impl.TargetSub_I2I;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class ModifySubWizardFirstPage extends SubWizardFirstPage {

  /**
   * The parent always gets true; modifyRMsOnly only chooses the title and description text.
   */
  public ModifySubWizardFirstPage(ISelection selection, boolean modifyRMsOnly) {
    super(selection,  true);
    
    if (!modifyRMsOnly) {
      setTitle(Messages.MODIFY_SUB_FIRST_PAGE_TITLE);
      setDescription(Messages.MODIFY_SUB_FIRST_PAGE_DESCRIPTION);
    } else {
      setTitle(Messages.ModifySubWizardFirstPage_0);
      setDescription(Messages.ModifySubWizardFirstPage_1);
    }    
    setPageComplete(true); 
  }

  protected TempSub_I2I setDefaults() {
    Subscription loadedSub = ((ModifySubWizard) getWizard()).getSub();
    TempSub_I2I tempSub = CACServerFactory.eINSTANCE.createTempSub_I2I();
    tempSub.setName(((SourceSub_I2I)loadedSub.getSourceSub()).getName());
    subNameTextArea.setText(tempSub.getName());
    subNameTextArea.setEnabled(false);

    // The source system ID is read from the target side of the loaded subscription.
    tempSub.setSSrcSysID(((TargetSub_I2I)loadedSub.getTargetSub()).getSrcSysID());
    sourceSystemIDTextArea.setText(tempSub.getSSrcSysID());
    sourceSystemIDTextArea.setEnabled(false); 
    useDefaultSystemIDCheckbox.setEnabled(false);
    
    sourceServer = ((ModifySubWizard) getWizard()).getSourceServer();
    sourceServerCombo.add(sourceServer.getName());
    sourceServerCombo.select(0);
    sourceServerCombo.setEnabled(false);  // server changes not allowed
    
    targetServer = ((ModifySubWizard) getWizard()).getTargetServer();
    targetServerCombo.add(targetServer.getName());
    targetServerCombo.select(0);
    targetServerCombo.setEnabled(false);   // server changes not allowed
    
    tempSub.setSTargetURL(((SourceSub_I2I)loadedSub.getSourceSub()).getTargetURL());
    applyServiceURLText.setText(tempSub.getSTargetURL());  
    
    tempSub.setTPsbName(((TargetSub_I2I)loadedSub.getTargetSub()).getPsbName());
    applyPSBNameTextArea.setText(tempSub.getTPsbName());
    applyPSBNameTextArea.setEnabled(true);
    
    tempSub.setSPersistency(((SourceSub_I2I)loadedSub.getSourceSub()).getPersistency());
    if (tempSub.getSPersistency() == PersistType.OFF_LITERAL)
      persistencyCheckBox.setSelection(false);
    else
      persistencyCheckBox.setSelection(true);

    tempSub.setSCaptureCache(((SourceSub_I2I)loadedSub.getSourceSub()).getCaptureCache());
    captureCacheSpinner.setSelection(tempSub.getSCaptureCache());

    tempSub.setTApplyCache(((TargetSub_I2I)loadedSub.getTargetSub()).getApplyCache());
    applyCacheSpinner.setSelection(tempSub.getTApplyCache());

    tempSub.setSDescription(((SourceSub_I2I)loadedSub.getSourceSub()).getDescription());
    descriptionTextArea.setText(tempSub.getSDescription());

    tempSub.setSID(((SourceSub_I2I)loadedSub.getSourceSub()).getID());

    tempSub.setTID(((TargetSub_I2I)loadedSub.getTargetSub()).getID());

    tempSub.setCaptureCacheWarning(((SourceSub_I2I)loadedSub.getSourceSub()).getCaptureCacheWarning());
    tempSub.setCaptureCacheProblem(((SourceSub_I2I)loadedSub.getSourceSub()).getCaptureCacheProblem());
    tempSub.setApplyCacheWarning(((TargetSub_I2I)loadedSub.getTargetSub()).getApplyCacheWarning());
    tempSub.setApplyCacheProblem(((TargetSub_I2I)loadedSub.getTargetSub()).getApplyCacheProblem());
    tempSub.setLatencyWarning(((TargetSub_I2I)loadedSub.getTargetSub()).getLatencyWarning());
    tempSub.setLatencyProblem(((TargetSub_I2I)loadedSub.getTargetSub()).getLatencyProblem());


    // Setting a log position is switched off, and its capture start time controls are disabled.
    setLogPositionCheckBox.setSelection(false);
    setCaptureStartTimeButton.setEnabled(false);
    captureStartTimeLabel.setEnabled(false);
    captureStartTime.setEnabled(false);
 
    // For each source mapping, both the name and the DBD name are set to the DBD name. A null
    // description becomes an empty string, and SRMID and TRMID are fixed at 1. No local list keeps
    // the mapping, only its setTempSub link.
    List<SourceRM_I2I> sRMList = ((SourceSub_I2I)loadedSub.getSourceSub()).getSRMs();
    for (int i = 0; i < sRMList.size(); i++) {
      SourceRM_I2I sRORM = sRMList.get(i);
      TempRORM_I2IImpl rorm = (TempRORM_I2IImpl) CACServerFactory.eINSTANCE.createTempRORM_I2I();
      rorm.setDbdName(((SourceRO_I2I)sRORM.getSRO()).getDbdName());
      rorm.setName(((SourceRO_I2I)sRORM.getSRO()).getDbdName());
      rorm.setDbms(sRORM.getDbms());
      if (sRORM.getDescription() == null)
        rorm.setDescription("");
      else
        rorm.setDescription(sRORM.getDescription());
      rorm.setSRMbeforeImage(sRORM.getBeforeImage());
      rorm.setSRMcapturePoint(sRORM.getCapturePoint());
      rorm.setSRMID(1);
      rorm.setSROID(sRORM.getSRO().getID());
      
      // i2i properties
      int logicalGroupNum = ((SourceRO_I2I)sRORM.getSRO()).getLogicalGroupNum();
      // A logical group is attached only for a positive number. This matches the add-mappings
      // page, which shows "[id]" only when the group ID is above 0.
      if (logicalGroupNum > 0) {
        TempLogicalGroup tlg = CACServerFactory.eINSTANCE.createTempLogicalGroup();
        tlg.setID(logicalGroupNum);
        rorm.setTempLogicalGroup(tlg);
      }

      rorm.setTRMapply(((TargetRM_I2I)sRORM.getTRM()).getApply());
      
      rorm.setTRMID(1);

      rorm.setTROID(sRORM.getTRM().getTRO().getID());
      rorm.setSRMstate(sRORM.getState());
      rorm.setSParallelAllowed(((SourceRO_I2I)sRORM.getSRO()).isParallelAllowed());
      rorm.setTempSub(tempSub);
    }
    modifyRMsOnly = ((ModifySubWizard) getWizard()).getModifyRMsOnly();
    // Both caches must lie within 64 to 2048, with both ends included, for the subscription to
    // start unmodified. For example, a capture cache of 32 with an apply cache of 256 sets
    // subscriptionModified to true.
    if (((SourceSub_I2I)loadedSub.getSourceSub()).getCaptureCache() >= 64 && ((TargetSub_I2I)loadedSub.getTargetSub()).getApplyCache() >= 64 &&
        ((SourceSub_I2I)loadedSub.getSourceSub()).getCaptureCache() <= 2048 && ((TargetSub_I2I)loadedSub.getTargetSub()).getApplyCache() <= 2048) {
      subscriptionModified = false;
    } else {
      subscriptionModified = true;
    }
    tempSub.setTParallelApply(((TargetSub_I2I)loadedSub.getTargetSub()).getParallelApply());
    // The flag is saved before and restored after the spinner update, so changing the spinner here
    // cannot alter the value set above and by checkSubParallelApply.
    if (checkSubParallelApply(tempSub)) {
      boolean tempSubMod = subscriptionModified;
      parallelApplyPSBSpinner.setEnabled(true);
      parallelApplyPSBSpinner.setSelection(tempSub.getTParallelApply());
      subscriptionModified = tempSubMod;
    } else {
      boolean tempSubMod = subscriptionModified;
      parallelApplyPSBSpinner.setEnabled(false);
      parallelApplyPSBSpinner.setSelection(0);
      subscriptionModified = tempSubMod;
    }
    
    // An empty PSB name keeps the field enabled and blocks the page; a non-empty name can still
    // fail the uniqueness check below.
    if (applyPSBNameTextArea.getText().length() < 1) {
      applyPSBNameTextArea.setEnabled(true);
      setPageComplete(false);
    } else {
      setPageComplete(true);
    }
    
    if (!isUniquePSBName())
      setPageComplete(false);
    
    return tempSub;
  }
 
  /**
   * Any mapping that disallows parallel apply sets the subscription's parallel apply to 0 and
   * returns false. An empty mapping list returns true. When all mappings allow it and the value is
   * 0, it is raised to 1, e.g. 0 becomes 1, and the subscription is marked modified; a value such
   * as 4 is kept.
   */
  protected boolean checkSubParallelApply(TempSub_I2I sub) {
    List<TempRORM_I2I> rmList = sub.getTempRORMs();
    Iterator<TempRORM_I2I> rmItr = rmList.iterator();
    while (rmItr.hasNext()) {
      TempRORM_I2I rm = rmItr.next();
      if (!rm.isSParallelAllowed()) {
        sub.setTParallelApply(0);
        return false;
      }
    }
    if (sub.getTParallelApply() == 0) {
      sub.setTParallelApply(1);
      subscriptionModified = true;
    }
    return true;
  }

  /**
   * This method is called by the container to initialize the control tree
   * 
   * @param parent  the parent composite
   */
  
  public void createControl(Composite parent) {
    // The help context is attached only after the parent has created the page control.
    super.createControl(parent);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.db2.cac.ui.infopop.modify_subscription_wiz"); //$NON-NLS-1$

  }

 
 

}
