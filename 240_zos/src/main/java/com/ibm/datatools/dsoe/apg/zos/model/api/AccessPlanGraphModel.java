package com.ibm.datatools.dsoe.apg.zos.model.api;

/**
 * The access plan graph of an explained statement, as read from its XML document.
 */
public abstract interface AccessPlanGraphModel
{
  public abstract String getDB2Version();
  
  public abstract String getDB2Platform();
  
  public abstract String getAppVersion();
  
  public abstract String getTimeStamp();
  
  public abstract APGDocument getAPGDocument();
}
