package com.ibm.datatools.aqt.utilities.partitioned_tables;

/**
 * compound primary key that identifies a table.
 *
 */
public class TableKey implements Comparable<TableKey> //NOPMD
{
  private final String mSchema;
  private final String mName;
  
  /**
   * Constructor.
   *
   * @param schema   The schema
   * @param name     The name of the table
   */
  public TableKey(final String schema, final String name)
  {
    mSchema = schema;
    mName = name;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  @Override
  public int compareTo(final TableKey other)//NOPMD
  {
    // Orders by schema, then by name, using case-sensitive String order. Both parts must be
    // non-null.
    int ret = mSchema.compareTo(other.mSchema);
    if(ret == 0)
    {
      ret = mName.compareTo(other.mName);
    }
    return ret;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(final Object other) //NOPMD
  {
    if(other instanceof TableKey)
    {
      // Equal exactly when compareTo finds the same schema and name.
      return compareTo((TableKey) other) == 0;
    }
    return false;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    // Uses only the name. This matches equals, because equal keys share a name; tables with the
    // same name in different schemas share a hash.
    return mName.hashCode();
  }

  /**
   * @return the name of the table
   */
  public String getName()
  {
    return mName;
  }

  /**
   * @return the schema of the table
   */
  public String getSchema()
  {
    return mSchema;
  }
}
