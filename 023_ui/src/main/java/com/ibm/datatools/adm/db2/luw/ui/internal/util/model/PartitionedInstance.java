package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition.PartitionContentProvider;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeListManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * A Partitioned instance specific class used by the
 * PartitionContentProvider.
 * 
 */
public class PartitionedInstance {

	// Content provider for populating this class
	protected ModelHelper helper;
	
	protected String name;
	
	/** This value indicates that a given row should be ignored */
	protected static final int SKIP = -1;
	/** This value indicates that a given row is not ranked by the user */
	protected static final int INDETERMINATE = 0;
	/** 
	 * This value indicates that a given row is part of tag grouping.  Note,
	 * it is not the same as the tag id.  This is simply a value used for
	 * sorting purposes.
	 *  
	 */
	protected static final int GROUPED = 99999;
	
	protected boolean isRefreshed;
	/** Maintaing groups as merged entities.	 */
	protected List<HashSet<Partition>> groupings;

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

	/** The number generator for each tag (group)	 */
	public static int tagIdForGrouping = 100;
	protected List<Partition> parts;
	protected LUWTable table;
	protected String tableName;
	protected String coordinatorPart;
	private Set<PartitionContentProvider> changeListeners;
	
	// generator for SQL commands
	protected PartitionedCommand command;
	
	private int maxNumOfPartitions = 1;
	
	/**
	 * Create a Partitioned instance as defined by a double
	 * array in the form of instance name in position [X][0] followed
	 * by each partition in the form of [X][Y], where Y >=1
	 * @param partsWithGroups is a m X n array, where m=partitions
	 *  n=1+1 i.e. each row must have an instance name and partnum.
	 */
	public PartitionedInstance(String[][] partsWithGroups) {
		initialize();
		helper = new ModelHelper();
		this.parts = helper.getPartitions(partsWithGroups);
		refreshOrdering();
	}
	
	/**
	 * Generate a fake instance for use in the GUI,
	 * that has X partitions from partition 0 -> (parts-1).
	 */
	public PartitionedInstance(int parts) {
		initialize();
		// Every fake partition joins the same "DEFAULT" group.
		String[][] groups = new String[parts][1];
		for (int i=0; i < parts; i++) {
			groups[i][0] = "DEFAULT";
		}
		helper = new ModelHelper();
		this.parts = helper.getPartitions(groups);
		refreshOrdering();
	}
	
	/**
	 * Set the table name
	 * @param tableName
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	/**
	 * Set the LUWTable for which to query partitions
	 * @param table
	 */
	public void setTable(LUWTable table) {
		this.table = table;
		this.tableName = table.getName();
	}
		
	/** 
	 * Create a new Partitioned instance based on the given
	 * connection profile.	 
	 */
	public PartitionedInstance(IConnectionProfile profile) {
		initialize();
		this.helper = new ModelHelper(profile);
	}
	
	protected void initialize() {		
		isRefreshed = true;
		groupings = new ArrayList<HashSet<Partition>>();
		changeListeners = new HashSet<PartitionContentProvider>();
	}
	
	/**
	 * Set the PartitionCommand that will be used to generate the SQL
	 * commands against this instance.
	 * @param command
	 */
	public void setPartitionCommand(PartitionedCommand command) {
		this.command = command;
	}
		
	/**
	 * Get the number of the partition that GLOBALLY contains all catalog objects.
	 * @return number of the catalog partition, or null if there is none.
	 */
	public String getCatalogPartitionNumber() {
		if (getCatalogPartition() == null) {
			return null;
		}
		return getCatalogPartition().getPartitionNum();
	}
	
	/**
	 * Get the partition that GLOBALLY contains all catalog objects.
	 * @return the catalog partition, or null if there is none.
	 */
	public Partition getCatalogPartition() {
		populateParts();
		for (Partition p : parts) {
			if (p.isCatalogPartition()) {
				return p;
			}
		}
		return null;
	}
		
