/*
 * Groups the SQL expression nodes found at Java method calls under one source location, and
 * exposes that location's class, path, method, package and project. Each added call whose location
 * is known contributes one JSQLExpressionNode. It also replaces the stored SourceInfo and metadata
 * source, so the getters reflect the most recently added such call.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

public class JSourceNode implements IAdaptable {

    private List<JSQLExpressionNode> expressionNodes;
    private List<SQLNode> sqlNodes;
    private SourceInfo srcInfo;
    private String JAVA_SRC_EXTENSION = ".java";
    private String metadataSource;


    public JSourceNode(MethodCall methodCall) {
        expressionNodes = new ArrayList<JSQLExpressionNode>();
        sqlNodes = new ArrayList<SQLNode>();
        // The first call takes the same path as calls added later.
        addExpressionNode(methodCall);
    }

    public void addExpressionNode(MethodCall methodCall) {

        SourceLocation sl = methodCall.getLocation();
        SQLInfo sqlInfo = methodCall.getAnalysisExpression();
        if (sqlInfo == null) {
        	// Without an analysis expression, the first statement in the call's SQL collection
        	// supplies the metadata source.
        	sqlInfo = (SQLInfo) methodCall.getSql().iterator().next();
        }
		// A call without a location adds nothing and leaves the earlier source info and metadata
		// source unchanged.
		if (sl != null) {
			
			// Only the first entry of the location is used.
			srcInfo = (SourceInfo)sl.get(0);
			metadataSource = sqlInfo.getMetadataSource();
			expressionNodes.add(new JSQLExpressionNode(methodCall));
		}
    }

	public Collection<SQLNode> getSQLNodes() {
		return sqlNodes;
	}

	public Collection<JSQLExpressionNode> getJSQLExpressionNodes() {
		return expressionNodes;
	}

    public String getClassName() {
        return srcInfo.getClassName();
    }

    public String getPath() {
        return srcInfo.getPath();
    }

    public String getMethodName() {
        return srcInfo.getMethodName();
    }

    public String getPackageName() {
        return srcInfo.getPackageName();
    }


    public String getNativeMethod() {
        return srcInfo.getNativeMethod();
    }


    public String getSourceFilename() {
    	return getClassName() + JAVA_SRC_EXTENSION;
    }


    public String getMetadataSource() {
        return metadataSource;
    }


    public String getProjectName() {
        return srcInfo.getProjectName();
    }

	/**
	 * @return true if this source has at least one JSQL Expression node; 
	 *   otherwise false
	 */
	public boolean hasJSQLExpressions() {
		return !expressionNodes.isEmpty();
	}


    @Override
    public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class) {
			// Same adapter pattern as the SQL nodes: a new ProfileTreeNode per request, and null
			// for other types.
			return new ProfileTreeNode(this);
		}
		return null;
	}
}
