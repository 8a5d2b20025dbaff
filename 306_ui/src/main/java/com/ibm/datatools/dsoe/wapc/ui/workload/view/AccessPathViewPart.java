/*
 * Sets up the shared access path comparison view for workloads. The constructor puts in
 * workload-specific labels and tooltips, initialize installs a plain BaseServiceManager before the
 * superclass initializes, and the overrides supply the source and target button texts and the hint
 * message for the database type.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.service.BaseServiceManager;
import com.ibm.datatools.dsoe.wapc.ui.result.view.AbstractAccessPathViewPart;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

/**
 * The access path comparison of a statement of a compared workload (created by 227's
 * WorkloadAccessPathView by its id): its source and target named as the workloads'.
 */
public class AccessPathViewPart extends AbstractAccessPathViewPart
{
  public AccessPathViewPart()
  {
    parentNameLabel = Messages.VIEW_DETAIL_BYSQL_COMPAREINFO_WORKLOADNAME;
    sourceAccessPathName = sourceAccessPathTooltip = Messages.VIEW_ACCESSPATH_COLUMN_WL_SOURCE;
    targetAccessPathName = targetAccessPathTooltip = Messages.VIEW_ACCESSPATH_COLUMN_WL_TARGET;
    sourceExplainTableRecordChange = Messages.VIEW_ACCESSPATH_ETRC_WL_SOURCE;
    targetExplainTableRecordChange = Messages.VIEW_ACCESSPATH_ETRC_WL_TARGET;
  }

  @Override
  public void initialize(IContext context)
  {
    // Assigned before the superclass initializes, so the service is already in place during that
    // call.
    service = new BaseServiceManager();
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
    // Any type other than DB2 for LUW, including null, gets the z/OS message.
    return DatabaseType.DB2LUW.equals(dbType) ? Messages.VIEW_DIALOG_STMT_CHOSEN_WORKLOAD_DESC_LUW
        : Messages.VIEW_DIALOG_STMT_CHOSEN_WORKLOAD_DESC_ZOS;
  }
}
