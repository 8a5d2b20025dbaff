/*
 * Declares static maps from project, workload and name to a workflow editor, plus the reverse
 * editor-to-workload map and a "$" separator string.
 */
package com.ibm.datatools.dsoe.workflow.ui;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;

import java.util.HashMap;

public class WCCEditorRegister {
	private static HashMap<IProjectModel, DSOEWorkflowEditor> prj2Editor = new HashMap<IProjectModel, DSOEWorkflowEditor>();
	private static HashMap<IWorkload, DSOEWorkflowEditor> model2Editor = new HashMap<IWorkload, DSOEWorkflowEditor>();
	/**
	 * Mirrors model2Editor in reverse, so the two maps stay consistent only if every change to one
	 * is made to the other.
	 */
	private static HashMap<DSOEWorkflowEditor, IWorkload> editor2Model = new HashMap<DSOEWorkflowEditor, IWorkload>();
	private static HashMap<String, DSOEWorkflowEditor> name2Editor = new HashMap<String, DSOEWorkflowEditor>();
	private static final String SEPARATOR = "$";
}
