package com.ibm.datatools.publish.ui;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;

import org.eclipse.core.internal.resources.File;

/**
 * Classic report client for mapping models, chosen either as a workspace file or as a loaded
 * mapping root.
 */
public class DataModelLegacyIntegratingMappingClient extends
    DataModelLegacyIntegratingClient
{
  //base on mapping ".msl" file
  //TODO: also based on naming project...
  @Override
  public boolean isGenerateReportEnabled(Object selected) {
	  
	  boolean result = false;
	  // Only the file name suffix is checked, and the match is case-sensitive, so "x.MSL" is
	  // rejected.
	  if(selected instanceof File) {
		  File file = (File) selected;
		  if(file.getName().endsWith(".msl")) return true;
	  }
	  else if(selected instanceof MSLMappingRoot) {
		  return true; 
	  }

	  // Reached only for selections that are neither an .msl file nor a mapping root.
	  return result;
  }
  /*
   * Integrating client category ID for legacy mapping model reports.
   * @see com.ibm.datatools.publish.ui.DataModelIntegratingClient#
   *             getIntegratingClientCategoryID()
   */
  @Override
  public String getIntegratingClientCategoryID()
  {
    return "datatools.models.mapping";
  }
}
