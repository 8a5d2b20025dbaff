/*
 * Adds access by name on top of the positional collection: each String-keyed method turns the name
 * into a position through the named shape and then calls the positional method of the same kind.
 * Change tracking, null flags and storage therefore all stay in the inherited store. The class
 * also enumerates position names, values and name-value pairs for consumers, and overrides copy so
 * that a copy keeps its name lookups.
 */
package com.ibm.datatools.modeler.common.storage.strategies.demand;

import com.ibm.datatools.modeler.common.storage.IOrderedDataCollection;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollection;
import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IStringConsumer;
import com.ibm.datatools.modeler.common.storage.IStringPairConsumer;

/**
 * <code>OrderedNamedDataCollection</code> class implements a
 * <code>IOrderedNamedDataCollection</code> interface
 */
public class OrderedNamedDataCollection extends OrderedDataCollection implements IOrderedNamedDataCollection {

  /**
   * Kept in its own field because only this type of shape offers name lookup and name enumeration.
   */
  private IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape;

  /**
   * OrderedNamedDataCollection constructor
   * 
   * @param orderedNamedDataCollectionShape
   */
  public OrderedNamedDataCollection(IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
    // The named shape also serves as the positional shape, so the store's layout comes from it.
    super(orderedNamedDataCollectionShape);
    this.orderedNamedDataCollectionShape = orderedNamedDataCollectionShape;
  }

  public boolean hasValueChanged(String identifierPositionName) {
    return hasValueChanged(getPosition(identifierPositionName));
  }

  public void setNull(String identifierPositionName, boolean isNull) {
    setNull(getPosition(identifierPositionName), isNull);
  }

  public boolean isNull(String identifierPositionName) {
    return isNull(getPosition(identifierPositionName));
  }

  public void setString(String identifierPositionName, String stringValue) {
    setString(getPosition(identifierPositionName), stringValue);
  }

  /**
   * Unlike the positional getter, this returns an empty string when the stored string is null;
   * when it is not null, the position is looked up twice.
   */
  public String getString(String identifierPositionName) {
    if (getString(getPosition(identifierPositionName)) == null)
      return "";
    return getString(getPosition(identifierPositionName));
  }

  public void setByte(String identifierPositionName, byte byteValue) {
    setByte(getPosition(identifierPositionName), byteValue);
  }

  public byte getByte(String identifierPositionName) {
    return getByte(getPosition(identifierPositionName));
  }

  public void setShort(String identifierPositionName, short shortValue) {
    setShort(getPosition(identifierPositionName), shortValue);
  }

  public short getShort(String identifierPositionName) {
    return getShort(getPosition(identifierPositionName));

  }

  public void setInteger(String identifierPositionName, int integerValue) {
    setInteger(getPosition(identifierPositionName), integerValue);
  }

  public int getInteger(String identifierPositionName) {
    return getInteger(getPosition(identifierPositionName));
  }

  public void setLong(String identifierPositionName, long longValue) {
    setLong(getPosition(identifierPositionName), longValue);
  }

  public long getLong(String identifierPositionName) {
    return getLong(getPosition(identifierPositionName));
  }

  public void setBoolean(String identifierPositionName, boolean booleanValue) {
    setBoolean(getPosition(identifierPositionName), booleanValue);
  }

  public boolean getBoolean(String identifierPositionName) {
    return getBoolean(getPosition(identifierPositionName));

  }

  public void setFloat(String identifierPositionName, float floatValue) {
    setFloat(getPosition(identifierPositionName), floatValue);
  }

  public float getFloat(String identifierPositionName) {
    return getFloat(getPosition(identifierPositionName));
  }

  public void setDouble(String identifierPositionName, double doubleValue) {
    setDouble(getPosition(identifierPositionName), doubleValue);
  }

  public double getDouble(String identifierPositionName) {
    return getDouble(getPosition(identifierPositionName));
  }

  public String toString(String identifierPositionName) {
    return toString(getPosition(identifierPositionName));
  }

  public void fromString(String identifierPositionName, String value) {
    fromString(getPosition(identifierPositionName), value);
  }

  public byte queryShape(String identifierPositionName) {
    return queryShape(getPosition(identifierPositionName));
  }

  /**
   * Every name-based method goes through here, so the named shape decides what happens with an
   * unknown name.
   */
  public int getPosition(String identifierPositionName) {
    return orderedNamedDataCollectionShape.getPosition(identifierPositionName);

  }

  /**
   * Overridden so that the copy is again a named collection on the same named shape; the inherited
   * version would build a plain positional collection.
   */
  public IOrderedDataCollection copy() {
    IOrderedDataCollection orderedDataCollection = new OrderedNamedDataCollection(orderedNamedDataCollectionShape);
    return super.copy(orderedDataCollection, orderedDataCollectionStore);
  }

  public void enumeratePositionNames(IStringConsumer stringConsumer) {
    orderedNamedDataCollectionShape.enumeratePositionNames(stringConsumer);
  }

  /**
   * Visits positions 0 to size minus one in order and passes the string form of each value; the
   * consumer receives no names.
   */
  public void enumerateValues(IStringConsumer stringConsumer) {
    for (int index = 0; index < getShapeSurfaceSize(); index++)
      stringConsumer.consumeString(toString(index));
  }

  /**
   * Names arrive in the order the shape enumerates them, and each name is turned into its position
   * again before its value is formatted.
   */
  public void enumeratePositionValuePairs(final IStringPairConsumer stringPairConsumer) {
    enumeratePositionNames(new IStringConsumer() {
      
      public void consumeString(String strPositionName) {
        // The qualified this reaches the collection's toString(String) from inside the anonymous
        // consumer, which has its own toString.
        stringPairConsumer.consumeStringPair(strPositionName, OrderedNamedDataCollection.this.toString(strPositionName));
      }
    });

  }

}
