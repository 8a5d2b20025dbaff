/*
 * Declares an empty public helper class with no members yet.
 */
package com.ibm.datatools.modeler.modelanalysis.findreplace;

public class DMFindAndReplaceActionHelper{

}
