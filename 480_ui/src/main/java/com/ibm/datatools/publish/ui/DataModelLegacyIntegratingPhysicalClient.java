/*
 * Gives the physical-model category of legacy reports its own integrating client. It enables
 * report generation for physical model nodes, databases and schemas. The report run itself is
 * inherited from the legacy client.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Only the category ID and selection test differ from DataModelLegacyIntegratingClient.
 */
public class DataModelLegacyIntegratingPhysicalClient extends DataModelLegacyIntegratingClient
{
  /*
   * Integrating client category ID for legacy physical model reports.
   * @see com.ibm.datatools.publish.ui.DataModelIntegratingClient#
   *             getIntegratingClientCategoryID()
   */
  @Override
  public String getIntegratingClientCategoryID()
  {
    // Links this client to the physical-model category of legacy reports.
    return "datatools.models.physical";
  }
  
  @Override
  public boolean isGenerateReportEnabled(Object selected) {
	    
	    // True for a physical model node, a SQL Database or a Schema; null and every other type
	    // give false.
	    boolean status = (selected instanceof PhysicalDatabaseModel ||
	    				  selected instanceof Database ||
	    				  selected instanceof Schema) ? true : false;
	    
	    return status;
	  }
}
