package com.ibm.datatools.modeler.common.storage;

/**
 * IStringConsumer receives strings one at a time.
 */
public interface IStringConsumer {
    
    /**
     * Consumes the specified string resource. 
     */
    public void consumeString(String string);

}
