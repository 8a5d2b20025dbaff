package com.ibm.datatools.routines.core.util;

import java.util.Hashtable;
import java.util.Vector;

/**
 * PSMDNode is an internal node class use to hold information 
 * representing the PSMD Result.
 */
public class PSMDNode {

    /**
     * Attribute names read from PSMD result elements.
     */
    public static final String VERSION = "version";
	public static final String RC = "rc";
	public static final String PLATFORM = "platform";
	public static final String LEVEL = "level";
	public static final String BUILD = "build";

    protected String mName;
    protected Hashtable mProperties;
    protected Vector mChilds;
    /**
     * Cursor for getFirstNode and getNextNode; it is shared, so two walks over the same node at
     * once interfere.
     */
    protected int mChildIndex;

    
    /** 
     * PSMDNode
     * <p>
     *  PSMDNode is an internal node class use to hold information 
     *  representing the PSMD Result.
     */
    public PSMDNode(String name) {
        mName = name;
        mProperties = new Hashtable();
        mChilds = new Vector();
        mChildIndex = 0;
    }

    /** 
     * getNodeName
     * <p>
     * return current node's name
     */
    public String getNodeName() {
        return mName;
    }
    
    /** 
     * toString
     * <p>
     * return node's name through toString method
     */
    public String toString() {
        return mName;
    }

    /** 
     * getFirstNode
     * <p>
     * return first Child node (resets internal pointer to the first Child node)
     */
    public PSMDNode getFirstNode() {
        // A non-empty node resets the cursor to 0; an empty one returns null and leaves the cursor
        // alone.
        if (mChilds.size() > 0) {
            mChildIndex = 0;
            return (PSMDNode) (mChilds.get(mChildIndex));
        } else {
            return null;
        }
    }

    /** 
     * getNextNode
     * <p>
     * return next Child node (sets internal pointer to the next Child node)
     */
    public PSMDNode getNextNode() {
        // Returns null once the last child has been reached, and the cursor then stays on that
        // last child.
        if (mChildIndex < mChilds.size() - 1) {
            mChildIndex++;
            return (PSMDNode) mChilds.get(mChildIndex);
        } else {
            return null;
        }
    }

    /** 
     * getLastNode
     * <p>
     * return Lastnode 
     */
    public PSMDNode getLastNode() {
        // Reads the newest child without moving the iteration cursor.
        int index =  mChilds.size() - 1;
     	if (index >= 0) {
    		return (PSMDNode) mChilds.get(index);
    	} else {
    		return null;
    	}    
    }

    /** 
     * addProperty
     * <p>
     * add name values borned from attributes to current Node
     */
    public void addProperty(String name, String value) {
        // A repeated name replaces the earlier value.
        mProperties.put(name, value);
    }

    /** 
     * addNewNode
     * <p>
     * add new child node to current node
     */
    public void addNewNode(PSMDNode childNode) {
        mChilds.add(childNode);
    }

    /** 
     * getIntProperty
     * <p>
     * utility method to fetch int value from properties
     */
    protected int getIntProperty(String token) {
        int value = 0;
        try {
            // A missing key passes null to parseInt, which throws NumberFormatException, so
            // missing and non-numeric both give 0.
            value = Integer.parseInt((String) mProperties.get(token));
        } catch (NumberFormatException e) {
            value = 0;
        }
        return value;
    }

	/** 
	 * getStrProperty
	 * <p>
	 * utility method to fetch String value from properties
	 */
	protected String getStrProperty(String token) {
		return (String) mProperties.get(token);
	}

    /** 
     * getRc
     * <p>
     * fetch Return Code used in root node of PSMD result
     */
    public int getRc() {
        // 0 comes back both for a real 0 and for a missing or unreadable rc.
        return getIntProperty(RC);
    }

    /** 
     * getVersion
     * <p>
     * fetch VERSION value used in root node of PSMD result
     */
    public String getVersion() {
        return getStrProperty(VERSION);
    }

    /** 
     * getPlatform
     * <p>
     * fetch PLATFORM value used in root node of PSMD result
     */
    public String getPlatform() {
        return getStrProperty(PLATFORM);
    }
    /**
	 * Return the LEVEL value
	 * 
	 * @return String containing the value of LEVEL
	 */
    public String getLevel() {
    	return getStrProperty(LEVEL);
	}
    
	/** 
	 * Return the BUILD value
	 * 
	 * @return String containing the value of BUILD
	 */
	public String getBuild() {
		return getStrProperty(BUILD);
	}


}
