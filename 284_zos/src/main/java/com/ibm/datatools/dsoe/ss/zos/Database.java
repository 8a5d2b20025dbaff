/*
 * Holds a database name plus a DDL string and a roShare value, both starting empty. The trimmed
 * constructor name is also saved as originalDBName, which keeps that value when setDbName later
 * replaces dbName.
 */
package com.ibm.datatools.dsoe.ss.zos;

class Database implements DB2DataObject
{
  private String originalDBName;
  private String dbName;
  private String dbDDLStr;
  private String roShare;

  Database(String dbName)
  {
    // A null name throws here. For example, " DB1 " becomes "DB1", but setDbName stores its
    // argument without trimming.
    this.dbName = dbName.trim();
    dbDDLStr = "";
    roShare = "";
    originalDBName = this.dbName;
  }

  String getDbDDLStr()
  {
    return dbDDLStr;
  }

  void setDbDDLStr(String dbDDLStr)
  {
    this.dbDDLStr = dbDDLStr;
  }

  String getRoShare()
  {
    return roShare;
  }

  void setRoShare(String roShare)
  {
    this.roShare = roShare;
  }

  String getOriginalDBName()
  {
    return originalDBName;
  }

  String getDbName()
  {
    return dbName;
  }

  void setDbName(String DbName)
  {
    this.dbName = DbName;
  }

}