	/**
	 * Get the name of the GUI-known instance.
	 * @returns null if instance is not known by GUI. 
	 */
	public String getInstance() {
		return getInstance(true);
	}
	
	/**
	 * Get the name of the GUI-known instance.
	 * @returns null if instance is not known by GUI. 
	 */
	public String getInstance(boolean forceConnect) {
		// The instance name is fetched once and cached, but a null result is fetched again on the
		// next call.
		if (name == null) {
			name = helper.getInstanceName(forceConnect);	
		}
		return name;
	}
	
	/**
	 * Get the number of partitions containing the subject table.
	 * @return int value of number of partitions 
	 * this has, regardless of how many are selected.
	 */
	public int getNumberOfParts() {
		populateParts();
		return parts.size();
	}
	
	/**
	 * Is the instance partitioned?  May attempt fv-connect if not
	 * already connected.
	 * @return true if this instance has partitions.
	 */
	public boolean isPartitioned() {
		return isPartitioned(true);
	}
	
	/**
	 * Is the instance partitioned?
	 * @param forceConnect iff true, this subroutine will attempt
	 * to do a forceConnect if we are not already connected to the instance.
	 * @return true if this instance has partitions.
	 */
	public boolean isPartitioned(boolean forceConnect) {
		populateParts(forceConnect);
		// Also true when an earlier load saw more than one partition, even if the current list has
		// only one.
		return (parts.size() > 1 || maxNumOfPartitions > 1);
	}

	/**
	 * Retrieve the name of the partition that is the catalog partition and
	 * coordinates communication between instances/partitions.
	 * @return null if uncertain.
	 */
	public String getCoordinatorPart() {
		// Cached after the first lookup that returns a value.
		if (coordinatorPart == null) {
			coordinatorPart = helper.getCoordinatorPart();
		}
		return coordinatorPart;
	}
	
	/**
	 * Do a more intensive update of order ranking, including overall table ranking.
	 */
	public void refreshOrdering() {
		// Sorting first places rows by their current order, then renumbering fills gaps; the
		// catalog move can leave the catalog row at INDETERMINATE or break ranks again, so
		// numbering runs a second time after it.
		populateParts();
		Collections.sort(parts);
		adjustOrderNumbering();
		ensureCatalogPartIsFirst();
		adjustOrderNumbering();
		isRefreshed = true;
	}
	
	/**
	 * Ensure the catalog partition is first in the ordering and 
	 * affected by the command.
	 */
	protected void ensureCatalogPartIsFirst() {
		Partition part = getCatalogPartition();
		// Nothing to do when there is no catalog row, when it is deselected, or when it is already
		// rank 1 on its own. A tagged catalog row at rank 1 still passes through so its group gets
		// pulled to the front.
		if (part == null || 
			part.getOrder() == SKIP ||
			(part.getOrder() == 1 && !part.isTagged())
			) {
			return;
		}
		
		// Catalog partition should always be first.
		int order = INDETERMINATE;
		if (part.getOrder() == 1) {
			order = 1;
		}
		
		List<Partition> replace = new ArrayList<Partition>();
		
		// Orders 0 or 1 are lower than any real rank, so the second renumbering in refreshOrdering
		// keeps this row and its group at the head of the list.
		part.setOrder(order);
		replace.add(part);

		//If the catalog partition is currently part of a grouping,
		//we have to reorder the tag entry also.
		if (part.isTagged()) {
			
			HashSet<Partition> groupToReorder = null;
			for (HashSet<Partition> set : groupings) {
				if (set.contains(part)) {
					groupToReorder = set;
					break;
				}
			}
			if (groupToReorder != null) {
				for (Partition inGroup : groupToReorder) {
					if (!part.equals(inGroup)) {
						
						// Group members are removed from parts and placed right after the catalog
						// row so the whole group stays adjacent; the loop below then copies
						// everything else except the catalog row.
						parts.remove(inGroup);
						inGroup.setOrder(order);
						replace.add(inGroup);		
					}
				}
			}
		}
		
		//Copy the rest
		for (Partition p : parts) {
			if (!p.equals(part)) {
				replace.add(p);
			}
		}
		parts = replace;	
	}	
	
