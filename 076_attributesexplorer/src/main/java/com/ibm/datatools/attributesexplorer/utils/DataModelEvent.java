package com.ibm.datatools.attributesexplorer.utils;

import java.util.EventObject;

/**
 * This event is produced by the DataModel when its data is changed.
 */
public class DataModelEvent extends EventObject {

    /**
     * Create the event for a given {@link DataModel data model}.
     * 
     * @param dataModel
     */
    public DataModelEvent(DataModel dataModel) {
        // The model is the event source and can be read back with getSource.
        super(dataModel);
    }

}
