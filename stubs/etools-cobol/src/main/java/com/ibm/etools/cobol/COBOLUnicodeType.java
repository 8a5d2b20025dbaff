// Stand-in for com.ibm.etools.cobol.COBOLUnicodeType of another product's COBOL data model (not served): the PIC N type of a
// COBOL data item.
package com.ibm.etools.cobol;

public class COBOLUnicodeType extends COBOLSimpleType {
}
