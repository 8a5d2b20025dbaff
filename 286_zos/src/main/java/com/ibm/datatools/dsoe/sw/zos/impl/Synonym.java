package com.ibm.datatools.dsoe.sw.zos.impl;

/**
 * Identity is creator plus name; the table creator, the table name and the DDL do not affect
 * equals or hashCode.
 */
class Synonym {
  /** The synonym creator*/
  private String creator;

  /** The synonym name*/
  private String name;

  /** The table creator*/
  private String tbCreator;

  /** The table name*/
  private String tbName;

  /** the synonym ddl string*/
  private String synonymDDLStr;

  /**
   * A null creator or name makes equals throw, and the no-argument constructor leaves both null
   * until the setters run.
   */
  public boolean equals(Object obj) {
    if ((obj instanceof Synonym)
        && (this.creator.equals(((Synonym) obj).getCreator()) && this.name.equals(((Synonym) obj)
            .getName())))
      return true;
    else
      return false;
  }

  public int hashCode() {
    // The key concatenates without a separator, so "AB"+"C" and "A"+"BC" hash alike, although
    // equals still tells them apart.
    String s = this.creator + this.name;
    return s.hashCode();
  }

  /**
   * @return the synonymDDLStr
   */
  String getSynonymDDLStr() {
    return this.synonymDDLStr;
  }

  /**
   * @param synonymDDLStr the synonymDDLStr to set
   */
  void setSynonymDDLStr(String synonymDDLStr) {
    this.synonymDDLStr = synonymDDLStr;
  }

  /**
   * @param creator
   * @param name
   * @param tbCreator
   * @param tbName
   */
  Synonym(String creator, String name, String tbCreator, String tbName) {
    super();
    this.creator = creator;
    this.name = name;
    this.tbCreator = tbCreator;
    this.tbName = tbName;
  }

  Synonym() {
  }

  /**
   * @return the creator
   */
  String getCreator() {
    return this.creator;
  }

  /**
   * @return the name
   */
  String getName() {
    return this.name;
  }

  /**
   * @return the tbCreator
   */
  String getTbCreator() {
    return this.tbCreator;
  }

  /**
   * @return the tbName
   */
  String getTbName() {
    return this.tbName;
  }

  /**
   * @param creator the creator to set
   */
  void setCreator(String creator) {
    this.creator = creator;
  }

  /**
   * @param name the name to set
   */
  void setName(String name) {
    this.name = name;
  }

  /**
   * @param tbCreator the tbCreator to set
   */
  void setTbCreator(String tbCreator) {
    this.tbCreator = tbCreator;
  }

  /**
   * @param tbName the tbName to set
   */
  void setTbName(String tbName) {
    this.tbName = tbName;
  }

}
