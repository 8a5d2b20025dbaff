/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ibm.datatools.uom.ui.editableview;

public class DBEditableView {

}
