/*
 * Supplies the package-specific pieces of a generic access path view. The constructor fills the
 * inherited labels before any UI exists. initialize points the inherited service at the package
 * ServiceManager before the superclass initializes. The two hooks give the button texts and
 * description for the statement chooser.
 */
package com.ibm.datatools.dsoe.wapc.ui.package0.view;

import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.package0.service.ServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.view.AbstractAccessPathViewPart;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

/**
 * The access path comparison of a statement of a compared package (created by 227's
 * PackageAccessPathView by its id): its source and target named as the package's.
 */
public class AccessPathViewPart extends AbstractAccessPathViewPart
{
  public AccessPathViewPart()
  {
    parentNameLabel = Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_PKG;
    sourceAccessPathName = sourceAccessPathTooltip = Messages.VIEW_ACCESSPATH_COLUMN_PKG_SOURCE;
    targetAccessPathName = targetAccessPathTooltip = Messages.VIEW_ACCESSPATH_COLUMN_PKG_TARGET;
    sourceExplainTableRecordChange = Messages.VIEW_ACCESSPATH_ETRC_PKG_SOURCE;
    targetExplainTableRecordChange = Messages.VIEW_ACCESSPATH_ETRC_PKG_TARGET;
  }

  @Override
  public void initialize(IContext context)
  {
    // Set before super.initialize runs, so the superclass finds the package service in place.
    // getInstance also moves the one shared ServiceManager to this context's connection, which
    // changes it for every other holder of that instance.
    service = ServiceManager.getInstance(context.getConnection());
    super.initialize(context);
  }

  @Override
  protected String[] getButtonStrings()
  {
    return new String[] { Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_SOURCE,
        Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_TARGET };
  }

  @Override
  protected String getVPHMessage()
  {
    return Messages.VIEW_DIALOG_STMT_CHOSEN_DESC;
  }
}
