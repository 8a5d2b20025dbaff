package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores OLE navigation history. It is used for back/forward buttons.
 *
 */
public class OLENavigationCareTaker
{
	
	/** Stores the backward navigation entries */
	private final List<OLENavigationHistoryEntry> backwardHistoryEntries = new ArrayList<OLENavigationHistoryEntry>();
	
	/** Stores the forward navigation entries */
	private final List<OLENavigationHistoryEntry> forwardHistoryEntries = new ArrayList<OLENavigationHistoryEntry>();
	
	/** Stores the current context history entry */
	private OLENavigationHistoryEntry currentEntry = null;
	
	/**
	 * When set, the next createEntry call is dropped and the flag cleared. Back, forward and jump
	 * set it so the context they restore is not recorded again as a new entry.
	 */
	private boolean ignoreEntry;
	
	
	
	public OLENavigationCareTaker()
	{
	}
	
	
	/**
	 * Create a new entry to add
	 * @param newContext
	 * @param containerName
	 */
	public void createEntry(ObjectListContext newContext, String containerName) {
		if (!canSkip(newContext)){
			addEntry(newContext, containerName);
		}
	}
	
	/**
	 * Helper method to add a new entry to the back navigation stack.
	 * @param newContext the new context
	 * @param containerName the name of the new entry 
	 */
	private void addEntry(ObjectListContext newContext, String containerName)
	{
		// Recording a new entry starts a new branch, so forward history is discarded.
		removeForwardEntries();
		// Both lists keep the entry nearest the current one at index 0; back history runs newest
		// to oldest.
		if (currentEntry != null) backwardHistoryEntries.add(0, currentEntry);
		currentEntry = new OLENavigationHistoryEntry(newContext, containerName);
	}
	
	
	/**
	 * Reset all forward navigation entries
	 */
	private void removeForwardEntries()
	{
		forwardHistoryEntries.clear();
	}

	
	/**
	 * This only gets backward navigation entries - doesn't get forward, nor does it get the current entry
	 * @return a list of backward navigation entries
	 * @see #getNumEntries
	 * @see #getCurrentEntry
	 */
	public List<OLENavigationHistoryEntry> getBackwardEntries()
	{
		// Returns the live list, newest first; changing it changes the history.
		return backwardHistoryEntries;
	}

	/**
	 * This only gets forward navigation entries - doesn't get backward, nor does it get the current entry
	 * @return a list of forward navigation entries
	 */
	public List<OLENavigationHistoryEntry> getForwardEntries()
	{
		return forwardHistoryEntries;
	}
	
	/**
	 * This gets the number of forward and backward navigation entries - and current entry if not null
	 * @return the total number of navigation entries
	 */
	public int getNumEntries()
	{
		return backwardHistoryEntries.size() + forwardHistoryEntries.size() + (currentEntry != null ? 1 : 0);
	}
	
	/**
	 * This gets all navigation entries, including the current one, if it's not null.  Otherwise, it
	 * returns an empty list.
	 * @return the list of all navigation entries, from oldest to newest.
	 */
	public List<OLENavigationHistoryEntry> getAllEntries()
	{
		// Inserting each back entry at 0 reverses it to oldest first, and forward is already
		// nearest first. Example: back [B2,B1], current C, forward [F1,F2] gives [B1,B2,C,F1,F2].
		List<OLENavigationHistoryEntry> entries = new ArrayList<OLENavigationHistoryEntry>(getNumEntries());
		if (currentEntry != null)
		{
		    for (OLENavigationHistoryEntry entry : backwardHistoryEntries) 
			    entries.add(0, entry);
			entries.add(currentEntry);
			entries.addAll(forwardHistoryEntries);
			return entries;
		}
		else return entries;
	}
	
	/**
	 * Get the currently active entry
	 * @return the currently active entry
	 */
	public OLENavigationHistoryEntry getCurrentEntry()
	{
		return currentEntry;
	}
	
    
    /**
     * Determines whether to skip creating a new navigation entry. 
     * @return whether the new navigation entry can be skipped
     */
    private boolean canSkip(ObjectListContext context)
    {
    	if(ignoreEntry){
    		ignoreEntry = false; 
    	    return true; 
    	}
    	
    	OLENavigationHistoryEntry entry = getCurrentEntry();
    	// A context equal to the current entry's is never recorded twice in a row.
    	if(entry != null && entry.getOLEContext().equals(context)) 
    		return true;
    	else 
    		return false;
    }
    

	public OLENavigationHistoryEntry getPreviousEntry()
	{
		if (backwardHistoryEntries.isEmpty()) return null;
		
		// The current entry becomes the nearest forward entry; the flag makes the next createEntry
		// a no-op.
		forwardHistoryEntries.add(0,currentEntry);
		currentEntry = backwardHistoryEntries.remove(0);
		ignoreEntry = true;
		
		return currentEntry;
	}
	
	public OLENavigationHistoryEntry getNextEntry()
	{
		if (forwardHistoryEntries.isEmpty()) return null;
		
		backwardHistoryEntries.add(0, currentEntry);
		currentEntry = forwardHistoryEntries.remove(0);
		ignoreEntry = true;

		return currentEntry;
	}
	
	/**
	 * Jumps to the entry whose index is the same as the passed history entry
	 * (In effect, this means that we're returning to a back navigation entry from either going to another back navigation entry or
	 * returning to another forward navigation entry or vice-versa)
	 * @param selectedEntry to jump to
	 * @return true if successful, false otherwise 
	 */
	public boolean jumpToEntry(OLENavigationHistoryEntry selectedEntry) {
		// Indexes grow in creation order, so back entries have smaller indexes and forward entries
		// larger ones; stepping until indexes match lands on the selected entry. selectedEntry
		// must belong to this history.
		if(selectedEntry == null || currentEntry == null)
			return false;
		
		// see which direction we need to move
		while (currentEntry.index < selectedEntry.index)
			getNextEntry();
		while (currentEntry.index > selectedEntry.index)
			getPreviousEntry();
        
        // Stepping already sets the flag; setting it here also covers a jump to the current entry,
        // where no step is taken.
        ignoreEntry = true;
		return true;
	}
	
	/**
	 * Clears the entries.
	 */
	public void reset()
	{
		backwardHistoryEntries.clear();
		forwardHistoryEntries.clear();
		currentEntry = null;
		ignoreEntry = false;
	}
	
	/**
	 * Reset all context contents.
	 */
	public void resetAllEntryContents()
	{
		// Without a current entry both lists are empty, since entries are only pushed once a
		// current entry exists.
		if (currentEntry == null) return;
		
		for (OLENavigationHistoryEntry entry : forwardHistoryEntries)
			resetEntryContents(entry);
			
		for (OLENavigationHistoryEntry entry : backwardHistoryEntries)
			resetEntryContents(entry);
			
		resetEntryContents(currentEntry);
	}
	
	private void resetEntryContents(OLENavigationHistoryEntry entry)
	{
		ObjectListContext context = entry.getOLEContext();
		// Only FlatFolder containers have their contents reset; other containers only forget their
		// selected objects.
		Object obj = context.container;
		context.forgetSelectedObjects();
		if (obj instanceof FlatFolder)
		{
			FlatFolder folder = (FlatFolder)obj;
			folder.resetContents();
		}
	}
	
    /**
     * Copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
	

}
