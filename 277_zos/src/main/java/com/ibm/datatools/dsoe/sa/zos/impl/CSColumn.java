package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

import java.sql.Timestamp;
import java.util.LinkedList;

/**
 * A column in a {@link CSTable} or {@link CSQuantifier}.
 * 
 */
public class CSColumn {

	private String name;
	private int no;
	private boolean nullable;
	private ColumnType type;
	private int length;
	private int scale;
	/**
	 * Coded Character Set Identifier, stored exactly as it was given.
	 */
	private int ccsid; // column CCSID
	private String defaultValue = null;
	private Statistics statistics;
	private LinkedList<CSColumnRef> references;


	/**
	 * Creates a column.
	 */
	/** an interesting column of the given name */
	public CSColumn(String name) {
		this();
		setName(name);
	}

	public CSColumn() {

		// Each column gets its own Statistics, which starts with cardinality -1, and an empty
		// reference list, so neither getter ever returns null.
		this.statistics = new Statistics();
		this.references = new LinkedList<CSColumnRef>();
	}


	/**
	 * Returns the name of this column.
	 * 
	 * @return the name of this column
	 */
	public String getName() {

		return this.name;
	}


	/**
	 * Returns the number of this column.
	 * 
	 * @return the number of this column
	 */
	public int getNo() {

		return this.no;
	}


	/**
	 * Returns true if this column allows null values.
	 * 
	 * @return true if this column allows null values
	 */
	public boolean isNullable() {

		return this.nullable;
	}


	/**
	 * Returns the type of this column.
	 * 
	 * @return the type of this column
	 */
	public ColumnType getType() {

		return this.type;
	}


	/**
	 * Returns the length of this column.
	 * 
	 * @return the length of this column
	 */
	public int getLength() {

		return this.length;
	}


	/**
	 * Returns the scale of this column.
	 * 
	 * @return the scale of this column
	 */
	public int getScale() {

		return this.scale;
	}


	/**
	 * Returns the CCSID of this column.
	 * 
	 * @return the CCSID of this column.
	 */
	public int getCCSID() {

		return this.ccsid;
	}
	
	/**
	 * Returns true if this column has a default value.
	 * 
	 * @return true if this column has a default value
	 */
	public boolean hasDefaultValue() {

		if (this.defaultValue != null) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Returns the default value of this column.
	 * 
	 * @return the default value of this column
	 */
	public String getDefaultValue() {

		return this.defaultValue;
	}


	/**
	 * Returns the statistical information about this column.
	 * 
	 * @return the statistical information about this column
	 */
	public Statistics getStatistics() {

		return this.statistics;
	}


	/**
	 * Returns all references to this column.
	 * 
	 * @return all references to this column
	 */
	public LinkedList<CSColumnRef> getReferences() {

		// Returns the live list rather than a copy, so callers that change it change this column.
		return this.references;
	}


	// Mutator
	/**
	 * Sets the name.
	 * 
	 * @param n
	 *            the name
	 */
	void setName(String n) {

		this.name = n;
	}


	/**
	 * Sets the number.
	 * 
	 * @param n
	 *            the number
	 */
	void setNo(int n) {

		this.no = n;
	}


	/**
	 * Sets the nullable property of this column.
	 * 
	 * @param flag
	 *            the nullable flag
	 */
	void setNullable(boolean flag) {

		this.nullable = flag;
	}


	/**
	 * Sets the type of this column.
	 * 
	 * @param t
	 *            the type
	 */
	void setType(ColumnType t) {

		this.type = t;
	}


	/**
	 * Sets the length of this column.
	 * 
	 * @param l
	 *            the length
	 */
	void setLength(int l) {

		this.length = l;
	}


	/**
	 * Sets the scale of this column.
	 * 
	 * @param s
	 *            the scale
	 */
	void setScale(int s) {

		this.scale = s;
	}


	/**
	 * Sets the ccsid of this column.
	 * 
	 * @param id
	 *            the CCSID
	 */
	void setCCSID(int id) {

		this.ccsid = id;
	}

	/**
	 * Sets the default value of this column.
	 * 
	 * @param def
	 *            the default value
	 */
	void setDefaultValue(String def) {

		this.defaultValue = def;
	}


	/**
	 * Adds a reference to this column, i.e. a {@link CSColumnRef}.
	 * 
	 * @param ref
	 *            the reference
	 */
	void addReference(CSColumnRef ref) {

		// Duplicates are not filtered, so adding the same reference twice stores it twice.
		this.references.add(ref);
	}

	/**
	 * The statistical information about a {@link CSColumn}.
	 * 
	 */
	public class Statistics {

		private double cardinality;
		private String high2Key;
		private String low2Key;
		private Timestamp statstime;


		/**
		 * Creates statistical information about a column.
		 */
		public Statistics() {

			// -1 marks a cardinality that was never collected. wasCollected tests against it, so a
			// real value of -1 would read as not collected.
			this.cardinality = -1;
		}


		/**
		 * Returns the cardinality of this column.
		 * -1 if it is not collected
		 * @return the cardinality of this column, -1 if it is not collected
		 */
		public double getCardinality() {

			return this.cardinality;
		}


		/**
		 * Returns the 2nd highest key value of this column, if available.
		 * 
		 * @return the 2nd highest key value of this column
		 */
		public String getHigh2Key() {

			return this.high2Key;
		}


		/**
		 * Returns the 2nd lowest key value of this column, if available.
		 * 
		 * @return the 2nd lowest key value of this column
		 */
		public String getLow2Key() {

			return this.low2Key;
		}


		/**
		 * Returns the time of the collection of this statistics.
		 * 
		 * @return the time of the collection of this statistics
		 */
		public Timestamp getCollectionTime() {

			return this.statstime;
		}

		/**
		 * Returns true if the cardinality was collected.
		 * 
		 * @return true if the cardinality was collected
		 */
		public boolean wasCollected() {

			// Only the cardinality is checked. Missing key values or a missing collection time
			// still count as collected.
			if (this.cardinality != -1)
				return true;
			else
				return false;
		}


		/**
		 * Sets the cardinality of this column.
		 * 
		 * @param card
		 *            the cardinality
		 */
		void setCardinality(double card) {

			this.cardinality = card;
		}


		/**
		 * Sets the 2nd highest key of this column.
		 * 
		 * @param h2key
		 *            the 2nd highest key
		 */
		void setHigh2Key(String h2key) {

			this.high2Key = h2key;
		}


		/**
		 * Sets the 2nd lowest key of this column.
		 * 
		 * @param l2key
		 *            the 2nd lowest key
		 */
		void setLow2Key(String l2key) {

			this.low2Key = l2key;
		}


		/**
		 * Sets the time of the collection of this statistics.
		 * 
		 * @param ts
		 *            the collection time
		 */
		void setCollectionTime(Timestamp ts) {

			this.statstime = ts;
		}
	}
}
