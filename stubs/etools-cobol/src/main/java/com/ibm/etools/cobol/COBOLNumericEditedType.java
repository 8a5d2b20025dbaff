// Stand-in for com.ibm.etools.cobol.COBOLNumericEditedType of another product's COBOL data model (not served): the edited numeric PIC type of a
// COBOL data item.
package com.ibm.etools.cobol;

public class COBOLNumericEditedType extends COBOLSimpleType {
}
