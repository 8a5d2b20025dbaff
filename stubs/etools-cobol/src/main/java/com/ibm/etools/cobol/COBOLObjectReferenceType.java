// Stand-in for com.ibm.etools.cobol.COBOLObjectReferenceType of another product's COBOL data model (not served): an OBJECT REFERENCE item.
package com.ibm.etools.cobol;

public class COBOLObjectReferenceType extends COBOLSimpleType {
}