	/**
	 * Set whether this given partition should be operated on or not
	 * @param shouldSelect indicates if the parts should be selected (true),
	 * deselected (false).
	 */
	public void selectAll(boolean shouldSelect) {
		populateParts();
		
		//Selecting or deselecting all clears any groups
		ungroupAll();
		
		for (int i=0; i < parts.size(); i++) {
			Partition part = parts.get(i);
			part.setOperateOn(shouldSelect);
			part.setOrder(PartitionedInstance.SKIP);
		}
		refreshOrdering();
	}
	
	/**   
	 * Set whether this given partition should be operated on or not
	 * @param shouldSelect indicates if the part should be selected (true),
	 * deselected (false).
	 */
	public void selectPart(Partition part, boolean shouldSelect) {
		selectPart(part.getPartitionNum(), shouldSelect);
	}
	
	/**   
	 * Set whether this given partition should be operated on or not
	 * @param partName is the partition number as referenced in the model.
	 * @param shouldSelect indicates if the part should be selected (true),
	 * deselected (false).
	 */
	public void selectPart(String partName, boolean shouldSelect) {
		Partition p = findPart(partName);
		if (p != null) {
			// Deselecting a grouped part first removes it from its group, because grouped
			// partitions must always be operated on.
			if (p.isTagged() && !shouldSelect) {
				Partition[] removeFromGroup = new Partition[1];
				removeFromGroup[0] = p;
				ungroup(removeFromGroup);
			}
			
			p.setOperateOn(shouldSelect);
			if (!shouldSelect) {
				p.setOrder(PartitionedInstance.SKIP);
			}
			else {
				p.setOrder(PartitionedInstance.INDETERMINATE);
			}
			// Only flags that ordering is stale; callers must run refreshOrdering to renumber the
			// ranks.
			isRefreshed = false;
		}
	}
	
	/**
	 * Return the object for the given partition name, if it exists.
	 * @param partName is the database-recognized name of the partition
	 * @return null if no such partition exists.
	 */
	protected Partition findPart(String partName) {
		populateParts();
		
		for (Partition p : parts) {
			if (p.getPartitionNum().equals(partName)) {
				return p;
			}
		}
		return null;
	}
	
	/**
	 * Get the 0-based index of the part in the parts list
	 * @param part
	 * @return -1 if the part is not in the list
	 */
	public int indexOf(Partition part) {
		populateParts();
		return parts.indexOf(part);
	}
	
	
	/** 
	 * Select all even partitions and deselect all odd ones.	 
	 */
	public void selectAllEven() {
		operateOnEvenOnly(true);
	}
	
	/** 
	 * Select all odd partitions and deselect all even ones.	 
	 */
	public void selectAllOdd() {
		operateOnEvenOnly(false);
	}
	
	/**
	 * Select only the even-numbered partitions (selectEven true)
	 * or only the odd-numbered ones (selectEven false).
	 */
	protected void operateOnEvenOnly(boolean selectEven) {
		selectAll(false);
		for (Partition partition : parts) {
			// Partition numbers are parsed as ints here, so a non-numeric partition number throws
			// NumberFormatException.
			int part = Integer.parseInt(partition.getPartitionNum());				
			if (part % 2 == 0) {
				selectPart(partition, selectEven);
			}
			else {
				selectPart(partition, !selectEven);
			}
		}					
	}
	
	/**
	 * Select and rank for the command only a single partition
	 * located on each physical host.
	 */
	public void selectAllFirstPhysical() {
		// Selects the first partition in list order for each hostname and leaves every other
		// partition on that host deselected.
		selectAll(false);
		
		List<String> alreadySeenHost = new ArrayList<String>();
		for (int i = 0; i < parts.size(); i++) {

			Partition partition = parts.get(i);
			if (!alreadySeenHost.contains(partition.getHostname())) {
				selectPart(partition, true);
				alreadySeenHost.add(partition.getHostname());
			}
		}					
	}
	
