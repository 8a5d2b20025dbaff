// Stand-in for com.ibm.etools.cobol.COBOLAddressingType of another product's COBOL data model (not served): a POINTER or INDEX item.
package com.ibm.etools.cobol;

public class COBOLAddressingType extends COBOLSimpleType {
}
