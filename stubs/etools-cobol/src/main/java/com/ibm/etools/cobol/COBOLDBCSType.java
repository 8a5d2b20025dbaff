// Stand-in for com.ibm.etools.cobol.COBOLDBCSType of another product's COBOL data model (not served): the PIC G type of a
// COBOL data item.
package com.ibm.etools.cobol;

public class COBOLDBCSType extends COBOLSimpleType {
}
