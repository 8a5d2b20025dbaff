package com.ibm.datatools.aqt.utilities.partitioned_tables;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Model of a partitioned table with its partitioning columns and partitions.
 */
public class PartitionedTable
{
  private final String mName;
  private final String mSchema;
  private final List<Column> mColumns;
  /**
   * Built lazily by getColumnsAsCSV; null means it must be rebuilt, and addColumn resets it to
   * null.
   */
  private String mColumnsAsCSV;
  
  private final List<Partition> mPartitions;

  /**
   * Defines the sort order of a column.
   */
  public static enum SortOrder
  {
    /**
     * Ascending.
     */
    ASC("ASC"), //$NON-NLS-1$
    /**
     * Descending.
     */
    DESC("DESC"); //$NON-NLS-1$

    /**
     * National Language Support
     */
    public final String NLS;

    private SortOrder(final String nls)
    {
      NLS = nls;
    }
    
  }

  /**
   * Model of a table column that is used for partitioned tables.
   */
  public class Column
  {
    private final String mColumnName;
    private final SortOrder mSortOrder;

    /**
     * Only this package creates columns, and each is bound to the table instance that created it.
     */
    Column(final String columnName, final SortOrder sortOrder)
    {
      mColumnName = columnName;
      mSortOrder = sortOrder;
    }

    /**
     * @return the column name
     */
    public String getName()
    {
      return mColumnName;
    }

    /**
     * @return the sort order of the column
     */
    public SortOrder getSortOrder()
    {
      return mSortOrder;
    }

    /**
     * @return the table that this column belongs to
     */
    public PartitionedTable getPartitionedTable()
    {
      return PartitionedTable.this;
    }

  }

  /**
   * Model of a table partition.
   */
  public class Partition
  {
    private final int mPhysicalNo;
    private final int mLogicalNo;
    private final String mLimitKey;
    
    private final double mRowCount;
    private final int mAvgRowLength;
    private final Timestamp mLastChangeTS;
    
    
    /**
     * Only this package creates partitions, and each is bound to the table instance that created
     * it.
     */
    Partition(final int physicalNo, final int logicalNo, final String limitKey, 
        final double rowCount, final int avgRowLength, final Timestamp lastChangeTS)
    {
      mPhysicalNo = physicalNo;
      // a non-positive logical number falls back to the physical number
      mLogicalNo = logicalNo > 0 ? logicalNo : physicalNo;
      mLimitKey = limitKey;
      mRowCount = rowCount;
      mAvgRowLength = avgRowLength;
      mLastChangeTS = lastChangeTS;
    }

    /**
     * @return the partition number
     */
    public int getNo()
    {
      // This is the logical number after the fallback, so physical 3 with logical 0 gives 3.
      return mLogicalNo;
    }

    /**
     * @return the data related to the partition boundary (limit key)
     */
    public String getLimitKey()
    {
      return mLimitKey;
    }

    /**
     * @return the table that this partition belongs to
     */
    public PartitionedTable getPartitionedTable()
    {
      return PartitionedTable.this;
    }
    
    /**
     * @return the physical partition number
     */
    public int getPhysicalNo()
    {
      return mPhysicalNo;
    }

    /**
     * @return the logical partition number
     */
    public int getLogicalNo()
    {
      return mLogicalNo;
    }
    
    
    /**
     * @return the number of rows in the partition
     */
    public double getRowCount()
    {
      return mRowCount;
    }
    
    /**
     * @return the average row length
     */
    public int getAvgRowLength()
    {
      return mAvgRowLength;
    }

    /**
     * @return the timestamp of the last data change
     */
    public Timestamp getLastChangeTS()
    {
      return mLastChangeTS;
    }
  }
  
  /**
   * Constructor.
   *
   * @param schema The schema of the partitioned table.
   * @param name   The name of the partitioned table.
   */
  public PartitionedTable(final String schema, final String name)
  {
    mSchema = schema;
    mName = name;
    mColumns = new ArrayList<Column>();
    mPartitions = new ArrayList<Partition>();
  }

  /**
   * @return the name of the partitioned table
   */
  public String getName()
  {
    return mName;
  }

  /**
   * @return the schema of the partitioned table
   */
  public String getSchema()
  {
    return mSchema;
  }

  /**
   * @return a unmodifiable list of the partitioning columns of the partitioned
   *         table
   */
  public List<Column> getColumns()
  {
    // When the list is empty, a shared empty list is returned. Otherwise the result is a read-only
    // view, so columns added later show up in it.
    return mColumns.isEmpty() ? Collections
            .<PartitionedTable.Column>emptyList() : Collections
            .unmodifiableList(mColumns);
  }
  
  /**
   * @return String of partition columns as CSV
   */
  public String getColumnsAsCSV()
  {
    // The string is cached until the next addColumn. No columns gives "", one gives its name, and
    // A, B, C give "A, B, C".
    if(mColumnsAsCSV == null)
    {
      final int count = mColumns.size();
      if(count == 0)
      {
        mColumnsAsCSV = ""; //$NON-NLS-1$
      }
      else if (count == 1)
      {
        mColumnsAsCSV = mColumns.get(0).getName();
      }
      else
      {
        final StringBuilder buf = new StringBuilder(mColumns.get(0).getName());
        for(int i = 1; i < count; ++i)
        {
          buf.append(", ").append(mColumns.get(i).getName()); //$NON-NLS-1$
        }
        mColumnsAsCSV = buf.toString();
      }
    }
    return mColumnsAsCSV;
  }

  /**
   * @return a unmodifiable list of the partitions of the partitioned table
   */
  public List<Partition> getPartitions()
  {
    // When the list is empty, a shared empty list is returned. Otherwise the result is a read-only
    // view, so partitions added later show up in it.
    return mPartitions.isEmpty() ? Collections
            .<PartitionedTable.Partition>emptyList() : 
            Collections.unmodifiableList(mPartitions);
  }

  /**
   * Adds a column to the partitioned table.
   *
   * @param columnName The name of the column.
   * @param sortOrder  The sort order of the column.
   */
  public void addColumn(final String columnName, final SortOrder sortOrder)
  {
    mColumns.add(new Column(columnName, sortOrder));
    // Drops the cached CSV so the next getColumnsAsCSV includes the new column.
    mColumnsAsCSV = null;
  }

  /**
   * Adds a partition to the partitioned table.
   *
   * @param physicalNo     The physical partition number.
   * @param logicalNo      The logical partition number.
   * @param limitKey       The data that relate to the partition boundary (limit
   *                       key)
   * @param rowCount       The number of rows in the partition.
   * @param avgRowLenght   The average row length.
   * @param lastChangeTS   The timestamp of the last data change.
   */
  public void addPartition(final int physicalNo, final int logicalNo,  
      final String limitKey,
      final double rowCount, 
      final int avgRowLenght,
      final Timestamp lastChangeTS)
  {
    mPartitions.add(new Partition(physicalNo, logicalNo, limitKey, 
        rowCount, avgRowLenght, lastChangeTS));
  }

  /**
   * @return the count of created partitions
   */
  public int getPartitionCount()
  {
    return mPartitions.size();
  }

  /**
   * @param columnName The name of the column to be checked.
   * @return true if this table contains the given column, false otherwise
   */
  public boolean containsColumn(final String columnName)
  {
    for(final Column col : mColumns)
    {
      // The match is exact and case-sensitive. Every stored column name must be non-null.
      if(col.getName().equals(columnName))
      {
        return true;
      }
    }
    return false;
  }


}
