// Stand-in for com.ibm.etools.cobol.impl.COBOLNumericTypeImpl of another product's COBOL data model (not served): the implementation
// class of the numeric type, which the copybook reader creates.
package com.ibm.etools.cobol.impl;

import com.ibm.etools.cobol.COBOLNumericType;

public class COBOLNumericTypeImpl extends COBOLNumericType {
}
