package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.zos.CorrelationReason;
import com.ibm.datatools.dsoe.sa.zos.PointSkewReason;
import com.ibm.datatools.dsoe.sa.zos.RangeSkewReason;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

/**
 * References a {@link CSColgroup}.
 * 
 */
public class CSColgroupRef {

	/**
	 * Sorted by column name through CSColumnRef.compareTo, so two references with the same name
	 * count as one, and getName and getFirstColumn follow name order. Stays null until setColumns
	 * or setColumn is called, and dispose sets it back to null.
	 */
	private TreeSet<CSColumnRef> columns = null;
	private boolean join = false;
	private String name = null;
	/**
	 * Starts at HIGH so that calculateConfidence, which only ever lowers the value for several
	 * columns, can drop it to MEDIUM when one column is not COL_EQ_LIT or COL_IS_NULL.
	 */
	private int confidence = CSColgroupRef.HIGH_CONFIDENCE;
	private CSColgroup referencedColgroup = null;
	private CorrelationReason correlationReason;
	private PointSkewReason skewReason;
	private RangeSkewReason rangeSkewReason;
	private String defaultValue;
	
	/**
	 * Both stay null unless setLocal supplies them, so for a join reference they are always null.
	 */
	private CSColumnRef inListColumn = null, rangeColumn = null;
	private boolean forJoin = false;
	private boolean forIndex = false;

	private static final PointSkewReason[] SKEW_REASONS = { PointSkewReason.COLCARD_FAR_LESS_THAN_TABCARD,
			PointSkewReason.COL_IS_NULL, PointSkewReason.COL_OP_DEFAULT_VALUE, PointSkewReason.COL_OP_BLANKS,
			PointSkewReason.FREQ_STATS };
	private static final RangeSkewReason[] RANGE_SKEW_REASONS = { RangeSkewReason.LIKE_PREDICATE,
			RangeSkewReason.RANGE_PREDICATE };

	/** Medium confidence referencing. */
	private static final int MED_CONFIDENCE = 1;
	/** High confidence referencing. */
	private static final int HIGH_CONFIDENCE = 2;
	/**
	 * The name of this class for tracing.
	 */
	private static String className = CSColgroupRef.class.getName();


	/**
	 * Returns all columns.
	 * 
	 * @return all columns
	 */
	public TreeSet<CSColumnRef> getColumns() {
		return columns;
	}


	/**
	 * Returns the number of columns.
	 * 
	 * @return the number of columns
	 */
	public int getColCount() {

		return columns.size();
	}


	/**
	 * Returns the colgroup referenced by this reference.
	 * 
	 * @return the referenced column group
	 */
	public CSColgroup getReferencedColgroup() {

		return referencedColgroup;
	}


	/**
	 * Returns true if the referenced column group is used in join predicates, false if the referenced column group is used in local predicates.
	 * 
	 * @return true for join, false for local predicate
	 */
	public boolean isJoin() {

		return join;
	}


	/**
	 * Returns true if the referenced column group is used in local predicates, false if the referenced column group is used in join predicates.
	 * 
	 * @return true for local predicate, false for join
	 */
	public boolean isLocal() {
		return !join;
	}


	/**
	 * Returns true if the name is referenced with HIGH confidence.
	 * 
	 * @return true if the name is referenced with HIGH confidence
	 */
	public boolean isHighConfidence() {

		if (this.confidence == HIGH_CONFIDENCE) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true when exactly one column is of HIST confidence and all other columns are referenced by
	 * COL_EQ_LIT or COL_IS_NULL predicates.
	 * 
	 * @return true when HIST confidence
	 */
	public boolean isHistConfidence() {

		// set once a HIST column has been found
		boolean hasHist = false;

		// An empty column set falls through to the final "no HIST column" exit and returns false.
		Iterator<CSColumnRef> iter = this.columns.iterator();
		while (iter.hasNext()) {
			CSColumnRef colRef = iter.next();

			// This check returns false if a null reference reaches the set.
			if (colRef == null) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "isHistConfidence", "reference is null"); //$NON-NLS-1$
				}
				return false;
			}
			
			// a reference without a predicate
			if ((colRef.getPredicate() == null))
				return false;

