// Stand-in for com.ibm.etools.cobol.COBOLInternalFloatType of another product's COBOL data model (not served): COMP-1 or COMP-2 floating point.
package com.ibm.etools.cobol;

public class COBOLInternalFloatType extends COBOLSimpleType {
}
