/*
 * Contract for storage containers owned by a table space, with device, maximum, initial and extent
 * sizes and an ordinal position.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IContainer extends IAbstractDataModelElement {
    /**
     * Property keys for the container attributes, added to those inherited from the element Shape.
     */
    public interface Shape extends IAbstractDataModelElement.Shape {
        String DEVICE = "device";
        String MAX_SIZE = "maxSize";
        String INIT_SIZE = "initSize";
        String EXTENT_SIZE = "extentSize";
        String ORDINAL_POSITION = "ordinalPosition";
    }
    
    public ITableSpace getOwningTableSpace();
    public String getDevice();
    public void setDevice(String device);
    public int getMaxSize();
    public void setMaxSize(int maxSize);
    public int getInitSize();
    public void setInitSize(int initSize);
    public int getExtentSize();
    public void setExtentSize(int extentSize);
    public void setOrdinalPositionToNextAvailable();
    public void setOrdinalPosition(int ordinalPosition);
    public int getOrdinalPosition();
    /**
     * Sets the position without a state change, unlike setOrdinalPosition.
     */
    public void setOrdinalPositionWithoutStateChange(int ordinalPosition);
}
