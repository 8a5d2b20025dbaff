/*
 * Keeps a fixed-layout set of typed values addressed by position, passing every get, set,
 * null-flag and change-tracking call to one OrderedDataCollectionStore built from the shape in the
 * constructor. Beyond forwarding, the code here turns a null string into an empty one before
 * storing it, and hands the store to the inherited copy, toString and fromString helpers. A
 * position should be read and written with the accessor that matches the type its shape defines,
 * because the store indexes that type's array with the position's slot.
 */
package com.ibm.datatools.modeler.common.storage.strategies.demand;

import com.ibm.datatools.modeler.common.storage.AbstractOrderedDataCollection;
import com.ibm.datatools.modeler.common.storage.IOrderedDataCollection;
import com.ibm.datatools.modeler.common.storage.IOrderedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IOrderedDataCollectionStore;

/**
 * A data collection maintains order. The contents of the collection can be
 * updated but the order will not be changed via such operations. Values are
 * kept in an <code>OrderedDataCollectionStore</code>, which allocates natively
 * typed arrays ahead of time using surface shape information and stores all
 * values of a given type contiguously.
 */

public class OrderedDataCollection extends AbstractOrderedDataCollection {

  /**
   * The single backing store for this collection; it is package-visible, and the named subclass
   * reads it directly in its own copy.
   */
  IOrderedDataCollectionStore orderedDataCollectionStore;

  /**
   * Builds the store right away, so the shape's size and every position's type must already be
   * defined here; the store sizes its arrays from them only once.
   */
  public OrderedDataCollection(
    IOrderedDataCollectionShape orderedDataCollectionShape) {
    super();
    orderedDataCollectionStore =
      new OrderedDataCollectionStore(orderedDataCollectionShape);

  }

  /**
   * True once a set call has actually altered the value or null flag at this position since the
   * last resetChangeInfo; writing an equal value leaves it false.
   */
  public boolean hasValueChanged(int identifierPosition) {
    return orderedDataCollectionStore.hasValueChanged(identifierPosition);
  }

  public boolean hasChanged() {
    return orderedDataCollectionStore.hasChanged();
  }

  /**
   * Clears the change bit of every position at once; values and null flags are left as they are.
   */
  public void resetChangeInfo() {
    orderedDataCollectionStore.resetChangeInfo();
  }

  /**
   * The null flag is kept apart from the value: marking a position null does not clear its stored
   * value, and unmarking it shows that value again.
   */
  public void setNull(int identifierPosition, boolean isNull) {
    orderedDataCollectionStore.setNull(identifierPosition, isNull);
  }

  public boolean isNull(int identifierPosition) {
    return orderedDataCollectionStore.isNull(identifierPosition);
  }

  public byte queryShape(int identifierPosition) {
    return orderedDataCollectionStore.queryShape(identifierPosition);
  }

  public int getShapeSurfaceSize() {
    return orderedDataCollectionStore.getShapeSurfaceSize();
  }

  /**
   * Because of the substitution below, setting null on a fresh position, whose stored string
   * starts out null, replaces it with an empty string and so marks the position changed.
   */
  public void setString(int identifierPosition, String stringValue) {
    // null is stored as an empty string
    if (stringValue == null) {
      stringValue = new String("");
    }
    orderedDataCollectionStore.setString(identifierPosition, stringValue);
  }

  public String getString(int identifierPosition) {
    return orderedDataCollectionStore.getString(identifierPosition);
  }

  public void setByte(int identifierPosition, byte byteValue) {
    orderedDataCollectionStore.setByte(identifierPosition, byteValue);
  }

  public byte getByte(int identifierPosition) {
    return orderedDataCollectionStore.getByte(identifierPosition);
  }

  public void setShort(int identifierPosition, short shortValue) {
    orderedDataCollectionStore.setShort(identifierPosition, shortValue);
  }

  public short getShort(int identifierPosition) {
    return orderedDataCollectionStore.getShort(identifierPosition);
  }

  public void setInteger(int identifierPosition, int integerValue) {
    orderedDataCollectionStore.setInteger(identifierPosition, integerValue);

  }

  public int getInteger(int identifierPosition) {
    return orderedDataCollectionStore.getInteger(identifierPosition);

  }

  public void setObject(int identifierPosition, Object objectValue) {
    orderedDataCollectionStore.setObject(identifierPosition, objectValue);
  }

  public Object getObject(int identifierPosition) {
    return orderedDataCollectionStore.getObject(identifierPosition);
  }

  public void setLong(int identifierPosition, long longValue) {
    orderedDataCollectionStore.setLong(identifierPosition, longValue);

  }

  public long getLong(int identifierPosition) {
    return orderedDataCollectionStore.getLong(identifierPosition);

  }

  public void setBoolean(int identifierPosition, boolean booleanValue) {
    orderedDataCollectionStore.setBoolean(identifierPosition, booleanValue);
  }

  public boolean getBoolean(int identifierPosition) {
    return orderedDataCollectionStore.getBoolean(identifierPosition);
  }

  public void setFloat(int identifierPosition, float floatValue) {
    orderedDataCollectionStore.setFloat(identifierPosition, floatValue);
  }

  public float getFloat(int identifierPosition) {
    return orderedDataCollectionStore.getFloat(identifierPosition);
  }

  public void setDouble(int identifierPosition, double doubleValue) {
    orderedDataCollectionStore.setDouble(identifierPosition, doubleValue);
  }

  public double getDouble(int identifierPosition) {
    return orderedDataCollectionStore.getDouble(identifierPosition);
  }

  /**
   * The new collection is built on the same shape object, so its store gets arrays of the same
   * layout; the inherited copy then receives that empty collection together with this store.
   */
  public IOrderedDataCollection copy() {
    IOrderedDataCollection orderedDataCollection =
      new OrderedDataCollection(orderedDataCollectionStore
        .getOrderedDataCollectionShape());
    return super.copy(orderedDataCollection, orderedDataCollectionStore);
  }

  /**
   * Formatting is done by the inherited helper, which is given this store to read the value from.
   */
  public String toString(int identifierPosition) {
    return super.toString(identifierPosition, orderedDataCollectionStore);
  }

  public void fromString(int identifierPosition, String stringValue) {
    super.fromString(identifierPosition, stringValue, orderedDataCollectionStore);
  }

}
