package com.ibm.datatools.dsoe.ui.project.model;

/**
 * A report folder is an implementation of INode. It represents a single folder-node without any
 * parent node. It corresponds to report folder node in Model Management.
 * 
 * 
 */
public interface IReportFolder extends INode {
}
