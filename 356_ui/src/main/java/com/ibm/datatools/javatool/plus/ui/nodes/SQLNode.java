package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SourceLocations;
import com.ibm.datatools.appmgmt.metadata.finder.StoredProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IExplainRecord;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Tree node for one SQL text of the outline: it gathers every SQLInfo with that text, the projects
 * (with their stack traces) where it is used, the schemas of the tables and routines it depends on
 * and, grouped by Java source, the expression nodes that issue it.
 */
public class SQLNode extends SQLBaseNode implements IAdaptable, IExplainRecord {

	/** Projects keyed by name, in the order first seen. */
	private Map<String, ProjectNode> projects = new LinkedHashMap<String, ProjectNode>();
	private Hashtable<String, SchemaNode> schemas = new Hashtable<String, SchemaNode>();
	private List<JSQLExpressionNode> expressionNodes = new ArrayList<JSQLExpressionNode>();
	/** Shows the query text instead of the display form, as JSQLNode does. */
	private boolean useQueryText;

	public SQLNode(SQLInfo sqlInfo, boolean useQueryText) {
		super(sqlInfo);
		this.useQueryText = useQueryText;
		if (sqlInfo != null) {
			addSourceLocations(sqlInfo);
			addColumnDependencyInfo(sqlInfo);
		}
	}

	/**
	 * Files each source location of the SQL under its project, once for each use of it.
	 */
	public void addSourceLocations(SQLInfo sqlInfo) {
		SourceLocations locations = sqlInfo.getSourceLocations();
		if (locations == null) {
			return;
		}
		for (SourceLocation location : locations.getLocations()) {
			for (Constants.SourceOpType use : locations.getUseOf(location)) {
				ProjectNode project = projects.get(location.getProjectName());
				if (project == null) {
					projects.put(location.getProjectName(), new ProjectNode(location, sqlInfo, use));
				} else {
					project.addSourceStack(location, sqlInfo, use);
				}
			}
		}
	}

	private void addColumnDependencyInfo(SQLInfo sqlInfo) {
		if (sqlInfo.getColumnDependencyInfo() == null) {
			return;
		}
		StoredProcedureInfo spInfo = sqlInfo.getStoredProcedureInfo();
		for (ColumnInfo colInfo : sqlInfo.getColumnDependencyInfo()) {
			String key = colInfo.getSchemaName();
			if (key == null || key.equals("")) {
				continue;
			}
			if (spInfo != null) {
				colInfo = new ProcedureInfo(colInfo.getSchemaName(), colInfo.getTableName(), spInfo.getNumParameters());
			}
			SchemaNode schemaNode = schemas.get(key);
			if (schemaNode == null) {
				schemas.put(key, new SchemaNode(colInfo));
			} else if (colInfo instanceof ProcedureInfo) {
				schemaNode.addRoutine((ProcedureInfo) colInfo);
			} else {
				schemaNode.addTable(colInfo);
			}
		}
	}

	/**
	 * The first source location of the SQL (the stack of the call that ran it first), or null when
	 * it has none.
	 */
	public SourceLocation getSourceLocation() {
		SQLInfo sqlInfo = getSQLInfo();
		SourceLocations locations = sqlInfo == null ? null : sqlInfo.getSourceLocations();
		if (locations == null || locations.getLocations().isEmpty()) {
			return null;
		}
		return locations.getLocations().get(0);
	}

	public Collection<ProjectNode> getProjects() {
		return projects.values();
	}

	/**
	 * The names of the projects using this SQL, each once; from the SQL's records when no source
	 * location names them.
	 */
	public List<String> getProjectNames() {
		List<String> names = new ArrayList<String>(projects.keySet());
		if (names.isEmpty()) {
			for (SQLInfo info : getSQLInfoList()) {
				for (String name : info.getProjectNames()) {
					if (!names.contains(name)) {
						names.add(name);
					}
				}
			}
		}
		return names;
	}

	public Collection<SchemaNode> getSchemas() {
		return schemas.values();
	}

	public void addJSQLExpresssionNode(JSQLExpressionNode node) {
		expressionNodes.add(node);
	}

	public Collection<JSQLExpressionNode> getJSQLExpressionNodes() {
		return expressionNodes;
	}

	public String getSQL() {
		return getSQLForDisplay();
	}

	@Override
	public String getSQLForDisplay() {
		SQLInfo sqlInfo = getSQLInfo();
		if (sqlInfo != null && useQueryText) {
			return sqlInfo.getQueryText();
		}
		return super.getSQLForDisplay();
	}

	public Double getCost() {
		SQLInfo sqlInfo = getSQLInfo();
		return sqlInfo != null ? sqlInfo.getCost() : null;
	}

	public Long getCardinality() {
		SQLInfo sqlInfo = getSQLInfo();
		return sqlInfo != null ? sqlInfo.getCardinality() : null;
	}

	public Integer getJoinCount() {
		SQLInfo sqlInfo = getSQLInfo();
		return sqlInfo != null ? sqlInfo.getJoinCount() : null;
	}

	public Integer getIxScanCount() {
		SQLInfo sqlInfo = getSQLInfo();
		return sqlInfo != null ? sqlInfo.getIxScanCount() : null;
	}

	public Integer getTbScanCount() {
		SQLInfo sqlInfo = getSQLInfo();
		return sqlInfo != null ? sqlInfo.getTbScanCount() : null;
	}

	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class) {
			return new ProfileTreeNode(this);
		}
		return null;
	}
}
