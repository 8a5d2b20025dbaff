package com.ibm.datatools.metadata.mapping.edit.action.sort;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort keys of a mapping that belong to one of its outputs: the output's id in the sort values, the
 * output's resource object (null when no output has that name) and the keys in the order they were added.
 */
public class SortContainer {

	private String containerName;

	private Object containerObject;

	private List attributes = new ArrayList();

	public SortContainer(String containerName, Object containerObject) {
		this.containerName = containerName;
		this.containerObject = containerObject;
	}

	public String getContainerName() {
		return containerName;
	}

	public Object getContainerObject() {
		return containerObject;
	}

	public List getAttributes() {
		return attributes;
	}

	public void add(SortAttribute attribute) {
		attributes.add(attribute);
		attribute.setContainer(this);
	}

	public void remove(SortAttribute attribute) {
		attributes.remove(attribute);
	}
}
