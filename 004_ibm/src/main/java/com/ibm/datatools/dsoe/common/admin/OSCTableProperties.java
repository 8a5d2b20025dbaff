/*
 * Holds one table's name and creator and, when the table is an alias, the base table's name and
 * creator. OSCTableStatus fills it while parsing XML and writes it back out.
 */
package com.ibm.datatools.dsoe.common.admin;

class OSCTableProperties {

  private String qualifier;
  private String name;
  private boolean isAlias = false;

  /**
   * The base fields are only set for alias entries and stay null otherwise.
   */
  private String baseQualifier;
  private String baseName;

  public String getBaseName() {
    return baseName;
  }

  void setBaseName(String baseName) {
    this.baseName = baseName;
  }

  public String getBaseQualifier() {
    return baseQualifier;
  }

  void setBaseQualifier(String baseQualifier) {
    this.baseQualifier = baseQualifier;
  }

  public boolean isAlias() {
    return isAlias;
  }

  void setAlias(boolean isAlias) {
    this.isAlias = isAlias;
  }

  public String getName() {
    return name;
  }

  void setName(String name) {
    this.name = name;
  }

  public String getQualifier() {
    return qualifier;
  }

  void setQualifier(String qualifier) {
    this.qualifier = qualifier;
  }

}
