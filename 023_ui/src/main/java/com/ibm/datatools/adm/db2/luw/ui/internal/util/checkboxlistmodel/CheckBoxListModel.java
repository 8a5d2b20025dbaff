/*
 * Keeps a lazily loaded list of checkbox items that a ModelHelper built from the connection
 * profile supplies, and answers selection, counting and ordering questions over that list. Most
 * accessors call populateItems first, which fetches from the helper only while the list is null or
 * empty, so data arrives on first use. Each item carries a 1-based order number that moveUp and
 * moveDown swap between neighbours and that sortCheckBoxList follows. Registered content providers
 * are told about item changes through itemChecked, and command generation goes to an attached
 * CheckBoxListCommand. The even/odd, member, CA and online/offline selection hooks are empty here
 * and isSDMemberOnly returns false.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist.CheckBoxListContentProvider;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;

public abstract class CheckBoxListModel {

	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
		"\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
		"US Government Users Restricted Rights - " + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
		"Contract with IBM Corp.";  //$NON-NLS-1$
	}	

	/**
	 * Created in the constructor from the same profile; it supplies the items, runs the query,
	 * owns the query job and gives the change list manager.
	 */
	protected ModelHelper helper;

	/**
	 * Replaced as a whole by populateItems, refresh and the update job rather than edited in
	 * place, so callers holding the old reference keep a stale list.
	 */
	protected List<CheckBoxListItem> checkBoxList = new ArrayList<CheckBoxListItem>();

	public static final String SELECTED_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_SELECTED;
	public static final String ORDER_STR = IAManager.TA_OPT_CHECKBOXLIST_WIDGET_ORDER;
	/**
	 * The names of the columns.
	 */
	List<String> columnNames = Arrays.asList(new String[]{ORDER_STR, SELECTED_STR});
	// widgets who care about updating their checkbox when model updates need to add themselves here
	private Set<CheckBoxListContentProvider> changeListeners = new HashSet<CheckBoxListContentProvider>();

	protected CheckBoxListCommand command;

	protected IConnectionProfile connProfile;

	/**
	 * Stored and returned exactly as given by setForceDeferOption; an empty string until set.
	 */
	private String forceDeferOptionTime = ""; //$NON-NLS-1$

	private boolean forceOption = false;

	private boolean forceDBDeactivate = false;

	public CheckBoxListModel(IConnectionProfile profile){
		connProfile = profile;
		helper = new ModelHelper(profile);
	}

	/**
	 * Resets listeners to an empty set and the column names to an empty list, which drops the
	 * order and selection columns until setColumnName rebuilds them.
	 */
	protected void initialize(){
		changeListeners = new HashSet<CheckBoxListContentProvider>();
		this.columnNames = new ArrayList<String>();
	}

	public void setDefaultQuery(){
		String query = "select tabname, tabschema from syscat.tables"; //$NON-NLS-1$
		int numOfColumns = 2;
		// The count must match the number of columns in the select list, two here.
		helper.setQuery(query, numOfColumns);
	}

	public void setDefaultColumnNames(){
		String[] colNames = new String[]{"Table Name", "Schema"}; //$NON-NLS-1$ //$NON-NLS-2$
		this.setColumnName(colNames);
	}

	public void setQuery(String query, int numOfCols) {
		helper.setQuery(query, numOfCols);
	}

	/**
	 * The order and selection columns always come first, so {"Table Name", "Schema"} gives
	 * [ORDER_STR, SELECTED_STR, "Table Name", "Schema"]; a null array throws a
	 * NullPointerException.
	 */
	public void setColumnName(String[] colNames) {
		this.columnNames = new ArrayList<String>();
		this.columnNames.add(ORDER_STR);
		this.columnNames.add(SELECTED_STR); // column for check box
		for (int i = 0; i < colNames.length; i++) {
			this.columnNames.add(colNames[i]);
		}
	}

	public List<String> getColumnName() {
		return columnNames;
	}

	public int getNumberOfItems() {
		populateItems();
		return getCheckBoxList().size();
	}

	public int getTotalNumberOfItems() {
		populateItems();
		return checkBoxList.size();
	}


	/**
	 * Only sets each item's flag; registered providers are not notified, unlike itemChecked.
	 */
	public void selectAll(boolean shouldSelect) {
		populateItems();
		for (int i = 0; i < getCheckBoxList().size(); i++) {
			CheckBoxListItem item = getCheckBoxList().get(i);
			item.setOperateOn(shouldSelect);
		}
	}

	public void selectItem(CheckBoxListItem item, boolean shouldSelect) {
		item.setOperateOn(shouldSelect);
	}


	public int getNumOperatedOn() {
		populateItems();
		int num = 0;
		if (getCheckBoxList().size() < 1) {
			return num;
		}
		for (CheckBoxListItem item : getCheckBoxList()) {
			if (item.shouldOperateOn) {
				num++;
			}
		}

		return num;
	}

	/*
	 * Moves the item up in sort order
	 */
	public void moveUp(CheckBoxListItem item) {
		// Precondition: the item's order must exceed getMinOrder(), or findItem returns null and
		// the next line throws a NullPointerException. For example, an item with order 3 takes
		// order 2, and the item that had 2 takes 3.
		int order1 = item.getOrder();
		CheckBoxListItem nextItem = findItem(order1 - 1, getCheckBoxList());
		int order2 = nextItem.getOrder();

		item.setOrder(order2);
		nextItem.setOrder(order1);
	}

	/*
	 * Moves the item down in sort order
	 */
	public void moveDown(CheckBoxListItem item) {
		// Precondition: the item's order must be below getMaxOrder(), for the same reason as in
		// moveUp.
		int order1 = item.getOrder();
		CheckBoxListItem nextItem = findItem(order1 + 1, getCheckBoxList());
		int order2 = nextItem.getOrder();

		item.setOrder(order2);
		nextItem.setOrder(order1);
	}

	public int getMinOrder() {
		return 1;
	}

	/**
	 * Valid only while the orders run without gaps from 1 to the list size.
	 */
	public  int getMaxOrder() {
		return getCheckBoxList().size();
	}

	public  List<CheckBoxListItem> getCheckBoxList() {
		  populateItems();
	      return checkBoxList;
	}

	public  void populateItems() {
		// Because an empty list also triggers a fetch, a query that returns no rows is repeated on
		// every call.
		if(checkBoxList==null || checkBoxList.size()==0){
			checkBoxList = helper.getCheckBoxList();
		}
	}


	public boolean areAllSelected() {
		populateItems();
		for(CheckBoxListItem item : getCheckBoxList()){
	         if(item.getOperateOn())
	             continue;
	         return false;
		}
		return true;
	}

	public boolean areAllCFSSelected() {
		populateItems();
		for(CheckBoxListItem item : getCheckBoxList()){
			// Skips items whose attribute 6 is not "CF" (any case) and those whose attribute 5 is
			// "STOPPED"; returns true if every remaining CF item is checked, including when none
			// remain.
			if( !item.getAttribute(6).equalsIgnoreCase("CF") || item.getAttribute(5).equals("STOPPED") )
				continue;
			if( item.getOperateOn() )
				continue;
			return false;
		}

		return true;
	}

	public boolean areNoneSelected() {
		populateItems();
		for(CheckBoxListItem item : getCheckBoxList()){
	         if(!item.getOperateOn())
	             continue;
	         return false;
		}
		return true;
	}

	public boolean areMemberSelected() {
		populateItems();
		for(CheckBoxListItem item : getCheckBoxList()){
	         // Returns on the first checked item whose attribute 6 is "MEMBER" in any case; false
	         // if there is none.
	         if(!item.getAttribute(6).equalsIgnoreCase("MEMBER"))
	             continue;
	         if(item.getOperateOn()) {
	        	 return true;
	         }
		}
		return false;
	}

	public boolean areSomeSelected() {
		populateItems();
		for(CheckBoxListItem item : getCheckBoxList()){
	         if(!item.getOperateOn())
	             continue;
	         return true;
		}
		return false;
	}

	public int indexOf(CheckBoxListItem item) {
		populateItems();
		return getCheckBoxList().indexOf(item);
	}

	/**
	 * Remove the passed in widget from the list of widgets whose checkbox is
	 * updated when the model decides to update its own selections
	 *
	 * @param widget The widget to remove
	 */
	public void removeChangeListener(CheckBoxListContentProvider widget){
		if(changeListeners==null) return;
		changeListeners.remove(widget);
	}

	/**
	 * Called by the content provider to add itself as a widget that will have its
	 * checkbox updated when the model decides to update its own selections
	 *
	 * @param widget The widget that should be tracked by the model
	 */
	public void addChangeListener(CheckBoxListContentProvider widget) {
		if(changeListeners==null) return;
		changeListeners.add(widget);
	}

	/**
	 * Passes the item to each registered provider's updateItem; HashSet gives no set order for the
	 * calls.
	 */
	public void itemChecked(CheckBoxListItem item){
		if(changeListeners==null) return;
		for (CheckBoxListContentProvider widget : changeListeners){
			widget.updateItem(item);
		}
	}


	/**
	 * Finds the CheckBoxListItem based on the order passed in.
	 *
	 * @param order - the "order" we are looking for
	 * @return The CheckBoxListItem with the same order or null if the passed in order doesnt exist
	 */
	public CheckBoxListItem findItem(int order, List<CheckBoxListItem> checkBoxList){
		// Linear scan returning the first match, so with duplicate orders the later items are
		// never found.
		for(CheckBoxListItem item:checkBoxList){
			if(item.getOrder()==order){
				return item;
			}
		}
		return null;
	}

	public List<CheckBoxListItem> sortCheckBoxList(){
		// Looks up orders 1 to n, where n is the item count; items whose orders are out of range
		// or repeated are left out. For example, orders {1, 3, 3} give [the order-1 item, the
		// first order-3 item].
		int numOfItems = this.getTotalNumberOfItems();
		List<CheckBoxListItem> sortedCheckBoxList = new ArrayList<CheckBoxListItem>();
		List<CheckBoxListItem> checkBoxList = getCheckBoxList();
		for(int i=0; i<numOfItems; i++){
			CheckBoxListItem item = findItem(i+1, checkBoxList);
			if(item!=null){
				sortedCheckBoxList.add(item);
			}
		}
		return sortedCheckBoxList;
	}

	public boolean isDataSet() {
		// Reads the field without calling populateItems, so it stays false until something else
		// has loaded the list.
		return (checkBoxList.size()>0);
	}

	public void setCommand(CheckBoxListCommand command) {
		this.command = command;
	}

	public String[] generateCommands() {
		// Both generate methods return null when no command has been set.
		if (command != null) {
			return command.generateCommands();
		} else {
			return null;
		}
	}

	public List<ChangeCommand> generateChangeCommands() {
		if (command != null) {
			return command.generateChangeCommands();
		} else {
			return null;
		}
	}

	/**
	 * Does this database has members
	 */
	public boolean isDB2SD() {
		populateItems();
		// True whenever more than one item is loaded; a single item counts as false.
		if (checkBoxList.size()>1) {
			return true;
		} else {
			return false;
		}
	}

	public List<CheckBoxListItem> getSortedList() {
		// Sorting a copy orders the items by CheckBoxListItem's natural ordering and leaves the
		// backing list and its order numbers unchanged.
		List<CheckBoxListItem> copy = new ArrayList<CheckBoxListItem>();
		for(CheckBoxListItem cbItem : getCheckBoxList()) {
			copy.add(cbItem);
		}
		Collections.sort(copy);
		return copy;
	}


	public ChangeListManager getChangeListManager() {
		return helper.getChangeListManager();
	}

	public void selectAllEven() {
		// overridden in CheckBoxListSDClusterModel
	}

	public void selectAllOdd() {
		// overridden in CheckBoxListSDClusterModel
	}

	protected void operateOnEvenOnly(boolean selectEven) {
		// overridden in CheckBoxListSDClusterModel
	}

	public IConnectionProfile getConnProfile() {
		return connProfile;
	}

	public boolean isSDMemberOnly() {
		return false;// for overridden
	}

	public void setForceDeferOption(String selection) {
		forceDeferOptionTime = selection;
	}

	public String getForceDeferOption() {
		return forceDeferOptionTime;
	}

	public void selectAllMember() {
		// for overridden in CheckBoxListSDClusterModel
	}

	public void selectAllCA() {
		// for overridden in CheckBoxListSDClusterModel
	}

	public void selectAllOnline() {
		// for overridden in CheckBoxListSDClusterModel
	}

	public void selectAllOffline() {
		// for overridden in CheckBoxListSDClusterModel
	}

	public boolean isForceOptionSelected() {
		return forceOption;
	}

	public void setForceOptionSelection (boolean setForce) {
		forceOption = setForce;
	}

	public boolean isForceDBDeactivate() {
		return forceDBDeactivate;
	}

	public void setForceDBDeactivate(boolean setForce) {
		forceDBDeactivate = setForce;
	}

	/**
	 * Refreshes the list
	 */
	public void refresh(boolean forceConnection) {
		// Unlike populateItems, replaces the list even when it already holds items; the
		// no-argument form passes true.
		checkBoxList = helper.getCheckBoxList(forceConnection);
	}

	public void refresh() {
		checkBoxList = helper.getCheckBoxList(true);
	}

	public void update(Display display) {
		// The listener is added after runQuery returns; its done handler runs on the job's thread
		// and replaces the list only on an OK result, so a failed or cancelled query keeps the old
		// items.
		helper.runQuery(display);

		Job job = helper.queryJob;
		// reload the list once the query job has finished successfully
		if(job != null) {
			job.addJobChangeListener(new JobChangeAdapter() {
				public void done(IJobChangeEvent event) {
					if(event.getResult().isOK()) {
						checkBoxList = helper.getCheckBoxList(false);
					}
				}
			});
		}
	}

	public Job getQueryJob(){
		// May be null; update checks for that before attaching its listener.
		return helper.queryJob;
	}
}
