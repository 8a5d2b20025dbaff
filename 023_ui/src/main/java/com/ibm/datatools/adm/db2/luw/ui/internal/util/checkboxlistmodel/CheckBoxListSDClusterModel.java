package com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;

/**
 * Provide a SDCluster-specific model
 */

public class CheckBoxListSDClusterModel extends CheckBoxListModel{

	/**
	 * SD cluster model: it can hide CF items and select members by type, state or whether the id
	 * is odd or even.
	 */
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
		"\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp.";  //$NON-NLS-1$
	}

	public boolean isApplySDMemberFilter = false;

	private boolean isHostOptionSelected = false;
	private String[] hostCommands = null;

	public CheckBoxListSDClusterModel(IConnectionProfile profile){
		super(profile);
	}

	/**
	 * Set whether to apply filter for SD member information or not
	 *
	 * @param isApplySDMemberFilter
	 */
	public void setApplySDMemberFilter(boolean isApplySDMemberFilter){
		this.isApplySDMemberFilter = isApplySDMemberFilter;

		if(checkBoxList!=null && checkBoxList.size()>0){
			applySDMemberFilter();
		} else {
			// nothing loaded yet; populateItems applies the filter once the items are fetched
			populateItems();
		}
	}

	/**
	 * Populate the check box list and apply member filter, if applicable
	 */
	public void populateItems(){
		if(checkBoxList==null || checkBoxList.size()==0){
			checkBoxList = helper.getCheckBoxList();

			if(isApplySDMemberFilter){
				applySDMemberFilter();
			}
		}
	}

	/**
	 * Apply member filter for SD cluster member
	 *
	 */
	public void applySDMemberFilter(){
		// Drops CF items and renumbers the orders that remain from 1 so moveUp, moveDown and
		// sortCheckBoxList still see a dense range. For example, a member, a CF and a member end
		// up with orders 1 and 2.
		List<CheckBoxListItem> filterredCheckBoxList = new ArrayList<CheckBoxListItem>();

		for(int i=0; i<checkBoxList.size(); i++){
			CheckBoxListItem item = checkBoxList.get(i);
			if(!item.getAttribute(6).equalsIgnoreCase("CF")) { //$NON-NLS-1$
				filterredCheckBoxList.add(item);
			}
		}
		checkBoxList = filterredCheckBoxList;

		int order = 1;
		for(CheckBoxListItem item:checkBoxList){
		   	item.setOrder(order);
		    order++;
	    }
	}

	/**
	 * This reads the type from attribute 7, while the other methods use attribute 6. Attribute 2
	 * must parse as an int or a NumberFormatException is thrown.
	 */
	protected void operateOnEvenOnly(boolean selectEven) {
		selectAll(false);
		// Iterates the field directly; selectAll has already loaded it, so a subclass
		// populateItems runs first.
		for (CheckBoxListItem item : checkBoxList) {
			if (!item.getAttribute(7).equals("CF")) { //$NON-NLS-1$
				int id = Integer.parseInt(item.getAttribute(2));

				// Id 4 gets selectEven and id 3 gets the opposite; CF items stay cleared from
				// selectAll(false).
				if (id%2==0) {
					selectItem(item, selectEven);
				} else {
					selectItem(item, !selectEven);
				}
			}
		}
	}

	/**
	 * Select either online or offline members
	 * @param onlineMember
	 */
	protected void operateOnOnlineOnly(boolean onlineMember) {
		selectAll(false);
		for (CheckBoxListItem item : checkBoxList) {
			if (!item.getAttribute(6).equals("CF")) { //$NON-NLS-1$
				// Every state other than STARTED counts as offline.
				if (item.getAttribute(5).equals("STARTED")) { //$NON-NLS-1$
					selectItem(item, onlineMember);
				} else {
					selectItem(item, !onlineMember);
				}
			}
		}
	}

	/**
	 * Select the members (not CF) when selectMember is true,
	 * otherwise only the CF items
	 * @param selectMember
	 */
	protected void operateOnMemberOnly(boolean selectMember) {
		selectAll(false);
		for (CheckBoxListItem item : checkBoxList) {
			// The comparison is case-sensitive here, unlike the filter and areAllCFSSelected.
			if (!item.getAttribute(6).equals("CF")) { //$NON-NLS-1$
				selectItem(item, selectMember);
			} else {
				selectItem(item, !selectMember);
			}
		}
	}

	public boolean isSDMemberOnly() {
		return isApplySDMemberFilter;
	}

	public void selectAllMember() {
		operateOnMemberOnly(true);
	}

	public void selectAllCA(){
		// selects only the CF items
		operateOnMemberOnly(false);
	}

	public void selectAllEven() {
		operateOnEvenOnly(true);
	}

	public void selectAllOdd() {
		operateOnEvenOnly(false);
	}


	public void selectAllOnline() {
		operateOnOnlineOnly(true);
	}

	public void selectAllOffline() {
		operateOnOnlineOnly(false);
	}

	public String getConnectedMember(){
		return helper.getConnectedMember();
	}

	/**
	 * Reloads the list and reapplies the member filter, if applicable.
	 */
	public void refresh(boolean forceConnection) {
		// The filter must be applied again after every reload, because the helper returns an
		// unfiltered list with its own orders.
		checkBoxList = helper.getCheckBoxList(forceConnection);
		if(isApplySDMemberFilter){
			applySDMemberFilter();
		}
	}

	/**
	 * Reloads the list and reapplies the member filter, if applicable.
	 */
	public void refresh() {
		checkBoxList = helper.getCheckBoxList(true);
		if(isApplySDMemberFilter){
			applySDMemberFilter();
		}
	}

	/**
	 * Runs the query and, once it has finished successfully, reloads the list
	 * and reapplies the member filter, if applicable.
	 */
	public void update(Display display) {
		helper.runQuery(display);

		Job job = helper.queryJob;
		if(job != null) {
			job.addJobChangeListener(new JobChangeAdapter() {
				public void done(IJobChangeEvent event) {
					if(event.getResult().isOK()) {
						checkBoxList = helper.getCheckBoxList(false);
						if(isApplySDMemberFilter){
							applySDMemberFilter();
						}
					}
				}
			});
		}
	}

	public boolean isHostOptionSelected() {
		return isHostOptionSelected;
	}

	public void setHostOption(boolean hostOption) {
		this.isHostOptionSelected = hostOption;
	}

	public String[] getHostCommands() {
		return hostCommands;
	}

	public void setHostCommands(String[] hostCommands) {
		this.hostCommands = hostCommands;
	}
}
