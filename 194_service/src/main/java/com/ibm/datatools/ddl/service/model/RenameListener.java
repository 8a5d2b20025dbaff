/*
 * Declares a public class with no fields or methods.
 */
package com.ibm.datatools.ddl.service.model;

public class RenameListener {
}
