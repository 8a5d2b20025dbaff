/*
 * Declares a public class that has no fields and no methods.
 */
package com.ibm.datatools.project.dev.plsql.util;

public class ProjectPersistence {
}
