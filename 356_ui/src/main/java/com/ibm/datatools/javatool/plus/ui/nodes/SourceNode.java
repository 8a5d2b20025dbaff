/*
 * Wraps one SourceInfo frame of a stack trace together with the SQLInfo it belongs to, the
 * operation type and the SourceLocation holding the frame. Frame details (class, path, line,
 * method, package, label, project) are read from the SourceInfo on each call. The metadata source,
 * expression and alternate SQL text come from the SQLInfo. getAlternateSQLs uses the stored
 * SourceLocation to select the alternate query text recorded for that location. The properties
 * view reaches the node through getAdapter, and performance data is reported per run id.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.AlternateQueryText;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.Constants;
import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

/*
 * Represents a single occurrence of a type of SQL parsed from a single piece of 
 * Source Code. This could possibly be find in multiple spot in the code base and
 * these are grouped together and represented by the SQLInfo.
 */
public class SourceNode implements IAdaptable, PerformanceReportingNode {

	private SourceInfo sourceInfo;
	/**
	 * Appended to the class name to form the source file name, for example "Foo" gives "Foo.java".
	 */
	private String JAVA_SRC_EXTENSION = ".java";
	private Constants.SourceOpType opType;
	/**
	 * True only when the owning trace has exactly one frame (see StackTraceNode).
	 */
	private boolean isStackTraceOnlyNode;
	private SQLInfo sqlInfo;
	private SourceLocation sourceLocation;
	
	public SourceNode(SourceInfo sourceInfo, SQLInfo sqlInfo, Constants.SourceOpType opType, boolean isStackTraceOnlyNode, SourceLocation sourceLocation){
		this.sourceInfo = sourceInfo;
		this.sqlInfo = sqlInfo;
		this.opType = opType;
		this.isStackTraceOnlyNode = isStackTraceOnlyNode;
		this.sourceLocation = sourceLocation;
	}
	
	public String getClassName(){
		return sourceInfo.getClassName();
	}

	public String getPath(){
		return sourceInfo.getPath();
	}

	public int getLineNumber(){
		return sourceInfo.getLineNumber();
	}

	public String getMethodName(){
		return sourceInfo.getMethodName();
	}

	public String getPackageName(){
		return sourceInfo.getPackageName();
	}

	/**
	 * The flag is stored as text. It is trimmed and then parsed, so " true " gives true and any
	 * other text gives false. getNativeMethod must not return null.
	 */
	public boolean isNativeMethod(){
		return Boolean.parseBoolean(sourceInfo.getNativeMethod().trim());
	}

	public String getAnnotationType(){
		return sourceInfo.getLabelType();
	}

	public String getAnnotationName() {
		return sourceInfo.getLabel();
	}

	public String getMetadataSource(){
		return sqlInfo.getMetadataSource();
	}

	public String getProjectName(){
		return sourceInfo.getProjectName();
	}

	public String getSourceFilename(){
		return getClassName()+JAVA_SRC_EXTENSION;
	}


	public boolean isStackTraceOnlyNode() {
		return isStackTraceOnlyNode;
	}
	
	@SuppressWarnings("unchecked")
	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class) return new ProfileTreeNode(this);
		return null;
	}
	
	public Constants.SourceOpType getSourceOpType() {
		return this.opType;
	}
	
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
		return sourceInfo.getPerformanceInfoByRunId();
	}

	/**
	 * Always true, so source nodes always show their performance data.
	 */
	@Override
	public boolean isPerformanceInformationVisible() {
		return true;
	}

    /**
     * Looks up the alternates by this node's SourceLocation, so all frames built from the same
     * trace get the same map.
     */
    public Map<Object, List<AlternateQueryText>> getAlternateSQLs() {
        return sqlInfo.getSourceLocations().getAlternateQueryTextAt(this.sourceLocation);
    }

    public String getExpression() {
        return sqlInfo.getExpression();
    }
}
