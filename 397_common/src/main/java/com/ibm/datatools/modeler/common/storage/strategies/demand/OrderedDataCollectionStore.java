/*
 * Holds the values of one ordered data collection in one array per Java type, plus a null flag and
 * a change bit for each position. The constructor reads the shape once and gives each position a
 * slot in the array for its type, so each accessor does two lookups: position to slot through
 * storageIndiceArray, then slot to value. Setters write, and set the change bit, only when the new
 * value differs from the stored one; hasChanged and resetChangeInfo test and clear those bits all
 * together. The shape must be complete before construction, because later edits to it do not
 * resize these arrays.
 */
package com.ibm.datatools.modeler.common.storage.strategies.demand;

import com.ibm.datatools.modeler.common.storage.IOrderedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.IOrderedDataCollectionStore;

import java.util.BitSet;

/**
 * Storage for an ordered data collection. Natively typed arrays are allocated
 * ahead of time using surface shape information, and all values of a given
 * type are stored contiguously. A change bit is kept per position.
 */

public class OrderedDataCollectionStore implements IOrderedDataCollectionStore {

  /**
   * Each type's array is sized to the number of positions of that type, so no slot is spent on
   * positions of other types.
   */
  private String[] stringArray;
  private byte[] byteArray;
  private short[] shortArray;
  private int[] integerArray;
  private long[] longArray;
  private boolean[] booleanArray;
  private float[] floatArray;
  private double[] doubleArray;
  private Object[] objectArray;

  /**
   * Maps each position to its slot in its type's array; it is indexed by position, not by slot.
   */
  private int[] storageIndiceArray;
  /**
   * Indexed directly by position, separate from the type arrays.
   */
  private boolean[] nullMaskArray;

  /**
   * Never set and shared by all instances; it is the comparison value and the mask for testing and
   * clearing change bits, so no code may set a bit in it.
   */
  private static final BitSet clearBitSet = new BitSet();

  /**
   * One bit per position, set when a setter changes that position's value or null flag.
   */
  private BitSet changeBitSet;

  private IOrderedDataCollectionShape orderedDataCollectionShape;

  OrderedDataCollectionStore(
    IOrderedDataCollectionShape orderedDataCollectionShape) {
    this.orderedDataCollectionShape = orderedDataCollectionShape;
    changeBitSet =
      new BitSet(orderedDataCollectionShape.getShapeSurfaceSize());
    initializeStorage();
  }

  /**
   * Counting per type gives each position the next free slot of its type. For shape codes [0, 3,
   * 0, 3, 5], positions map to slots [0, 0, 1, 1, 0]; the string and integer arrays get length 2,
   * the boolean array length 1, and every other array length 0.
   */
  private void initializeStorage() {
    storageIndiceArray =
      new int[orderedDataCollectionShape.getShapeSurfaceSize()];
    nullMaskArray =
      new boolean[orderedDataCollectionShape.getShapeSurfaceSize()];
    int stringCount = 0;
    int byteCount = 0;
    int shortCount = 0;
    int objectCount = 0;
    int integerCount = 0;
    int longCount = 0;
    int booleanCount = 0;
    int floatCount = 0;
    int doubleCount = 0;

    // map each position to its index within the array of its type
    for (int index = 0; index < orderedDataCollectionShape
      .getShapeSurfaceSize(); index++) {
      // Each case picks the counter for one type code; when the loop ends, that counter is the
      // length of the matching array.
      switch (orderedDataCollectionShape.queryShape(index)) {
        case 0:
          storageIndiceArray[index] = stringCount++;
          break;
        case 1:
          storageIndiceArray[index] = byteCount++;
          break;
        case 2:
          storageIndiceArray[index] = shortCount++;
          break;
        case 3:
          storageIndiceArray[index] = integerCount++;
          break;
        case 4:
          storageIndiceArray[index] = longCount++;
          break;
        case 5:
          storageIndiceArray[index] = booleanCount++;
          break;
        case 6:
          storageIndiceArray[index] = floatCount++;
          break;
        case 7:
          storageIndiceArray[index] = doubleCount++;
          break;
        case 8:
          storageIndiceArray[index] = objectCount++;
          break;
      }
    }

    stringArray = new String[stringCount];
    byteArray = new byte[byteCount];
    shortArray = new short[shortCount];
    integerArray = new int[integerCount];
    longArray = new long[longCount];
    booleanArray = new boolean[booleanCount];
    floatArray = new float[floatCount];
    doubleArray = new double[doubleCount];
    objectArray = new Object[objectCount];

  }

