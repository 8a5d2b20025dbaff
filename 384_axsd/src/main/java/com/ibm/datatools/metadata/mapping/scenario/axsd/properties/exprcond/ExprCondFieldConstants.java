package com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond;

/**
 * This class is used to define the field types used for the 
 * ExprCondBuilder Viewer CompletionProcessor
 */
public class ExprCondFieldConstants

{

    // Defined fields in the ExprCond and Function Mapping window in the mapping
    // details
    public static final String[] VALID_FIELDS = new String[] 
    { 
        "$DECOMP_CONTENT", "$DECOMP_ELEMENTID", "$DECOMP_DOCUMENTID" 
    };
    /**
     * Type shown next to each field in completion proposals.
     */
    public static final String FIELD_TYPE = "VARCHAR";
}
