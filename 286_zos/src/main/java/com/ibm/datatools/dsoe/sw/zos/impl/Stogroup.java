package com.ibm.datatools.dsoe.sw.zos.impl;

class Stogroup {

  /** The storage group name */
  private String stogroupName;

  /** The storage group ddl string */
  private String stogroupDDL;

  /**
   * Constructor
   * 
   * @param stogroupName
   */
  public Stogroup(String stogroupName) {
    this.stogroupName = stogroupName;
  }

  /**
   * Equality and hash use only the name, so two instances with different DDL count as the same
   * group; a null name throws in both methods.
   */
  public boolean equals(Object obj) {
    if ((obj instanceof Stogroup) && this.stogroupName.equals(((Stogroup) obj).getStogroupName()))
      return true;
    else
      return false;
  }

  public int hashCode() {
    String s = this.stogroupName;
    return s.hashCode();
  }

  /**
   * @return the stogroupDDL
   */
  String getStogroupDDL() {
    return this.stogroupDDL;
  }

  /**
   * @param stogroupDDL the stogroupDDL to set
   */
  void setStogroupDDL(String stogroupDDL) {
    this.stogroupDDL = stogroupDDL;
  }

  /**
   * @return the stogroupName
   */
  String getStogroupName() {
    return this.stogroupName;
  }

}
