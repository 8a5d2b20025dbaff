package com.ibm.datatools.modeler.common.storage.strategies.demand;

import com.ibm.datatools.modeler.common.storage.IDataPool;
import com.ibm.datatools.modeler.common.storage.IOrderedDataCollectionShape;

/**
 * Every datacollection is initialized from an OrderedDataCollectionShape,
 * describing the types that will be in the collection. The user defines the
 * shape using order of definition which may be out of order sequentially but
 * must be defined in the proper numbering range starting at [0..n-1]. See
 * OrderedDataCollection. The size must be set either through the constructor
 * or through setShapeSurfaceSize before any attempts to define a shape begin;
 * setting the size again discards the shape defined so far.
 */

public class OrderedDataCollectionShape implements IOrderedDataCollectionShape {

  private int shapeSurfaceSize;
  private byte[] dataTypeIdentifierArray;

  public OrderedDataCollectionShape(int newShapeSurfaceSize) {
    initializeShapeDefinitionSurfaceArray(newShapeSurfaceSize);
  }

  public OrderedDataCollectionShape() {
  }

  /**
   * Replaces the type array with a new all-zero one, so every earlier defineShape call is lost and
   * each position reads as type 0 until defined again.
   */
  private void initializeShapeDefinitionSurfaceArray(int newShapeSurfaceSize) {
    shapeSurfaceSize = newShapeSurfaceSize;
    dataTypeIdentifierArray = new byte[shapeSurfaceSize];
  }

  public int getShapeSurfaceSize() {
    return shapeSurfaceSize;
  }

  public void setShapeSurfaceSize(int newShapeSize) {
    initializeShapeDefinitionSurfaceArray(newShapeSize);
  }

  /**
   * Position must lie in 0..size-1, otherwise the array access throws; defining the same position
   * twice keeps the last type.
   */
  public void defineShape(int position, byte type) {
    dataTypeIdentifierArray[position] = type;
  }

  public byte queryShape(int position) {
    return dataTypeIdentifierArray[position];
  }

  /**
   * This shape keeps no data pools; any call throws.
   */
  public IDataPool getDataPool(int index){
    throw new RuntimeException();
  }

}
