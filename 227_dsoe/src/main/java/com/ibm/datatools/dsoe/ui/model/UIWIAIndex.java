/*
 * Holds one WIA index result for display: whether it is created, modified or lost, its DDL,
 * benefit, size and IUD cost, its keys before and after, its statements, and the table it belongs
 * to. Fields are plain values set from outside. The only derived outputs are the mode label and
 * the comma-joined key column lists.
 */
package com.ibm.datatools.dsoe.ui.model;

import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UIWIAIndex 
{
	/**
	 * Values for mode; getModeText turns each one into its label.
	 */
	public static final int CREATE = 0;
	public static final int MODIFY = 1;
	public static final int LOST = 2;
	private int mode; //create, modify or lost
	private String ddl;
	private String[] ddls;
	private String creater;
	private String name;
	private double benifit;
	private double size;
	private double iudCost;
	private Collection<WIAKey> keys;
	private Collection<WIAKey> oldKeys;
	private IndexDiscardedReason lostReason;
	private Collection<WIAStatement> statements;
	private int[] relativeIDs;
	private UIWIATable parent;
	private double estimatedTotalCPUSaving;
	
	public double getEstimatedTotalCPUSaving() {
		return estimatedTotalCPUSaving;
	}

	public void setEstimatedTotalCPUSaving(double estimatedTotalCPUSaving) {
		this.estimatedTotalCPUSaving = estimatedTotalCPUSaving;
	}

	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Returns an empty string for any mode other than 0, 1 or 2.
	 */
	public String getModeText()
	{
		switch(mode)
		{
		case 0: return "CREATE";
		case 1: return "MODIFY";
		case 2: return "LOST";
		}
		return "";
	}
	public String getDdl() {
		return ddl;
	}
	public void setDdl(String ddl) {
		this.ddl = ddl;
	}
	
	public String[] getDdls() {
		return ddls;
	}

	public void setDdls(String[] ddls) {
		this.ddls = ddls;
	}

	public String getCreater() {
		return creater;
	}
	public void setCreater(String creater) {
		this.creater = creater;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getBenifit() {
		return benifit;
	}
	public void setBenifit(double benifit) {
		this.benifit = benifit;
	}
	
	public double getSize() {
		return size;
	}

	public void setSize(double size) {
		this.size = size;
	}

	public double getIudCost() {
		return iudCost;
	}
	public void setIudCost(double iudCost) {
		this.iudCost = iudCost;
	}
	
	
	public IndexDiscardedReason getLostReason() {
		return lostReason;
	}

	public void setLostReason(IndexDiscardedReason lostReason) {
		this.lostReason = lostReason;
	}

	public UIWIATable getParent()
	{
		return parent;
	}
	
	/**
	 * Set by UIWIATable's add methods, so the index can reach its table.
	 */
	public void setParent(UIWIATable table)
	{
		this.parent = table;
	}
	
	public Collection<WIAKey> getKeys() {
		return keys;
	}
	
	public void setKeys(Collection<WIAKey> keys) {
		this.keys = keys;
	}
	
	
	public Collection<WIAKey> getOldKeys() {
		return oldKeys;
	}
	
	public void setOldKeys(Collection<WIAKey> oldKeys) {
		this.oldKeys = oldKeys;
	}
	
	 /**
	  * New keys, formatted by getColumns; getOldIndexColumns formats oldKeys the same way.
	  */
	 public String getNewIndexColumns(){
    	return getColumns(keys);
    }

	public String getOldIndexColumns(){
		return getColumns(oldKeys);
	}
	
	public Collection<WIAStatement> getStatements() {
		return statements;
	}

	public void setStatements(Collection<WIAStatement> statements) {
		this.statements = statements;
	}

	public int[] getRelativeIDs()
	{
		return this.relativeIDs;
	}
	
	public void setRelativeIDs(int[] relativeIDs)
	{
		this.relativeIDs = relativeIDs;
	}
	/**
	 * Copies the keys into a list in iteration order, then wraps each name in parentheses and
	 * joins them with a comma and a space. Example: keys named A and B give "(A), (B)". A null or
	 * empty collection gives an empty string.
	 */
	private String getColumns(Collection<WIAKey> keys){
		ArrayList<WIAKey> result = new ArrayList<WIAKey>();
    	if (keys!=null && keys.size()>0){
			Iterator<WIAKey> it = keys.iterator();
			while (it!=null && it.hasNext()) {
				WIAKey key = it.next();
				result.size();
				result.add(result.size(), key);
			}
			
			String resultString = "";
			if (result.size()>0){
			    int size = result.size();
			    for (int i = 0; i<=size-1; i++){
				    if (i>0){
				    	resultString = resultString + ", ";
					}				      
				    resultString = resultString + "(" + result.get(i).getName() + ")";
			     }
			    return resultString;
			}
		} else return "";	
		return "";
	}

}
