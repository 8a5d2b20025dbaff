/*
 * An empty class with no fields or methods; it only declares the type.
 */
package com.ibm.datatools.diagram.logical.internal.ie.providers;

public class AbstractIESemanticProvider {

}