	/** 
	 * Select the group of partitions defined by the given name.
	 * @param group
	 */
	public void selectGroup(String group) {
		selectAll(false);
		
		for (Partition part : parts) {
			if (part.isPartOf(group))
				selectPart(part, true);
		}
	}
	
	/**
	 * Get the number of partitions this command will actually
	 * operate on.
	 * @return count of how many partitions operating on
	 */
	public int getNumOperatedOn() {
		populateParts();
		
		int num = 0;
		if (parts.size() < 1) {
			return num;
		}
		for (Partition p : parts) {
			if (p.getOrder() != PartitionedInstance.SKIP) {
				num++;
			}
		}
		return num;
	}
	
	/** 
	 * Move the given partition up in the order of this given instance.	 
	 */
	public void moveUp(Partition part) {
		populateParts();
        // Rank 1 is already the top, and skipped rows hold no rank to swap.
        if (part.getOrder() == SKIP || part.getOrder() == 1) {
            return;
        }
        
        int currOrder = part.getOrder();
        
        //Do not allow this to move above catalog
        int location = parts.indexOf(part);
        Partition prev = parts.get(location - 1);
        // Nothing may rise above the catalog partition, which must stay first.
        if (prev.isCatalogPartition()) {
        	return;
        }
        
        // The catalog check above already returns when the part is at index 0 or directly below
        // the catalog, so location-1 is valid on entry; the loop walks past every row sharing this
        // order (a group) to reach the rank just above it.
        while(prev.getOrder() == currOrder && location-1 >= 0) {
        	location--;
        	prev = parts.get(location); 	
        }

        int newOrder = prev.getOrder();
        part.setOrder(newOrder);
        if (part.isTagged()) {
        	setGroupOrder(part);
        }
        
        prev.setOrder(currOrder);
        if (prev.isTagged()) {
        	setGroupOrder(prev);
        }
        
        //This will also ensure catalog remains first
        refreshOrdering();
	}
	
	/**
	 * Move the given partition down in the order of this instance.
	 */
	public void moveDown(Partition part) {
		populateParts();
		// The catalog row never moves down. Comparing with parts.size() only catches the last rank
		// when there are no groups, because groups share one rank.
		if (part.getOrder() == SKIP || part.getOrder() == parts.size() || part.isCatalogPartition())  {
            return;
        }
        
        int currOrder = part.getOrder();

        int location = parts.indexOf(part);
        
        if ((location + 1) < parts.size()) {
            Partition next = parts.get(location + 1);
            
            // Skips the remaining members of this part's own group so the swap is with the next
            // distinct rank; if the group runs to the end of the list, next stays a member and the
            // swap changes nothing.
            while(next.getOrder() == currOrder && (location + 1) < parts.size()) {
            	location++;
            	next= parts.get(location); 
            }
            
            if (next.getOrder() == SKIP) {
            	return;
            }
            int newOrder = next.getOrder();
            part.setOrder(newOrder);
            if (part.isTagged()) {
            	setGroupOrder(part);
            }
            
            next.setOrder(currOrder);
            if (next.isTagged()) {
            	setGroupOrder(next);
            }
            
            //This will also ensure catalog remains first
            refreshOrdering();
        }
    }
	
