package com.ibm.datatools.dsoe.wapc.ui.result.model;

/**
 * A result shown in the workflow editor's menu under a label of its own (the event handlers name its
 * submenu and items by it).
 */
public interface IMenuLabel {

	String getMenuLabel();
}
