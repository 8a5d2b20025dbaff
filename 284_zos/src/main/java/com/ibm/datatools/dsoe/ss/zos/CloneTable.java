/*
 * Holds a clone table's creator and name plus the DDL generated for it. Equality and hash use only
 * creator and name, so a hash-based set or map keeps one entry per qualified name; both fields
 * must be non-null for equals.
 */
package com.ibm.datatools.dsoe.ss.zos;

class CloneTable implements DB2DataObject
{
  private String creator = null;
  private String name = null;
  private String ddlStr = null;

  CloneTable(String creator, String name)
  {
    this.creator = creator;
    this.name = name;

  }

  String getDdlStr()
  {
    return ddlStr;
  }

  void setDdlStr(String ddlStr)
  {
    this.ddlStr = ddlStr;
  }

  String getCreator()
  {
    return creator;
  }

  String getName()
  {
    return name;
  }

  public int hashCode()
  {
    String strHash = creator + name;
    return strHash.hashCode();
  }

  public boolean equals(Object obj)
  {
    if (!(obj instanceof CloneTable))
    {
      return false;
    }

    if (!creator.equals(((CloneTable) obj).getCreator()))
    {
      return false;
    }

    if (!name.equals(((CloneTable) obj).getName()))
    {
      return false;
    }
    return true;
  }
}
