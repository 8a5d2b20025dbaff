package com.ibm.datatools.attributesexplorer.utils;

/**
 * Listens for events changing the content of the DataModel.
 */
public interface DataModelListener {

    /**
     * The data in the model has changed. The model itself may have increased or decreased in size.
     * 
     * @param event
     */
    public void dataChanged(DataModelEvent event);

    /**
     * The data structure in the model has changed.
     * 
     * @param event
     */
    public void dataStructureChanged(DataModelEvent event);
    
    /**
     * One or more of the attributes in the model have had their constraint changed.
     * 
     * @param event
     */
    public void constraintChanged(DataModelEvent event);
}
