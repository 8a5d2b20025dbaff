package com.ibm.datatools.metadata.mapping.model.impl;

import com.ibm.datatools.metadata.mapping.model.MSLContent;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * A path of the mapping language, split into its steps: absolute ("/db/schema/table/column"),
 * relative ("table/column") or starting with a variable ("$s/column") that a content of the
 * mapping binds. A resolved path remembers the resource specification it was resolved against.
 */
public class IXPath {
	private final String xpath;

	private final boolean absolute;

	private final List steps = new ArrayList();

	private MSLResourceSpecification resource;

	public IXPath(String xpath) {
		this.xpath = xpath == null ? "" : xpath; //$NON-NLS-1$
		// a leading "{location}:" names the file the path lies in (its namespace); the steps follow it
		String local = this.xpath.startsWith("{") ? this.xpath.substring(this.xpath.indexOf("}:") + 2) : this.xpath; //$NON-NLS-1$ //$NON-NLS-2$
		this.absolute = local.startsWith("/"); //$NON-NLS-1$
		for (StringTokenizer st = new StringTokenizer(local, "/"); st.hasMoreTokens();) //$NON-NLS-1$
			steps.add(st.nextToken());
	}

	private IXPath(List steps, boolean absolute) {
		this(join(steps, 0, steps.size(), absolute));
	}

	/** The path as written. */
	public String getXPath() {
		return xpath;
	}

	/** The path as written; a path is its own full form once its variables are resolved. */
	public String getFullXPath() {
		return xpath;
	}

	public String toString() {
		return xpath;
	}

	/** A path that starts at no root: a relative path or one that starts with a variable. */
	public boolean isRelative() {
		return !absolute;
	}

	/** Whether the path starts with a variable ("$name"). */
	public boolean hasVariable() {
		return !steps.isEmpty() && ((String) steps.get(0)).startsWith("$"); //$NON-NLS-1$
	}

	/** The name of the variable that a step names ("$name" gives "name"), or null. */
	public static String getVariableName(String pathElement) {
		if (pathElement == null || !pathElement.startsWith("$")) return null; //$NON-NLS-1$
		return pathElement.substring(1);
	}

	public int getPathElementCount() {
		return steps.size();
	}

	public String getPathElm(int index) {
		return (String) steps.get(index);
	}

	/** The first count steps, with the leading "/" of an absolute path. */
	public String getXPathHead(int count) {
		return join(steps, 0, Math.min(count, steps.size()), absolute);
	}

	/** The steps after the first count ones, as a relative path. */
	public String getXPathSuffix(int count) {
		return join(steps, Math.min(count, steps.size()), steps.size(), false);
	}

	/** A relative path of the steps after the first count ones. */
	public IXPath createFromSuffix(int count) {
		return new IXPath(steps.subList(Math.min(count, steps.size()), steps.size()), false);
	}

	/** The path with the namespace prefix ("ns:") of each step left out. */
	public String getPathWithoutNamespace() {
		List local = new ArrayList();
		for (Iterator iter = steps.iterator(); iter.hasNext();)
			local.add(withoutPrefix((String) iter.next()));
		return join(local, 0, local.size(), absolute);
	}

	public MSLResourceSpecification getResource() {
		return resource;
	}

	public void setResource(MSLResourceSpecification resource) {
		this.resource = resource;
	}

	/** The location of the resource the path was resolved against, else of the file its namespace names, or null. */
	public String getLocation() {
		if (resource == null && xpath.startsWith("{")) return xpath.substring(1, xpath.indexOf("}:")); //$NON-NLS-1$ //$NON-NLS-2$
		return resource == null ? null : resource.getLocation();
	}

