// Stand-in for com.ibm.etools.cobol.COBOLAlphaNumericType of another product's COBOL data model (not served): the PIC X type of a
// COBOL data item.
package com.ibm.etools.cobol;

public class COBOLAlphaNumericType extends COBOLSimpleType {
}
