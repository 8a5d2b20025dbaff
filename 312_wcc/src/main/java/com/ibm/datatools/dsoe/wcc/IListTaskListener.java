package com.ibm.datatools.dsoe.wcc;

/**
 * The interface is used as notification mechanism when the status of a listed task changes.
 */
public interface IListTaskListener extends ITaskStatusChangedListener {
}
