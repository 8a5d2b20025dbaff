/*
 * One data entry: ID, name, group, an untyped value list and a descriptor link.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

import java.util.List;

public interface Data {

	public String getId();

	public String getName();

	public String getGroup();

	public List getDataValues();

	public String getDescriptorLink();
}
