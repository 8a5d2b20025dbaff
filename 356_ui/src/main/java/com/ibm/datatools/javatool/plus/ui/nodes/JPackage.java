package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A Java package of the outline's Java view: one source node for each class of the package that
 * issues SQL, holding the calls made from that class.
 */
public class JPackage implements IAdaptable {

	private String packageName;
	/** Source nodes keyed by the class of their first call. */
	private Map<String, JSourceNode> sourceNodes = new LinkedHashMap<String, JSourceNode>();

	public JPackage(String packageName, MethodCall methodCall) {
		this.packageName = packageName;
		addSourceNodes(packageName, methodCall);
	}

	/**
	 * Files the call under the source node of its class, made on the first call from that class.
	 * Calls of another package or without a location are not taken.
	 */
	public void addSourceNodes(String packageName, MethodCall methodCall) {
		SourceLocation location = methodCall.getLocation();
		if (location == null || location.isEmpty() || !this.packageName.equals(packageName)) {
			return;
		}
		String className = location.get(0).getClassName();
		JSourceNode sourceNode = sourceNodes.get(className);
		if (sourceNode == null) {
			sourceNodes.put(className, new JSourceNode(methodCall));
		} else {
			sourceNode.addExpressionNode(methodCall);
		}
	}

	public String getPackageName() {
		return packageName;
	}

	public Collection<JSourceNode> getJSourceNodes() {
		return sourceNodes.values();
	}

	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IPropertySource.class) {
			return new ProfileTreeNode(this);
		}
		return null;
	}
}