	/**
	 * Ensure order is ranked from 1 -> parts.size().
	 * Groups must be ranked to a common number. Also,
	 * the groups show up in order.
	 */
	protected void adjustOrderNumbering() {
		populateParts();
		
        int actualOrder = INDETERMINATE; 
        int lastUsed = INDETERMINATE;
        int taggedOrder = -1;
        long currentTag = -1;
        int currentLocation = 0;
        // Assigns ranks 1, 2, 3... in list order, giving every member of a tag run the same rank.
        // Example: untagged, tag 100, tag 100, untagged gives ranks 1, 2, 2, 3. Stops at the first
        // row not operated on, so deselected rows are expected to sort after all selected ones and
        // keep their SKIP order.
        while (currentLocation < parts.size()) {
            Partition current = parts.get(currentLocation);
            if (!current.getOperateOn()) {
            	break;
            }
            
            //Check if part of a group
            if (current.isTagged()) {
            	// A new rank is taken only when the tag changes, so group members must be adjacent
            	// after sorting; a tag split by another row would receive two ranks.
            	if (currentTag == -1 || currentTag != current.getGroupingTag()) {
            		lastUsed++;
            		taggedOrder = lastUsed;
            		currentTag = current.getGroupingTag(); 
            	}
            
            	actualOrder = taggedOrder;
            }
            else {
                lastUsed++;
                actualOrder = lastUsed;
            }   
            
            current.setOrder(actualOrder);
            // Within a group this resets lastUsed to the shared rank, so the next distinct row or
            // tag continues from it rather than skipping numbers.
            lastUsed = actualOrder;   
            currentLocation++;
        }
	}
	
	/**
	 * Assert the list of partitions will be grouped together
	 * with the catalog partition first
	 * @param partitions to group. If null or empty, nothing is
	 * done.
	 */
	public void group(Partition[] partitions) {
		if (partitions == null || partitions.length == 0) {
			return;
		}
				
		//Tag parts and unset other groups
		ungroup(partitions);
		
		//add parts to new grouping
		HashSet<Partition> group = new HashSet<Partition>();
		// Tags come from a static counter shared across all instances, so each group keeps a
		// distinct tag even when several instances exist.
		long tag = tagIdForGrouping++;
		Partition catalogPart = null;
		for (Partition part : partitions) {
			// Grouped partitions are always operated on.
			if (!part.getOperateOn()) {
				part.setOperateOn(true);
			}
			
			if (part.isCatalogPartition()) {
				catalogPart = part;
			}
			
			part.setGroupingTag(tag);
			// GROUPED sorts after all ordinary ranks, so the new group moves below the other
			// selected rows until refreshOrdering renumbers it.
			part.setOrder(GROUPED);
			group.add(part);
		}
		groupings.add(group);

		//placed group correctly, now fill in holes
		refreshOrdering();
		
		//Catalog partitions need to always be first
		if (catalogPart != null) {
			int catOrder = catalogPart.getOrder();
			// Repeats moveUp until the catalog's group reaches rank 1; each moveUp swaps the group
			// with the rank directly above it.
			while (catOrder != 1) {
				moveUp(catalogPart);
				catOrder = catalogPart.getOrder();
			}
			return;
		}
	}
	
	/**
	 * Ungroup all groups on this given instance.
	 */
	public void ungroupAll() {
		// Reads parts directly without loading it, so it fails with NullPointerException if the
		// partitions have not been loaded yet.
		Partition[] partArray = new Partition[parts.size()];
		ungroup(parts.toArray(partArray));
	}
	
	/**
	 * Ungroup the list of partitions.
	 * @param parts to ungroup. If length==0 nothing is done.
	 */
	public void ungroup(Partition[] parts) {
		if (parts == null || parts.length == 0) {
			return;
		}
		for (Partition part : parts) {
			HashSet<Partition> toBeRemoved = null;
			for (HashSet<Partition> set : groupings) {
				if (set.contains(part)) {
					toBeRemoved = set;
					break;
				}
			}
			if (toBeRemoved != null) {
				part.resetTag();
				part.setOrder(INDETERMINATE);
				// The group is emptied member by member, and a set left empty is dropped so
				// groupings only ever holds non-empty sets.
				toBeRemoved.remove(part);
				if (toBeRemoved.isEmpty()) {
					groupings.remove(toBeRemoved);
				}
			}
		}
		
		refreshOrdering();
	}	
	
