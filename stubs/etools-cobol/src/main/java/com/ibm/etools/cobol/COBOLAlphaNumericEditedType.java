// Stand-in for com.ibm.etools.cobol.COBOLAlphaNumericEditedType of another product's COBOL data model (not served): an edited PIC X type.
package com.ibm.etools.cobol;

public class COBOLAlphaNumericEditedType extends COBOLSimpleType {
}
