/*
 * Carries what a workflow editor opens on: either a project node, or a capture request made of an
 * SQL list, a source tag and capture properties. Each constructor fixes the input type, which
 * DSOEWorkflowEditor reads to choose its project model and start event. The input reports no
 * existence and no persistable element, so the workbench cannot restore it.
 */
package com.ibm.datatools.dsoe.workflow.ui;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.ui.project.model.INode;

import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class DSOEWorkflowEditorInput implements IEditorInput {

	/**
	 * Input type set by the SQL-list constructor.
	 */
	public static final int CAPTURE_DATA = 1;

	/**
	 * Input type set by the project-node constructor.
	 */
	public static final int PROJECT_NODE = 2;

	private int inputType = CAPTURE_DATA;

	private String name;

	// connection info
	private ConnectionInfo connectionInfo = null;

	private INode node = null;

	/**
	 * Null for project-node input; for capture input, its size chooses the editor's start event.
	 */
	private List<SQL> sqls = null;

	private String source = null;

	private Properties captureProps = null;

	private DBConfigCacheManager dbConfigCacheManager = null;
	
	public DBConfigCacheManager getDBConfigCacheManager() {
		return this.dbConfigCacheManager;
	}

	public int getInputType() {
		return inputType;
	}

	public String getSource() {
		return source;
	}

	public Properties getCaptureProps() {
		return captureProps;
	}

	public ConnectionInfo getConnectionInfo() {
		return this.connectionInfo;
	}
	 
	public List<SQL> getSQLs() {
		return this.sqls;
	}

	/**
	 * Leaves the SQL list, source and capture properties null.
	 */
	public DSOEWorkflowEditorInput(ConnectionInfo connectionInfo, INode node,
			DBConfigCacheManager dbConfigCacheManager) {
		//used to open editor from workflow node
		name = "Query Tuner Workflow Assistant";
		this.connectionInfo = connectionInfo;
		this.dbConfigCacheManager = dbConfigCacheManager;
		this.node = node;
		this.inputType = DSOEWorkflowEditorInput.PROJECT_NODE;
	}

	/**
	 * Leaves the node null, so the editor takes the project name from the internal project it
	 * creates.
	 */
	public DSOEWorkflowEditorInput(ConnectionInfo connectionInfo,
			List<SQL> sqls, String source, Properties captureProps,
			DBConfigCacheManager dbConfigCacheManager) {
		//used to open editor for the selected SQL(s)
		//one sql for tune
		//one or more sql for capture
		name = "Query Tuner Workflow Assistant";
		this.connectionInfo = connectionInfo;
		this.sqls = sqls;
		this.source = source;
		this.captureProps = captureProps;
		this.dbConfigCacheManager = dbConfigCacheManager;
		this.inputType = DSOEWorkflowEditorInput.CAPTURE_DATA;
	}

	public INode getNode() {
		return node;
	}

	/**
	 * With false here and a null getPersistable, the workbench does not restore this input.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		return name;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return this.getName();
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	public void setName(String name) {
		this.name = name;
	}

}
