/*
 * Filter-based capture view that adds a filter view, a help ID for the filter widget, clearing of
 * output by filter name, and locking and unlocking of the view.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

public interface ICaptureFromFilterView extends  IConnectionProvider, IContextProvider, IOutputTableView {
    public View getFilterView();
    
    public String getFilterWidgetHelpID();
    
    public void clearOuput(String filterName);
    
	public void lockView();
    
    public void unlockView();
}
