/*
 * Holds one alias: its own creator and name, the creator and name of the table it points to, and a
 * DDL string that a caller sets later. Identity is creator plus name only, so two aliases that
 * point at different tables still compare equal.
 */
package com.ibm.datatools.dsoe.ss.zos;

class Alias implements DB2DataObject
{
  private String creator = null;
  private String name = null;
  private String tbCreator = null;
  private String tbName = null;
  private String aliseDDLStr = null;

  Alias(String creator, String name, String tbCreator, String tbName)
  {
    this.creator = creator;
    this.name = name;
    this.tbCreator = tbCreator;
    this.tbName = tbName;
  }

  /**
   * @see java.lang.Object#equals(Object)
   */
  public boolean equals(Object obj)
  {
    if (!(obj instanceof Alias))
    {
      return false;
    }

    // Both creator and name must be non-null, because equals is called on them directly.
    if (!creator.equals(((Alias) obj).getCreator()))
    {
      return false;
    }

    if (!name.equals(((Alias) obj).getName()))
    {
      return false;
    }

    return true;
  }

  public int hashCode()
  {
    // Matches equals by hashing the same two fields. The plain concatenation makes ("AB","C") and
    // ("A","BC") hash alike, but equals still tells them apart.
    String strHash = creator + name;
    return strHash.hashCode();
  }

  String getAliseDDLStr()
  {
    return aliseDDLStr;
  }

  void setAliseDDLStr(String aliseDDLStr)
  {
    this.aliseDDLStr = aliseDDLStr;
  }

  String getCreator()
  {
    return creator;
  }

  String getName()
  {
    return name;
  }

  String getTbCreator()
  {
    return tbCreator;
  }

  String getTbName()
  {
    return tbName;
  }

}
