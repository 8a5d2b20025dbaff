/*
 * Holds the settings for one node type: a type key, a name, a highlight flag and ordered lists of
 * label and tip strings. NodeConfigurationManager fills one of these from each DOM element it
 * reads. The constructor creates both lists, and addLabel and addTip only append to them.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.model;

import java.util.ArrayList;
import java.util.List;

public class NodeConfigurationInfo {
  List labels = null;

  List tips = null;

  String type = "";

  String name = "";

  boolean isHightLighted = false;

  /**
   * Both lists start empty, so getLabels and getTips never return null.
   */
  public NodeConfigurationInfo(String type, String name) {
    super();
    this.type = type;
    this.name = name;
    labels = new ArrayList();
    tips = new ArrayList();
  }

  /**
   * @return the isHightLighted
   */
  public boolean isHightLighted() {
    return isHightLighted;
  }

  /**
   * @param isHightLighted
   *          the isHightLighted to set
   */
  public void setHightLighted(boolean isHightLighted) {
    this.isHightLighted = isHightLighted;
  }

  /**
   * Returns the internal list itself, so changes made through it by the caller are visible in this
   * object.
   */
  public List getLabels() {
    return labels;
  }

  /**
   * A null label is ignored, but empty strings and duplicates are kept in the order they are
   * added.
   */
  public void addLabel(String labelName) {
    if (labelName == null) {
      return;
    }

    labels.add(labelName);
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List getTips() {
    return tips;
  }

  public void addTip(String tipName) {
    if (tipName == null) {
      return;
    }

    tips.add(tipName);
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

}
