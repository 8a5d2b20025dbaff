package com.ibm.datatools.modeler.common.storage;

import com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.strategies.demand.OrderedNamedDataCollectionVoidShape;

/**
 * OrderedNamedDataCollectionShapeFactory provides a utility class for creating the various
 * shape instances.
 */
public class OrderedNamedDataCollectionShapeFactory {

    /**
     * Returns an instance of OrderedNamedDataCollectionVoidShape.
     */
    public static IOrderedNamedDataCollectionVoidShape createOrderedNamedDataCollectionVoidShape() {
        // The void shape can be passed to getCombinedShape.
        return new OrderedNamedDataCollectionVoidShape();
    }

    /**
     * Returns an instance of OrderedNamedDataCollectionShape with the specified data shapeSurfaceSize.
     */
    public static IOrderedNamedDataCollectionShape createOrderedNamedDataCollectionShape(
        int shapeSurfaceSize) {
        
        OrderedNamedDataCollectionShape orderedNamedDataCollectionShape =
            new OrderedNamedDataCollectionShape();
        // Size is set before any position is defined.
        orderedNamedDataCollectionShape.setShapeSurfaceSize(shapeSurfaceSize);
        
        return orderedNamedDataCollectionShape;
    }

    /**
     * Returns an instance of OrderedNamedDataCollectionShape initialized to match the specified shape.
     */
    public static IOrderedNamedDataCollectionShape createOrderedNamedDataCollectionShape(
        IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
        
        // The new shape is built from the given one, so later changes to it are not made to the
        // argument.
        return new OrderedNamedDataCollectionShape(
            orderedNamedDataCollectionShape);
    }

    /**
     * Returns an instance of OrderedNamedDataCollectionShape with the specified position names and data types.
     */
    public static IOrderedNamedDataCollectionShape createOrderedNamedDataCollectionShape(
        String[] positionNames,
        byte[] dataTypes) {
        
        // Sized by the names array, so dataTypes must be at least as long, or the loop fails with
        // ArrayIndexOutOfBoundsException.
        IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape =
            createOrderedNamedDataCollectionShape(positionNames.length);
        
        for(int i=0; i < positionNames.length; i++) {
            // Names are bound in array order, so the position of each name is its index in the
            // array.
            orderedNamedDataCollectionShape.defineShape(positionNames[i], dataTypes[i]);
        }
        
        return orderedNamedDataCollectionShape;
    }

}
