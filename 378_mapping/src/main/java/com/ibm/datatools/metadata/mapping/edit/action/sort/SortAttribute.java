package com.ibm.datatools.metadata.mapping.edit.action.sort;

import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.SortType;

/**
 * One sort key of a mapping as the sort dialog lists it: the attribute (the part of the sort value after its
 * container id and '/') and its order, under the container that holds it.
 */
public class SortAttribute {

	private String name;

	private SortType sortType;

	private SortContainer container;

	public SortAttribute(MSLSort sort) {
		String value = sort.getValue();
		name = value.substring(value.indexOf('/') + 1);
		sortType = sort.getKind();
	}

	public String getName() {
		return name;
	}

	public SortType getSortType() {
		return sortType;
	}

	public SortContainer getContainer() {
		return container;
	}

	void setContainer(SortContainer container) {
		this.container = container;
	}
}
