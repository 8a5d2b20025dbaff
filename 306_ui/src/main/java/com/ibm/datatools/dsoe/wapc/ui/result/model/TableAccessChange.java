/*
 * Models the plan changes for one table in one query block by comparing an old record with a new
 * one. It holds the block number and table name, validity flags and correlation names for each
 * side, a list of ChangeDetail old/new value pairs and a list of TableAccessChangeRecord entries.
 * Instances order by a string key built from block and table. sort() reorders both lists in place,
 * and because equals compares the detail list in order, sorting can change whether two instances
 * are equal.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TableAccessChange implements Comparable<TableAccessChange> {
	private int queryBlockNo;
	private String tableName;
	private boolean oldValid; //whether the old table is valid
	private boolean newValid; //whether the new table is valid
	/** The correlation name of old record. */
	private String oldCorrelationName;
	/** The correlation name of new record. */
	private String newCorrelationName;
	/**
	 * Both lists are created up front and grow only by appending. The getters return the live
	 * lists, so callers can change them directly.
	 */
	private List<ChangeDetail> changeDetailList = new ArrayList<ChangeDetail>();
	private List<TableAccessChangeRecord> tableAccessChangeRecords;

	public TableAccessChange(){
		tableAccessChangeRecords = new ArrayList<TableAccessChangeRecord>();
	}
	/**
	 * @return the tableAccessChangeRecords
	 */
	public List<TableAccessChangeRecord> getTableAccessChangeRecords() {
		return tableAccessChangeRecords;
	}
	public void addTableAccessChangeRecord( TableAccessChangeRecord record) {
		tableAccessChangeRecords.add(record);
	}	

	/**
	 * Joins block number and table name with '#', so block 3 and table ORDERS give "3#ORDERS". The
	 * key is a string, so ordering is textual: "10#T" sorts before "2#T" because '1' comes before
	 * '2'.
	 */
	public String getComparableKey(){
		return queryBlockNo+"#"+tableName;
	}
	
	/**
	 * @return the oldValid
	 */
	public boolean isOldValid() {
		return oldValid;
	}
	/**
	 * @return the newValid
	 */
	public boolean isNewValid() {
		return newValid;
	}
	/**
	 * @param oldValid the oldValid to set
	 */
	public void setOldValid(boolean oldValid) {
		this.oldValid = oldValid;
	}
	/**
	 * @param newValid the newValid to set
	 */
	public void setNewValid(boolean newValid) {
		this.newValid = newValid;
	}
	/**
	 * @return the queryBlockNo
	 */
	public int getQueryBlockNo() {
		return queryBlockNo;
	}
	/**
	 * @param queryBlockNo the queryBlockNo to set
	 */
	public void setQueryBlockNo(int queryBlockNo) {
		this.queryBlockNo = queryBlockNo;
	}
	public String getTableName() {
		return tableName;
	}
	
	public String getOldCorrelationName() {
		return oldCorrelationName;
	}
	public void setOldCorrelationName(String oldCorrelationName) {
		this.oldCorrelationName = oldCorrelationName;
	}
	public String getNewCorrelationName() {
		return newCorrelationName;
	}
	public void setNewCorrelationName(String newCorrelationName) {
		this.newCorrelationName = newCorrelationName;
	}
	/**
	 * @param tableName the tableName to set
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public List<ChangeDetail> getChangeDetailList() {
		return changeDetailList;
	}
	public void addChangeDetail(ChangeDetail changeDetail) {
		changeDetailList.add(changeDetail);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Hashes only the detail list and the table name. equals also checks queryBlockNo, so
		// objects that differ only in block number share a hash, which stays consistent with
		// equals. The record list takes no part in hashing or equality.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((changeDetailList == null) ? 0 : changeDetailList.hashCode());
		result = prime * result
				+ ((tableName == null) ? 0 : tableName.hashCode());
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof TableAccessChange))
			return false;
		TableAccessChange other = (TableAccessChange) obj;
		// List.equals compares element by element in order using ChangeDetail.equals. The same
		// details in a different order, for example before and after sort(), make two instances
		// unequal.
		if (changeDetailList == null) {
			if (other.changeDetailList != null)
				return false;
		} else if (!changeDetailList.equals(other.changeDetailList))
			return false;
		if (tableName == null) {
			if (other.tableName != null)
				return false;
		} else if (!tableName.equals(other.tableName))
			return false;
		if(queryBlockNo!=other.queryBlockNo){
			return false;
		}
		return true;
	}
	@Override
	public int compareTo(TableAccessChange o) {
		// Delegates to the string key, so two changes with the same block number and table name
		// compare as 0 even when equals says they differ because their detail lists differ.
		return getComparableKey().compareTo(o.getComparableKey());
	}


	/**
	 * Inner, non-static class, so each detail is bound to the TableAccessChange that created it.
	 * Its equality and hash read that owner's fields.
	 */
	public class ChangeDetail implements IAnnotation{

		private String label;
		private boolean show;
		private boolean annotated;
		private String oldValue;
		private String newValue;

		/**
		 * Values are stored as strings, and the int constructor converts them with String.valueOf,
		 * so 5 becomes "5". Details start visible. The four-argument constructors chain here and
		 * then overwrite show.
		 */
		public ChangeDetail( boolean annotate, String oldValue, String newValue) {
			this.annotated = annotate;


			this.oldValue = oldValue;
			this.newValue = newValue;
			show=true;
		}

		public ChangeDetail(boolean annotate, int oldValue, int newValue) {
			this.annotated = annotate;

			this.oldValue = String.valueOf(oldValue);
			this.newValue = String.valueOf(newValue);
			show=true;
		}



		public ChangeDetail(boolean show, boolean annotate, String oldValue, String newValue) {
			this(annotate, oldValue, newValue); 
			this.show=show;
		}

		public ChangeDetail(boolean show, boolean annotate, int oldValue, int newValue) {
			this(annotate, oldValue, newValue);
			this.show=show;
		}


		/**
		 * @return the show
		 */
		public boolean isShow() {
			return show;
		}

		@Override
		public boolean isAnnotated() {
			return annotated;
		}


		public String getOldValue() {
			return oldValue;
		}

		public String getNewValue() {
			return newValue;
		}

		public String getLabel() {
			return label;
		}

		/**
		 * @param label the label to set
		 */
		public void setLabel(String label) {
			this.label = label;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Mixes the owner's queryBlockNo into both steps. With block 2 the result becomes 33 *
			// 1 + hash(newValue), then 31 times that plus hash(oldValue) plus 2. The owner's table
			// name is not hashed, which is consistent because equals checks more fields, not
			// fewer.
			result = (prime + queryBlockNo) * result
					+ ((newValue == null) ? 0 : newValue.hashCode());
			result = prime * result
					+ ((oldValue == null) ? 0 : oldValue.hashCode()) + queryBlockNo;
			return result;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (!(obj instanceof ChangeDetail))
				return false;
			ChangeDetail other = (ChangeDetail) obj;
			// Two details are equal only if their owners share block number and table name and
			// their old and new values match. Label, show and annotated are ignored.
			TableAccessChange outer = getOuterType();
			TableAccessChange otherOuter = other.getOuterType();
			if (outer.queryBlockNo != otherOuter.queryBlockNo)
				return false;
			if (outer.tableName == null ? otherOuter.tableName != null
					: !outer.tableName.equals(otherOuter.tableName))
				return false;
			if (newValue == null) {
				if (other.newValue != null)
					return false;
			} else if (!newValue.equals(other.newValue))
				return false;
			if (oldValue == null) {
				if (other.oldValue != null)
					return false;
			} else if (!oldValue.equals(other.oldValue))
				return false;

			return true;
		}

		private TableAccessChange getOuterType() {
			return TableAccessChange.this;
		}

	}

	/**
	 * Sorts the records by getKey() and the details by label, both in place and ascending. The
	 * detail comparator calls compareTo on getLabel(), so every detail needs a label before this
	 * runs.
	 */
	public void sort(){
		if(tableAccessChangeRecords!=null&&tableAccessChangeRecords.size()>0){
			Collections.sort(tableAccessChangeRecords, new Comparator<TableAccessChangeRecord>() {

				@Override
				public int compare(TableAccessChangeRecord arg0, TableAccessChangeRecord arg1) {
					return arg0.getKey().compareTo(arg1.getKey());
				}
			});
		}
		
		if(changeDetailList!=null&&changeDetailList.size()>0){
			Collections.sort(changeDetailList, new Comparator<ChangeDetail>() {

				@Override
				public int compare(ChangeDetail arg0, ChangeDetail arg1) {
					return arg0.getLabel().compareTo(arg1.getLabel());
				}
			});
		}
	}

}
