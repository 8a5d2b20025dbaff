/*
 * Describes an index as a unique constraint with settings for uniqueness, qualifier, nullability,
 * per-column sort order, index type and dimension ordinal position. It also carries associations
 * with table spaces. Column order can be read or written as a whole byte array or one column at a
 * time.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IIndexConstraint extends IUniqueConstraint {
   /**
    * Property-name strings for the index settings. This Shape does not extend the one in
    * IUniqueConstraint.
    */
   public interface Shape {
      String IS_INDEX_UNIQUE = "isIndexUnique";
      String QUALIFIER = "qualifier";
      String NULLABLE = "nullable";
      String INDEX_TYPE = "index_type";
      String DIMENSION_ORDINAL_POSITION = "dimensionOrdinalPosition";
   }

   /**
    * Byte codes for a key column's sort order, the type taken by setColumnOrder.
    * ENUMERATION_LENGTH of 3 counts DEFAULT, ASCENDING and DESCENDING.
    */
   public interface KeylistOrderEnumeration {
      byte DEFAULT = 0;
      byte ASCENDING = 1;
      byte DESCENDING = 2;
      byte ENUMERATION_LENGTH = 3;
   }

   /**
    * Index-type codes held as int, the type taken by setIndexType, unlike the byte codes elsewhere
    * in this interface.
    */
   public interface IndexType {
   	int REGULAR = 0;
   	int DIMENSION_INDEX = 1;
   	byte ENUMERATION_LENGTH = (byte) 3;
   }

    boolean isIndexUnique();

    void setIndexUnique(boolean indexUnique);

    void setIndexAsNotUnique();

    void setIndexAsUnique();

    String getQualifier();

    void setQualifier(String qualifier);

    boolean isNullable();

    void setNullable(boolean nullable);

    byte[] getIndexOrders();

    void setIndexOrders(byte[] indexOrders);

    void setColumnOrder(IColumn column, byte order);

    byte getColumnOrder(IColumn column);

    /**
     * The boolean chooses whether the given table space becomes associated or stops being
     * associated, so one method covers both directions.
     */
    void setAssociatedTableSpace(ITableSpace tableSpace, boolean associated);

    ITableSpace getAssociatedTableSpace();

    ITableSpace[] getAssociatedTableSpaces();

    void initialAssociatedTableSpace();

    boolean isAssociatedWithTableSpace();

    boolean isAssociatedWithTableSpace(ITableSpace tableSpace);

    ITableSpace[] getAllStatusTableSpaces();

    int getIndexType();

    void setIndexType(int indexType);

    int getDimensionOrdinalPosition();

    void setDimensionOrdinalPosition( int dimensionOrdinalPosition);

    void setDimensionOrdinalPositionToNextAvailable();

}