	/**
	 * Update the given group with the part to indicate that all
	 * members should be ranked similarly.	 
	 */
	protected void setGroupOrder(Partition part) {
		// Copies the part's new rank to every member of its group; a part with no group is left
		// unchanged.
		int newOrder = part.getOrder();
		HashSet<Partition> groupToReorder = null;
		for (HashSet<Partition> set : groupings) {
			if (set.contains(part)) {
				groupToReorder = set;
				break;
			}
		}
		if (groupToReorder == null) {
			return;
		}
		
		for (Partition p : groupToReorder) {
			p.setOrder(newOrder);
		}
	}
	
	/**
	 * Does this partition's group contain the catalog part?
	 * @return false: if no groups exist in this partitions instance
	 */
	public boolean groupContainsCatalogPart(Partition member) {
		if (!containsGroupings()) {
			return false;
		}
		
		HashSet<Partition> groupToSearch = null;
		for (HashSet<Partition> set : groupings) {
			if (set.contains(member)) {
				groupToSearch = set;
				break;
			}
		}
		if (groupToSearch == null) {
			return false;
		}
		
		for (Partition part : groupToSearch) {
			if (part.isCatalogPartition()) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * What is the maximum order number?
	 */
	public int getMaxOrder() {
		// maxOrder by default
		int max = -1;
		
		// Returns -1 when parts is empty and SKIP when every row is skipped.
		for (Partition part : parts) {
			if (part.getOrder() > max) {
				max = part.getOrder();
			}	
		}
		
		return max;
	}
	
	/**
	 * Get the partition immediately before this one in order.
	 * @return null if not found.
	 */
	public Partition getPreviousByOrder(int order) {
		if (order == 1) {
			return null;
		}
		Iterator iterator = parts.iterator();
		while (iterator.hasNext()) {
			Partition p = (Partition) iterator.next();
			if (p.getOrder() == (order -1)) {
				return p;
			}
		}
		return null;
	}
	
	/** 
	 * Are there any groupings set on this partition instance?	 
	 */
	public boolean containsGroupings() {
		return !groupings.isEmpty();
	}
	
	/**
	 * @return the LUW partitions for this instance.
	 */
	public List<Partition> getParts() {	
		populateParts();
		return parts;
	}
	
	private void populateParts() {	
		populateParts(true);
	}
	
	private void populateParts(boolean forceConnect) {	
		// Loads partitions once and caches them; updateInstance is what reloads them. The table's
		// own partitions are used when a table is set.
		if (parts == null) {
			
			//Load only the table's partitions if a table is set
			if (table == null)
				parts = helper.getPartitions(forceConnect);
			else 
				parts = helper.getPartitions(table, forceConnect);
			
			//if we have yet to query the catalog host,
			//we should set the catalog part now.
			if (getCatalogPartition() == null) {
				helper.setCatalogPartition(parts, forceConnect);
			}
			
			//update our max num of partitions
			if (parts.size() > maxNumOfPartitions) {
				// maxNumOfPartitions only grows here, so isPartitioned stays true after a reload
				// that returns fewer partitions.
				maxNumOfPartitions = parts.size();
			}
			
			if (parts != null)
				refreshOrdering();
		}
	}
	
	public List<String> getGroups() {
		populateParts();

		List<String> groups = new ArrayList<String>();
		
		for (Partition part : parts) {
			List<String> currGroups = part.getPartitionGroups();
			for (String group : currGroups) {
				if (!groups.contains(group)) {
					groups.add(group);
				}
			}
		}
		return groups;
	}
	
	public boolean areAllSelected() {
		populateParts();
		Iterator iterator = parts.iterator();
		while (iterator.hasNext()) {
			Partition p = (Partition) iterator.next();
			if (!p.getOperateOn()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean areNoneSelected() {
		populateParts();
		Iterator iterator = parts.iterator();
		while (iterator.hasNext()) {
			Partition p = (Partition) iterator.next();
			if (p.getOperateOn()) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean areSomeSelected() {
		populateParts();
		Iterator iterator = parts.iterator();
		while (iterator.hasNext()) {
			Partition p = (Partition) iterator.next();
			// As soon as you find one true, return success
			if (p.getOperateOn()) {
				return true;
			}
		}
		
		return false;
	}
	
	// Get the commands for this instance
	public String[] generateCommands() {
		// Returns null when no command has been set.
		if (command != null) {
			return command.generateCommands();
		}
		
		return null;
	}
	
	public List<ChangeCommand> generateChangeCommands() {
		if (command != null) {
			return command.generateChangeCommands();
		}
		
		return null;
	}
	
	public String getCommandsAsString() {
		if (command != null) {
			return command.getCommandsAsString();
		}
		
		return null;
	}
	
	/**
	 * Called from the PartitionContentProvder
	 * when the check status of a partition is
	 * updated in the GUI, but has not been
	 * reflected in the attached 
	 * PartitionedInstance model.
	 * @param part for updating
	 */
	public void partitionChecked(Partition part) {
		// changeListeners is created in initialize, so these null checks only matter when a
		// subclass overrides initialize.
		if (changeListeners == null) return;
		
		for (PartitionContentProvider provider : changeListeners) {
			provider.updatePart(part);
		}
	}
	
	public void removeChangeListener(PartitionContentProvider provider) {
		if (changeListeners == null) return;
		changeListeners.remove(provider);
	}
	
	public void addChangeListener(PartitionContentProvider provider) {
		if (changeListeners == null) return;
		changeListeners.add(provider);
	}
	
	public ChangeListManager getChangeListManager() {
		return helper.getChangeListManager();
	}
	
	public String getDataServerVersion() {
		return helper.getDataServerVersion();
	}
	
	public boolean doesUpdateAffectOnePartitionOnly() {
		return helper.doesUpdateAffectOnePartitionOnly();
	}
	
	/*
	 * Getters/Setters
	 */	
	public IConnectionProfile getConnectionProfile() {
		return helper.getConnectionProfile();
	}

	public void setConnectionProfile(IConnectionProfile profile) {
		helper.setConnectionProfile(profile);
	}
	
	/**
	 * Provide a crude string debugging util.
	 */
	@Override
	public String toString() {
		populateParts();
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < parts.size(); i++) {
			Partition part = parts.get(i);
			out.append("--------------------");
			out.append(System.getProperty("line.separator"));
			out.append(i + "|" + part.getPartitionNum() + "|" + part.getOrder());
			out.append(System.getProperty("line.separator"));
		}
		out.append("--------------------");
		out.append(System.getProperty("line.separator"));
		out.append("--------------------");
		out.append(System.getProperty("line.separator"));
		return out.toString();
	}
	
	public void updateInstance() {
		// Reloads without forcing a connection and sets the maximum to the new count, which unlike
		// populateParts can lower it.
		parts = helper.getPartitions(false);
		
		//update our max num of partitions
		maxNumOfPartitions = parts.size();

		//if we have yet to query the catalog host,
		//we should set the catalog part now.
		if (getCatalogPartition() == null) {
			helper.setCatalogPartition(parts);
		}
		
		refreshOrdering();
	}
	
	//Load the partitions from the given table spaces
	public void updateInstance(LUWTableSpace[] tableSpaces) {
		// Leaves maxNumOfPartitions unchanged.
		parts = helper.getPartitions(tableSpaces);
		
		//if we have yet to query the catalog host,
		//we should set the catalog part now.
		if (getCatalogPartition() == null) {
			helper.setCatalogPartition(parts);
		}
		
		refreshOrdering();
	}
	
	public int getMaxNumOfPartitions() {
		return maxNumOfPartitions;
	}

	public void setMaxNumOfPartitions(int maxNumOfPartitions) {
		this.maxNumOfPartitions = maxNumOfPartitions;
	}
}
