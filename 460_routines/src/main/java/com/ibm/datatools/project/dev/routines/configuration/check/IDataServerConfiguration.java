/*
 * Holds one configuration check result: id, name, status, details, recommendation and category. It
 * is Comparable so that collectConfiguration can sort the merged list.
 */
package com.ibm.datatools.project.dev.routines.configuration.check;

public interface IDataServerConfiguration extends Comparable<IDataServerConfiguration>{
	
	public String getId();
	public void setId(String id);
	public String getName();
	public void setName(String name);
	public DataConfigurationStatus getStatus();
	public void setStatus(DataConfigurationStatus status);
	public String getDetails();
	public void setDetails(String details);
	public String getRecommendation();
	public void setRecommendation(String recommendation);
	public String getCategory();
	public void setCategory(String category);

}
