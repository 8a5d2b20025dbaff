/*
 * Declares an empty abstract class with no members, so objects of it exist only through concrete
 * subclasses.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

public abstract class LUWFlatFolder {

}
