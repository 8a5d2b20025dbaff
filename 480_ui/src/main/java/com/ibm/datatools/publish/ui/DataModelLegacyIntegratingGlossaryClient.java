/*
 * Gives the glossary category of legacy reports its own integrating client. The report run itself
 * is inherited from DataModelLegacyIntegratingClient, and this class only decides which selections
 * enable it and which category ID it reports.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.NamingModel;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;

/**
 * Only selection handling and the category ID differ from the parent legacy client.
 */
public class DataModelLegacyIntegratingGlossaryClient extends
 DataModelLegacyIntegratingClient
{
  //base on glossary
  @Override
  public boolean isGenerateReportEnabled(Object selected) {
	  // Starts as false, so any other type, and null, disables generation.
	  boolean status = false;
	  // A naming model node, a naming standard or a glossary each enables glossary reports.
	  if(selected instanceof NamingModel ||
		 selected instanceof NamingStandard || 
		 selected instanceof Glossary ){
	    status = true;
	  }
	  return status;
  }
  /*
   * Integrating client category ID for legacy glossary reports.
   * @see com.ibm.datatools.publish.ui.DataModelIntegratingClient#
   *             getIntegratingClientCategoryID()
   */
  @Override
  public String getIntegratingClientCategoryID()
  {
    // Links this client to the glossary category of legacy reports.
    return "datatools.models.glossary";
  }
}
