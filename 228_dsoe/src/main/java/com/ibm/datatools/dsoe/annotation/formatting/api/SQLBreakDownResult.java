package com.ibm.datatools.dsoe.annotation.formatting.api;

import java.util.List;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The queries a statement breaks down into, or the message of why it could not be broken down.
 */
public interface SQLBreakDownResult {
    public List<BreakDownLineValue> getBreakDownLineValueList();

    public OSCMessage getErrorMessage();
}
