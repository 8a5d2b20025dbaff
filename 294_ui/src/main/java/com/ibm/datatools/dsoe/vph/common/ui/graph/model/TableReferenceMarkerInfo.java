/*
 * Mutable pair linking a table reference identifier to a highlight marker; graph nodes hold one as
 * their marker info. Its setters fire no event, so listeners learn of a change only when the
 * object is passed to a node's setMarkerInfo.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;

public class TableReferenceMarkerInfo
{
  private ITableReferenceIdentifier identifier = null;
  private HighLightMarker marker = null;

  /**
   * constructor
   */
  public TableReferenceMarkerInfo(ITableReferenceIdentifier identifier, HighLightMarker marker)
  {
    this.identifier = identifier;
    this.marker = marker;
  }

  public ITableReferenceIdentifier getIdentifier()
  {
    return identifier;
  }

  public void setIdentifier(ITableReferenceIdentifier identifier)
  {
    this.identifier = identifier;
  }

  public HighLightMarker getMarker()
  {
    return marker;
  }

  public void setMarker(HighLightMarker marker)
  {
    this.marker = marker;
  }

}
