/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.ibm.datatools.dse.ui.internal.content.instance;

public class InstanceNode {
}
