/*
 * A text string tagged with a type string, which Node.getLabelTextByType selects on.
 */
package com.ibm.datatools.dsoe.apg.zos.model.api;

public abstract interface Label
{
  public abstract String getText();
  
  public abstract String getType();
}
