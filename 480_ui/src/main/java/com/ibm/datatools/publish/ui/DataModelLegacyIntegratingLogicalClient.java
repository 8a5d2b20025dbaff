/*
 * Gives the logical-model category of legacy reports its own integrating client, enabling it only
 * for logical model nodes and logical packages, while the inherited legacy client does the report
 * run.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;

public class DataModelLegacyIntegratingLogicalClient extends
    DataModelLegacyIntegratingClient
{
  /**
   * Returns false for every other selection, null included, since instanceof fails on null.
   */
  @Override
  public boolean isGenerateReportEnabled(Object selected) {
	  boolean status = false;
	  // The logical Package is named in full because java.lang.Package would otherwise shadow it.
	  if(selected instanceof LogicalDatabaseModel ||
		 selected instanceof com.ibm.db.models.logical.Package){
	    status = true;
	  }
	  return status;
  }
  /*
   * Integrating client category ID for legacy logical model reports.
   * @see com.ibm.datatools.publish.ui.DataModelIntegratingClient#
   *             getIntegratingClientCategoryID()
   */
  @Override
  public String getIntegratingClientCategoryID()
  {
    // Links this client to the logical-model category of legacy reports.
    return "datatools.models.logical";
  }
}