	/**
	 * Brings the namespace prefixes of a path's steps in line with its side (1 the inputs, 2 the
	 * outputs) of the mapping's root: where the side's resource specifications declare their
	 * namespaces (their namespaces attribute, prefixes or prefix=uri pairs separated by blanks), a
	 * prefix that none of them declares is left out. Without declarations the path is unchanged.
	 */
	public static void transformNamespacePath(MSLMappingSpecification mapping, MSLPath path, int side) {
		if (mapping == null || path == null || path.getValue() == null) return;
		MSLMappingRootSpecification root = MSLMappingModelHelper.getMSLMappingRootSpecification(mapping);
		if (root == null) return;
		Set declared = null;
		List resources = side == 1 ? root.getInputs() : root.getOutputs();
		for (Iterator iter = resources.iterator(); iter.hasNext();) {
			String namespaces = ((MSLResourceSpecification) iter.next()).getNamespaces();
			if (namespaces == null) continue;
			if (declared == null) declared = new HashSet();
			for (StringTokenizer st = new StringTokenizer(namespaces); st.hasMoreTokens();) {
				String declaration = st.nextToken();
				int eq = declaration.indexOf('=');
				declared.add(eq < 0 ? declaration : declaration.substring(0, eq));
			}
		}
		if (declared == null) return;
		IXPath ixpath = new IXPath(path.getValue());
		List transformed = new ArrayList();
		for (Iterator iter = ixpath.steps.iterator(); iter.hasNext();) {
			String step = (String) iter.next();
			int colon = step.indexOf(':');
			transformed.add(colon > 0 && !declared.contains(step.substring(0, colon)) ? step.substring(colon + 1) : step);
		}
		String value = join(transformed, 0, transformed.size(), ixpath.absolute);
		if (path.getValue().startsWith("{")) //$NON-NLS-1$
			value = path.getValue().substring(0, path.getValue().indexOf("}:") + 2) + value; //$NON-NLS-1$
		if (!value.equals(path.getValue()))
			path.setValue(value);
	}

	/**
	 * The path in its local form, "variable/steps": a path that starts with a variable gives the
	 * variable's name and the steps after it; another path is given relative to the content of
	 * the mapping (or of its parents) whose path it lies under, or without its leading "/".
	 */
	public static String createLocalPath(MSLMappingSpecification mapping, MSLPath path) {
		String value = path.getValue();
		if (value == null) return null;
		IXPath ixpath = new IXPath(value);
		if (ixpath.hasVariable())
			return withoutPrefixes(getVariableName(ixpath.getPathElm(0)) + (ixpath.getPathElementCount() > 1 ? "/" + ixpath.getXPathSuffix(1) : "")); //$NON-NLS-1$ //$NON-NLS-2$
		for (MSLMappingSpecification m = mapping; m != null; m = m.getParent() instanceof MSLMappingSpecification ? (MSLMappingSpecification) m.getParent() : null) {
			List contents = new ArrayList(m.getInputs());
			contents.addAll(m.getOutputs());
			for (Iterator iter = contents.iterator(); iter.hasNext();) {
				MSLContent content = (MSLContent) iter.next();
				if (content == path || content.getName() == null || !(content instanceof MSLPath)) continue;
				String prefix = ((MSLPath) content).getFullXPath();
				if (prefix != null && value.startsWith(prefix + "/")) //$NON-NLS-1$
					return withoutPrefixes(content.getName() + value.substring(prefix.length()));
			}
		}
		return withoutPrefixes(ixpath.isRelative() ? value : ixpath.getXPathSuffix(0));
	}

	private static String withoutPrefixes(String value) {
		return new IXPath(value).getPathWithoutNamespace();
	}

	private static String withoutPrefix(String step) {
		int colon = step.indexOf(':');
		return colon > 0 && !step.startsWith("$") ? step.substring(colon + 1) : step; //$NON-NLS-1$
	}

	private static String join(List steps, int from, int to, boolean absolute) {
		StringBuffer buf = new StringBuffer();
		for (int i = from; i < to; i++) {
			if (absolute || i > from) buf.append('/');
			buf.append(steps.get(i));
		}
		return buf.toString();
	}
}
