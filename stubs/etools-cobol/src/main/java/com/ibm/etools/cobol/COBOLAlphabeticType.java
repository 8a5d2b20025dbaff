// Stand-in for com.ibm.etools.cobol.COBOLAlphabeticType of another product's COBOL data model (not served): the PIC A type of a
// COBOL data item.
package com.ibm.etools.cobol;

public class COBOLAlphabeticType extends COBOLSimpleType {
}
