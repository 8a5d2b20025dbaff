/*
 * Extends SQLInfo with the annotated SQL as a list of line values and a list of warning messages.
 */
package com.ibm.datatools.dsoe.annotation.formatting.api;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.util.List;

public interface LUWAnnotateInfo extends SQLInfo {
    public List<AnnotateLineValue> getSQLWithAnnotation();
    
    public List<OSCMessage> getWarnings();
    
}
