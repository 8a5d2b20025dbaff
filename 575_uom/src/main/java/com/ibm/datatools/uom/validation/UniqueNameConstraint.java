/*
 * Declares an empty class with no members or behavior.
 */
package com.ibm.datatools.uom.validation;

public class UniqueNameConstraint {
}
