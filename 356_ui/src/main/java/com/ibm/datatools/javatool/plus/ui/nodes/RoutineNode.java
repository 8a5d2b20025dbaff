/*
 * Tree node for a database routine that takes its name, parameter count and schema from a
 * ProcedureInfo. It collects SQL statements through the inherited addSQLNode and adapts itself to
 * a property source.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class RoutineNode extends SchemaChildNode implements IAdaptable {

	private String routineName;
	private int numParameters = 0;

	public RoutineNode(ProcedureInfo procInfo) {
		super();
		routineName = procInfo.getTableName();
		// SchemaChildNode appends this count to the name when it sorts nodes, so overloads of one
		// routine order separately.
		numParameters = procInfo.getNumParameters();
		this.schemaName = procInfo.getSchemaName();
	}
	
	public RoutineNode(ProcedureInfo procInfo, SQLInfo sqlInfo) {

		this(procInfo);
		addSQLNode(sqlInfo);
	}

	public String getRoutineName() {
		return routineName;
	}

	public int getNumParameters() {
		return numParameters;
	}

	/**
	 * Provides a property source for this node.
	 */
	public Object getAdapter(Class adapter) {
		// Every other adapter type gets null.
		if (adapter == IPropertySource.class) {
			return new ProfileTreeNode(this);
		}
		return null;
	}
}
