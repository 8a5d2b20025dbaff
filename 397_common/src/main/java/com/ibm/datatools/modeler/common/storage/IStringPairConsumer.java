package com.ibm.datatools.modeler.common.storage;

public interface IStringPairConsumer {
    
    /**
     * Consumes the specified string resources.
     */
    public void consumeStringPair(String name, String value);

}
