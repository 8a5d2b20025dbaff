package com.ibm.datatools.metadata.mapping.ui.properties.helpers;

/**
 * A row of the tables tab of a mapping group: a source table's location and the target table's location
 * beside it ("" where one side has fewer tables).
 */
public class SetMappingTableItem {

	private final String sourceLocation;

	private final String targetLocation;

	public SetMappingTableItem(String sourceLocation, String targetLocation) {
		this.sourceLocation = sourceLocation;
		this.targetLocation = targetLocation;
	}

	public String getSourceLocation() {
		return sourceLocation;
	}

	public String getTargetLocation() {
		return targetLocation;
	}
}
