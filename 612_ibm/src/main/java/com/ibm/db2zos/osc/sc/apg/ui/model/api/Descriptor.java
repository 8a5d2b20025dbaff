/*
 * Descriptor with ID, name and type holding titles, data, views and link sets; its data is also
 * reachable per view, by ID or by name.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface Descriptor {
	public String getId();
	public String getName();
	public String getType();
	
	public DataTitles getDataTitles();
	public Datas getDatas();
	
	public DataViews getDataViews();
	public Datas getDatasByDataView(DataView dv);
	public DescriptorLinkSets getDescriptorLinkSets();
	
	public Data getDataByID(String ID); 
	
	public Data getDataByName(String name); 
}
