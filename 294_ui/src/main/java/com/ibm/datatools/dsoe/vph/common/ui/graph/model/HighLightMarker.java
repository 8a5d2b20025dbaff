/*
 * Defines a fixed set of highlight marker kinds, each pairing a type key with a display name. The
 * constructor is private, so the four constants here are the only instances. toString returns the
 * display name and getType returns the key.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

public class HighLightMarker
{
  private String type = "";//$NON-NLS-1$
  private String name = "";//$NON-NLS-1$

  /**
   * constructor
   * @param type
   * @param name
   */
  private HighLightMarker(String type, String name)
  {
    this.type = type;
    this.name = name;
  }

  @Override
  public String toString()
  {
    return (name);
  }

  public String getType()
  {
    return type;
  }

  public static final HighLightMarker ERROR = new HighLightMarker("ERROR", "Error");//$NON-NLS-1$ //$NON-NLS-2$
  public static final HighLightMarker WARNING = new HighLightMarker("WARNING", "Warning");//$NON-NLS-1$ //$NON-NLS-2$
  public static final HighLightMarker DIRTY = new HighLightMarker("WARNING", "Warning");//$NON-NLS-1$ //$NON-NLS-2$
  public static final HighLightMarker NONE = new HighLightMarker("NONE", "None");//$NON-NLS-1$ //$NON-NLS-2$

}
