/*
 * An empty class that declares no constants, fields or methods.
 */
package com.ibm.datatools.cac.repl.paa.util;

public class ReplConstants {

}
