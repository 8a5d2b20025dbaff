/*
 * Plain holder of an owner, a name and two script strings for one entry; its setters and getters
 * store and return values as given, and every field starts null.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

class TableList {
  /**
   * The fields have package access, so classes in this package can read and write them directly.
   */
  String selectOwner;
  
  String selectedSVName;
  
  String recommendedScript;
  
  String originalScript;
  
  public String getRecommendedScript() {
    return recommendedScript;
  }

  public void setRecommendedScript(String recommendedScript) {
    this.recommendedScript = recommendedScript;
  }

  public String getOriginalScript() {
    return originalScript;
  }

  public void setOriginalScript(String originalScript) {
    this.originalScript = originalScript;
  }

  public String getOwner() {
    return selectOwner;
  }

  public void setOwner(String selectedOwner) {
    this.selectOwner = selectedOwner;
  }

  public String getSVName() {
    return selectedSVName;
  }

  public void setSVName(String selectedSVName) {
    this.selectedSVName = selectedSVName;
  }

}
