/*
 * Holds a mutable recommendation for the APG viewer: a description, a source, an action callback
 * and a map of string data attached to it. Each value is set after construction through setters,
 * except the map, which callers fill in place.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.db2zos.osc.sc.apg.ui.IActionCallback;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.Hashtable;
import java.util.Map;

/**
 * Recommendation item used by the APG viewer.
 */
public class APGRecommendItem implements IRecommendationItem
{

  private Map<String, String> attachedDatas = null;

  private IActionCallback callback = null;

  private String description = null;

  private SOURCE source = null;

  public APGRecommendItem()
  {
    // A Hashtable rejects null keys and values, so attaching a null entry throws.
    attachedDatas = new Hashtable<String, String>();
  }

  public IActionCallback getCallback()
  {
    return this.callback;
  }

  public void setCallback(IActionCallback callback)
  {
    this.callback = callback;
  }

  public String getDescription()
  {
    return this.description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public SOURCE getSource()
  {
    return source;
  }

  public void setSource(SOURCE source)
  {
    this.source = source;
  }

  /**
   * Returns the live map, not a copy; changes made by callers are kept on the item.
   */
  public Map<String, String> getAttachedDatas()
  {
    return this.attachedDatas;
  }

  /**
   * Returns the same callback as getCallback.
   */
  public IActionCallback getCallbackAction()
  {
    return this.callback;
  }

}