			// The predicate is never null at this point (checked just above).
			SignificantPredicate pred = colRef.getPredicate();
			// A HIST column is counted before the kind test, so the single HIST column may have
			// any kind while every other column must be 1 or 6.
			if (pred.isHistConfidence()) {
				// more than one HIST column
				if (hasHist) {
					if (SAConst.isTraceEnabled()) {
						Tracer.exit(19, className, "isHistConfidence", "count of hist columns greater than 1"); //$NON-NLS-1$
					}
					return false;
				} else {
					hasHist = true;
				}
			}
			// not COL_EQ_LIT (1) nor COL_IS_NULL (6)
			else if (pred.getKind() != 1 && pred.getKind() != 6) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "isHistConfidence", "column of not HIGH confidence"); //$NON-NLS-1$
				}
				return false;
			}
		}

		if (hasHist) {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "isHistConfidence", Boolean.TRUE.toString());
			}
			return true;
		}

		if (SAConst.isTraceEnabled()) {
			Tracer.exit(19, className, "isHistConfidence", "no HIST column");
		}
		return false;
	}

	/**
	 * Returns true if the given columns match the columns of this reference in number, a single column is of
	 * HIST or HIGH confidence, or, for several columns, all but the last are referenced by COL_EQ_LIT or
	 * COL_IS_NULL predicates and the last one is of HIST confidence.
	 * 
	 * @param cols
	 *            the given cols
	 * @return true if match
	 */
	public boolean isHistConfidence(LinkedList<CSColumn> cols) {

		// The test compares counts only, so a list that also names a column missing from this
		// reference fails later, when its lookup returns null.
		int size = cols.size();
		// size is not equal
		if (size != this.columns.size()) {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "isHistConfidence(LinkedList)", "size not equal: " + size + ", " + this.columns.size()); //$NON-NLS-1$ //$NON-NLS-2$ 
			}
			return false;
		}
		// single column
		if (size == 1) {
			CSColumn col = (CSColumn) cols.getFirst();
			CSColumnRef colRef = this.getColumnReference(col);
			if (colRef == null) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "isHistConfidence(LinkedList)", "reference not found");//$NON-NLS-1$;
				}
				return false;
			}
			
			// a reference without a predicate
			if ((colRef.getPredicate() == null))
				return false;
			
			
			SignificantPredicate pred = colRef.getPredicate();
			// A single column also passes with HIGH confidence, while the multi-column path
			// accepts only HIST for the last column.
			if (pred.isHistConfidence() || pred.isHighConfidence()) {
				return true;
			}
			return false;
		}
		// comparing leftmost (n - 1) columns
		for (int i = 0; i < size - 1; i++) {
			CSColumn col = (CSColumn) cols.get(i);
			CSColumnRef colRef = this.getColumnReference(col);
			if (colRef == null) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "isHistConfidence(LinkedList)", "reference not found");//$NON-NLS-1$; 
				}
				return false;
			}
			
			// a reference without a predicate
			if ((colRef.getPredicate() == null))
				return false;
		
			SignificantPredicate pred = colRef.getPredicate();
			// not COL_EQ_LIT (1) nor COL_IS_NULL (6)
			if (pred.getKind() != 1
					&& pred.getKind() != 6) {
				if (SAConst.isTraceEnabled()) {
					Tracer.exit(19, className, "isHistConfidence(LinkedList)", "former columns not of COL_EQ_LIT or COL_IS_NULL");//$NON-NLS-1$; 
				}
				return false;
			}
		}

		// check the last column
		CSColumn lastCol = (CSColumn) cols.getLast();
		CSColumnRef lastColRef = this.getColumnReference(lastCol);
		if (lastColRef == null || (lastColRef.getPredicate() == null)) {
			return false;
		}
		SignificantPredicate pred = lastColRef.getPredicate();
		if (pred.isHistConfidence()) {
			return true;
		} else {
			if (SAConst.isTraceEnabled()) {
				Tracer.exit(19, className, "isHistConfidence(LinkedList)", "last column not of hist confidence");//$NON-NLS-1$; 
			}
			return false;
		}

	}


	/**
	 * Matches on name by linear search and returns the first hit, or null when no reference has
	 * that name.
	 */
	private CSColumnRef getColumnReference(CSColumn col) {
		Iterator<CSColumnRef> iter = this.columns.iterator();
		CSColumnRef colRef = null;
		CSColumnRef result = null;
		while (iter.hasNext()) {
			colRef = iter.next();
			if (colRef.getName().equals(col.getName())) {
				result = colRef;
				break;
			}
		}
		return result;
	}


	/**
	 * Returns true if the name is referenced with MEDIUM confidence.
	 * 
	 * @return true if the name is referenced with MEDIUM confidence
	 */
	public boolean isMediumConfidence() {

		if (this.confidence == MED_CONFIDENCE) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Returns the name of the referenced column group. <br/>
	 * e.g. A,B,C; or A,B.
	 * 
	 * @return the name of the referenced column group
	 */
	public String getName() {

		// Build name
		if (this.name == null) {
			// Built once and cached, so a later setColumns or setColumn does not rebuild it unless
			// the name is null. Only dispose resets it. For columns B, A the cached name is "A,B",
			// following the TreeSet order.
			StringBuffer sb = new StringBuffer();
			Iterator<CSColumnRef> iter = this.columns.iterator();

			while (iter.hasNext()) {
				CSColumnRef col = iter.next();
				sb.append(col.getName());
				if (iter.hasNext()) {
					sb.append(",");
				}
			}
			this.name = sb.toString();
		}
		return this.name;
	}


	
	/**
	 * Returns the first column.
	 * 
	 * @return the first column
	 */
	public CSColumnRef getFirstColumn() {
		
		Iterator<CSColumnRef> iter = this.columns.iterator();
		if (iter.hasNext()) {
			CSColumnRef col = iter.next();
			return col;
		}				
		
		// Only reached when the column set is empty.
		return null;
	}

	/**
	 * Returns the column of in-list predicates.
	 * can be null
	 * 
	 * @return the column of in-list predicates
	 */
	public CSColumnRef getInListColumn() {
		return inListColumn;
	}



	
	/**
	 * Returns the column of range predicates.
	 * can be null
	 * 
	 * @return the column of range predicates
	 */
	public CSColumnRef getRangeColumn() {
		return rangeColumn;
	}

	
	/**
	 * Returns true if it has skewness issue
	 * @return true if a skew reason is set
	 */
	public boolean isSkewed(){
		if (this.skewReason != null)
			return true;
		return false;
	}
	
	public boolean isRangeSkewed(){
		if (this.rangeSkewReason != null)
			return true;
		return false;
	}
	
	
	/**
	 * Returns true if it has correlation issue
	 * @return true if a correlation reason is set
	 */
	public boolean isCorrelated(){
		if (this.correlationReason != null)
			return true;
		return false;
	}
	
	/**
	 * Returns the correlation reason
	 * can be null
	 * @return the correlation reason
	 */
	public CorrelationReason getCorrelationReason(){
		return correlationReason;
	}
	
	/**
	 * Returns the skew reason
	 * can be null
	 * @return the skew reason
	 */
	public PointSkewReason getSkewReason(){
		return skewReason;
	}
	
	/**
	 * @return the range skew reason
	 */
	public RangeSkewReason getRangeSkewReason() {
		return rangeSkewReason;
	}


	/**
	 * Returns the literal value, can be null
	 * @return the literal value
	 */
	public String getDefaultValue(){
		return defaultValue;
	}
	
	/**
	 * Sets the columns.
	 * 
	 * <p>
	 * The name of the referenced column group can be retrieved afterwards.
	 * 
	 * @param columns
	 *            all columns
	 */
	void setColumns(TreeSet<CSColumnRef> columns) {

		this.columns = columns;
		// The confidence is recalculated on each call, but without a reset it can only stay at or
		// below its earlier value when there are several columns.
		calculateConfidence();
	}


	void setColumn(CSColumnRef col) {

		// Replaces any earlier set. The column becomes the only member, so calculateConfidence
		// uses its single-column path.
		this.columns = new TreeSet<CSColumnRef>();
		this.columns.add(col);
		calculateConfidence();
	}


	/**
	 * Sets the referenced column group.
	 * 
	 * @param cg
	 *            the referenced column group
	 */
	void setReferencedColgroup(CSColgroup cg) {

		this.referencedColgroup = cg;
	}


	/**
	 * Sets to join status, i.e. the referenced column group is used in join predicates.
	 */
	void setJoin() {

		this.join = true;
	}


	/**
	 * Sets to local status, i.e. the referenced column group is used in local predicates.
	 * can be null, can be all inlist
	 * @param inCol
	 *         the column of all in-list predicates
	 * @param rangeCol
	 * 			the column of all range predicates
	 */
	void setLocal(CSColumnRef inCol, CSColumnRef rangeCol) {

		this.join = false;
		this.inListColumn = inCol;
		this.rangeColumn = rangeCol;
	}


	/**
	 * Calculates the confidence, i.e. if the name is referenced with HIGH or MEDIUM confidence.
	 *
	 */
	void calculateConfidence() {

		// A single column takes the confidence of its predicate.
		int size = this.columns.size();
		if (1 == size) {
			// The single-column path sets the confidence from the predicate itself (HIGH or
			// MEDIUM) and so can raise it again.
			CSColumnRef col = (CSColumnRef) this.columns.first();
			if (col.isHighConfidence())
				this.confidence = HIGH_CONFIDENCE;
			else
				this.confidence = MED_CONFIDENCE;

		} else {

			/* 
			 * For several columns the confidence drops to MEDIUM as soon as one column is not
			 * referenced by a COL_EQ_LIT (1) or COL_IS_NULL (6) predicate.
			 */
			int conf = 0;
			Iterator<CSColumnRef> iter = this.columns.iterator();
			while (iter.hasNext()) {

				CSColumnRef col = (CSColumnRef) iter.next();
				int kind = col.getPredicate().getKind();
				if (1==kind || 6==kind)
					conf = HIGH_CONFIDENCE;
				else
					conf = MED_CONFIDENCE;
				
				// The lowest value wins. For kinds {1, 6, 3} the result is MEDIUM, and for {1, 6}
				// it stays HIGH.
				if (this.confidence > conf) {
					this.confidence = conf;
				}
			}
		}
	}


	void setSkew(PointSkewReason reason){
		this.skewReason = reason;
		// This requires setReferencedColgroup to have been called first. Otherwise
		// referencedColgroup is null and the call throws NullPointerException. The same holds for
		// setRangeSkew and setCorrelation.
		this.referencedColgroup.setPointSkew(reason);
				
	}
	
	void setRangeSkew(RangeSkewReason reason){
		this.rangeSkewReason = reason;
		this.referencedColgroup.setRangeSkew(reason);
	}
	
	void setCorrelation(CorrelationReason reason){
		this.correlationReason = reason;
		this.referencedColgroup.setCorrelation(reason);
	}
	
	/** a reference to the colgroup of the given columns */
	CSColgroupRef(TreeSet<CSColumnRef> columns) {
		setColumns(columns);
	}

	/** a reference to the colgroup of one column */
	CSColgroupRef(CSColumnRef col) {
		setColumn(col);
	}

	CSColgroupRef() {
	}

	/**
	 * Marks a local reference; forJoin: its columns also join the table, forIndex: its columns
	 * match an index
	 */
	void setLocal(CSColumnRef inCol, CSColumnRef rangeCol, boolean forJoin, boolean forIndex) {
		setLocal(inCol, rangeCol);
		this.forJoin = forJoin;
		this.forIndex = forIndex;
	}

	public boolean isForJoin() {
		return forJoin;
	}

	public boolean isForIndex() {
		return forIndex;
	}

	/** reason: 1 column cardinality far below the table's, 2 IS NULL, 3 a default value, 4 blanks, 5 frequent values */
	void setSkew(boolean skewed, int reason) {
		if (skewed)
			setSkew(SKEW_REASONS[reason - 1]);
		else
			this.skewReason = null;
	}

	/** reason: 1 LIKE or BETWEEN, 2 a range predicate */
	void setRangeSkew(boolean skewed, int reason) {
		if (skewed)
			setRangeSkew(RANGE_SKEW_REASONS[reason - 1]);
		else
			this.rangeSkewReason = null;
	}

	void setCorrelation(boolean correlated, CorrelationReason reason) {
		if (correlated)
			setCorrelation(reason);
		else
			this.correlationReason = null;
	}

	void setDefaultValue(String val){
		this.defaultValue = val;
	}

	/**
	 * Resets every field to its initial value.
	 * After this call, getName and getColCount throw, because columns is null.
	 */
	public void dispose() {
		this.columns = null;
		this.join = false;
		this.name = null;
		this.confidence = HIGH_CONFIDENCE;
		referencedColgroup = null;
		correlationReason = null;
		skewReason = null;
		rangeSkewReason = null;
		defaultValue = null;
		inListColumn = null;
		rangeColumn = null;
	}

	@Override
	public String toString(){
		// The first call builds and caches the name, so it has the same cache behaviour as
		// getName.
		return this.getName();
	}
}
