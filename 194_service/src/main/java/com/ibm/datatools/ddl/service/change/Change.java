package com.ibm.datatools.ddl.service.change;

import com.ibm.datatools.ddl.service.DDLServiceError;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWPrivilegeChange;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;
import com.ibm.dbtools.sql.pkey.PKeyed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

/**
 * Parent class for model object specific Change objects
 * 
 */
public abstract class Change implements PKeyed {

	/**
	 * Later states in this order are stronger outcomes, and reordering the constants would change
	 * any comparison made on ordinal position.
	 */
	public static enum State {
		// order is significant
		UNCHANGED, DROP, CREATE, ALTER, DROPCREATE, UNCHANGEABLE
	};

	private static final String ERROR_NULL_SRC_AND_TARGET = "Invalid Change: source and target are both null"; //$NON-NLS-1$
	private static final Collection<Change> NO_CHANGES = Collections.unmodifiableList(new ArrayList<Change>());

	/**
	 * Every change starts UNCHANGED, which isInvalidStateTransition allows to move to any other
	 * state.
	 */
	protected State state = State.UNCHANGED;
	private final Flags flags;

	protected final SQLObject beforeObject;
	protected final SQLObject afterObject;
	private final EClass eclass;
	private final PKey pkey;

	private boolean needsImpactAnalysis;
	
	protected Map<String, Object> options = new HashMap<String, Object>();
	
	/**
	 * Keyed by identity so that two changes that compare equal are still both kept, and
	 * registering the same change twice stores it once.
	 */
	private Map<Change, Change> impactedObjects = new IdentityHashMap<Change, Change>();

	private Change parentChange;

	/**
	 * Created on the first addChildChange, so a change with no children returns the shared empty
	 * NO_CHANGES collection.
	 */
	private Map<SQLObject, Change> childChangeMap = null;

	private int precedence;
	
	private boolean isUndo = false;

	private boolean isUserChange = false;

	private ChangeRisk risk;

	// ////////////////////////////////////////////////////////////////////////////
	// Lifecycle
	// ////////////////////////////////////////////////////////////////////////////

	public Change(SQLObject before_SO, SQLObject after_SO) {
		this(null, before_SO, after_SO);
	}

