/*
 * Holds the catalog objects collected for one run in separate containers (base, aux, clone and
 * materialized tables, views, aliases, synonyms, databases, tablespaces, storage groups, buffer
 * pools, user-defined types, product DDL), together with DDL, statistics, column-statistics and
 * parameter text, their files and a log file. Getters hand back the live containers, so callers
 * that add to them change this object's state directly. The add methods reject null and any entry
 * whose identifying names already appear, using a linear scan. The two list-insert methods build
 * new entries from names and place them by position rather than appending.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class SWDataSet {
	private List baseTableSet;
	private List viewSet;
	private List mqtSet;

	/*
	 * Add aux table
	 */
	private List auxTableSet;
	private List databaseSet;

	private List tablespaceSet;

	private List stogroupSet;
	
	/**
	 * Unlike the other containers this is a HashSet and has no add method here, so duplicates are
	 * filtered by the elements' own equals and hashCode.
	 */
	private Set bufferpoolSet;
	private List aliasSet;
	private List synonymSet;
	private List cloneTableSet;

	/**
	 * Starts false until setValidVPSize is called.
	 */
	private boolean  isValidVPSize;
	

	private List sqlProdDdlSet;

	private List udts = null;

	/**
	 * Every container starts empty and mutable, so the getters and add methods never see null
	 * unless a setter later installs null.
	 */
	SWDataSet() {
		baseTableSet = new ArrayList();
		viewSet = new ArrayList();
		mqtSet = new ArrayList();
		databaseSet = new ArrayList();
		tablespaceSet = new ArrayList();
		auxTableSet=new ArrayList();
		stogroupSet = new ArrayList();
		bufferpoolSet=  new HashSet();
		aliasSet = new ArrayList();
		synonymSet = new ArrayList();
		cloneTableSet = new ArrayList();
		sqlProdDdlSet = new ArrayList();
		udts = new ArrayList();
	}
	
	
	boolean isValidVPSize() {
		return isValidVPSize;
	}


	void setValidVPSize(boolean isValidVPSize) {
		this.isValidVPSize = isValidVPSize;
	}


	List getAliasSet() {
		return aliasSet;
	}

	/**
	 * Setters like this replace the container reference outright; the add methods then work on the
	 * installed list, so it must support add, and for views and MQTs also add at an index.
	 */
	void setAliasSet(List aliasSet) {
		this.aliasSet = aliasSet;
	}

	
	List getAuxTableSet() {
		return auxTableSet;
	}


	void setAuxTableSet(List auxTableSet) {
		this.auxTableSet = auxTableSet;
	}

	List getBaseTableSet() {
		return baseTableSet;
	}

	void setBaseTableSet(List baseTableSet) {
		this.baseTableSet = baseTableSet;
	}
	
	Set getBufferpoolSet() {
		return bufferpoolSet;
	}


	void setBufferpoolSet(Set bufferpoolSet) {
		this.bufferpoolSet = bufferpoolSet;
	}


	List getCloneTableSet() {
		return cloneTableSet;
	}

	void setCloneTableSet(List cloneTableSet) {
		this.cloneTableSet = cloneTableSet;
	}

	File colstatsFile;
	String ddlStr = ""; 
	String statsStr = "";
	String colstatsStr = ""; 
	String parmStr = ""; 
	File parmFile;
	File ddlFile;
	File statsFile;
	File getColstatsFile() {
		return colstatsFile;
	}

	void setColstatsFile(File colstatsFile) {
		this.colstatsFile = colstatsFile;
	}

	String getColstatsStr() {
		return colstatsStr;
	}

	void setColstatsStr(String colstatsStr) {
		this.colstatsStr = colstatsStr;
	}

	List getDatabaseSet() {
		return databaseSet;
	}

	void setDatabaseSet(List databaseSet) {
		this.databaseSet = databaseSet;
	}

	File getDdlFile() {
		return ddlFile;
	}

	void setDdlFile(File ddlFile) {
		this.ddlFile = ddlFile;
	}

	String getDdlStr() {
		return ddlStr;
	}

	void setDdlStr(String ddlStr) {
		this.ddlStr = ddlStr;
	}

	List getMqtSet() {
		return mqtSet;
	}

	void setMqtSet(List mqtSet) {
		this.mqtSet = mqtSet;
	}

	File getParmFile() {
		return parmFile;
	}

	void setParmFile(File parmFile) {
		this.parmFile = parmFile;
	}

	String getParmStr() {
		return parmStr;
	}

	void setParmStr(String parmStr) {
		this.parmStr = parmStr;
	}

	List getSqlProdDdlSet() {
		return sqlProdDdlSet;
	}

	void setSqlProdDdlSet(List sqlProdDdlSet) {
		this.sqlProdDdlSet = sqlProdDdlSet;
	}
	
	File getStatsFile() {
		return statsFile;
	}

	void setStatsFile(File statsFile) {
		this.statsFile = statsFile;
	}

	String getStatsStr() {
		return statsStr;
	}

	void setStatsStr(String statsStr) {
		this.statsStr = statsStr;
	}

	List getStogroupSet() {
		return stogroupSet;
	}

	void setStogroupSet(List stogroupSet) {
		this.stogroupSet = stogroupSet;
	}

	List getSynonymSet() {
		return synonymSet;
	}

	void setSynonymSet(List synonymSet) {
		this.synonymSet = synonymSet;
	}

	List getTablespaceSet() {
		return tablespaceSet;
	}

	void setTablespaceSet(List tablespaceSet) {
		this.tablespaceSet = tablespaceSet;
	}

	List getUdts() {
		return udts;
	}

	void setUdts(List udts) {
		this.udts = udts;
	}

	List getViewSet() {
		return viewSet;
	}

	void setViewSet(List viewSet) {
		this.viewSet = viewSet;
	}

	/**
	 * Has no accessor and is reached directly by code in this package; it starts null, as do the
	 * File fields, while the String fields start as empty strings.
	 */
	String zipFileName;
	File logFile = null;

	File getLogFile() {
		return logFile;
	}

	void setLogFile(File logFile) {
		this.logFile = logFile;
	}
	
	/**
	 * Returns false for null or when an entry with the same creator and name is present, comparing
	 * with compareTo equal to zero, which is an exact, case-sensitive match for strings; otherwise
	 * it appends and returns true. A null creator or name on the incoming table throws.
	 */
	public boolean addAuxTable(AuxTable table) {
		if (table == null)
			return false;
		
		boolean dup = false;
		for (Iterator itr = getAuxTableSet().iterator(); itr.hasNext();) {
			AuxTable t = (AuxTable) itr.next();
			if (table.getTableCreator().compareTo(t.getTableCreator()) == 0
					&& table.getTableName().compareTo(t.getTableName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getAuxTableSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Base tables are checked only against the base list, so a base table and an aux table with
	 * the same creator and name can both be stored.
	 */
	public boolean addTable(Table table) {
		if (table == null)
			return false;

		boolean dup = false;
		for (Iterator itr = getBaseTableSet().iterator(); itr.hasNext();) {
			Table t = (Table) itr.next();
			if (table.getTableCreator().compareTo(t.getTableCreator()) == 0
					&& table.getTableName().compareTo(t.getTableName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getBaseTableSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	public boolean addMQT(MQT table) {
		if (table == null)
			return false;

		boolean dup = false;
		for (Iterator itr = getMqtSet().iterator(); itr.hasNext();) {
			MQT t = (MQT) itr.next();
			if (table.getTableCreator().compareTo(t.getTableCreator()) == 0
					&& table.getTableName().compareTo(t.getTableName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getMqtSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	public boolean addView(View table) {
		if (table == null)
			return false;

		boolean dup = false;
		for (Iterator itr = getViewSet().iterator(); itr.hasNext();) {
			View t = (View) itr.next();
			if (table.getViewCreator().compareTo(t.getViewCreator()) == 0
					&& table.getViewName().compareTo(t.getViewName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getViewSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	public boolean addAlias(Alias table) {
		if (table == null)
			return false;

		boolean dup = false;
		for (Iterator itr = getAliasSet().iterator(); itr.hasNext();) {
			Alias t = (Alias) itr.next();
			if (table.getCreator().compareTo(t.getCreator()) == 0
					&& table.getName().compareTo(t.getName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getAliasSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Identity here is four names: the synonym's creator and name plus the target table's creator
	 * and name, so one synonym name pointing at two different tables is stored twice.
	 */
	public boolean addSynonym(Synonym table) {
		if (table == null)
			return false;

		boolean dup = false;
		for (Iterator itr = getSynonymSet().iterator(); itr.hasNext();) {
			Synonym t = (Synonym) itr.next();
			if (table.getCreator().compareTo(t.getCreator()) == 0
					&& table.getName().compareTo(t.getName()) == 0 &&
					table.getTbCreator().compareTo(t.getTbCreator()) == 0
					&& table.getTbName().compareTo(t.getTbName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getSynonymSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	public boolean addCloneTable(CloneTable table) {
		if (table == null)
			return false;

		boolean dup = false;
		for (Iterator itr = getCloneTableSet().iterator(); itr.hasNext();) {
			CloneTable t = (CloneTable) itr.next();
			if (table.getCreator().compareTo(t.getCreator()) == 0
					&& table.getName().compareTo(t.getName()) == 0) {
				dup = true;
				break;
			}
		}
		// no duplicate exist
		if (!dup) {
			getCloneTableSet().add(table);
			return true;
		} else {
			return false;
		}
	}

	
    /**
     * Builds a view from the names when none with that creator and name exists and inserts it by
     * position. Without a match for depView it goes before the current last element: in [A,B,C] it
     * lands at index 2, giving [A,B,new,C]; in an empty list it lands at 0. If depView matches B
     * at index 1, the result is [A,new,B,C], placing the new view just ahead of the view given as
     * dependent.
     */
    public boolean addToViewList(String viewCreator, String viewName, View depView) {
    	boolean dup = false;
    	for (Iterator itr = getViewSet().iterator(); itr.hasNext();) {
    		View view = (View)itr.next();
    		if (view.getViewCreator().compareTo(viewCreator) == 0 && view.getViewName().compareTo(viewName)==0) {
    			dup = true;
    			break;
    		}
    	}
    	if (!dup ) {
    		// Only creator and name are filled in, so the entry carries no further definition
    		// until some other code sets it.
    		View newView = new View(viewCreator, viewName);
    		int insertPos;
    		if (getViewSet().size() > 0) {
    			insertPos = getViewSet().size()-1;
    		}
    		else {
    			insertPos = 0;
    		}
    		// The dependent view is located by creator and name, not by reference, so a different
    		// object with the same names still sets the position.
    		if (depView != null) {
    			for (int i=0; i<getViewSet().size(); i++) {
    				View view = (View)getViewSet().get(i);
    				if ( view.getViewCreator().compareTo(depView.getViewCreator()) == 0 && view.getViewName().compareTo(depView.getViewName())==0) {
    					insertPos = i;
    					break;
    				}
    			}
    		}
    		// Inserting at an index shifts that element and all later ones one place right.
    		getViewSet().add(insertPos, newView);
    		return true;
    	}
    	return false;
    }
	/**
	 * Works like addToViewList for materialized query tables: duplicate check on creator and name,
	 * default slot before the last element, or the slot of depMQT when it is found by name.
	 */
	public boolean addToMQTList(String mqtCreator, String mqtName, MQT depMQT) {
		boolean dup = false;
		for (int i=0;i<getMqtSet().size();i++) {
			MQT mqt = (MQT)getMqtSet().get(i);
			if ( mqt.getTableCreator().compareTo(mqtCreator) == 0 && mqt.getTableName().compareTo(mqtName) == 0) {
				dup = true;
				break;
			}
		}
		if (!dup) {
			MQT newMqt = new MQT(mqtCreator, mqtName);
			int insertPos;
			if (getMqtSet().size() > 0) {
				insertPos = getMqtSet().size()-1;
			}
			else {
				insertPos = 0;
			}
			// If depMQT is given but absent from the list, the default slot of size minus one
			// stays in effect.
			if (depMQT != null) {
				for (int i=0; i<getMqtSet().size(); i++) {
					MQT mqt = (MQT)getMqtSet().get(i);
					if ( mqt.getTableCreator().compareTo(depMQT.getTableCreator()) == 0 && mqt.getTableName().compareTo(depMQT.getTableName())==0) {
						insertPos = i;
						break;
					}
				}
			}
			getMqtSet().add(insertPos, newMqt);
			return true;
		}
		return false;
	}

}
