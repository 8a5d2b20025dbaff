/*
 * Tree node for one Java analysis expression from a MethodCall. It holds the SQL nodes the call
 * issues and, when no SQL list is known, the tables and routines the expression depends on,
 * grouped by schema. The constructor builds JSQLNode children from the call's SQL list, or else
 * from the expression's own query text. Source getters read the call's first location. Metric
 * getters return the expression's value when there are no children and otherwise sum over the
 * children.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.StoredProcedureInfo;
import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IExplainRecord;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceQueryInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class JSQLExpressionNode extends SQLBaseNode implements IAdaptable, NodeExpansionListener, IExplainRecord
{
	private List<JSQLNode> sqlNodes;
	private Hashtable<String, SchemaNode> schemas;
	/**
	 * The call's analysis expression, used as a fallback source of query text, dependencies and
	 * metrics.
	 */
	private SQLInfo expressionSQLNode;
	private SourceInfo srcInfo;
	private String JAVA_SRC_EXTENSION = ".java";
	private MethodCall methodCall;

	public JSQLExpressionNode(MethodCall methodCall)
	{
		super(methodCall.getAnalysisExpression());
		this.methodCall = methodCall;
		this.sqlNodes = new ArrayList<JSQLNode>();
		this.schemas = new Hashtable<String, SchemaNode>();
		this.expressionSQLNode = methodCall.getAnalysisExpression();

		// Only the first source location is kept; all location getters read it.
		this.srcInfo = methodCall.getLocation().get(0);
		Collection<SQLInfo> sqlInfos = methodCall.getSql();

		//This will result in a query (SQLNode) directly belonging to this
		//expression. 
		if (sqlInfos.size() > 0)
		{
			Iterator<SQLInfo> itSQLInfos = sqlInfos.iterator();
			while(itSQLInfos.hasNext())
			{
				SQLInfo sqlInfo = itSQLInfos.next();
				// One child node for each SQLInfo, in the collection's iteration order.
				sqlNodes.add(new JSQLNode(sqlInfo, methodCall));
			}
		}
		else if (	expressionSQLNode != null &&
				expressionSQLNode.getQueryText() != null &&
				expressionSQLNode.getQueryText().length() > 0	)
		{
			//We get here only if sqlInfos was not filled in, so we are 
			//falling back to querytext from expression. 
			sqlNodes.add(new JSQLNode(expressionSQLNode, methodCall, true));           
		}

		// Grouping by schema happens only when the call has no SQL list, whether or not the
		// query-text fallback added a child.
		if (methodCall.getSql().isEmpty() && expressionSQLNode != null && expressionSQLNode.getColumnDependencyInfo() != null)
		{
			//organize tables by schema

			Iterator<ColumnInfo> itTables = expressionSQLNode.getColumnDependencyInfo().iterator();

			ColumnInfo colInfo;
			SchemaNode schemaNode = null;
			while (itTables.hasNext())
			{
				colInfo = itTables.next();
				String key = colInfo.getSchemaName();

				// A column without a schema is skipped; later columns are still grouped.
				if (key == null || key.equals(""))
				{
					//we do not have schema info, do not display
					continue;
				}

				schemaNode = schemas.get(key);

				// When the expression has stored procedure info, every grouped column becomes a
				// ProcedureInfo carrying its schema, table name and the procedure's parameter
				// count.
				StoredProcedureInfo spInfo = expressionSQLNode.getStoredProcedureInfo();
				if (spInfo != null)
				{
					colInfo = new ProcedureInfo(colInfo.getSchemaName(), colInfo.getTableName(), spInfo.getNumParameters());
				}

				// The first column of a schema creates its SchemaNode; later ones are added as a
				// routine or a table. For example, S.T1, S.T2 and R.T3 give two schema nodes, S
				// holding T1 and T2.
				if (schemaNode == null)
				{
					// we have a new schema, add to table.
					schemaNode = new SchemaNode(colInfo);
					schemas.put(key, schemaNode);
				}
				else
				{
					//for this schema we have info, add to the schema node
					if (colInfo instanceof ProcedureInfo)
					{
						schemaNode.addRoutine((ProcedureInfo)colInfo);
					}
					else
					{
						schemaNode.addTable(colInfo);
					}
				}
			}
		}
	}

	@Override
	public String getExpression()
	{
		// Without an expression the text is null and the type, below, is a space.
		if (expressionSQLNode != null)
		{
			return expressionSQLNode.getExpression();
		}
		else
		{
			return null;
		}
	}

	@Override
	public char getExpressionType()
	{
		if (expressionSQLNode != null)
		{
			return expressionSQLNode.getExpressionType();
		}
		else
		{
			return ' ';
		}
	}

	@Override
	public String getMetadataSource()
	{
		// Expects the location to be a SourceQueryInfo; any other SourceInfo makes the cast throw
		// ClassCastException.
		return ((SourceQueryInfo)srcInfo).getMetadataSource();
	}

	public int getLineNumber()
	{
		return this.srcInfo.getLineNumber();
	}

	public String getSourceFilename()
	{
		// Built from the class name only, so class Foo gives Foo.java with no package or path.
		return getClassName() + JAVA_SRC_EXTENSION;
	}

	@Override
	public String getProjectName()
	{
		return srcInfo.getProjectName();
	}

	public String getPath()
	{
		return srcInfo.getPath();
	}

	public String getMethodName()
	{
		return srcInfo.getMethodName();
	}

	public String getClassName()
	{
		return srcInfo.getClassName();
	}

	public String getPackageName()
	{
		return srcInfo.getPackageName();
	}

	public String getAnnotationType()
	{
		// With no location, the annotation type and name are empty strings.
		if (srcInfo != null) return srcInfo.getLabelType();
		else return "";
	}

	public String getAnnotationName()
	{
		if (srcInfo != null) return srcInfo.getLabel();
		else return "";
	}

	public Collection<SchemaNode> getSchemas()
	{
		return schemas.values();
	}

	public Collection<JSQLNode> getSQLNodes()
	{
		// Returns the internal list itself, so changes by a caller alter this node's children.
		return sqlNodes;
	}

	@Override
	public Object getAdapter(Class adapter)
	{
		if(adapter == IPropertySource.class)
			return new ProfileTreeNode(this);
		else
			return null;
	}

	@Override
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
		// Performance by run comes straight from the method call, not from the children.
		return methodCall.getPerformanceInfoByRunId();
	}

	@Override
	public void setExpanded(boolean b) {
		// Expanding a node that has children hides its own performance info; expanding a childless
		// node or collapsing any node shows it.
		if(b) {
			if(sqlNodes.size() == 0) {
				super.setPerformanceInformationVisible(true);
			}
			else {
				super.setPerformanceInformationVisible(false);
			}
		}
		else {
			super.setPerformanceInformationVisible(true);
		}
	}
	@Override
	public Long getCardinality() {
		// Children with null cardinality are skipped: cardinalities 10, null and 5 give 15, and
		// all null gives null. With no children the expression's own value is returned.
		Long value = null;
		if(sqlNodes != null) {
			if(sqlNodes.size() == 0) {
				return expressionSQLNode.getCardinality();
			}
			else {
				for(Iterator<JSQLNode> it = sqlNodes.iterator(); it.hasNext();) {
					JSQLNode sqlNode = it.next();
					if(sqlNode.getCardinality() != null) {
						if(value == null) {
							value = sqlNode.getCardinality();
						} else {
							value = value + sqlNode.getCardinality();
						}
					}
				}
				return value;
			}
		}
		return value;
	}
	@Override
	public Double getCost() {
		// A child's cost is included only when that child's cardinality is non-null; the cost
		// itself is not checked.
		Double value = null;
		if(sqlNodes != null) {
			if(sqlNodes.size() == 0) {
				return expressionSQLNode.getCost();
			}
			else {
				for(Iterator<JSQLNode> it = sqlNodes.iterator(); it.hasNext();) {
					JSQLNode sqlNode = it.next();
					if(sqlNode.getCardinality() != null) {
						if(value == null) {
							value = sqlNode.getCost();
						} else {
							value = value + sqlNode.getCost();
						}
					}
				}
				return value;
			}
		}
		return value;
	}
	@Override
	public Integer getIxScanCount() {
		// Same pattern as cost: children are included by non-null cardinality and their index scan
		// counts are summed.
		Integer value = null;
		if(sqlNodes != null) {
			if(sqlNodes.size() == 0) {
				return expressionSQLNode.getIxScanCount();
			}
			else {
				for(Iterator<JSQLNode> it = sqlNodes.iterator(); it.hasNext();) {
					JSQLNode sqlNode = it.next();
					if(sqlNode.getCardinality() != null) {
						if(value == null) {
							value = sqlNode.getIxScanCount();
						} else {
							value = value + sqlNode.getIxScanCount();
						}
					}
				}
				return value;
			}
		}
		return value;
	}
	/**
	 * With no SQL nodes this returns the expression's join count.
	 */
	@Override
	public Integer getJoinCount() {
		// Join counts are summed over children whose cardinality is non-null.
		Integer value = null;
		if(sqlNodes != null) {
			if(sqlNodes.size() == 0) {
				return expressionSQLNode.getJoinCount();
			}
			else {
				for(Iterator<JSQLNode> it = sqlNodes.iterator(); it.hasNext();) {
					JSQLNode sqlNode = it.next();
					if(sqlNode.getCardinality() != null) {
						if(value == null) {
							value = sqlNode.getJoinCount();
						} else {
							value = value + sqlNode.getJoinCount();
						}
					}
				}
				return value;
			}
		}
		return value;
	}
	/**
	 * With no SQL nodes this returns the expression's table scan count.
	 */
	@Override
	public Integer getTbScanCount() {
		// Table scan counts are summed over children whose cardinality is non-null.
		Integer value = null;
		if(sqlNodes != null) {
			if(sqlNodes.size() == 0) {
				return expressionSQLNode.getTbScanCount();
			}
			else {
				for(Iterator<JSQLNode> it = sqlNodes.iterator(); it.hasNext();) {
					JSQLNode sqlNode = it.next();
					if(sqlNode.getCardinality() != null) {
						if(value == null) {
							value = sqlNode.getTbScanCount();
						} else {
							value = value + sqlNode.getTbScanCount();
						}
					}
				}
				return value;
			}
		}
		return value;
	}
}
