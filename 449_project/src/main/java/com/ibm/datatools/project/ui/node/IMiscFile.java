package com.ibm.datatools.project.ui.node;

/**
 * This interface defines the Misc file functionality.
 */
public interface IMiscFile extends IAdaptableFile {

}
