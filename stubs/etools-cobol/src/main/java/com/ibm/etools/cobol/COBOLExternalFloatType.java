// Stand-in for com.ibm.etools.cobol.COBOLExternalFloatType of another product's COBOL data model (not served): a display floating point
// PIC type (with E).
package com.ibm.etools.cobol;

public class COBOLExternalFloatType extends COBOLSimpleType {
}
