package com.ibm.datatools.project.ui.node;

/**
 * This interface defines the script file functionality.
 */
public interface IScript extends IAdaptableFile {

}
