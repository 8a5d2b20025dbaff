/*
 * Models a column reference inside a SQL expression tree as an EMF object: it holds a column name
 * and an unsettable, two-way reference to an SQLTable, and it can sit under many kinds of parent
 * through numbered container features. getSQL builds the column text, adding a correlation-name or
 * table-name prefix depending on the generation parameters, then hands the buffer to the
 * superclass overload. Each setter first updates the opposite end through eInverseAdd or
 * eInverseRemove, then updates this end, and sends all resulting notifications in one chain.
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainer are the callbacks the other ends use,
 * so the feature numbers passed in one place must match the numbers handled in another. eGet,
 * eSet, eUnset and eIsSet route EMF's reflective API to the typed accessors by derived feature ID.
 * Interface Class objects are looked up once by name and kept in static fields that every instance
 * shares.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A representation of the model object 'SQL Value Expression Column'.
 */
public class SQLValueExpressionColumnImpl extends SQLValueExpressionImpl
		implements SQLValueExpressionColumn {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTable() <em>Table</em>}' reference.
	 * 
	 * @see #getTable()
	 */
	protected SQLTable table = null;

	/**
	 * This is true if the Table reference has been set.
	 */
	protected boolean tableESet = false;

	/**
	 * Cache of the SQLAssignmentExpression interface Class, passed as the inverse class in
	 * eInverseAdd and eInverseRemove calls. Like every static Class field below it, it starts
	 * null, is filled by Class.forName the first time a method needs it, and is then reused by all
	 * instances.
	 */
	static Class assignmentExpressionClass = null;

	static Class insertStatementClass = null;

	/**
	 * Read and filled by five paths: setSqlTable, setTable, unsetTable, eInverseAdd case 37 and
	 * eBasicRemoveFromContainer case 36. Whichever of them runs first loads the Class for the
	 * others.
	 */
	static Class tableClass = null;

	static Class callStatementClass = null;

	static Class valuesRowClass = null;

	static Class orderByExpressionClass = null;

	static Class resultColumnClass = null;

	/**
	 * Shared by container features 7 and 8, which differ only in the opposite feature number they
	 * pass to the container.
	 */
	static Class predicateBasicClass = null;

	/**
	 * Shared by container features 9, 10 and 31.
	 */
	static Class predicateLikeClass = null;

	static Class predicateNullClass = null;

	static Class predicateInValueListClass = null;

	static Class predicateInValueRowSelectClass = null;

	static Class predicateInValueSelectClass = null;

	static Class predicateQuantifiedRowSelectClass = null;

	static Class predicateQuantifiedValueSelectClass = null;

	/**
	 * Shared by container features 18, 19 and 20.
	 */
	static Class predicateBetweenClass = null;

	static Class valueExpressionCastClass = null;

	static Class valueExpressionFunctionClass = null;

	static Class valueExpressionCombinedClass = null;

	static Class groupingExpressionClass = null;

	static Class caseElseClass = null;

	static Class caseSimpleClass = null;

	static Class caseSimpleContentClass = null;

	static Class caseSearchContentClass = null;

	static Class labeledDurationClass = null;

	/**
	 * Protected, so only code in this package or in subclasses can create instances. Java runs
	 * super() before the field initialisers, so name, table and tableESet take their defaults
	 * after the superclass is set up.
	 */
	protected SQLValueExpressionColumnImpl() {
		super();
	}

	/**
	 * sqlgen support
	 */
	public String getSQL() {
		// Passing null makes the overload below use SQLGenParmsDefault, so both forms produce the
		// same text under default parameters.
		return getSQL(null);
	}

	/**
	 * sqlgen support
	 */

	public String getSQL(SQLGenParms parms) {

		// A null parms is replaced with the shared default before any use, so the parent-class and
		// statement-type checks below always have an object to query.
		if (parms == null)
			parms = SQLGenParmsDefault.getDefault();

		// Only the optional qualifier and the name are built here. Any further decoration is left
		// to the superclass overload that receives this buffer.
		StringBuffer actual = new StringBuffer();

		// A prefix is considered only when a table is referenced and its correlation name is
		// non-null. If the correlation name is null, the output is the bare column name even when
		// the table has a name.
		if (this.getTable() != null && this.getTable().getCorrelationName() != null) {

			// A non-blank correlation name takes priority. For example, correlation name "E" and
			// column "SALARY" give "E.SALARY". The trim applies only to the test; the prefix is
			// written untrimmed.
			if (this.getTable().getCorrelationName().trim().length() > 0) {
				// The class-name match ignores case. When the parent being generated is an
				// assignment expression, the column is written unqualified, e.g. "SALARY" instead
				// of "E.SALARY".
				if (!parms.getParentClass().equalsIgnoreCase("SQLAssignmentExpression")) //$NON-NLS-1$ 
					actual.append(this.getTable().getCorrelationName()).append(".");  //$NON-NLS-1$ 
			}
			else if (!"I".equals(parms.getStatementType())  //$NON-NLS-1$ 
					&& !parms.getParentClass().equalsIgnoreCase("SQLAssignmentExpression")) { //$NON-NLS-1$ 
				// Reached when the correlation name is empty or all blanks. The table's own name
				// is used instead, e.g. table "EMP" and column "SALARY" give "EMP.SALARY". No
				// prefix is written when the statement type is "I" or the parent is an assignment
				// expression.
				actual.append(this.getTable().getName()).append(".");  //$NON-NLS-1$ 
			}
		}

		// StringBuffer writes a null name as the text "null", so an unnamed column produces that
		// word rather than an exception.
		actual.append(this.getName());

		// Hands the qualified name and the same parms to the superclass overload, and returns that
		// overload's result as a String.
		return super.getSQL(actual, parms).toString();
	}

	protected EClass eStaticClass() {
		// Supplies the SQLValueExpressionColumn metaclass from the package singleton. EMF derives
		// the feature IDs from this metaclass, so the numbers used in every switch in this class
		// must follow its feature order.
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionColumn();
	}

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute, the name of the column.
	 * 
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	public String getName() {
		// A plain attribute read. Unlike getTable, there is no proxy to resolve.
		return name;
	}

	/**
	 * Sets the value of the '<em>Name</em>' attribute.
	 * 
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	public void setName(String value) {
		// Saves the old value so the notification can report the before and after values.
		String oldName = name;
		name = value;
		// Uses feature 33, the ID that all four reflective methods map to the name. The
		// notification is sent even when the new name equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldName, name));
	}

	/**
	 * Returns the value of the '<em><b>Columns Assignment</b></em>' container reference.
	 * 
	 * @return the value of the '<em>Columns Assignment</em>' container reference.
	 * @see #setColumnsAssignment(SQLAssignmentExpression)
	 */
	public SQLAssignmentExpression getColumnsAssignment() {
		// Derived from the container link. The result is non-null only while this column is held
		// through feature 34. A column contained by, say, an insert statement returns null here
		// even though eContainer is set.
		if (eContainerFeatureID != 34)
			return null;
		// The cast depends on feature 34 being recorded only with an SQLAssignmentExpression
		// container, which is what setColumnsAssignment and eInverseAdd case 34 record.
		return (SQLAssignmentExpression) eContainer;
	}

	/**
	 * Sets the value of the '<em>Columns Assignment</em>' container reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Columns Assignment</em>' container reference.
	 * @see #getColumnsAssignment()
	 */
	public void setColumnsAssignment(SQLAssignmentExpression value) {
		// Work is needed when the container object changes, or when the same object holds this
		// column through a different feature. Passing null while contained detaches the column
		// from whichever feature held it. Setting the current container again on feature 34, or
		// null while uncontained, only sends the touch notification in the else branch.
		if (value != eContainer || (eContainerFeatureID != 34 && value != null)) {
			// Stops the column from becoming a child of one of its own descendants. Walking up
			// from value would reach this object, which would create a containment cycle.
			if (EcoreUtil.isAncestor(this, value))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			// Notifications from detaching, attaching and setting the container are gathered in
			// one chain. Listeners only hear about the change once both ends agree.
			NotificationChain msgs = null;
			// The column leaves its old container first. eBasicRemoveFromContainer asks that
			// container to drop this column through the opposite feature that matches the stored
			// feature ID.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (value != null) {
				InternalEObject otherEnd = (InternalEObject) value;

				Class plugInClass = assignmentExpressionClass;
				// A missing interface class is rethrown as NoClassDefFoundError. That is an Error,
				// so ordinary exception handlers in callers do not catch it.
				if (plugInClass == null)
					try {
						plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLAssignmentExpression"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				assignmentExpressionClass = plugInClass;

				// Asks the new container to record this column under its own feature 1.
				// eBasicRemoveFromContainer case 34 passes the same 1 back when removing it, so
				// the two numbers must stay equal.
				msgs = otherEnd.eInverseAdd(this, 1, plugInClass, msgs);

			}
			// The container link is stored only after the opposite end has been updated. With
			// value null, this leaves the column uncontained but still tagged with feature 34.
			msgs = eBasicSetContainer((InternalEObject) value, 34, msgs);
			// The chain is null when no listener needed notifying and no step produced a
			// notification. In that case there is nothing to dispatch.
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, value, value));
	}

	/**
	 * Returns the value of the '<em><b>Insert Statement</b></em>' container reference.
	 * 
	 * @return the value of the '<em>Insert Statement</em>' container reference.
	 * @see #setInsertStatement(SQLInsertStatement)
	 */
	public SQLInsertStatement getInsertStatement() {
		// Non-null only while the container feature is 35, so a column held through any other
		// feature reports no insert statement.
		if (eContainerFeatureID != 35)
			return null;
		return (SQLInsertStatement) eContainer;
	}

	/**
	 * Sets the value of the '<em>Insert Statement</em>' container reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Insert Statement</em>' container reference.
	 * @see #getInsertStatement()
	 */
	public void setInsertStatement(SQLInsertStatement value) {
		// Same detach, inverse-add and set-container order as setColumnsAssignment, using this
		// object's feature 35.
		if (value != eContainer || (eContainerFeatureID != 35 && value != null)) {
			if (EcoreUtil.isAncestor(this, value))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (value != null) {
				InternalEObject otherEnd = (InternalEObject) value;

				Class plugInClass = insertStatementClass;
				if (plugInClass == null)
					try {
						plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLInsertStatement"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				insertStatementClass = plugInClass;

				// Opposite feature 4 on the insert statement. eBasicRemoveFromContainer case 35
				// uses the same number.
				msgs = otherEnd.eInverseAdd(this, 4, plugInClass, msgs);

			}
			msgs = eBasicSetContainer((InternalEObject) value, 35, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, value, value));
	}

	/**
	 * Returns the value of the '<em><b>Sql Table</b></em>' container reference.
	 * 
	 * @return the value of the '<em>Sql Table</em>' container reference.
	 * @see #setSqlTable(SQLTable)
	 */
	public SQLTable getSqlTable() {
		// Only the containing-table link, feature 36, is reported here. A table that is merely
		// referenced through setTable, feature 37, does not appear.
		if (eContainerFeatureID != 36)
			return null;
		return (SQLTable) eContainer;
	}

	/**
	 * Sets the value of the '<em>Sql Table</em>' container reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Sql Table</em>' container reference.
	 * @see #getSqlTable()
	 */
	public void setSqlTable(SQLTable value) {
		// Same steps as the other container setters. This one pairs with the table's feature 9,
		// while setTable talks to the same class through feature 10, so the two links stay
		// independent.
		if (value != eContainer || (eContainerFeatureID != 36 && value != null)) {
			if (EcoreUtil.isAncestor(this, value))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (value != null) {
				InternalEObject otherEnd = (InternalEObject) value;

				Class plugInClass = tableClass;
				if (plugInClass == null)
					try {
						plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLTable"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				tableClass = plugInClass;

				// Opposite feature 9 on SQLTable. eBasicRemoveFromContainer case 36 must pass the
				// same number when detaching.
				msgs = otherEnd.eInverseAdd(this, 9, plugInClass, msgs);

			}
			msgs = eBasicSetContainer((InternalEObject) value, 36, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, value, value));
	}

	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference, resolving it if it is a proxy.
	 * 
	 * @return the value of the '<em>Table</em>' reference.
	 * @see #isSetTable()
	 * @see #unsetTable()
	 * @see #setTable(SQLTable)
	 */
	public SQLTable getTable() {
		// Lazy proxy resolution. A table loaded as a proxy is replaced in the field by whatever
		// EcoreUtil.resolve returns, so later calls reuse the resolved object without resolving
		// again.
		if (table != null && table.eIsProxy()) {
			SQLTable oldTable = table;
			table = (SQLTable) EcoreUtil.resolve(table, this);
			// A RESOLVE notification is sent only when resolution actually produced a different
			// object.
			if (table != oldTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 37, oldTable, table));
			}
		}
		return table;
	}

	/**
	 * Returns the raw field without resolving proxies. eGet uses this when called with resolve set
	 * to false.
	 */
	public SQLTable basicGetTable() {
		return table;
	}

	/**
	 * Updates only this end of the two-way table link. Callers must update the table's side
	 * themselves, as setTable and eInverseAdd case 37 do before calling it.
	 */
	public NotificationChain basicSetTable(SQLTable newTable,
			NotificationChain msgs) {
		SQLTable oldTable = table;
		table = newTable;
		boolean oldTableESet = tableESet;
		// The set flag becomes true even when newTable is null, so isSetTable can tell "explicitly
		// set to null" apart from "never set or unset".
		tableESet = true;
		if (eNotificationRequired()) {
			// The last argument marks a change in set state. It is true only when the reference
			// was unset before, e.g. the first setTable call after construction.
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, 37, oldTable, newTable,
					!oldTableESet);
			// With no chain yet, this notification becomes the chain returned to the caller.
			// Otherwise it is appended, so everything is dispatched together.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Sets the value of the '<em>Table</em>' reference.
	 * 
	 * @param value
	 *            the new value of the '<em>Table</em>' reference.
	 * @see #isSetTable()
	 * @see #unsetTable()
	 * @see #getTable()
	 */
	public void setTable(SQLTable value) {
		// For a different table, the old table is told through its feature 10 to drop this column,
		// the new one through the same feature to add it, and only then is the field updated.
		// eInverseAdd and eInverseRemove case 37 on this side answer those same table calls.
		if (value != table) {
			NotificationChain msgs = null;
			// Reads the field directly rather than getTable, so an unresolved proxy receives the
			// removal call as it stands.
			if (table != null) {
				InternalEObject oldTable = (InternalEObject)table;
				Class plugInClass = tableClass;
				if (plugInClass == null)
					try {
						plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLTable"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				// Stores the looked-up Class so the second lookup below, and later calls, find it
				// already cached.
				tableClass = plugInClass;

				msgs = oldTable.eInverseRemove(this, 10, plugInClass, msgs);

			}
			// A null value skips the inverse add, so no table learns about this column. The field
			// is still cleared and the reference still marked set.
			if (value != null) {
				InternalEObject otherEnd = (InternalEObject) value;

				Class plugInClass = tableClass;
				if (plugInClass == null)
					try {
						plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLTable"); //$NON-NLS-1$
					}
					catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				tableClass = plugInClass;

				msgs = otherEnd.eInverseAdd(this, 10, plugInClass, msgs);

			}
			// The field update comes last and adds its SET notification to the same chain, which
			// is dispatched once.
			msgs = basicSetTable(value, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			// Same table again, including null over null. Nothing changes on the table's side, but
			// the reference becomes set. A SET notification with equal old and new values records
			// whether the set state changed.
			boolean oldTableESet = tableESet;
			tableESet = true;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, 37, value, value, !oldTableESet));
		}
	}

	/**
	 * Counterpart of basicSetTable for unsetting. It clears the field and the set flag without
	 * touching the table's side. eInverseRemove case 37 calls it when the table itself drops this
	 * column.
	 */
	public NotificationChain basicUnsetTable(NotificationChain msgs) {
		SQLTable oldTable = table;
		table = null;
		boolean oldTableESet = tableESet;
		tableESet = false;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.UNSET, 37, oldTable, null,
					oldTableESet);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Unsets the value of the '<em>Table</em>' reference.
	 * 
	 * @see #isSetTable()
	 * @see #getTable()
	 * @see #setTable(SQLTable)
	 */
	public void unsetTable() {
		// With a table present, the table is first asked to drop this column through feature 10,
		// then this end is cleared. Both notifications go out in one dispatch.
		if (table != null) {
			NotificationChain msgs = null;
			InternalEObject oldTable = (InternalEObject)table;
			Class plugInClass = tableClass;
			if (plugInClass == null)
				try {
					plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLTable"); //$NON-NLS-1$
				}
				catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
			tableClass = plugInClass;
			msgs = oldTable.eInverseRemove(this, 10, plugInClass, msgs);
			msgs = basicUnsetTable(msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else {
			// With no table, only the set flag changes. For example, after setTable(null), this
			// turns isSetTable from true to false and sends UNSET with null old and new values.
			boolean oldTableESet = tableESet;
			tableESet = false;
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.UNSET, 37, null, null, oldTableESet));
		}
	}

	/**
	 * Returns whether the value of the '<em>Table</em>' reference is set.
	 * 
	 * @return whether the value of the '<em>Table</em>' reference is set.
	 * @see #unsetTable()
	 * @see #getTable()
	 * @see #setTable(SQLTable)
	 */
	public boolean isSetTable() {
		// True after any setTable call, even setTable(null). False after construction, after
		// unsetTable, and after the table removes this column through eInverseRemove.
		return tableESet;
	}

	/**
	 * Features 2-32 and 34-36 are container references; 37 is the table reference.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class inverseClass, NotificationChain msgs) {
		// Non-negative IDs are numbered relative to inverseClass. eDerivedStructuralFeatureID
		// translates them into this class's own feature numbering before the switch.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			// In every container case the column leaves its current container, if any, and then
			// records otherEnd with that feature. Nothing is sent back to otherEnd, because
			// otherEnd started this call and updates its own side.
			case 2:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 2, msgs);
			case 3:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 3, msgs);
			case 4:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 4, msgs);
			case 5:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 5, msgs);
			case 6:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 6, msgs);
			case 7:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 7, msgs);
			case 8:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 8, msgs);
			case 9:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 9, msgs);
			case 10:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 10, msgs);
			case 11:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 11, msgs);
			case 12:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 12, msgs);
			case 13:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 13, msgs);
			case 14:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 14, msgs);
			case 15:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 15, msgs);
			case 16:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 16, msgs);
			case 17:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 17, msgs);
			case 18:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 18, msgs);
			case 19:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 19, msgs);
			case 20:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 20, msgs);
			case 21:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 21, msgs);
			case 22:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 22, msgs);
			case 23:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 23, msgs);
			case 24:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 24, msgs);
			case 25:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 25, msgs);
			case 26:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 26, msgs);
			case 27:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 27, msgs);
			case 28:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 28, msgs);
			case 29:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 29, msgs);
			case 30:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 30, msgs);
			case 31:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 31, msgs);
			case 32:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 32, msgs);
			case 34:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 34, msgs);
			case 35:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 35, msgs);
			case 36:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 36, msgs);
			case 37:
				// A table is adding this column on its side. The previous table, if any, is told
				// through feature 10 to drop this column, then the field is set without calling
				// back into otherEnd.
				if (table != null)
					{
						InternalEObject oldTable = (InternalEObject)table;
						Class plugInClass = tableClass;
						if (plugInClass == null)
							try {
								plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLTable"); //$NON-NLS-1$
							}
							catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						tableClass = plugInClass;
						msgs = oldTable.eInverseRemove(this, 10, plugInClass, msgs);
					}
				// otherEnd must be an SQLTable; any other object makes the cast throw
				// ClassCastException.
				return basicSetTable((SQLTable)otherEnd, msgs);
			default:
				// IDs not handled above, including the attributes 0, 1 and 33, go to EMF's dynamic
				// handling.
				return eDynamicInverseAdd(otherEnd, featureID, inverseClass, msgs);
			}
		}

		// A negative featureID means the container's feature has no opposite. EMF encodes it as -1
		// minus the container's feature number, and this code stores that value as is;
		// eBasicRemoveFromContainer decodes it later.
		if (eContainer != null) {
			msgs = eBasicRemoveFromContainer(msgs);
		}
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class inverseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, inverseClass)) {
			// Container cases only clear the container link and keep the feature number. Getters
			// such as getColumnsAssignment then return null, because eContainer is null.
			case 2:
				return eBasicSetContainer(null, 2, msgs);
			case 3:
				return eBasicSetContainer(null, 3, msgs);
			case 4:
				return eBasicSetContainer(null, 4, msgs);
			case 5:
				return eBasicSetContainer(null, 5, msgs);
			case 6:
				return eBasicSetContainer(null, 6, msgs);
			case 7:
				return eBasicSetContainer(null, 7, msgs);
			case 8:
				return eBasicSetContainer(null, 8, msgs);
			case 9:
				return eBasicSetContainer(null, 9, msgs);
			case 10:
				return eBasicSetContainer(null, 10, msgs);
			case 11:
				return eBasicSetContainer(null, 11, msgs);
			case 12:
				return eBasicSetContainer(null, 12, msgs);
			case 13:
				return eBasicSetContainer(null, 13, msgs);
			case 14:
				return eBasicSetContainer(null, 14, msgs);
			case 15:
				return eBasicSetContainer(null, 15, msgs);
			case 16:
				return eBasicSetContainer(null, 16, msgs);
			case 17:
				return eBasicSetContainer(null, 17, msgs);
			case 18:
				return eBasicSetContainer(null, 18, msgs);
			case 19:
				return eBasicSetContainer(null, 19, msgs);
			case 20:
				return eBasicSetContainer(null, 20, msgs);
			case 21:
				return eBasicSetContainer(null, 21, msgs);
			case 22:
				return eBasicSetContainer(null, 22, msgs);
			case 23:
				return eBasicSetContainer(null, 23, msgs);
			case 24:
				return eBasicSetContainer(null, 24, msgs);
			case 25:
				return eBasicSetContainer(null, 25, msgs);
			case 26:
				return eBasicSetContainer(null, 26, msgs);
			case 27:
				return eBasicSetContainer(null, 27, msgs);
			case 28:
				return eBasicSetContainer(null, 28, msgs);
			case 29:
				return eBasicSetContainer(null, 29, msgs);
			case 30:
				return eBasicSetContainer(null, 30, msgs);
			case 31:
				return eBasicSetContainer(null, 31, msgs);
			case 32:
				return eBasicSetContainer(null, 32, msgs);
			case 34:
				return eBasicSetContainer(null, 34, msgs);
			case 35:
				return eBasicSetContainer(null, 35, msgs);
			case 36:
				return eBasicSetContainer(null, 36, msgs);
			case 37:
				// The table is dropping this column, so the reference is unset rather than set to
				// null, and isSetTable becomes false.
				return basicUnsetTable(msgs);
			default:
				// Any other ID is handed to EMF's dynamic removal.
				return eDynamicInverseRemove(otherEnd, featureID, inverseClass, msgs);
			}
		}
		// Negative IDs come from a container feature with no opposite. The link is cleared while
		// keeping the encoded number.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Removes this column from its container through the container's opposite feature.
	 */
	public NotificationChain eBasicRemoveFromContainer(
			NotificationChain msgs) {
		// A non-negative container feature ID names the feature through which the container holds
		// this column. Each case asks the container, through eInverseRemove, to drop the column
		// from its own feature that pairs with that ID.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			// Container features 2 and 34 both use SQLAssignmentExpression, but they pair with
			// different opposite features, 3 here and 1 in case 34.
			case 2:

				{
					InternalEObject container = eContainer;

					Class plugInClass = assignmentExpressionClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLAssignmentExpression"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					assignmentExpressionClass = plugInClass;

					// Returns straight away. The caller, not this method, then sets the new
					// container and dispatches the chain.
					return container.eInverseRemove(this, 3, plugInClass, msgs);
				}

			case 3:

				{
					InternalEObject container = eContainer;

					Class plugInClass = callStatementClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLCallStatement"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					callStatementClass = plugInClass;

					return container.eInverseRemove(this, 2, plugInClass, msgs);
				}

			case 4:

				{
					InternalEObject container = eContainer;

					Class plugInClass = valuesRowClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValuesRow"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					valuesRowClass = plugInClass;

					return container.eInverseRemove(this, 1, plugInClass, msgs);
				}

			case 5:

				{
					InternalEObject container = eContainer;

					Class plugInClass = orderByExpressionClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLOrderByExpression"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					orderByExpressionClass = plugInClass;

					return container.eInverseRemove(this, 2, plugInClass, msgs);
				}

			case 6:

				{
					InternalEObject container = eContainer;

					Class plugInClass = resultColumnClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLResultColumn"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					resultColumnClass = plugInClass;

					return container.eInverseRemove(this, 2, plugInClass, msgs);
				}

			case 7:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateBasicClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBasic"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateBasicClass = plugInClass;

					return container.eInverseRemove(this, 14, plugInClass, msgs);
				}

			// Same container class as case 7, but opposite feature 15 instead of 14.
			case 8:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateBasicClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBasic"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateBasicClass = plugInClass;

					return container.eInverseRemove(this, 15, plugInClass, msgs);
				}

			case 9:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateLikeClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateLike"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateLikeClass = plugInClass;

					return container.eInverseRemove(this, 14, plugInClass, msgs);
				}

			// Shares the predicateLikeClass cache with cases 9 and 31. The three differ only in
			// opposite features 15, 14 and 16.
			case 10:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateLikeClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateLike"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateLikeClass = plugInClass;

					return container.eInverseRemove(this, 15, plugInClass, msgs);
				}

			case 11:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateNullClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateNull"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateNullClass = plugInClass;

					return container.eInverseRemove(this, 14, plugInClass, msgs);
				}

			case 12:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateInValueListClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueList"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateInValueListClass = plugInClass;

					return container.eInverseRemove(this, 14, plugInClass, msgs);
				}

			case 13:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateInValueListClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueList"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateInValueListClass = plugInClass;

					return container.eInverseRemove(this, 15, plugInClass, msgs);
				}

			case 14:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateInValueRowSelectClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateInValueRowSelectClass = plugInClass;

					return container.eInverseRemove(this, 14, plugInClass, msgs);
				}

			case 15:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateInValueSelectClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueSelect"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateInValueSelectClass = plugInClass;

					return container.eInverseRemove(this, 15, plugInClass, msgs);
				}

			case 16:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateQuantifiedRowSelectClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateQuantifiedRowSelectClass = plugInClass;

					return container.eInverseRemove(this, 15, plugInClass, msgs);
				}

			case 17:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateQuantifiedValueSelectClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateQuantifiedValueSelectClass = plugInClass;

					return container.eInverseRemove(this, 16, plugInClass, msgs);
				}

			case 18:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateBetweenClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBetween"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateBetweenClass = plugInClass;

					return container.eInverseRemove(this, 14, plugInClass, msgs);
				}

			// Cases 18, 19 and 20 all use SQLPredicateBetween, with opposite features 14, 15 and
			// 16 respectively.
			case 19:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateBetweenClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBetween"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateBetweenClass = plugInClass;

					return container.eInverseRemove(this, 15, plugInClass, msgs);
				}

			case 20:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateBetweenClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBetween"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateBetweenClass = plugInClass;

					return container.eInverseRemove(this, 16, plugInClass, msgs);
				}

			case 21:

				{
					InternalEObject container = eContainer;

					Class plugInClass = valueExpressionCastClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCast"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					valueExpressionCastClass = plugInClass;

					return container.eInverseRemove(this, 36, plugInClass, msgs);
				}

			case 22:

				{
					InternalEObject container = eContainer;

					Class plugInClass = valueExpressionFunctionClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionFunction"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					valueExpressionFunctionClass = plugInClass;

					return container.eInverseRemove(this, 37, plugInClass, msgs);
				}

			case 23:

				{
					InternalEObject container = eContainer;

					Class plugInClass = valueExpressionCombinedClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCombined"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					valueExpressionCombinedClass = plugInClass;

					return container.eInverseRemove(this, 34, plugInClass, msgs);
				}

			case 24:

				{
					InternalEObject container = eContainer;

					Class plugInClass = valueExpressionCombinedClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCombined"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					valueExpressionCombinedClass = plugInClass;

					return container.eInverseRemove(this, 35, plugInClass, msgs);
				}

			case 25:

				{
					InternalEObject container = eContainer;

					Class plugInClass = groupingExpressionClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLGroupingExpression"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					groupingExpressionClass = plugInClass;

					return container.eInverseRemove(this, 2, plugInClass, msgs);
				}

			case 26:

				{
					InternalEObject container = eContainer;

					Class plugInClass = caseElseClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					caseElseClass = plugInClass;

					return container.eInverseRemove(this, 1, plugInClass, msgs);
				}

			case 27:

				{
					InternalEObject container = eContainer;

					Class plugInClass = caseSimpleClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					caseSimpleClass = plugInClass;

					return container.eInverseRemove(this, 35, plugInClass, msgs);
				}

			case 28:

				{
					InternalEObject container = eContainer;

					Class plugInClass = caseSimpleContentClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					caseSimpleContentClass = plugInClass;

					return container.eInverseRemove(this, 1, plugInClass, msgs);
				}

			case 29:

				{
					InternalEObject container = eContainer;

					Class plugInClass = caseSimpleContentClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					caseSimpleContentClass = plugInClass;

					return container.eInverseRemove(this, 2, plugInClass, msgs);
				}

			case 30:

				{
					InternalEObject container = eContainer;

					Class plugInClass = caseSearchContentClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					caseSearchContentClass = plugInClass;

					return container.eInverseRemove(this, 35, plugInClass, msgs);
				}

			case 31:

				{
					InternalEObject container = eContainer;

					Class plugInClass = predicateLikeClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateLike"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					predicateLikeClass = plugInClass;

					return container.eInverseRemove(this, 16, plugInClass, msgs);
				}

			case 32:

				{
					InternalEObject container = eContainer;

					Class plugInClass = labeledDurationClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					labeledDurationClass = plugInClass;

					return container.eInverseRemove(this, 34, plugInClass, msgs);
				}

			// Must match the feature 1 that setColumnsAssignment passes to eInverseAdd, or the
			// assignment expression would be asked to remove a column it stored elsewhere.
			case 34:

				{
					InternalEObject container = eContainer;

					Class plugInClass = assignmentExpressionClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLAssignmentExpression"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					assignmentExpressionClass = plugInClass;

					return container.eInverseRemove(this, 1, plugInClass, msgs);
				}

			case 35:

				{
					InternalEObject container = eContainer;

					Class plugInClass = insertStatementClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLInsertStatement"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					insertStatementClass = plugInClass;

					// Pairs with the 4 used by setInsertStatement.
					return container.eInverseRemove(this, 4, plugInClass, msgs);
				}

			case 36:

				{
					InternalEObject container = eContainer;

					Class plugInClass = tableClass;
					if (plugInClass == null)
						try {
							plugInClass = Class.forName("com.ibm.etools.sqlquery2.SQLTable"); //$NON-NLS-1$
						}
						catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					tableClass = plugInClass;

					// Pairs with the 9 used by setSqlTable, not the 10 used for the table
					// reference.
					return container.eInverseRemove(this, 9, plugInClass, msgs);
				}

			default:
				// Container IDs not listed here are handed to EMF's dynamic container removal.
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a negative ID, -1 - eContainerFeatureID recovers the container's own feature number,
		// e.g. a stored -5 becomes 4. inverseClass is null because that number is already in the
		// container's own numbering.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective getter that maps each derived feature ID to its typed accessor, so EMF's generic
	 * API returns the same values as the typed methods.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		// IDs 0 and 1 are plain attributes and 33 is the name. eSet, eUnset and eIsSet use the
		// same layout.
		case 0:
			return getUnaryOperator();
		case 1:
			// Boxes the primitive flag as one of the two shared Boolean constants.
			return isParen() ? Boolean.TRUE : Boolean.FALSE;
		case 2:
			return getAssignment();
		case 3:
			return getCallStatement();
		case 4:
			return getValueRow();
		case 5:
			return getOrderBy();
		case 6:
			return getResultColumn();
		case 7:
			return getBasicRight();
		case 8:
			return getBasicLeft();
		case 9:
			return getLikePattern();
		case 10:
			return getLikeMatching();
		case 11:
			return getPredicateNull();
		case 12:
			return getInListRight();
		case 13:
			return getInListLeft();
		case 14:
			return getInRowLeft();
		case 15:
			return getInValueLeft();
		case 16:
			return getQuantifiedRowLeft();
		case 17:
			return getQuantifiedValueLeft();
		case 18:
			return getBetweenLeft();
		case 19:
			return getBetweenRight1();
		case 20:
			return getBetweenRight2();
		case 21:
			return getCast();
		case 22:
			return getFunction();
		case 23:
			return getCombinedLeft();
		case 24:
			return getCombinedRight();
		case 25:
			return getGrouping();
		case 26:
			return getCaseElse();
		case 27:
			return getSimple();
		case 28:
			return getWhenSimpleContent();
		case 29:
			return getResultSimpleContent();
		case 30:
			return getSearchContent();
		case 31:
			return getLikeEscape();
		case 32:
			return getLabeledDuration();
		case 33:
			return getName();
		case 34:
			return getColumnsAssignment();
		case 35:
			return getInsertStatement();
		case 36:
			return getSqlTable();
		case 37:
			// With resolve false the raw field comes back, possibly an unresolved proxy, and no
			// RESOLVE notification can be sent.
			if (resolve)
				return getTable();
			return basicGetTable();
		}
		// Features not numbered in this class are read through EMF's dynamic storage.
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * newValue must already have the feature's type. A wrong type makes the cast throw
	 * ClassCastException, and for feature 1 a null value throws NullPointerException when unboxed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
			return;
		case 1:
			setParen(((Boolean)newValue).booleanValue());
			return;
		case 2:
			setAssignment((SQLAssignmentExpression)newValue);
			return;
		case 3:
			setCallStatement((SQLCallStatement)newValue);
			return;
		case 4:
			setValueRow((SQLValuesRow)newValue);
			return;
		case 5:
			setOrderBy((SQLOrderByExpression)newValue);
			return;
		case 6:
			setResultColumn((SQLResultColumn)newValue);
			return;
		case 7:
			setBasicRight((SQLPredicateBasic)newValue);
			return;
		case 8:
			setBasicLeft((SQLPredicateBasic)newValue);
			return;
		case 9:
			setLikePattern((SQLPredicateLike)newValue);
			return;
		case 10:
			setLikeMatching((SQLPredicateLike)newValue);
			return;
		case 11:
			setPredicateNull((SQLPredicateNull)newValue);
			return;
		case 12:
			setInListRight((SQLPredicateInValueList)newValue);
			return;
		case 13:
			setInListLeft((SQLPredicateInValueList)newValue);
			return;
		case 14:
			setInRowLeft((SQLPredicateInValueRowSelect)newValue);
			return;
		case 15:
			setInValueLeft((SQLPredicateInValueSelect)newValue);
			return;
		case 16:
			setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)newValue);
			return;
		case 17:
			setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)newValue);
			return;
		case 18:
			setBetweenLeft((SQLPredicateBetween)newValue);
			return;
		case 19:
			setBetweenRight1((SQLPredicateBetween)newValue);
			return;
		case 20:
			setBetweenRight2((SQLPredicateBetween)newValue);
			return;
		case 21:
			setCast((SQLValueExpressionCast)newValue);
			return;
		case 22:
			setFunction((SQLValueExpressionFunction)newValue);
			return;
		case 23:
			setCombinedLeft((SQLValueExpressionCombined)newValue);
			return;
		case 24:
			setCombinedRight((SQLValueExpressionCombined)newValue);
			return;
		case 25:
			setGrouping((SQLGroupingExpression)newValue);
			return;
		case 26:
			setCaseElse((SQLValueExpressionCaseElse)newValue);
			return;
		case 27:
			setSimple((SQLValueExpressionCaseSimple)newValue);
			return;
		case 28:
			setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
			return;
		case 29:
			setResultSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
			return;
		case 30:
			setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
			return;
		case 31:
			setLikeEscape((SQLPredicateLike)newValue);
			return;
		case 32:
			setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
			return;
		case 33:
			// The value is cast to String and stored through setName, so a notification with
			// feature 33 follows.
			setName((String)newValue);
			return;
		case 34:
			setColumnsAssignment((SQLAssignmentExpression)newValue);
			return;
		case 35:
			setInsertStatement((SQLInsertStatement)newValue);
			return;
		case 36:
			setSqlTable((SQLTable)newValue);
			return;
		case 37:
			// Goes through setTable, so the table's side is updated and the reference becomes set,
			// even when newValue is null.
			setTable((SQLTable)newValue);
			return;
		}
		// Features not numbered in this class are written through EMF's dynamic storage.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to its default: container references to null, the unary operator and
	 * name to their EDEFAULT constants, and paren to false.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
			return;
		case 1:
			setParen(false);
			return;
		case 2:
			setAssignment((SQLAssignmentExpression)null);
			return;
		case 3:
			setCallStatement((SQLCallStatement)null);
			return;
		case 4:
			setValueRow((SQLValuesRow)null);
			return;
		case 5:
			setOrderBy((SQLOrderByExpression)null);
			return;
		case 6:
			setResultColumn((SQLResultColumn)null);
			return;
		case 7:
			setBasicRight((SQLPredicateBasic)null);
			return;
		case 8:
			setBasicLeft((SQLPredicateBasic)null);
			return;
		case 9:
			setLikePattern((SQLPredicateLike)null);
			return;
		case 10:
			setLikeMatching((SQLPredicateLike)null);
			return;
		case 11:
			setPredicateNull((SQLPredicateNull)null);
			return;
		case 12:
			setInListRight((SQLPredicateInValueList)null);
			return;
		case 13:
			setInListLeft((SQLPredicateInValueList)null);
			return;
		case 14:
			setInRowLeft((SQLPredicateInValueRowSelect)null);
			return;
		case 15:
			setInValueLeft((SQLPredicateInValueSelect)null);
			return;
		case 16:
			setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)null);
			return;
		case 17:
			setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)null);
			return;
		case 18:
			setBetweenLeft((SQLPredicateBetween)null);
			return;
		case 19:
			setBetweenRight1((SQLPredicateBetween)null);
			return;
		case 20:
			setBetweenRight2((SQLPredicateBetween)null);
			return;
		case 21:
			setCast((SQLValueExpressionCast)null);
			return;
		case 22:
			setFunction((SQLValueExpressionFunction)null);
			return;
		case 23:
			setCombinedLeft((SQLValueExpressionCombined)null);
			return;
		case 24:
			setCombinedRight((SQLValueExpressionCombined)null);
			return;
		case 25:
			setGrouping((SQLGroupingExpression)null);
			return;
		case 26:
			setCaseElse((SQLValueExpressionCaseElse)null);
			return;
		case 27:
			setSimple((SQLValueExpressionCaseSimple)null);
			return;
		case 28:
			setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)null);
			return;
		case 29:
			setResultSimpleContent((SQLValueExpressionCaseSimpleContent)null);
			return;
		case 30:
			setSearchContent((SQLValueExpressionCaseSearchContent)null);
			return;
		case 31:
			setLikeEscape((SQLPredicateLike)null);
			return;
		case 32:
			setLabeledDuration((SQLValueExpressionLabeledDuration)null);
			return;
		case 33:
			setName(NAME_EDEFAULT);
			return;
		case 34:
			setColumnsAssignment((SQLAssignmentExpression)null);
			return;
		case 35:
			setInsertStatement((SQLInsertStatement)null);
			return;
		case 36:
			setSqlTable((SQLTable)null);
			return;
		case 37:
			// Unlike eSet with null, this calls unsetTable, so eIsSet for feature 37 reports false
			// afterwards.
			unsetTable();
			return;
		}
		// Features not numbered in this class are cleared through EMF's dynamic storage.
		eDynamicUnset(eFeature);
	}

	/**
	 * A container feature counts as set whenever its typed getter returns non-null, that is, only
	 * while the column is held through that exact feature.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Compared by reference against the default constant.
			return unaryOperator != UNARY_OPERATOR_EDEFAULT;
		case 1:
			// The default is false, so the flag's value is itself the answer.
			return paren;
		case 2:
			return getAssignment() != null;
		case 3:
			return getCallStatement() != null;
		case 4:
			return getValueRow() != null;
		case 5:
			return getOrderBy() != null;
		case 6:
			return getResultColumn() != null;
		case 7:
			return getBasicRight() != null;
		case 8:
			return getBasicLeft() != null;
		case 9:
			return getLikePattern() != null;
		case 10:
			return getLikeMatching() != null;
		case 11:
			return getPredicateNull() != null;
		case 12:
			return getInListRight() != null;
		case 13:
			return getInListLeft() != null;
		case 14:
			return getInRowLeft() != null;
		case 15:
			return getInValueLeft() != null;
		case 16:
			return getQuantifiedRowLeft() != null;
		case 17:
			return getQuantifiedValueLeft() != null;
		case 18:
			return getBetweenLeft() != null;
		case 19:
			return getBetweenRight1() != null;
		case 20:
			return getBetweenRight2() != null;
		case 21:
			return getCast() != null;
		case 22:
			return getFunction() != null;
		case 23:
			return getCombinedLeft() != null;
		case 24:
			return getCombinedRight() != null;
		case 25:
			return getGrouping() != null;
		case 26:
			return getCaseElse() != null;
		case 27:
			return getSimple() != null;
		case 28:
			return getWhenSimpleContent() != null;
		case 29:
			return getResultSimpleContent() != null;
		case 30:
			return getSearchContent() != null;
		case 31:
			return getLikeEscape() != null;
		case 32:
			return getLabeledDuration() != null;
		case 33:
			// NAME_EDEFAULT is null, so this reduces to name != null. An empty name therefore
			// counts as set.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 34:
			return getColumnsAssignment() != null;
		case 35:
			return getInsertStatement() != null;
		case 36:
			return getSqlTable() != null;
		case 37:
			// Reports the set flag, not the value. After setTable(null) this is true even though
			// getTable() returns null.
			return isSetTable();
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the superclass form, without the name.
		if (eIsProxy())
			return super.toString();

		// Otherwise the superclass text comes first and the name is appended, e.g. a column named
		// SALARY ends with " (name: SALARY)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}

}
