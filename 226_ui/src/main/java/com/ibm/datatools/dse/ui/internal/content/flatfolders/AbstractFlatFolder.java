package com.ibm.datatools.dse.ui.internal.content.flatfolders;

/**
 * Declares no members, so it adds no state or behavior to anything.
 */
public abstract class AbstractFlatFolder {

}
