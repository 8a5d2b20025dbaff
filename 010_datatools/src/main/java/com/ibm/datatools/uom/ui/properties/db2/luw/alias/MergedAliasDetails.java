/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ibm.datatools.uom.ui.properties.db2.luw.alias;

public class MergedAliasDetails {
}
