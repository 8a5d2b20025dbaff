package com.ibm.datatools.metadata.mapping.scenario.rdb.properties;

import com.ibm.datatools.metadata.mapping.ui.properties.ScenarioMappingPropertyTypeMapper;

/**
 * RDB mapping scenario specific binding of extension point IDs for the
 * scenario-specific properties types which are mapped in an RDB mapping
 * context.
 * 
 *
 */
public class RDBScenarioTypeMapper extends ScenarioMappingPropertyTypeMapper {

	/**
	 * The scenario ID that ties these property types to the RDB mapping scenario.
	 */
	public String getScenarioId() {
		return "com.ibm.datatools.metadata.mapping.scenario.rdb";//$NON-NLS-1$
	}
}
