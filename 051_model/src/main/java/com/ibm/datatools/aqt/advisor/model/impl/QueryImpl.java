/*
 * Holds one query's data as an EMF model object: scalar attributes such as its number, text,
 * explain text, block counts, execution statistics, an aggregate flag and a delta size, plus
 * contained predicates, a string-keyed map of contained blocks, and two-way references to tables
 * and joins. Each typed setter stores the new value and, when listeners are attached, sends a SET
 * notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * switch on the package's feature IDs and route to those same accessors, so generic EMF code and
 * typed callers share one state. eInverseAdd and eInverseRemove keep the table and join references
 * in step with their opposite ends and detach contained children.
 */
package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class QueryImpl extends EObjectImpl implements Query
{
	/**
	 * Each attribute pairs a static default with a field initialised from it; eUnset writes the
	 * default back and eIsSet reports a feature as set only when the field differs from it, so
	 * these constants must stay in step with those two methods.
	 */
	protected static final String NUMBER_EDEFAULT = null;
	protected String number = NUMBER_EDEFAULT;
	/**
	 * Created lazily by getPredicates and null until first access, which eIsSet treats the same as
	 * an empty list.
	 */
	protected EList<Predicate> predicates;
	protected static final int NUM_BLOCKS_EDEFAULT = 0;
	protected int numBlocks = NUM_BLOCKS_EDEFAULT;
	protected static final String TEXT_EDEFAULT = null;
	protected String text = TEXT_EDEFAULT;
	protected static final int NUM_OFFLOADED_BLOCKS_EDEFAULT = 0;
	protected int numOffloadedBlocks = NUM_OFFLOADED_BLOCKS_EDEFAULT;
	protected static final int STAT_EXEC_EDEFAULT = 0;
	protected int sTAT_EXEC = STAT_EXEC_EDEFAULT;
	protected static final int STAT_EROW_EDEFAULT = 0;
	protected int sTAT_EROW = STAT_EROW_EDEFAULT;
	protected static final int STAT_PROW_EDEFAULT = 0;
	protected int sTAT_PROW = STAT_PROW_EDEFAULT;
	protected static final double STAT_ELAP_EDEFAULT = 0.0;
	protected double sTAT_ELAP = STAT_ELAP_EDEFAULT;
	protected static final double STAT_CPU_EDEFAULT = 0.0;
	protected double sTAT_CPU = STAT_CPU_EDEFAULT;
	protected static final boolean AGGREGATE_QUERY_EDEFAULT = false;
	protected boolean aggregateQuery = AGGREGATE_QUERY_EDEFAULT;
	protected static final String EXPLAIN_TEXT_EDEFAULT = null;
	protected String explainText = EXPLAIN_TEXT_EDEFAULT;
	protected static final int NUM_BLOCKS_BELOW_THRESHOLD_EDEFAULT = 0;
	protected int numBlocksBelowThreshold = NUM_BLOCKS_BELOW_THRESHOLD_EDEFAULT;
	/**
	 * Lazily created by getBlocks; keys are strings and values are Block objects held by
	 * containment through map entry objects.
	 */
	protected EMap<String, Block> blocks;
	/**
	 * Lazily created like the joins list below; both are many-to-many references whose other end
	 * points back at queries, so changes here are mirrored on the Table or Join side.
	 */
	protected EList<Table> tables;
	protected EList<Join> joins;
	protected static final double DELTA_SIZE_EDEFAULT = 0.0;
	protected double deltaSize = DELTA_SIZE_EDEFAULT;

	/**
	 * Protected, so only subclasses and classes in this package can create instances; every field
	 * starts at its default and every list or map stays null until its getter first runs.
	 */
	protected QueryImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return ModelPackage.Literals.QUERY;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String newNumber)
	{
		// The old value is captured before assignment so the notification can report both; no
		// equality check is made, so setting the same value again still notifies. Every scalar
		// setter below follows this pattern.
		String oldNumber = number;
		number = newNumber;
		// Skips building the notification object when no adapter is listening or delivery is
		// turned off.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__NUMBER, oldNumber, number));
	}

	public EList<Predicate> getPredicates()
	{
		if (predicates == null)
		{
			// The containment list makes this query the container of each added predicate, so
			// adding a predicate that already belongs to another container moves it here.
			predicates = new EObjectContainmentEList<Predicate>(Predicate.class, this, ModelPackage.QUERY__PREDICATES);
		}
		return predicates;
	}

	public int getNumBlocks()
	{
		return numBlocks;
	}

	public void setNumBlocks(int newNumBlocks)
	{
		// For example, setNumBlocks(5) on a fresh query notifies any listener with old value 0 and
		// new value 5, after which eIsSet(QUERY__NUM_BLOCKS) is true; setNumBlocks(0) makes it
		// false again.
		int oldNumBlocks = numBlocks;
		numBlocks = newNumBlocks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__NUM_BLOCKS, oldNumBlocks, numBlocks));
	}

	public String getText()
	{
		return text;
	}

	public void setText(String newText)
	{
		String oldText = text;
		text = newText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__TEXT, oldText, text));
	}

	public int getNumOffloadedBlocks()
	{
		return numOffloadedBlocks;
	}

	public void setNumOffloadedBlocks(int newNumOffloadedBlocks)
	{
		int oldNumOffloadedBlocks = numOffloadedBlocks;
		numOffloadedBlocks = newNumOffloadedBlocks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__NUM_OFFLOADED_BLOCKS, oldNumOffloadedBlocks, numOffloadedBlocks));
	}

	public int getSTAT_EXEC()
	{
		return sTAT_EXEC;
	}

	public void setSTAT_EXEC(int newSTAT_EXEC)
	{
		int oldSTAT_EXEC = sTAT_EXEC;
		sTAT_EXEC = newSTAT_EXEC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__STAT_EXEC, oldSTAT_EXEC, sTAT_EXEC));
	}

	public int getSTAT_EROW()
	{
		return sTAT_EROW;
	}

	public void setSTAT_EROW(int newSTAT_EROW)
	{
		int oldSTAT_EROW = sTAT_EROW;
		sTAT_EROW = newSTAT_EROW;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__STAT_EROW, oldSTAT_EROW, sTAT_EROW));
	}

	public int getSTAT_PROW()
	{
		return sTAT_PROW;
	}

	public void setSTAT_PROW(int newSTAT_PROW)
	{
		int oldSTAT_PROW = sTAT_PROW;
		sTAT_PROW = newSTAT_PROW;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__STAT_PROW, oldSTAT_PROW, sTAT_PROW));
	}

	public double getSTAT_ELAP()
	{
		return sTAT_ELAP;
	}

	public void setSTAT_ELAP(double newSTAT_ELAP)
	{
		double oldSTAT_ELAP = sTAT_ELAP;
		sTAT_ELAP = newSTAT_ELAP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__STAT_ELAP, oldSTAT_ELAP, sTAT_ELAP));
	}

	public double getSTAT_CPU()
	{
		return sTAT_CPU;
	}

	public void setSTAT_CPU(double newSTAT_CPU)
	{
		double oldSTAT_CPU = sTAT_CPU;
		sTAT_CPU = newSTAT_CPU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__STAT_CPU, oldSTAT_CPU, sTAT_CPU));
	}

	public boolean isAggregateQuery()
	{
		return aggregateQuery;
	}

	public void setAggregateQuery(boolean newAggregateQuery)
	{
		boolean oldAggregateQuery = aggregateQuery;
		aggregateQuery = newAggregateQuery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__AGGREGATE_QUERY, oldAggregateQuery, aggregateQuery));
	}

	public String getExplainText()
	{
		return explainText;
	}

	public void setExplainText(String newExplainText)
	{
		String oldExplainText = explainText;
		explainText = newExplainText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__EXPLAIN_TEXT, oldExplainText, explainText));
	}

	public int getNumBlocksBelowThreshold()
	{
		return numBlocksBelowThreshold;
	}

	public void setNumBlocksBelowThreshold(int newNumBlocksBelowThreshold)
	{
		int oldNumBlocksBelowThreshold = numBlocksBelowThreshold;
		numBlocksBelowThreshold = newNumBlocksBelowThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__NUM_BLOCKS_BELOW_THRESHOLD, oldNumBlocksBelowThreshold, numBlocksBelowThreshold));
	}

	public EMap<String, Block> getBlocks()
	{
		if (blocks == null)
		{
			// Entries are instances of EStringToBlockMapEntryImpl described by the
			// ESTRING_TO_BLOCK_MAP_ENTRY metaclass, and they are contained by this query under
			// QUERY__BLOCKS.
			blocks = new EcoreEMap<String,Block>(ModelPackage.Literals.ESTRING_TO_BLOCK_MAP_ENTRY, EStringToBlockMapEntryImpl.class, this, ModelPackage.QUERY__BLOCKS);
		}
		return blocks;
	}

	public EList<Table> getTables()
	{
		// Adding a table here also adds this query to the table's opposite reference and removing
		// it drops that back-link; proxy elements are resolved when read.
		if (tables == null)
		{
			// 8 is the feature id of the opposite reference on Table
			tables = new EObjectWithInverseResolvingEList.ManyInverse<Table>(Table.class, this, ModelPackage.QUERY__TABLES, 8);
		}
		return tables;
	}

	public EList<Join> getJoins()
	{
		if (joins == null)
		{
			// 10 is the feature id of the opposite reference on Join
			joins = new EObjectWithInverseResolvingEList.ManyInverse<Join>(Join.class, this, ModelPackage.QUERY__JOINS, 10);
		}
		return joins;
	}

	public double getDeltaSize()
	{
		return deltaSize;
	}

	public void setDeltaSize(double newDeltaSize)
	{
		double oldDeltaSize = deltaSize;
		deltaSize = newDeltaSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.QUERY__DELTA_SIZE, oldDeltaSize, deltaSize));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case ModelPackage.QUERY__TABLES:
				// The double cast through InternalEList<?> is needed because the list is typed by
				// Table while basicAdd takes the raw internal object passed in.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTables()).basicAdd(otherEnd, msgs);
			case ModelPackage.QUERY__JOINS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getJoins()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case ModelPackage.QUERY__PREDICATES:
				return ((InternalEList<?>)getPredicates()).basicRemove(otherEnd, msgs);
			case ModelPackage.QUERY__BLOCKS:
				return ((InternalEList<?>)getBlocks()).basicRemove(otherEnd, msgs);
			case ModelPackage.QUERY__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case ModelPackage.QUERY__JOINS:
				return ((InternalEList<?>)getJoins()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case ModelPackage.QUERY__NUMBER:
				return getNumber();
			case ModelPackage.QUERY__PREDICATES:
				return getPredicates();
			case ModelPackage.QUERY__NUM_BLOCKS:
				return new Integer(getNumBlocks());
			case ModelPackage.QUERY__TEXT:
				return getText();
			case ModelPackage.QUERY__NUM_OFFLOADED_BLOCKS:
				return new Integer(getNumOffloadedBlocks());
			case ModelPackage.QUERY__STAT_EXEC:
				return new Integer(getSTAT_EXEC());
			case ModelPackage.QUERY__STAT_EROW:
				return new Integer(getSTAT_EROW());
			case ModelPackage.QUERY__STAT_PROW:
				return new Integer(getSTAT_PROW());
			case ModelPackage.QUERY__STAT_ELAP:
				return new Double(getSTAT_ELAP());
			case ModelPackage.QUERY__STAT_CPU:
				return new Double(getSTAT_CPU());
			case ModelPackage.QUERY__AGGREGATE_QUERY:
				return isAggregateQuery() ? Boolean.TRUE : Boolean.FALSE;
			case ModelPackage.QUERY__EXPLAIN_TEXT:
				return getExplainText();
			case ModelPackage.QUERY__NUM_BLOCKS_BELOW_THRESHOLD:
				return new Integer(getNumBlocksBelowThreshold());
			case ModelPackage.QUERY__BLOCKS:
				// With coreType true callers get the EMap itself, whose elements are entry
				// objects; otherwise they get a java.util.Map view keyed by string.
				if (coreType) return getBlocks();
				else return getBlocks().map();
			case ModelPackage.QUERY__TABLES:
				return getTables();
			case ModelPackage.QUERY__JOINS:
				return getJoins();
			case ModelPackage.QUERY__DELTA_SIZE:
				return new Double(getDeltaSize());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case ModelPackage.QUERY__NUMBER:
				setNumber((String)newValue);
				return;
			case ModelPackage.QUERY__PREDICATES:
				// Many-valued features are replaced whole: clearing first detaches the old
				// predicates from this container, then the list is filled with exactly the given
				// elements.
				getPredicates().clear();
				getPredicates().addAll((Collection<? extends Predicate>)newValue);
				return;
			case ModelPackage.QUERY__NUM_BLOCKS:
				setNumBlocks((Integer)newValue);
				return;
			case ModelPackage.QUERY__TEXT:
				setText((String)newValue);
				return;
			case ModelPackage.QUERY__NUM_OFFLOADED_BLOCKS:
				setNumOffloadedBlocks((Integer)newValue);
				return;
			case ModelPackage.QUERY__STAT_EXEC:
				setSTAT_EXEC((Integer)newValue);
				return;
			case ModelPackage.QUERY__STAT_EROW:
				setSTAT_EROW((Integer)newValue);
				return;
			case ModelPackage.QUERY__STAT_PROW:
				setSTAT_PROW((Integer)newValue);
				return;
			case ModelPackage.QUERY__STAT_ELAP:
				setSTAT_ELAP((Double)newValue);
				return;
			case ModelPackage.QUERY__STAT_CPU:
				setSTAT_CPU((Double)newValue);
				return;
			case ModelPackage.QUERY__AGGREGATE_QUERY:
				setAggregateQuery((Boolean)newValue);
				return;
			case ModelPackage.QUERY__EXPLAIN_TEXT:
				setExplainText((String)newValue);
				return;
			case ModelPackage.QUERY__NUM_BLOCKS_BELOW_THRESHOLD:
				setNumBlocksBelowThreshold((Integer)newValue);
				return;
			case ModelPackage.QUERY__BLOCKS:
				((EStructuralFeature.Setting)getBlocks()).set(newValue);
				return;
			case ModelPackage.QUERY__TABLES:
				// Clearing first also removes this query from each old table's back-reference
				// before the new tables are linked.
				getTables().clear();
				getTables().addAll((Collection<? extends Table>)newValue);
				return;
			case ModelPackage.QUERY__JOINS:
				getJoins().clear();
				getJoins().addAll((Collection<? extends Join>)newValue);
				return;
			case ModelPackage.QUERY__DELTA_SIZE:
				setDeltaSize((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.QUERY__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ModelPackage.QUERY__PREDICATES:
				getPredicates().clear();
				return;
			case ModelPackage.QUERY__NUM_BLOCKS:
				setNumBlocks(NUM_BLOCKS_EDEFAULT);
				return;
			case ModelPackage.QUERY__TEXT:
				setText(TEXT_EDEFAULT);
				return;
			case ModelPackage.QUERY__NUM_OFFLOADED_BLOCKS:
				setNumOffloadedBlocks(NUM_OFFLOADED_BLOCKS_EDEFAULT);
				return;
			case ModelPackage.QUERY__STAT_EXEC:
				setSTAT_EXEC(STAT_EXEC_EDEFAULT);
				return;
			case ModelPackage.QUERY__STAT_EROW:
				setSTAT_EROW(STAT_EROW_EDEFAULT);
				return;
			case ModelPackage.QUERY__STAT_PROW:
				setSTAT_PROW(STAT_PROW_EDEFAULT);
				return;
			case ModelPackage.QUERY__STAT_ELAP:
				setSTAT_ELAP(STAT_ELAP_EDEFAULT);
				return;
			case ModelPackage.QUERY__STAT_CPU:
				setSTAT_CPU(STAT_CPU_EDEFAULT);
				return;
			case ModelPackage.QUERY__AGGREGATE_QUERY:
				setAggregateQuery(AGGREGATE_QUERY_EDEFAULT);
				return;
			case ModelPackage.QUERY__EXPLAIN_TEXT:
				setExplainText(EXPLAIN_TEXT_EDEFAULT);
				return;
			case ModelPackage.QUERY__NUM_BLOCKS_BELOW_THRESHOLD:
				setNumBlocksBelowThreshold(NUM_BLOCKS_BELOW_THRESHOLD_EDEFAULT);
				return;
			case ModelPackage.QUERY__BLOCKS:
				getBlocks().clear();
				return;
			case ModelPackage.QUERY__TABLES:
				getTables().clear();
				return;
			case ModelPackage.QUERY__JOINS:
				getJoins().clear();
				return;
			case ModelPackage.QUERY__DELTA_SIZE:
				setDeltaSize(DELTA_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case ModelPackage.QUERY__NUMBER:
				// With a null default this reduces to number != null; the equals branch would
				// apply only to a non-null default.
				return NUMBER_EDEFAULT == null ? number != null : !NUMBER_EDEFAULT.equals(number);
			case ModelPackage.QUERY__PREDICATES:
				return predicates != null && !predicates.isEmpty();
			case ModelPackage.QUERY__NUM_BLOCKS:
				return numBlocks != NUM_BLOCKS_EDEFAULT;
			case ModelPackage.QUERY__TEXT:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case ModelPackage.QUERY__NUM_OFFLOADED_BLOCKS:
				return numOffloadedBlocks != NUM_OFFLOADED_BLOCKS_EDEFAULT;
			case ModelPackage.QUERY__STAT_EXEC:
				return sTAT_EXEC != STAT_EXEC_EDEFAULT;
			case ModelPackage.QUERY__STAT_EROW:
				return sTAT_EROW != STAT_EROW_EDEFAULT;
			case ModelPackage.QUERY__STAT_PROW:
				return sTAT_PROW != STAT_PROW_EDEFAULT;
			case ModelPackage.QUERY__STAT_ELAP:
				// Doubles are compared with !=, so 0.0 and -0.0 read as unset while any other
				// value, NaN included, reads as set.
				return sTAT_ELAP != STAT_ELAP_EDEFAULT;
			case ModelPackage.QUERY__STAT_CPU:
				return sTAT_CPU != STAT_CPU_EDEFAULT;
			case ModelPackage.QUERY__AGGREGATE_QUERY:
				return aggregateQuery != AGGREGATE_QUERY_EDEFAULT;
			case ModelPackage.QUERY__EXPLAIN_TEXT:
				return EXPLAIN_TEXT_EDEFAULT == null ? explainText != null : !EXPLAIN_TEXT_EDEFAULT.equals(explainText);
			case ModelPackage.QUERY__NUM_BLOCKS_BELOW_THRESHOLD:
				return numBlocksBelowThreshold != NUM_BLOCKS_BELOW_THRESHOLD_EDEFAULT;
			case ModelPackage.QUERY__BLOCKS:
				return blocks != null && !blocks.isEmpty();
			case ModelPackage.QUERY__TABLES:
				// A list that was read through getTables but never filled is non-null yet empty,
				// and still reads as unset.
				return tables != null && !tables.isEmpty();
			case ModelPackage.QUERY__JOINS:
				return joins != null && !joins.isEmpty();
			case ModelPackage.QUERY__DELTA_SIZE:
				return deltaSize != DELTA_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", numBlocks: ");
		result.append(numBlocks);
		result.append(", text: ");
		result.append(text);
		result.append(", numOffloadedBlocks: ");
		result.append(numOffloadedBlocks);
		result.append(", sTAT_EXEC: ");
		result.append(sTAT_EXEC);
		result.append(", sTAT_EROW: ");
		result.append(sTAT_EROW);
		result.append(", sTAT_PROW: ");
		result.append(sTAT_PROW);
		result.append(", sTAT_ELAP: ");
		result.append(sTAT_ELAP);
		result.append(", sTAT_CPU: ");
		result.append(sTAT_CPU);
		result.append(", aggregateQuery: ");
		result.append(aggregateQuery);
		result.append(", explainText: ");
		result.append(explainText);
		result.append(", numBlocksBelowThreshold: ");
		result.append(numBlocksBelowThreshold);
		result.append(", deltaSize: ");
		result.append(deltaSize);
		result.append(')');
		return result.toString();
	}

} //QueryImpl