	public Change(Change _parentChange, SQLObject before_SO, SQLObject after_SO) {
		// A change needs at least one side; getObject, eclass and pkey below all read from
		// whichever side is present.
		if (before_SO == null && after_SO == null) {
			throw new DDLServiceError(ERROR_NULL_SRC_AND_TARGET);
		}

		this.beforeObject = before_SO;
		this.afterObject = after_SO;

		// The child is linked before eclass and pkey are set, so addChildChange must not depend on
		// them.
		if (_parentChange != null) {
			_parentChange.addChildChange(this);
		}

		flags = new Flags();
		needsImpactAnalysis = false;

		SQLObject obj = getObject();
		this.eclass = obj.eClass();
		// The pkey always identifies the before object when there is one, even when the name
		// changes on the after side.
		this.pkey = getPKeyProvider().identify(obj);

		precedence = 0;

		// Runs while state is still UNCHANGED, so the DROPCREATE check there cannot fail at
		// construction.
		checkInvariants();
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Public API
	// ////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the current change state.
	 */
	public State getState() {
		return state;
	}

	/**
	 * Change the state of the change.
	 * 
	 * @param newState The new state of the change.
	 */
	public void changeState(State newState) {
		// A null or repeated state is ignored silently and does not mark the change for impact
		// analysis.
		if (newState == null || state == newState) {
			return;
		}

		// A rejected transition is only logged, so callers cannot tell from the return that the
		// state stayed the same.
		if (isInvalidStateTransition(newState)) {
			DDLServicePlugin.log("WARNING Change: Illegal state change: " + state.toString() + " to " //$NON-NLS-1$ //$NON-NLS-2$
					+ newState.toString());
			return;
		}

		state = newState;
		setIsImpactAnalysisRequired();
		return;
	}
	
	public boolean isInvalidStateTransition(State newState) {
		if (state == newState) {
			return false;
		}
		
		// Transitions only move toward DROP or UNCHANGEABLE. ALTER may become DROP, DROPCREATE or
		// UNCHANGEABLE; DROPCREATE may become DROP or UNCHANGEABLE; DROP and CREATE may become
		// only UNCHANGEABLE, which is final.
		switch (state) {
		case UNCHANGED:
			// allow change to anything
			return false;
		case ALTER:
			if (newState == State.DROP || 
			    newState == State.DROPCREATE || 
				newState == State.UNCHANGEABLE) {
				return false;
				} else {
					return true;
				}
		case DROPCREATE:
			if (newState == State.DROP || 
					newState == State.UNCHANGEABLE) {
					return false;
				} else {
					return true;
				}
		default:
			if (newState == State.UNCHANGEABLE) {
				return false;
			} else {
				return true;
			}
		}
	}
	

	/**
	 * @return The source model object for this change
	 */
	public final SQLObject getBeforeObject() {
		return beforeObject;
	}

	/**
	 * @return the target (possibly new) model object for this change
	 */
	public final SQLObject getAfterObject() {
		return afterObject;
	}

	public Map<String, Object> getOptions() {
		return options;
	}

	public void setOptions(Map<String, Object> options) {
		this.options = options;
	}

	/**
	 * @return the source model object if non-null, else the target model object for this change
	 */
	public final SQLObject getObject() {
		return (beforeObject != null) ? beforeObject : afterObject;
	}

	public final EClass getEClass() {
		return eclass;
	}
	
	/** Unique PKey identifying the given change. */
	public final PKey pkey() {
		return pkey;
	}
	
	/** PKey of the afterObject if there is one, otherwise the PKey identifying the given change. */
	public final PKey getAfterPkey() {
		return (afterObject != null) ? getPKeyProvider().identify(afterObject) : pkey;
	}
	
	/**
	 * Tests if the state of the Change is a change. Note: does not
	 * test for property or description changes (ex: nullability).
	 * 
	 * @return true if the state is neither UNCHANGED nor UNCHANGEABLE.
	 * 
	 * @see #isRename()
	 * @see #isDescriptionChanged()
	 * @see #arePropertiesChanged()
	 * @see #needsCreateStatement()
	 * @see #needsDropStatement()
	 */
	public final boolean isChanged() {
		return (state != State.UNCHANGED && state != State.UNCHANGEABLE);
	}

	public final boolean isUnchanged() {
		return !isChanged();
	}

	/**
	 * Indicates if the change to the object requires a CREATE command
	 * @return
	 */
	public final boolean needsCreateStatement() {
		// Flag 512 suppresses the CREATE statement, so a DROPCREATE with it set produces only the
		// drop.
		if ((state == State.CREATE || state == State.DROPCREATE) && 
			!areAllFlagsSet(512)) { 
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Indicates if the change to the object requires a DROP command
	 * @return
	 */
	public final boolean needsDropStatement() {
		// Flag 256 suppresses any drop; flag 1024 suppresses the drop only for DROPCREATE, not for
		// a plain DROP.
		if ((state == State.DROP || 
		    (state == State.DROPCREATE && !areAllFlagsSet(1024))) &&
		    !areAllFlagsSet(256)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Indicates if the change to the object requires an ALTER command
	 * @return
	 */
	public final boolean needsAlterStatement() {
		if (state == State.ALTER) {
			return true;
		} else {
			return false;
		}
	}

	public final boolean isJustDropOrJustCreate() {
		// True when exactly one of drop and create is emitted, e.g. DROPCREATE with flag 512 set
		// gives drop true, create false.
		return needsDropStatement() ^ needsCreateStatement();
	}
	
	public final boolean isDropAndNotCreate() {
		if (needsDropStatement() && !needsCreateStatement()) {
			return true;
		} else {
			return false;
		}
	}

	public final boolean isDropCreate() {
		if (state == State.DROPCREATE) {
			return true;
		}

		return false;
	}

	public final boolean mayBeAlter() {
		if (beforeObject == null || afterObject == null) {
			return false;
		}

		// UNCHANGED still counts as a possible alter because analysis has not yet decided its
		// state.
		if (!isUnchanged() && !needsAlterStatement()) {
			return false;
		}

		return true;
	}

	/**
	 * Analyze the impact of changes and determine the state for the given change. All child changes
	 * will also be analyzed in this call.
	 */
	public final void analyze(Change parent) {
		// analyze based on intrinsic properties
		analyzeState(null);

		if (parent != null) {
			// analyze based on parent
			analyzeState(parent);
		}

		// now check on related changes, such as dependent changes or changes to the
		// same objects
		analyzePrivilegeChanges();
		
		handleImpactedObjects();
		
		// NOTE: DO NOT ADD OTHER COMPLETED CHANGE ANALYSIS HERE! See analyzePrivilegeChanges for
		// why we have to lump everything together.
	}

	/**
	 * Allows individual Change subclasses to modify their change state after all objects have
	 * been analyzed.
	 *  
	 * For exmaple, if object A alters B, but object b requires a drop/create,
	 * A may need to be changed to include a recreate of B as well. This does not change the
	 * state of A, but rather the state of the parts of A.
	 */
	public void handleImpactedObjects() {
		
	}
	
	/**
	 * This simply registers objects that were impacted by this change's state.
	 * @param changes
	 */
	public void registerImpactedObjects(List<Change> changes) {
		for (Change change : changes) {
			registerImpactedObject(change);
		}
	}

	/**
	 * This simply registers an object that was impacted by this change's state.
	 * @param change
	 */
	public void registerImpactedObject(Change change) {
		// Registration is kept in one direction only; addChildChange registers both sides itself.
		impactedObjects.put(change, change);
	}

	public Collection<Change> getImpactedObjects() {
		return impactedObjects.values();
	}

	/**
	 * Analyze the given change to determine the state change, if any. The cause change (if not
	 * null and not the current change) indicates why the analysis is being run (ie the change
	 * is a parent contributing to the child state).
	 * 
	 * @param theCauseChange
	 */
	protected void analyzeState(Change theCauseChange) {

		// an unchangeable state is final
		if (state == State.UNCHANGEABLE) {
			return;
		}

		// now see if always unchangeable
		if (checkMustNotChange(theCauseChange)) {
			// changeState sets the impact-analysis flag, so the flag is cleared right after
			// because an unchangeable object causes no impact.
			changeState(State.UNCHANGEABLE);
			clearIsImpactAnalysisRequired();
			return;
		}

		// CREATE and DROP cannot move back to ALTER or DROPCREATE, so the loop is skipped and only
		// the implicit flags are updated.
		if (state == State.DROP || state == State.CREATE) {
			// the state should never change now. (Note that DROPCREATE can still turn into DROP, so it
			// still needs to be analyzed - see below).
			setImplicitChangeFlags(theCauseChange);
			return;
		}

		// we loop here so we can potentially enforce change by combinations of settings
		// of states, so we restart if we change
		State myState = state;
		State newState = myState;

		// Each pass may move the state; when it moves, children are reanalyzed with this change as
		// cause, and the loop repeats until a pass leaves the state unchanged.
		do {
			if (newState != myState) {
				// changeState may reject the move, in which case state stays the same and the loop
				// ends on the next comparison.
				changeState(newState);

				// a child may need to analyze, so... (note cause is current change)
				for (Change childChange : getChildChanges()) {
					// Children may change the parent through the cause methods, so state is read
					// again below rather than taken from newState.
					childChange.analyzeState(this);
				}
			}
			myState = state;
			newState = myState;

			// The idea of the following logic is that if we need to be in a given state,
			// then whatever state we were in is overridden.
			// This is why we reset "state" in each condition, and have a chain of
			// if/else if and use "newState" for the reference below.

			// if not changed yet, see if we should be changed
			if (myState == State.UNCHANGED) {

				// Related changes are looked at only during the intrinsic pass of a non-undo
				// change, so running as a cause does not repeat this work.
				if (theCauseChange == null && !isUndo) {
					this.analyzeRelatedChanges();
				}

				// A missing side decides the state before any subclass rule is asked; a name
				// change is also treated as an ALTER, because the object is renamed.
				if (beforeObject == null) {
					newState = State.CREATE;
					continue;
				} else if (afterObject == null) {
					newState = State.DROP;
					continue;
				} else if (mayBeAlter() && isNameChanged()) {
					newState = State.ALTER; // a rename
					continue;
				} else if (checkMustCreate(theCauseChange)) {
					newState = State.CREATE;
					continue;
				} else if (checkMustDrop(theCauseChange)) {
					newState = State.DROP;
					continue;
				} else if (checkMustDropCreate(theCauseChange)) {
					newState = State.DROPCREATE;
					continue;
				} else if (checkMustAlter(theCauseChange)) {
					newState = State.ALTER;
					continue;
				}
				// else leave the same
			}

			if (myState == State.ALTER) {
				if (checkMustDrop(theCauseChange)) {
					newState = State.DROP;
					continue;
				} else if (checkMustDropCreate(theCauseChange)) {
					newState = State.DROPCREATE;
					continue;
				}
				// else leave the same
			}

			// DROPCREATE may only be reduced to DROP. The mustDropCreate result is not used and is
			// called only for any side effects it has.
			if (myState == State.DROPCREATE) {
				if (checkMustDrop(theCauseChange)) {
					newState = State.DROP;
				} else {
					checkMustDropCreate(theCauseChange);
				}
				// else leave the same
			}

		} while (newState != myState);

		// Implicit flags are set once the loop has settled on the final state.
		setImplicitChangeFlags(theCauseChange);
	}

	// Helper methods for checking the different states

	private boolean checkMustNotChange(Change theCauseChange) {
		return (theCauseChange != null) ? mustNotChange(theCauseChange)
				: mustNotChange();
	}

	private boolean checkMustCreate(Change theCauseChange) {
		return (theCauseChange != null) ? mustCreate(theCauseChange)
				: mustCreate();
	}

	private boolean checkMustDrop(Change theCauseChange) {
		return (theCauseChange != null) ? mustDrop(theCauseChange)
				: mustDrop();
	}

	private boolean checkMustDropCreate(Change theCauseChange) {
		return (theCauseChange != null) ? mustDropCreate(theCauseChange)
				: mustDropCreate();
	}

	private boolean checkMustAlter(Change theCauseChange) {
		return (theCauseChange != null) ? mustAlter(theCauseChange)
				: mustAlter();
	}

	/**
	 * Allow a Change subclass to check related changes and modify one or more of the individual
	 * parts of this change (e.g. a column alter if an index has changed)
	 */
	protected void analyzeRelatedChanges() {
		// overridden by subclasses

	}

	protected boolean mustNotChange() {
		// overridden by subclasses
		return false;
	}

	protected boolean mustCreate() {
		// The parameterless rules repeat the null checks made in analyzeState; subclasses that
		// override them should keep this behaviour.
		if (getBeforeObject() == null) {
			return true;
		}

		return false;
	}

	protected boolean mustDrop() {
		if (getAfterObject() == null) {
			return true;
		}

		return false;
	}

	protected boolean mustDropCreate() {
		// overridden by subclasses
		return false;
	}

	protected boolean mustAlter() {
		// overridden by subclasses
		return false;
	}

	protected boolean mustNotChange(Change theCauseChange) {
		// overridden by subclasses
		return false;
	}

	protected boolean mustCreate(Change theCauseChange) {
		// overridden by subclasses
		return false;
	}

	protected boolean mustDrop(Change theCauseChange) {
		// overridden by subclasses
		return false;
	}

	protected boolean mustDropCreate(Change theCauseChange) {
		// overridden by subclasses
		return false;
	}

	protected boolean mustAlter(Change theCauseChange) {
		// overridden by subclasses
		return false;
	}

	protected void setImplicitChangeFlags(Change theCauseChange) {
		// overridden by subclass
	}
	
	// /////////////////////////////////////////////////////////////////////////////
	// Subclass control methods
	// /////////////////////////////////////////////////////////////////////////////

	// This is used to identify the object.
	public abstract PKeyProvider getPKeyProvider();

	/**
	 * @return the ChangeObjectType type of this change
	 */
	public abstract int getTypeIndex();

	/**
	 * This method allows subclasses on the target model to analyze the privileges on
	 * the target objects. This method should never be called directly; use analyzePrivilegeChanges to
	 * also analyze the execution state of the change(s).
	 * 
	 * @return
	 */
	public abstract List<Change> analyzePrivileges();

	/**
	 * This method will analyze implicit changes (like privileges) and any other potential side effects of
	 * this particular subclass. Should only be called from the analyze method.
	 */
	public void analyzePrivilegeChanges() {
		// This method must collect all of the changes together so that we only need to call
		// analyze on the Changes ONCE. This is because the analyze() method will call analyze on
		// any related (impacted changes) AND include our "parent"; if we add them later or repeatedly,
		// we'll analyze the parent twice, and could put the parent in an illegal state (the 
		// ALTER->{DROP,CREATE} state). We certainly do not want to include our parent(s) separately.
		 
		// NOTE: Be careful mixing changes to parent/child objects (e.g. column vs. table) - if the column is 
		// the parent, then the table will be analyzed first because of how analyze() works. If it requires an
		// ALTER/DROP/etc, then it is already in an illegal state if you try to modify it and will generate
		// an error.

		List<Change> privChanges = analyzePrivileges();
		// Every privilege change is analyzed with this change as cause; LUW privilege changes also
		// get a second pass through analyzeWithCause.
		for (Change privChange : privChanges) {
			privChange.analyzeState(this);
			if (privChange instanceof LUWPrivilegeChange) {
				((LUWPrivilegeChange) privChange).analyzeWithCause(this);
			}
		}
	}

	/**
	 * This method is called to generate the change commands for the given change. The ChangeMap
	 * contains the source and target database models and also tracks the changes themselves.
	 */
	public abstract List<ChangeCommand> getChangeCommands(ChangeMap changemap);

	// /////////////////////////////////////////////////////////////////////////////
	// Helper methods (for all types of changes
	// /////////////////////////////////////////////////////////////////////////////

	public final Flags getFlags() {
		return flags;
	}

	public final void setFlags(int _flags) {
		flags.set(_flags);
	}

	public final void clearFlags(int _flags) {
		flags.clear(_flags);
	}

	public final boolean areAllFlagsSet(int _flags) {
		return flags.isAllSet(_flags);
	}

	public final boolean areAnyFlagsSet(int _flags) {
		return flags.isAnySet(_flags);
	}

	public final boolean isImpactAnalysisRequired() {
		return needsImpactAnalysis;
	}

	public final void setIsImpactAnalysisRequired() {
		needsImpactAnalysis = true;
	}

	public final void clearIsImpactAnalysisRequired() {
		needsImpactAnalysis = false;
	}

	/**
	 * @return true if the object is not dropped and its description has to be set by a comment
	 *         statement.
	 */
	public final boolean needsCommentStatement() {
		// if it is a create or drop create, then we'll just check if there is a description
		if (state != State.DROP && isDescriptionChanged()) {
			return true;
		}

		return false;
	}

	/**
	 * @return true if the object is altered and its name changes.
	 */
	public final boolean needsRenameStatement() {
		if (state == State.ALTER && isNameChanged()) {
			return true;
		}

		return false;
	}

	/**
	 * @return true if the given object will be handled via a rename operation
	 */
	public final boolean isRename() {
		if (state == State.ALTER && isNameChanged()) {
			return true;
		}

		return false;
	}

	/**
	 * Setting the parent will "backward link" the change by setting
	 * parent.addChildChange(this);
	 * 
	 * @param parent the parentChange to set
	 */
	public final void setParentChange(Change parent) {
		// A column cannot be a parent here; the column's own parent, the table change, is used
		// instead. A null parent fails on addChildChange.
		if (parent instanceof LUWColumnChange) {
			// assign the table change as the parent change instead.
			parent = ((LUWColumnChange) parent).getParentChange();
		}
		parentChange = parent;
		parent.addChildChange(this);
	}

	/** @return the parent change, if any */
	public final Change getParentChange() {
		return parentChange;
	}

	/**
	 * A child is indexed under both its before and after objects, so it can be found from either
	 * model; a later child with the same object replaces the earlier one in the index.
	 */
	public final void addChildChange(Change change) {
		if (childChangeMap == null) {
			childChangeMap = new HashMap<SQLObject, Change>();
		}

		// The parent link is set directly, not through setParentChange, so the column-to-table
		// redirect does not apply here.
		change.parentChange = this;
		SQLObject changeObj = change.getBeforeObject();
		if (changeObj != null) {
			childChangeMap.put(changeObj, change);
		}

		changeObj = change.getAfterObject();
		if (changeObj != null) {
			childChangeMap.put(changeObj, change);
		}
		
		// Parent and child are registered in each other's impacted objects, so impact handling can
		// reach both directions.
		registerImpactedObject(change);
		change.registerImpactedObject(this);
	}

	/**
	 * @param child The source or target object that identifies the child change.
	 * @return The child Change of this change that references the given object; may be null.
	 */
	public final Change getChildChange(SQLObject child) {
		return childChangeMap != null ? childChangeMap.get(child) : null;
	}

	/**
	 * @return The child changes of this change.
	 */
	public Collection<Change> getChildChanges() {
		// A new set is returned each time, so the result has no duplicates, e.g. a child stored
		// under both its objects appears once, and the caller may change it freely.
		return childChangeMap != null ? new HashSet<Change>(childChangeMap.values()) : NO_CHANGES;
	}

	/**
	 * @return true if the name of this object is actually changing
	 */
	public final boolean isNameChanged() {
		if (beforeObject != null && afterObject != null) {
			// A null name and an empty name count as the same name, so they never cause a rename.
			if (!areStringsEqual_nullEqualsEmpty(beforeObject.getName(), afterObject.getName())) {
				return true;
			}
		}

		return false;
	}

	protected final boolean isDescriptionChanged() {
		// For a create, any non-empty target description needs a comment; for an alter, only a
		// description that differs does.
		if (needsCreateStatement() || isDropCreate()) {
			// now test the state
			return !Change.isStringNullOrEmpty(afterObject.getDescription());
		} else if (mayBeAlter()) {
			return !areStringsEqual_nullEqualsEmpty(
					beforeObject.getDescription(), afterObject.getDescription());
		}

		// object is dropped
		return false;
	}

	/**
	 * @return A descriptive string summarizing the change. Useful for debugging.
	 */
	@Override
	public String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append("["); //$NON-NLS-1$
		switch (state) {
		case UNCHANGED:
			buff.append("UNCHANGED");
			break;
		case DROP:
			buff.append(areAllFlagsSet(256) ? "drop" : "DROP");
			break;
		case CREATE:
			buff.append(areAllFlagsSet(512) ? "create" : "CREATE");
			break;
		case ALTER:
			buff.append("ALTER");
			break;
		case DROPCREATE:
			buff.append(areAllFlagsSet(256) ? "drop" : "DROP");
			buff.append(areAllFlagsSet(512) ? "create" : "CREATE");
			break;
		case UNCHANGEABLE:
			buff.append("UNCHANGABLE");
			break;
		}

		buff.append(":"); //$NON-NLS-1$
		buff.append(isRename() ? 'R' : '-');
		buff.append(isDescriptionChanged() ? 'M' : '-');
		buff.append("] "); //$NON-NLS-1$

		if (isImpactAnalysisRequired()) {
			buff.append(" NEEDS ANALYSIS"); //$NON-NLS-1$
		}

		return buff.toString();
	}

	/**
	 * If a Change must come later in generation than other changes, you can use the
	 * dependencies - however, this does not cover indirect dependencies such as the
	 * classic DROP INDEX/CREATE INDEX alter case. This provides a way to force the ordering
	 * of the generation of changes so addressing these cases is possible.
	 * 
	 * @param precedence
	 */
	public final void setPrecedence(int precedence) {
		this.precedence = precedence;
	}
	
	/**
	 * Return the order or generation assigned to this change. Default is zero.
	 * @return
	 */
	public final int getPrecedence() {
		return this.precedence;
	}

	/**
	 * Any early return leaves succeeded false, and the finally block then throws with errCode: 1
	 * means neither side is set, 4 means DROPCREATE without both sides.
	 */
	public void checkInvariants() {
		boolean succeeded = false;
		int errCode = 0;

		try {
			// we must always have the before or the after or both
			if (beforeObject == null && afterObject == null) {
				errCode = 1;
				return;
			}

			// drop create must have before and after
			if (state == State.DROPCREATE && (afterObject == null || beforeObject == null)) {
				errCode = 4;
				return;
			}
			
			// A missing or non-matching pkey only prints a warning and does not throw.
			if (pkey != null && pkey.denotesObject(getObject())) {
				// passing check
			} else {
				// probably should throw an exception, but want to allow DDL to be generated in the meantime
				System.out.println("Warning: no pkey for change object");
			}

			if (isRename() && state != State.DROP) {
				State state = State.CREATE;
			}

			succeeded = true;
		} finally {
			if (!succeeded) {
				throw new DDLServiceError("Illegal Change state: " + Integer.toString(errCode) + " " + toString()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

	public static final boolean isStringNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * @return true if any of the properties changed; this *does not* test for name, state, renaming,
	 *         or description changed.
	 */
	public final boolean arePropertiesChanged() {
		return !getNamesOfChangedProperties().isEmpty();
	}

	public static boolean arePropertiesChanged(SQLObject beforeObj, SQLObject afterObj) {
		return !getNamesOfChangedProperties(beforeObj, afterObj).isEmpty();
	}

	/**
	 * @return A list of the property names that have changed.
	 */
	public final List<String> getNamesOfChangedProperties() {
		return getNamesOfChangedProperties(beforeObject, afterObject);
	}

	/**
	 * @return A list of the property names that have changed.
	 */
	public static final List<String> getNamesOfChangedProperties(SQLObject beforeObj, SQLObject afterObj) {
		// Always returns a new list; it is empty when either side is null, so creates and drops
		// report no property changes.
		List<String> changedProperties = new ArrayList<String>();

		if (beforeObj == null || afterObj == null) {
			return changedProperties;
		}

		for (EAttribute attr : beforeObj.eClass().getEAllAttributes()) {
			// Label and description are skipped here; descriptions are handled separately by
			// isDescriptionChanged.
			if (attr.getName().equals("label") || attr.getName().equals("description")) {
				continue;
			}

			if (!attr.isChangeable()) {
				continue;
			}

			Object beforeValue = ModelPrimitives.getAttribute(beforeObj, attr);
			Object afterValue = ModelPrimitives.getAttribute(afterObj, attr);

			if (!ModelPrimitives.equalObjects(beforeValue, afterValue)) {
				changedProperties.add(attr.getName());
			}
		}

		return changedProperties;
	}

	/**
	 * The null string can be compared with the empty string, since many systems make no distinction
	 * between the two, but do when printing them out. This ensures that not only comments, but also
	 * source for procedures, views, and functions do not generate spurious alters.
	 */
	public static boolean areStringsEqual_nullEqualsEmpty(String source_str, String target_str) {
		// Reference equality covers the case where both are null before the one-sided null checks.
		if (source_str == target_str) {
			return true;
		}

		if (source_str == null) {
			// try comparing with the other string being the empty string
			if (target_str.length() == 0) {
				return true;
			}
			return false;
		}

		if (target_str == null) {
			// try comparing with the other string being the empty string
			if (source_str.length() == 0) {
				return true;
			}
			return false;
		}

		return source_str.equals(target_str);
	}
	
	public static Map<String, Object> getDefaultOptions() {
		Map<String, Object> changeOptions = new HashMap<String, Object>();
		// Default options select the plain ALTER strategy; newChange without options uses the same
		// map.
		changeOptions.put("ALTER_OPTION", AlterOptions.ALTER);
		return changeOptions;
	}

	public final boolean isUndoChange() {
		return isUndo;
	}

	public final void setUndoChange(boolean undoChange) {
		this.isUndo = undoChange;
	}

	public boolean isUserChange() {
    	return isUserChange;
    }

	public void setUserChange(boolean isUserChange) {
    	this.isUserChange = isUserChange;
    }

	public ChangeRisk getRisk() {
    	return risk;
    }
	
	public boolean validate() {
		// individual changes can override this to provide message text
		return true;
	}

	public void setRisk(ChangeRisk risk) {
    	this.risk = risk;
    }

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. All Rights Reserved.";
	}

}