  /**
   * Null replacing null, or a string equal to the stored one, counts as no change; otherwise the
   * string is stored and the bit is set. The null checks come first, so equals is never called on
   * a null stored value.
   */
  public void setString(int position, String str) {
    if (getString(position) == null && str == null){
      return;
    }
    else if (getString(position) != null && str != null && getString(position).equals(str)){
      return;
    }
    else{
      stringArray[storageIndiceArray[position]] = str;
      changeBitSet.set(position);
    }
  }

  public String getString(int position) {
    return stringArray[storageIndiceArray[position]];
  }

  public void setByte(int position, byte val) {
    if (byteArray[storageIndiceArray[position]] != val) {
      byteArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }
  }

  public byte getByte(int position) {
    return byteArray[storageIndiceArray[position]];
  }

  public void setShort(int position, short val) {
    if (shortArray[storageIndiceArray[position]] != val) {
      shortArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }
  }

  public short getShort(int position) {
    return shortArray[storageIndiceArray[position]];
  }

  public void setInteger(int position, int val) {
    if (integerArray[storageIndiceArray[position]] != val) {
      integerArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }
  }

  public int getInteger(int position) {
    return integerArray[storageIndiceArray[position]];

  }

  public void setLong(int position, long val) {
    if (longArray[storageIndiceArray[position]] != val) {
      longArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }

  }

  public long getLong(int position) {
    return longArray[storageIndiceArray[position]];

  }

  /**
   * Compares by reference, not equals, so an equal but distinct object is still stored and marks
   * the position changed.
   */
  public void setObject(int position, Object obj) {
    if (objectArray[storageIndiceArray[position]] != obj) {
      objectArray[storageIndiceArray[position]] = obj;
      changeBitSet.set(position);
    }
  }

  public Object getObject(int position) {
    return objectArray[storageIndiceArray[position]];
  }

  public void setBoolean(int position, boolean val) {
    if (booleanArray[storageIndiceArray[position]] != val) {
      booleanArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }
  }

  public boolean getBoolean(int position) {
    return booleanArray[storageIndiceArray[position]];
  }

  public void setFloat(int position, float val) {
    if (floatArray[storageIndiceArray[position]] != val) {
      floatArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }
  }

  public float getFloat(int position) {
    return floatArray[storageIndiceArray[position]];
  }

  public void setDouble(int position, double val) {
    if (doubleArray[storageIndiceArray[position]] != val) {
      doubleArray[storageIndiceArray[position]] = val;
      changeBitSet.set(position);
    }
  }

  public double getDouble(int position) {
    return doubleArray[storageIndiceArray[position]];
  }

  /**
   * Changes only the flag; the value in the type array stays as it was.
   */
  public void setNull(int position, boolean mask) {
    if (nullMaskArray[position] != mask) {
      nullMaskArray[position] = mask;
      changeBitSet.set(position);
    }
  }

  public boolean isNull(int position) {
    return nullMaskArray[position];
  }

  public boolean hasValueChanged(int position) {
    return changeBitSet.get(position);
  }

  /**
   * BitSet equality looks only at which bits are set, so this is false exactly when no position's
   * bit is set, whatever the set's capacity.
   */
  public boolean hasChanged() {
    if (changeBitSet.equals(clearBitSet))
      return false;
    return true;

  }

  /**
   * ANDing with the empty set zeroes every bit and leaves clearBitSet unchanged, which every other
   * instance depends on.
   */
  public void resetChangeInfo() {
    // Clear all bits;
    changeBitSet.and(clearBitSet);
  }

  /**
   * Reads the shape as it is now, so it reports the shape's current type even if the shape was
   * changed after the arrays were laid out.
   */
  public byte queryShape(int position) {
    return orderedDataCollectionShape.queryShape(position);
  }

  public int getShapeSurfaceSize() {
    return orderedDataCollectionShape.getShapeSurfaceSize();
  }

  public IOrderedDataCollectionShape getOrderedDataCollectionShape() {
    return orderedDataCollectionShape;
  }

}
