/*
 * Extends SQLInfo with accessors for an XML file string, whether XML was generated, and IProblems.
 */
package com.ibm.datatools.dsoe.apg;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

public interface AccessPlanGraphInfo extends SQLInfo
{
  public String getXMLFile();
  
  public boolean isXMLGenerated();
  
  public IProblems getProblems();
}
