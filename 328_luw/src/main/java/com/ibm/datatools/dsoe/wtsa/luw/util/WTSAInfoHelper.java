/*
 * Collects the statements and tables of one workload analysis into the shared
 * WorkloadWTSAAnalysisInfo. It keeps one map by statement instance ID and one by "schema.name", so
 * each ID or table name reaches the info lists once. Statements must be registered before tables
 * are linked to them, because the link methods drop unknown IDs. Those links must exist before
 * calcTableCumulativeTotalCost runs. Static helpers normalize SQL text, filter numbers and prune a
 * candidate table list.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.wtsa.luw.WTSAStatement;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadWTSAAnalysisInfo;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAStatementImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class WTSAInfoHelper {

	private WorkloadWTSAAnalysisInfo info;
	private HashMap<String, WTSATable> tbMap;
	private HashMap<Integer, WTSAStatementImpl> stmtMap;

	public WTSAInfoHelper(WorkloadWTSAAnalysisInfo info) {
		this.info = info;
		this.stmtMap = new HashMap<Integer, WTSAStatementImpl>();
		this.tbMap = new HashMap<String, WTSATable>();
	}

	public WorkloadWTSAAnalysisInfo getInfo() {
		return info;
	}

	/**
	 * Keeps the first object seen for an instance ID; a later object with the same ID only
	 * supplies its text when the kept one has none. The cast makes any statement that is not a
	 * WTSAStatementImpl fail here.
	 */
	public void addStatement(WTSAStatement stmt) {
		Integer id = stmt.getInstanceID();
		if (!stmtMap.containsKey(id)) {
			stmtMap.put(id, (WTSAStatementImpl) stmt);
			info.getStatements().add(stmt);
		} else {
			WTSAStatementImpl oldStmt = stmtMap.get(id);
			if (oldStmt != stmt && oldStmt.getText() == null)
				oldStmt.setText(stmt.getText());
		}
	}

	public WTSAStatement getStatement(Integer id) {
		return stmtMap.get(id);
	}

	/**
	 * Returns the instance already held under "schema.name" when one exists, so callers should use
	 * the return value rather than their argument; getTable expects that same key form.
	 */
	public WTSATable addTable(WTSATable table) {
		String key = table.getTabSchema() + "." + table.getTabName();
		if (tbMap.containsKey(key))
			return tbMap.get(key);
		else {
			tbMap.put(key, table);
			info.getTables().add(table);
			return table;
		}
	}

	public WTSATable getTable(String fullName) {
		return tbMap.get(fullName);
	}

	/**
	 * IDs of unregistered statements are ignored; every accepted call adds one to the reference
	 * count, even for an ID that is already linked.
	 */
	public void addTableRelatedStmt(WTSATableImpl tb, int id) {
		WTSAStatement statement = this.getStatement(id);
		if (statement != null) {
			tb.getRelatedStmtIDs().add(id);
			tb.addOneReferenceCount();
		}
	}
	/**
	 * Unlike addTableRelatedStmt, this leaves the table's reference count unchanged.
	 */
	public void addTableRelatedIUDStmt(WTSATableImpl tb, int id) {
		WTSAStatement statement = this.getStatement(id);
		if (statement != null) {
			tb.getRelatedIUDStmtIDs().add(id);
		}
	}
	
	public void addTableRelatedColumn(WTSATableImpl tb, Integer id) {
		if (tb != null) {
			tb.getColumnsAccessed().add(id);
		}
	}

	/**
	 * Sums frequency times original estimated cost over each table's related statements, scaling
	 * IUD statements by the IUD adjustment: a select of cost 5 run once plus an IUD of cost 10 run
	 * 3 times with adjustment 2 gives 5 + 60 = 65.
	 */
	public void calcTableCumulativeTotalCost() {
		for (WTSATable tab : info.getTables()) {
			double weight = 0.0;
			WTSATableImpl tabImpl = (WTSATableImpl) tab;
			for (Integer stmtID : tabImpl.getRelatedStmtIDs()) {
				WTSAStatement statement = this.getStatement(stmtID);
				if (statement != null) {
					double adjWeight = 1.0;
					if (((WTSAStatementImpl) statement).isIUD())
						adjWeight *= info.getIUDAdjustment();
					double stmtCost = ((WTSAStatementImpl) statement).getOriginalEstimatedCost() * statement.getFrequency() * adjWeight;
					weight += stmtCost;
				}
			}
			tabImpl.setCumulativeTotalCost(weight);
		}
	}

	/**
	 * Two passes are needed because every statement stores the same workload total, which is only
	 * known after the first pass over info's statement list.
	 */
	public void calcTotalWorkloadCost() {
		double cost = 0.0;
		for (WTSAStatement stmt : info.getStatements()) {
			WTSAStatementImpl stmtImpl = (WTSAStatementImpl) stmt;
			double adjWeight = 1.0;
			if (stmtImpl.isIUD())
				adjWeight *= info.getIUDAdjustment();
			cost += adjWeight * stmtImpl.getFrequency() * stmtImpl.getOriginalEstimatedCost();
		}
		for (WTSAStatement stmt : info.getStatements()) {
			((WTSAStatementImpl) stmt).setWorkloadCost(cost);
		}
	}
	
	public void setPerformanceImprovement(double perf){
		info.setPerformanceImprovement(perf);
	}

	/**
	 * Puts a space after a leading SELECT, INSERT, UPDATE or DELETE that runs straight into the
	 * next character, keeping its case, then strips trailing semicolons, trimming after each:
	 * cleaned text "select*from t ; ;" becomes "select *from t".
	 */
	public static String getModifiedSql(String sqlTxt) {
		String txt = SQLCleaner.cleanForExplain(sqlTxt).trim();

		String[] keywords = { "SELECT", "INSERT", "UPDATE", "DELETE" };
		for (String word : keywords) {
			int length = word.length();
			// Text no longer than a keyword has no following token glued to it.
			if (txt.length() <= length)
				continue;
			String firstKeyWord = txt.substring(0, length);
			if (firstKeyWord.equalsIgnoreCase(word) && txt.charAt(length) != ' ') {
				txt = firstKeyWord + " " + txt.substring(length);
				break;
			}
		}
		while (txt.endsWith(";"))
			txt = txt.substring(0, txt.length() - 1).trim();
		return (txt);
	}

	/**
	 * Zero passes through; null, non-numeric and negative values all yield null.
	 */
	public static Number getNumber(Object obj) {
		if (obj == null || !(obj instanceof Number))
			return (null); // return null
		Number ret = (Number) obj;
		if (ret.doubleValue() < 0.0)
			return (null); // return null
		return (ret);
	}

	
	/**
	 * This functions is to remove a table from candidate list.
	 * When you want to remove a fact table, maybe you have to remove its dimensions, so the 
	 * return values is the removed tables from the candidate list. 
	 */

	public static HashSet<WTSATable> removeTableFromCandidateList(WTSATable table,
			List<WTSATable> candidateList,  boolean force, String reason) {
		HashSet<WTSATable> tableList = new HashSet<WTSATable>();
		int pos = tableExistInCandidate(table.getTabName(), table.getTabSchema(), candidateList);
		if (pos < 0)
			return tableList;
		// Removes by position of the first entry with the same name and schema, so a matching
		// entry is removed even if it is a different object.
		candidateList.remove(pos);
		// add related reason
		((WTSATableImpl) table).setReason(reason);
		tableList.add(table);

	    // Same value as WTSAMessageID.RECOMMENDED_REASON_NOT_IMPROVE_PERFORMANCE; it is set on
	    // each dimension table dropped along with a fact table.
	    String dimTabReason = "38000006";
	    // Only a fact table leads into the dimension cascade below; any other table stops after
	    // its own removal.
	    if ((table.isFact()) || ((isDimensionOfFactInCandidate(table, candidateList)) && (!force))) {
	      if (table.isFact()) {
	        List<WTSATable> dimensionList = table.getDimensionTables();
	        if (dimensionList != null) {
	          for (WTSATable dimensionTable : dimensionList) {
	            // Positions are looked up again for each dimension because every removal shifts
	            // later entries.
	            int posDi = tableExistInCandidate(dimensionTable.getTabName(), dimensionTable.getTabSchema(), candidateList);
	            if ((posDi >= 0) && (!dimensionTable.isFact())) {
	              // if a dimension has fact table in candidate list, it won't be selected. 
	              List<WTSATable> factTables = dimensionTable.getFactTables();
	              if ((factTables == null) || (factTables.size() == 0))
	              {
	                candidateList.remove(posDi);
	                ((WTSATableImpl)dimensionTable).setReason(dimTabReason);
	                tableList.add(dimensionTable);
	              } else {
	                // The fact table removed above no longer counts, so a dimension shared with
	                // another fact still in the list stays: with D under F1 and F2, removing F1
	                // keeps D, and removing F2 later drops it.
	                boolean thereFactTable = false;
	                for (WTSATable factTab : factTables) 
	                {
		                int posF = WTSAInfoHelper.tableExistInCandidate(factTab.getTabName(), factTab.getTabSchema(), candidateList);
		                if (posF >= 0)
		                {
		                  thereFactTable = true;
		                  break;
		                }
	                } 
	                if (!thereFactTable) {
		                candidateList.remove(posDi);
		                ((WTSATableImpl)dimensionTable).setReason(dimTabReason);
		                tableList.add(dimensionTable); 
	                }
	              }

	            } 
	          }
	        }
	      }	    
	    }
		return tableList;

	}

	/**
	 * Returns the index of the first entry matching both name and schema, or -1 for a null list or
	 * no match.
	 */
	public static int tableExistInCandidate(String tabName, String tabSchema, List<WTSATable> candidateList) {
		int i = -1;
		if (candidateList != null)
			for (WTSATable candidate : candidateList) {
				i++;
				if (tabName.equals(candidate.getTabName()) && tabSchema.equals(candidate.getTabSchema()))
					return i;
			}
		return -1;
	}

	/*
	 * check whether a dimension table has a parent fact table in selection list
	 */
	public static boolean isDimensionOfFactInCandidate(WTSATable dimen, List<WTSATable> candidateList) {
		// True only for a dimension table with at least one of its fact tables still in the
		// candidate list.
		if (dimen.isDimension()) {
			List<WTSATable> factTables = dimen.getFactTables();
			if (factTables.size() > 0)
				for (WTSATable factTable : factTables) {
					if (WTSAInfoHelper.tableExistInCandidate(factTable.getTabName(), factTable.getTabSchema(), candidateList) >= 0)
						return true;
				}
			return false;
		}
		return false;

	}
}
