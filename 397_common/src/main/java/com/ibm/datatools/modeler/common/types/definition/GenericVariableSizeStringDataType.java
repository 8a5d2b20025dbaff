/*
 * Models a string data type whose size may vary. Its constructors pass an optional maximum size
 * and Unicode flag to the string base type, and the class reports a fixed name and a size that is
 * not constant.
 */
package com.ibm.datatools.modeler.common.types.definition;

public class GenericVariableSizeStringDataType extends GenericStringDataType
        implements IGenericStringDataType {
    // ****************************
    //
    // package section
    //
    // ****************************

    /**
     * GenericVariableSizeStringDataType constructor
     */
    GenericVariableSizeStringDataType() {
        super();
    } //GenericVariableSizeStringDataType

    /**
     * GenericVariableSizeStringDataType constructor
     */
    GenericVariableSizeStringDataType(int maximumRepresentationSize) {
        super(maximumRepresentationSize);
    } //GenericVariableSizeStringDataType

    /**
     * GenericVariableSizeStringDataType constructor
     */
    GenericVariableSizeStringDataType(int maximumRepresentationSize, boolean unicode) {
        super(maximumRepresentationSize, unicode);
    } //GenericVariableSizeStringDataType

    /**
     * getFundamentalInformation
     */
    StringBuffer getFundamentalInformation() {
        // A new buffer is built on each call, so a caller may append to it without changing later
        // results.
        return new StringBuffer(NAME);
    } //getFundamentalInformation

    // ****************************
    //
    // public section
    //
    // ****************************

    public boolean isRepresentationSizeConstant() {
        // Returns false whatever maximum size was given at construction.
        return false;
    } //isRepresentationSizeConstant

    private static final String NAME = "Variable Size String";

} //GenericVariableSizeStringDataType
