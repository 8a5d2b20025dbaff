package com.ibm.datatools.modeler.common.storage;

/**
 * ITypedStorageDataPoolSupport supplies the data pool used for each
 * position of a shape.
 */
public interface ITypedStorageDataPoolSupport {
    
    /**
     * Returns the data pool to use for the specified position.
     */
    public IDataPool getDataPool(int position);

}
