/*
 * Holds the description of an installed tool and writes it as one tool resource into a model
 * supplied by RDFClient.getRDF, which links the client to it; toString gives a one-line summary of
 * the main fields.
 */
package com.ibm.datatools.oslc.core.client.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;
import com.ibm.datatools.oslc.domain.data.IDataDomain;

/**
 * The installed tool the client describes: name, label, versions, options, package group, icon,
 * the Java it runs on and its identifier.
 */
public class RDFTool {

	private String toolIdentifier;
	private String toolName;
	private String toolLabel;
	private String packageGroup;
	private String baseVersion;
	private String fixpackVersion;
	private String options;
	private String toolIcon;
	private String jvm;

	public String getToolIdentifier() {
		return toolIdentifier;
	}

	public void setToolIdentifier(String toolIdentifier) {
		this.toolIdentifier = toolIdentifier;
	}

	public String getToolName() {
		return toolName;
	}

	public void setToolName(String toolName) {
		this.toolName = toolName;
	}

	public String getToolLabel() {
		return toolLabel;
	}

	public void setToolLabel(String toolLabel) {
		this.toolLabel = toolLabel;
	}

	public String getPackageGroup() {
		return packageGroup;
	}

	public void setPackageGroup(String packageGroup) {
		this.packageGroup = packageGroup;
	}

	public String getBaseVersion() {
		return baseVersion;
	}

	public void setBaseVersion(String baseVersion) {
		this.baseVersion = baseVersion;
	}

	public String getFixpackVersion() {
		return fixpackVersion;
	}

	public void setFixpackVersion(String fixpackVersion) {
		this.fixpackVersion = fixpackVersion;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public String getToolIcon() {
		return toolIcon;
	}

	public void setToolIcon(String toolIcon) {
		this.toolIcon = toolIcon;
	}

	public String getJVM() {
		return jvm;
	}

	public void setJVM(String jvm) {
		this.jvm = jvm;
	}

	/**
	 * RDFClient passes the client's UUID plus the tool constant as the name. The type triple is
	 * always added, and each field adds a text value only when it is not null: the test's tool
	 * sets just the name and identifier, so its resource holds those two values beside its type.
	 */
	Resource addTo(IRDFModel model, String name) {
		Resource r = model.createResource(name);
		model.addNodeProperty(r, IOSLCDomain.TYPE, IDataDomain.TOOL_TYPE);
		model.addStringProperty(r, IDataDomain.toolIdentifier, toolIdentifier);
		model.addStringProperty(r, IDataDomain.toolName, toolName);
		model.addStringProperty(r, IDataDomain.toolLabel, toolLabel);
		model.addStringProperty(r, IDataDomain.toolPackageGroup, packageGroup);
		model.addStringProperty(r, IDataDomain.toolBaseVersion, baseVersion);
		model.addStringProperty(r, IDataDomain.toolFixpackVersion, fixpackVersion);
		model.addStringProperty(r, IDataDomain.toolOptions, options);
		model.addStringProperty(r, IDataDomain.toolIcon, toolIcon);
		// The JVM is written under the system JVM predicate, not a tool predicate, so a reader
		// must look it up by IDataDomain.systemJVM.
		model.addStringProperty(r, IDataDomain.systemJVM, jvm);
		return r;
	}

	public String toString() {
		// Base and fix-pack versions are joined by a dot, so "9" and "1" give "version=9.1"; unset
		// fields print as "null", e.g. "version=null.null".
		return "id=" + toolIdentifier + ", name=" + toolName + ", version=" + baseVersion + "." + fixpackVersion
				+ ", options=" + options + ", packageGroup=" + packageGroup + ", jvm=" + jvm;
	}
}
