/*
 * Builds and serves the Ecore metamodel of an SQL statement tree. It defines one EClass per
 * statement, query, table, predicate, value-expression and grouping node, plus ten EEnums for
 * operators and kinds. The static init() obtains or constructs the package object and then runs
 * two phases over it and three dependency packages. First every package runs
 * createPackageContents, which makes bare classifiers and features under fixed numeric IDs. Only
 * then does each run initializePackageContents, which wires supertypes, types, bounds, opposite
 * ends and enum literals. The accessors read meta objects back from the fields and by position
 * from each class's feature lists, so before creation they return null or throw.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.impl.RDBSchemaPackageImpl;
import com.ibm.etools.rlogic.RLogicPackage;
import com.ibm.etools.rlogic.impl.RLogicPackageImpl;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.impl.SQLQueryPackageImpl;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLCursorReference;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLGroup;
import com.ibm.etools.sqlquery2.SQLGroupBySpecification;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElement;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementExpression;
import com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist;
import com.ibm.etools.sqlquery2.SQLHostVariable;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicate;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateComparisonOperator;
import com.ibm.etools.sqlquery2.SQLPredicateExists;
import com.ibm.etools.sqlquery2.SQLPredicateIn;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantified;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedType;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQueryCombined;
import com.ibm.etools.sqlquery2.SQLQueryCombinedOperator;
import com.ibm.etools.sqlquery2.SQLQueryContext;
import com.ibm.etools.sqlquery2.SQLQueryElement;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLQueryStatement;
import com.ibm.etools.sqlquery2.SQLQueryValues;
import com.ibm.etools.sqlquery2.SQLRLStoredProcedure;
import com.ibm.etools.sqlquery2.SQLResult;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLResultTableAllColumns;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombinedOperator;
import com.ibm.etools.sqlquery2.SQLStatement;
import com.ibm.etools.sqlquery2.SQLSuperGroup;
import com.ibm.etools.sqlquery2.SQLSuperGroupElement;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementExpression;
import com.ibm.etools.sqlquery2.SQLSuperGroupElementSublist;
import com.ibm.etools.sqlquery2.SQLSuperGroupType;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableJoinedOperator;
import com.ibm.etools.sqlquery2.SQLTableRDBTable;
import com.ibm.etools.sqlquery2.SQLTableRLFunction;
import com.ibm.etools.sqlquery2.SQLTableReference;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpression;
import com.ibm.etools.sqlquery2.SQLValueExpressionCase;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearch;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombinedOperator;
import com.ibm.etools.sqlquery2.SQLValueExpressionDefault;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDurationType;
import com.ibm.etools.sqlquery2.SQLValueExpressionNull;
import com.ibm.etools.sqlquery2.SQLValueExpressionScalarSelect;
import com.ibm.etools.sqlquery2.SQLValueExpressionSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariable;
import com.ibm.etools.sqlquery2.SQLValueExpressionVariableType;
import com.ibm.etools.sqlquery2.SQLValuesRow;
import org.eclipse.emf.ecore.EOperation;

/**
 * Implementation of the SQLQuery2 model package: holds the EClasses and EEnums
 * of the model and gives access to their attributes and references.
 */
/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>and each enum</li>
 * </ul>
 * 
 */
public class SQLQuery2PackageImpl extends EPackageImpl implements SQLQuery2Package {
	/**
	 * Each of these fields holds the meta object for one modelled class and stays null until
	 * createPackageContents assigns it. Before that call, the getters that return a field directly
	 * give null, and the feature getters, which index into these objects, throw
	 * NullPointerException. The isCreated guard lets the assignments happen only in one run per
	 * package object.
	 */
	private EClass sqlStatementEClass = null; // SQLStatement
	private EClass sqlCallStatementEClass = null; // SQLCallStatement
	private EClass sqlDeleteStatementEClass = null; // SQLDeleteStatement
	private EClass sqlInsertStatementEClass = null; // SQLInsertStatement
	private EClass sqlQueryStatementEClass = null; // SQLQueryStatement
	private EClass sqlUpdateStatementEClass = null; // SQLUpdateStatement
	private EClass sqlAssignmentExpressionEClass = null; // SQLAssignmentExpression
	private EClass sqlCursorReferenceEClass = null; // SQLCursorReference
	private EClass sqlSearchConditionEClass = null; // SQLSearchCondition
	/**
	 * Assigned classifier ID 9. Because initializePackageContents makes SQLQuery a subtype of
	 * SQLTable, this class inherits eleven features before its own, which shifts every ID in its
	 * subtypes.
	 */
	private EClass sqlQueryEClass = null; // SQLQuery
	/**
	 * Assigned classifier ID 10. It carries 33 features, more than any other class here, and its
	 * subtypes number their own features from 33 upward.
	 */
	private EClass sqlValueExpressionEClass = null; // SQLValueExpression
	private EClass sqlQueryExtendedEClass = null; // SQLQueryExtended
	private EClass sqlValuesRowEClass = null; // SQLValuesRow
	private EClass sqlQueryValuesEClass = null; // SQLQueryValues
	private EClass sqlTableReferenceEClass = null; // SQLTableReference
	/**
	 * Assigned classifier ID 15. Its five inherited SQLTableReference features plus its own six
	 * make the base of 11 used by SQLQuery, SQLTableJoined, SQLTableWithTable and the two table
	 * subtypes at the end.
	 */
	private EClass sqlTableEClass = null; // SQLTable
	private EClass sqlTableJoinedEClass = null; // SQLTableJoined
	private EClass sqlTableWithTableEClass = null; // SQLTableWithTable
	private EClass sqlPredicateEClass = null; // SQLPredicate
	private EClass sqlSearchConditionCombinedEClass = null; // SQLSearchConditionCombined
	private EClass sqlOrderByExpressionEClass = null; // SQLOrderByExpression
	private EClass sqlQueryCombinedEClass = null; // SQLQueryCombined
	private EClass sqlQuerySelectEClass = null; // SQLQuerySelect
	private EClass sqlGroupBySpecificationEClass = null; // SQLGroupBySpecification
	private EClass sqlResultEClass = null; // SQLResult
	private EClass sqlResultTableAllColumnsEClass = null; // SQLResultTableAllColumns
	private EClass sqlResultColumnEClass = null; // SQLResultColumn
	private EClass sqlHostVariableEClass = null; // SQLHostVariable
	private EClass sqlPredicateBasicEClass = null; // SQLPredicateBasic
	private EClass sqlPredicateQuantifiedEClass = null; // SQLPredicateQuantified
	private EClass sqlPredicateBetweenEClass = null; // SQLPredicateBetween
	private EClass sqlPredicateExistsEClass = null; // SQLPredicateExists
	private EClass sqlPredicateInEClass = null; // SQLPredicateIn
	private EClass sqlPredicateLikeEClass = null; // SQLPredicateLike
	private EClass sqlPredicateNullEClass = null; // SQLPredicateNull
	private EClass sqlPredicateQuantifiedValueSelectEClass = null; // SQLPredicateQuantifiedValueSelect
	private EClass sqlPredicateQuantifiedRowSelectEClass = null; // SQLPredicateQuantifiedRowSelect
	private EClass sqlPredicateInValueSelectEClass = null; // SQLPredicateInValueSelect
	private EClass sqlPredicateInValueListEClass = null; // SQLPredicateInValueList
	private EClass sqlPredicateInValueRowSelectEClass = null; // SQLPredicateInValueRowSelect
	private EClass sqlValueExpressionSimpleEClass = null; // SQLValueExpressionSimple
	private EClass sqlValueExpressionColumnEClass = null; // SQLValueExpressionColumn
	private EClass sqlValueExpressionVariableEClass = null; // SQLValueExpressionVariable
	private EClass sqlValueExpressionScalarSelectEClass = null; // SQLValueExpressionScalarSelect
	private EClass sqlValueExpressionLabeledDurationEClass = null; // SQLValueExpressionLabeledDuration
	private EClass sqlValueExpressionCaseEClass = null; // SQLValueExpressionCase
	private EClass sqlValueExpressionCastEClass = null; // SQLValueExpressionCast
	private EClass sqlValueExpressionNullEClass = null; // SQLValueExpressionNull
	private EClass sqlValueExpressionDefaultEClass = null; // SQLValueExpressionDefault
	private EClass sqlValueExpressionFunctionEClass = null; // SQLValueExpressionFunction
	private EClass sqlValueExpressionCombinedEClass = null; // SQLValueExpressionCombined
	private EClass sqlGroupingSetsEClass = null; // SQLGroupingSets
	private EClass sqlGroupEClass = null; // SQLGroup
	private EClass sqlGroupingSetsElementEClass = null; // SQLGroupingSetsElement
	private EClass sqlGroupingSetsElementSublistEClass = null; // SQLGroupingSetsElementSublist
	private EClass sqlGroupingSetsElementExpressionEClass = null; // SQLGroupingSetsElementExpression
	private EClass sqlSuperGroupEClass = null; // SQLSuperGroup
	private EClass sqlGroupingExpressionEClass = null; // SQLGroupingExpression
	private EClass sqlSuperGroupElementEClass = null; // SQLSuperGroupElement
	private EClass sqlSuperGroupElementSublistEClass = null; // SQLSuperGroupElementSublist
	private EClass sqlSuperGroupElementExpressionEClass = null; // SQLSuperGroupElementExpression
	private EClass sqlValueExpressionCaseSearchEClass = null; // SQLValueExpressionCaseSearch
	private EClass sqlValueExpressionCaseSimpleEClass = null; // SQLValueExpressionCaseSimple
	private EClass sqlValueExpressionCaseElseEClass = null; // SQLValueExpressionCaseElse
	private EClass sqlValueExpressionCaseSearchContentEClass = null; // SQLValueExpressionCaseSearchContent
	private EClass sqlValueExpressionCaseSimpleContentEClass = null; // SQLValueExpressionCaseSimpleContent

	/**
	 * Classifier ID 66. Its single reference, statement, is initialised as a 0..1 containment
	 * whose opposite is SQLStatement.root, so one root object owns at most one statement.
	 */
	private EClass sqlRootEClass = null; // SQLRoot

	/**
	 * Classifier ID 67. Its callStatement reference is the back end of SQLCallStatement.procedure,
	 * which is a required 1..1 containment on the call side.
	 */
	private EClass sqlrlStoredProcedureEClass = null; // SQLRLStoredProcedure
	private EClass sqlTableRDBTableEClass = null; // SQLTableRDBTable
	private EClass sqlTableRLFunctionEClass = null; // SQLTableRLFunction
	/**
	 * Classifier ID 70. It is later initialised as both abstract and an interface with no
	 * structural features, carrying only two getSQL operations.
	 */
	private EClass sqlQueryElementEClass = null; // SQLQueryElement
	private EClass sqlQueryContextEClass = null; // SQLQueryContext
	/**
	 * The enum fields are assigned by createEEnum with classifier IDs 72 to 81, continuing after
	 * the classes numbered 0 to 71. Their literals are added only in initializePackageContents, so
	 * between the two phases each EEnum exists but lists no literals.
	 */
	private EEnum sqlSuperGroupTypeEEnum = null; // SQLSuperGroupType
	private EEnum sqlPredicateQuantifiedTypeEEnum = null; // SQLPredicateQuantifiedType
	private EEnum sqlPredicateComparisonOperatorEEnum = null; // SQLPredicateComparisonOperator
	private EEnum sqlSearchConditionCombinedOperatorEEnum = null; // SQLSearchConditionCombinedOperator
	private EEnum sqlTableJoinedOperatorEEnum = null; // SQLTableJoinedOperator
	private EEnum sqlValueExpressionVariableTypeEEnum = null; // SQLValueExpressionVariableType
	private EEnum sqlQueryCombinedOperatorEEnum = null; // SQLQueryCombinedOperator
	private EEnum sqlValueExpressionUnaryOperatorEEnum = null; // SQLValueExpressionUnaryOperator
	private EEnum sqlValueExpressionCombinedOperatorEEnum = null; // SQLValueExpressionCombinedOperator
	private EEnum sqlValueExpressionLabeledDurationTypeEEnum = null; // SQLValueExpressionLabeledDurationType

	/**
	 * Creates the package for its namespace URI with the SQLQuery2 factory.
	 * Use {@link #init init()} to obtain the initialized package.
	 */
	private SQLQuery2PackageImpl() {
		// Passes the namespace URI and the generated factory singleton to EPackageImpl.
		// getSQLQuery2Factory later casts getEFactoryInstance() back to SQLQuery2Factory and
		// relies on it being this factory. The constructor is private, so callers go through
		// init(), which checks the registry before constructing anything.
		super("http:///com/ibm/etools/sqlquery2.ecore", SQLQuery2Factory.eINSTANCE);
	}

	/**
	 * Static, so it belongs to the class rather than to one package object. Once it is true,
	 * init() stops constructing, creating or initialising and only answers from the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the registered package, or creates, registers and initializes it
	 * together with the packages it depends on.
	 */
	public static SQLQuery2Package init() {
		// A repeated call skips all work and reads the package back from the global EPackage
		// registry under the namespace URI. The result is whatever object is registered under that
		// key at the moment of the call.
		if (isInited)
			return (SQLQuery2Package) EPackage.Registry.INSTANCE.get("http:///com/ibm/etools/sqlquery2.ecore");

		// Obtain or create and register package
		SQLQuery2PackageImpl theSQLQuery2Package = (SQLQuery2PackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery2.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery2.ecore") : new SQLQuery2PackageImpl());

		// The flag is raised before the dependency packages are obtained and before either phase
		// runs. Any call to init() from this point on, including one triggered while those
		// packages are being looked up, therefore takes the early return instead of starting the
		// sequence again.
		isInited = true;

		// Initialize simple dependencies
		RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rdbschema.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rdbschema.ecore") : RDBSchemaPackage.eINSTANCE);
		// Each dependency comes from the registry if something is registered under its URI, and
		// otherwise from the interface's eINSTANCE. In both cases the object is cast to the
		// implementation class, so a registered object of any other class makes the cast throw
		// ClassCastException. RLogic here follows the same pattern as the RDBSchema lookup above.
		RLogicPackageImpl theRLogicPackage = (RLogicPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rlogic.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/rlogic.ecore") : RLogicPackage.eINSTANCE);
		// The sqlquery package is resolved like the two above. All three dependencies are in hand
		// before any of the four packages builds its contents.
		SQLQueryPackageImpl theSQLQueryPackage = (SQLQueryPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery.ecore") instanceof EPackage ? EPackage.Registry.INSTANCE
				.get("http:///com/ibm/etools/sqlquery.ecore") : SQLQueryPackage.eINSTANCE);

		// Create package meta-data objects
		theSQLQuery2Package.createPackageContents();
		// Creation runs for all four packages before any of them is initialised, because
		// initialisation links meta objects across packages. For example, the castType attribute
		// of SQLValueExpressionCast is typed by the RDBSchema package's SQLDefinedType, which must
		// already exist when this package initialises. This package's own call is guarded by
		// isCreated.
		theRDBSchemaPackage.createPackageContents();
		theRLogicPackage.createPackageContents();
		theSQLQueryPackage.createPackageContents();

		// Initialize created meta-data
		theSQLQuery2Package.initializePackageContents();
		// Initialisation then runs in the same order, this package first. By now every package's
		// classifiers exist, so cross-package types looked up during initialisation resolve to
		// created objects rather than null.
		theRDBSchemaPackage.initializePackageContents();
		theRLogicPackage.initializePackageContents();
		theSQLQueryPackage.initializePackageContents();

		// The returned object has finished both phases. Its name, prefix and namespace URI are
		// set, and initializePackageContents ended by creating its resource.
		return theSQLQuery2Package;
	}

	/**
	 * Returns the abstract base of the statement classes. Call, delete, insert, query and update
	 * statements all get it as supertype, which is why their own feature IDs begin at 2.
	 */
	public EClass getSQLStatement() {
		return sqlStatementEClass;
	}

	/**
	 * Reads by position among the class's attributes only. SQLStatement declares one attribute,
	 * name, created first with feature ID 0, so index 0 finds it. Reordering the create calls in
	 * createPackageContents would make this cast a different feature or fail.
	 */
	public EAttribute getSQLStatement_Name() {
		return (EAttribute) sqlStatementEClass.getEAttributes().get(0);
	}

	/**
	 * getEReferences lists only references, so root, created with feature ID 1 after the name
	 * attribute, is at reference index 0. It is the back end of SQLRoot.statement: it is
	 * initialised as transient and not containment, while the SQLRoot side holds the containment.
	 */
	public EReference getSQLStatement_Root() {
		return (EReference) sqlStatementEClass.getEReferences().get(0);
	}

	/**
	 * The feature IDs of this class start at 2 because name (0) and root (1) are inherited from
	 * SQLStatement. The local reference list still starts at index 0.
	 */
	public EClass getSQLCallStatement() {
		return sqlCallStatementEClass;
	}

	/**
	 * parameters is the first locally created reference, feature ID 2, so it sits at reference
	 * index 0. It is a many-valued containment of value expressions whose opposite end is
	 * SQLValueExpression.callStatement.
	 */
	public EReference getSQLCallStatement_Parameters() {
		return (EReference) sqlCallStatementEClass.getEReferences().get(0);
	}

	/**
	 * Index 1 is procedure, feature ID 3. It is initialised with bounds 1..1 as a containment, so
	 * by the model's bounds a call statement owns exactly one stored procedure object.
	 */
	public EReference getSQLCallStatement_Procedure() {
		return (EReference) sqlCallStatementEClass.getEReferences().get(1);
	}

	public EClass getSQLDeleteStatement() {
		return sqlDeleteStatementEClass;
	}

	/**
	 * Delete statements create whereCurrentOfClause, whereClause and fromTable with IDs 2, 3 and
	 * 4, in that order, so they sit at reference indexes 0, 1 and 2. This cursor clause is an
	 * optional containment whose back end is SQLCursorReference.deleteStatement.
	 */
	public EReference getSQLDeleteStatement_WhereCurrentOfClause() {
		return (EReference) sqlDeleteStatementEClass.getEReferences().get(0);
	}

	/**
	 * whereClause is an optional containment of a search condition, initialised with the
	 * unsettable flag. The model therefore tracks whether it was ever set, separately from its
	 * holding null.
	 */
	public EReference getSQLDeleteStatement_WhereClause() {
		return (EReference) sqlDeleteStatementEClass.getEReferences().get(1);
	}

	/**
	 * fromTable is a required 1..1 containment, also unsettable. Its opposite,
	 * SQLTable.deleteStatement, lets the contained table find the statement that owns it.
	 */
	public EReference getSQLDeleteStatement_FromTable() {
		return (EReference) sqlDeleteStatementEClass.getEReferences().get(2);
	}

	public EClass getSQLInsertStatement() {
		return sqlInsertStatementEClass;
	}

	/**
	 * Insert statements number insertQuery, insertRows, intoColumns and intoTable as IDs 2 to 5,
	 * which gives reference indexes 0 to 3. insertQuery is an optional single containment of an
	 * SQLQueryExtended.
	 */
	public EReference getSQLInsertStatement_InsertQuery() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(0);
	}

	/**
	 * insertRows is a many-valued containment of SQLValuesRow objects with lower bound 0. Like
	 * insertQuery, the bounds alone do not require it.
	 */
	public EReference getSQLInsertStatement_InsertRows() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(1);
	}

	/**
	 * intoColumns holds column expressions by containment. Its opposite is
	 * SQLValueExpressionColumn.insertStatement, one of that class's back pointers.
	 */
	public EReference getSQLInsertStatement_IntoColumns() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(2);
	}

	/**
	 * Reference index 3, ID 5. The target table is a required unsettable containment, as fromTable
	 * is for delete and updateTable for update.
	 */
	public EReference getSQLInsertStatement_IntoTable() {
		return (EReference) sqlInsertStatementEClass.getEReferences().get(3);
	}

	public EClass getSQLQueryStatement() {
		return sqlQueryStatementEClass;
	}

	/**
	 * The query statement's two references get IDs 2 and 3. queryExtended at index 0 is an
	 * optional containment whose back end is SQLQueryExtended.queryStatement.
	 */
	public EReference getSQLQueryStatement_QueryExtended() {
		return (EReference) sqlQueryStatementEClass.getEReferences().get(0);
	}

	/**
	 * orderByClause is a many-valued containment of SQLOrderByExpression objects. Their list order
	 * is the order the order-by terms are held in.
	 */
	public EReference getSQLQueryStatement_OrderByClause() {
		return (EReference) sqlQueryStatementEClass.getEReferences().get(1);
	}

	public EClass getSQLUpdateStatement() {
		return sqlUpdateStatementEClass;
	}

	/**
	 * Update statements number assignmentClause, whereCurrentOfClause, whereClause and updateTable
	 * as IDs 2 to 5. assignmentClause has bounds 1..-1, so at least one assignment is required.
	 */
	public EReference getSQLUpdateStatement_AssignmentClause() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(0);
	}

	/**
	 * An optional cursor clause, contained here. SQLCursorReference has a separate back pointer
	 * for this role and for the delete role.
	 */
	public EReference getSQLUpdateStatement_WhereCurrentOfClause() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(1);
	}

	/**
	 * Same shape as the delete statement's whereClause: an optional unsettable containment of a
	 * search condition.
	 */
	public EReference getSQLUpdateStatement_WhereClause() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(2);
	}

	/**
	 * Reference index 3, ID 5. It is a required unsettable containment of the target SQLTable.
	 */
	public EReference getSQLUpdateStatement_UpdateTable() {
		return (EReference) sqlUpdateStatementEClass.getEReferences().get(3);
	}

	public EClass getSQLAssignmentExpression() {
		return sqlAssignmentExpressionEClass;
	}

	/**
	 * SQLAssignmentExpression has no supertype, so its references take IDs 0 to 3 and the
	 * reference index equals the feature ID. updateStatement is the transient back pointer to the
	 * owning update.
	 */
	public EReference getSQLAssignmentExpression_UpdateStatement() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(0);
	}

	/**
	 * columns has bounds 1..-1 and contains SQLValueExpressionColumn objects. Their back pointer
	 * is columnsAssignment.
	 */
	public EReference getSQLAssignmentExpression_Columns() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(1);
	}

	/**
	 * query is an optional single containment. Its opposite is SQLQuery.assignment, the first of
	 * SQLQuery's own references.
	 */
	public EReference getSQLAssignmentExpression_Query() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(2);
	}

	/**
	 * expressions has bounds 1..-1 and contains value expressions. Each contained expression can
	 * reach this assignment through SQLValueExpression.assignment.
	 */
	public EReference getSQLAssignmentExpression_Expressions() {
		return (EReference) sqlAssignmentExpressionEClass.getEReferences().get(3);
	}

	public EClass getSQLCursorReference() {
		return sqlCursorReferenceEClass;
	}

	/**
	 * The cursor reference has two back pointers, IDs 0 and 1, one for each statement kind that
	 * can hold it. Each is transient and not containment.
	 */
	public EReference getSQLCursorReference_UpdateStatement() {
		return (EReference) sqlCursorReferenceEClass.getEReferences().get(0);
	}

	/**
	 * The opposite of SQLDeleteStatement.whereCurrentOfClause, which is the containing end.
	 */
	public EReference getSQLCursorReference_DeleteStatement() {
		return (EReference) sqlCursorReferenceEClass.getEReferences().get(1);
	}

	public EClass getSQLSearchCondition() {
		return sqlSearchConditionEClass;
	}

	/**
	 * SQLSearchCondition creates two boolean attributes, paren (ID 0) and notParen (ID 1),
	 * followed by eight references with IDs 2 to 9. getEAttributes therefore finds paren at index
	 * 0.
	 */
	public EAttribute getSQLSearchCondition_Paren() {
		return (EAttribute) sqlSearchConditionEClass.getEAttributes().get(0);
	}

	/**
	 * notParen is the second attribute, ID 1 and attribute index 1. It is a plain EBoolean, unlike
	 * the boxed selectivityValue of SQLPredicate.
	 */
	public EAttribute getSQLSearchCondition_NotParen() {
		return (EAttribute) sqlSearchConditionEClass.getEAttributes().get(1);
	}

	/**
	 * Reference indexes count only references, so updateStatement, created with ID 2, is at index
	 * 0. Every reference of this class is a transient back pointer to one of the places that can
	 * contain a condition.
	 */
	public EReference getSQLSearchCondition_UpdateStatement() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(0);
	}

	public EReference getSQLSearchCondition_DeleteStatement() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(1);
	}

	/**
	 * joinTable, ID 4, reference index 2. Its opposite is SQLTableJoined.joinCondition, which
	 * holds the condition by containment.
	 */
	public EReference getSQLSearchCondition_JoinTable() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(2);
	}

	/**
	 * CombinedLeft, ID 5, reference index 3. Its opposite is the leftCondition of an
	 * SQLSearchConditionCombined, so nested AND/OR trees can be walked upward.
	 */
	public EReference getSQLSearchCondition_CombinedLeft() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(3);
	}

	public EReference getSQLSearchCondition_CombinedRight() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(4);
	}

	/**
	 * querySelectHaving, ID 7, reference index 5. It is the back end of
	 * SQLQuerySelect.havingClause.
	 */
	public EReference getSQLSearchCondition_QuerySelectHaving() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(5);
	}

	public EReference getSQLSearchCondition_QuerySelectWhere() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(6);
	}

	/**
	 * searchContent has ID 9 and reference index 7, which is 9 minus the two attributes. It points
	 * back to an SQLValueExpressionCaseSearchContent that contains this condition.
	 */
	public EReference getSQLSearchCondition_SearchContent() {
		return (EReference) sqlSearchConditionEClass.getEReferences().get(7);
	}

	public EClass getSQLQuery() {
		return sqlQueryEClass;
	}

	/**
	 * SQLQuery's own references were created with IDs 11 to 17, after SQLTable's eleven inherited
	 * features. getEReferences lists only the seven local ones, so assignment, ID 11, is at index
	 * 0.
	 */
	public EReference getSQLQuery_Assignment() {
		return (EReference) sqlQueryEClass.getEReferences().get(0);
	}

	/**
	 * withTable, ID 12, is the back end of SQLTableWithTable.withSource. It is set when this query
	 * is the source of a WITH table.
	 */
	public EReference getSQLQuery_WithTable() {
		return (EReference) sqlQueryEClass.getEReferences().get(1);
	}

	/**
	 * queryExtended, ID 13, is the back pointer to the SQLQueryExtended whose required query
	 * reference contains this object.
	 */
	public EReference getSQLQuery_QueryExtended() {
		return (EReference) sqlQueryEClass.getEReferences().get(2);
	}

	/**
	 * combinedLeft and combinedRight, IDs 14 and 15, point back to an SQLQueryCombined that holds
	 * this query as its left or right operand.
	 */
	public EReference getSQLQuery_CombinedLeft() {
		return (EReference) sqlQueryEClass.getEReferences().get(3);
	}

	public EReference getSQLQuery_CombinedRight() {
		return (EReference) sqlQueryEClass.getEReferences().get(4);
	}

	/**
	 * predicateExists, ID 16, is the back end of SQLPredicateExists.query.
	 */
	public EReference getSQLQuery_PredicateExists() {
		return (EReference) sqlQueryEClass.getEReferences().get(5);
	}

	/**
	 * scalarSelect, ID 17, differs from the other six references. It is many-valued, neither
	 * transient nor containment, and resolves proxies, because SQLValueExpressionScalarSelect only
	 * refers to its query without owning it.
	 */
	public EReference getSQLQuery_ScalarSelect() {
		return (EReference) sqlQueryEClass.getEReferences().get(6);
	}

	public EClass getSQLValueExpression() {
		return sqlValueExpressionEClass;
	}

	/**
	 * SQLValueExpression creates unaryOperator (ID 0) and paren (ID 1) as attributes.
	 * unaryOperator is typed by the SQLValueExpressionUnaryOperator enum.
	 */
	public EAttribute getSQLValueExpression_UnaryOperator() {
		return (EAttribute) sqlValueExpressionEClass.getEAttributes().get(0);
	}

	public EAttribute getSQLValueExpression_Paren() {
		return (EAttribute) sqlValueExpressionEClass.getEAttributes().get(1);
	}

	/**
	 * The value-expression references use IDs 2 to 32. This early group reads the first nineteen
	 * through getEReferences, so reference index k here is feature ID k + 2; assignment, for
	 * example, is index 0 and ID 2.
	 */
	public EReference getSQLValueExpression_Assignment() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(0);
	}

	/**
	 * callStatement, ID 3, is the back pointer for an expression used as a call parameter.
	 */
	public EReference getSQLValueExpression_CallStatement() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(1);
	}

	/**
	 * valueRow, ID 4, points back to the SQLValuesRow whose expressions list contains this
	 * expression.
	 */
	public EReference getSQLValueExpression_ValueRow() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(2);
	}

	/**
	 * orderBy, ID 5, points back to an SQLOrderByExpression that holds this expression.
	 */
	public EReference getSQLValueExpression_OrderBy() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(3);
	}

	/**
	 * resultColumn, ID 6, is the back end of SQLResultColumn.expression.
	 */
	public EReference getSQLValueExpression_ResultColumn() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(4);
	}

	/**
	 * basicRight (ID 7) and basicLeft (ID 8) let an operand find the SQLPredicateBasic that
	 * contains it on either side of the comparison.
	 */
	public EReference getSQLValueExpression_BasicRight() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(5);
	}

	public EReference getSQLValueExpression_BasicLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(6);
	}

	/**
	 * likePattern (ID 9) and likeMatching (ID 10) are the back ends of the LIKE predicate's
	 * pattern and matching expressions.
	 */
	public EReference getSQLValueExpression_LikePattern() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(7);
	}

	public EReference getSQLValueExpression_LikeMatching() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(8);
	}

	/**
	 * predicateNull, ID 11, is the back end of SQLPredicateNull.expression.
	 */
	public EReference getSQLValueExpression_PredicateNull() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(9);
	}

	/**
	 * inListRight (ID 12) and inListLeft (ID 13) both point to SQLPredicateInValueList. The right
	 * side is the many-valued rightExpressions list.
	 */
	public EReference getSQLValueExpression_InListRight() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(10);
	}

	public EReference getSQLValueExpression_InListLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(11);
	}

	/**
	 * inRowLeft (ID 14) and inValueLeft (ID 15) serve the row-select and value-select forms of the
	 * IN predicate.
	 */
	public EReference getSQLValueExpression_InRowLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(12);
	}

	public EReference getSQLValueExpression_InValueLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(13);
	}

	/**
	 * quantifiedRowLeft (ID 16) and quantifiedValueLeft (ID 17) serve the two quantified predicate
	 * forms.
	 */
	public EReference getSQLValueExpression_QuantifiedRowLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(14);
	}

	public EReference getSQLValueExpression_QuantifiedValueLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(15);
	}

	/**
	 * betweenLeft, betweenRight1 and betweenRight2 use IDs 18, 19 and 20, reference indexes 16, 17
	 * and 18. The same three roles appear in SQLPredicateBetween.
	 */
	public EReference getSQLValueExpression_BetweenLeft() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(16);
	}

	public EReference getSQLValueExpression_BetweenRight1() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(17);
	}

	/**
	 * betweenRight2 is the last value-expression reference reached through getEReferences. The
	 * remaining references, from cast at ID 21, are read by getEStructuralFeatures index in the
	 * accessors further down.
	 */
	public EReference getSQLValueExpression_BetweenRight2() {
		return (EReference) sqlValueExpressionEClass.getEReferences().get(18);
	}


	
	/**
	 * A per-instance guard for the creation phase, set at the start of createPackageContents
	 * before any classifier is made.
	 */
	private boolean isCreated = false;
		/**
		 * Makes every classifier and feature of the package without configuring them. createEClass
		 * and createEEnum take a classifier ID, while createEAttribute and createEReference take
		 * the owning class and a feature ID. Call order matters: it fixes each feature's position
		 * in its class's lists, which every accessor indexes into. The numbering also counts
		 * inherited features first, so the IDs must agree with the supertypes added during
		 * initialisation.
		 */
		public void createPackageContents() {
		// The flag goes up before the work rather than after it. A call that arrives while
		// creation is under way, or any later call, returns at once, so the fields are never
		// replaced by a second set of meta objects.
		if (isCreated) return;
		isCreated = true;
	
		// Create classes and their features
		sqlStatementEClass = createEClass(0);
		// name gets feature ID 0 and root gets ID 1. Every statement subtype below numbers its own
		// features from 2.
		createEAttribute(sqlStatementEClass, 0);
		createEReference(sqlStatementEClass, 1);

		sqlCallStatementEClass = createEClass(1);
		// The call statement's parameters (2) and procedure (3) follow the two features inherited
		// from SQLStatement.
		createEReference(sqlCallStatementEClass, 2);
		createEReference(sqlCallStatementEClass, 3);

		sqlDeleteStatementEClass = createEClass(2);
		// Delete uses 2 to 4 for its cursor clause, where clause and from table, in the order its
		// accessors index them.
		createEReference(sqlDeleteStatementEClass, 2);
		createEReference(sqlDeleteStatementEClass, 3);
		createEReference(sqlDeleteStatementEClass, 4);

		sqlInsertStatementEClass = createEClass(3);
		// Insert uses 2 to 5. Its reference list order is insertQuery, insertRows, intoColumns,
		// intoTable.
		createEReference(sqlInsertStatementEClass, 2);
		createEReference(sqlInsertStatementEClass, 3);
		createEReference(sqlInsertStatementEClass, 4);
		createEReference(sqlInsertStatementEClass, 5);

		sqlQueryStatementEClass = createEClass(4);
		// The query statement's two references take 2 and 3.
		createEReference(sqlQueryStatementEClass, 2);
		createEReference(sqlQueryStatementEClass, 3);

		sqlUpdateStatementEClass = createEClass(5);
		// Update uses 2 to 5, matching the four reference indexes read by its accessors.
		createEReference(sqlUpdateStatementEClass, 2);
		createEReference(sqlUpdateStatementEClass, 3);
		createEReference(sqlUpdateStatementEClass, 4);
		createEReference(sqlUpdateStatementEClass, 5);

		sqlAssignmentExpressionEClass = createEClass(6);
		// Assignment expressions have no supertype, so numbering restarts at 0. The same holds for
		// every class whose first ID in this method is 0.
		createEReference(sqlAssignmentExpressionEClass, 0);
		createEReference(sqlAssignmentExpressionEClass, 1);
		createEReference(sqlAssignmentExpressionEClass, 2);
		createEReference(sqlAssignmentExpressionEClass, 3);

		sqlCursorReferenceEClass = createEClass(7);
		// The cursor reference's two back pointers take IDs 0 and 1.
		createEReference(sqlCursorReferenceEClass, 0);
		createEReference(sqlCursorReferenceEClass, 1);

		sqlSearchConditionEClass = createEClass(8);
		// The search condition gets two attributes (0, 1) and then eight references (2 to 9), ten
		// features in all. Its two subtypes, SQLPredicate and SQLSearchConditionCombined,
		// therefore start at 10.
		createEAttribute(sqlSearchConditionEClass, 0);
		createEAttribute(sqlSearchConditionEClass, 1);
		createEReference(sqlSearchConditionEClass, 2);
		createEReference(sqlSearchConditionEClass, 3);
		createEReference(sqlSearchConditionEClass, 4);
		createEReference(sqlSearchConditionEClass, 5);
		createEReference(sqlSearchConditionEClass, 6);
		createEReference(sqlSearchConditionEClass, 7);
		createEReference(sqlSearchConditionEClass, 8);
		createEReference(sqlSearchConditionEClass, 9);

		sqlQueryEClass = createEClass(9);
		// SQLQuery is a subtype of SQLTable, which has eleven features: five from
		// SQLTableReference with IDs 0 to 4 and its own 5 to 10. SQLQuery's seven references
		// therefore take IDs 11 to 17, and its subtypes begin at 18.
		createEReference(sqlQueryEClass, 11);
		createEReference(sqlQueryEClass, 12);
		createEReference(sqlQueryEClass, 13);
		createEReference(sqlQueryEClass, 14);
		createEReference(sqlQueryEClass, 15);
		createEReference(sqlQueryEClass, 16);
		createEReference(sqlQueryEClass, 17);

		sqlValueExpressionEClass = createEClass(10);
		// The value expression gets two attributes and 31 references, IDs 0 to 32, 33 features in
		// all; this is why every value-expression subtype below starts at 33. The first nineteen
		// references, IDs 2 to 20, are reached through getEReferences, and the last twelve, IDs 21
		// to 32, through getEStructuralFeatures.
		createEAttribute(sqlValueExpressionEClass, 0);
		createEAttribute(sqlValueExpressionEClass, 1);
		createEReference(sqlValueExpressionEClass, 2);
		createEReference(sqlValueExpressionEClass, 3);
		createEReference(sqlValueExpressionEClass, 4);
		createEReference(sqlValueExpressionEClass, 5);
		createEReference(sqlValueExpressionEClass, 6);
		createEReference(sqlValueExpressionEClass, 7);
		createEReference(sqlValueExpressionEClass, 8);
		createEReference(sqlValueExpressionEClass, 9);
		createEReference(sqlValueExpressionEClass, 10);
		createEReference(sqlValueExpressionEClass, 11);
		createEReference(sqlValueExpressionEClass, 12);
		createEReference(sqlValueExpressionEClass, 13);
		createEReference(sqlValueExpressionEClass, 14);
		createEReference(sqlValueExpressionEClass, 15);
		createEReference(sqlValueExpressionEClass, 16);
		createEReference(sqlValueExpressionEClass, 17);
		createEReference(sqlValueExpressionEClass, 18);
		createEReference(sqlValueExpressionEClass, 19);
		createEReference(sqlValueExpressionEClass, 20);
		createEReference(sqlValueExpressionEClass, 21);
		createEReference(sqlValueExpressionEClass, 22);
		createEReference(sqlValueExpressionEClass, 23);
		createEReference(sqlValueExpressionEClass, 24);
		createEReference(sqlValueExpressionEClass, 25);
		createEReference(sqlValueExpressionEClass, 26);
		createEReference(sqlValueExpressionEClass, 27);
		createEReference(sqlValueExpressionEClass, 28);
		createEReference(sqlValueExpressionEClass, 29);
		createEReference(sqlValueExpressionEClass, 30);
		createEReference(sqlValueExpressionEClass, 31);
		createEReference(sqlValueExpressionEClass, 32);

		sqlQueryExtendedEClass = createEClass(11);
		// SQLQueryExtended has no supertype. insertStatement, queryStatement, withClause and query
		// take IDs 0 to 3, which equal their structural indexes.
		createEReference(sqlQueryExtendedEClass, 0);
		createEReference(sqlQueryExtendedEClass, 1);
		createEReference(sqlQueryExtendedEClass, 2);
		createEReference(sqlQueryExtendedEClass, 3);

		sqlValuesRowEClass = createEClass(12);
		// Values rows use IDs 0 to 2: insertStatement, expressions, queryValues.
		createEReference(sqlValuesRowEClass, 0);
		createEReference(sqlValuesRowEClass, 1);
		createEReference(sqlValuesRowEClass, 2);

		sqlQueryValuesEClass = createEClass(13);
		// SQLQueryValues inherits SQLQuery's eighteen features, so its only reference, valueRows,
		// gets ID 18.
		createEReference(sqlQueryValuesEClass, 18);

		sqlTableReferenceEClass = createEClass(14);
		// SQLTableReference has a name attribute at 0 and four references at 1 to 4. These are the
		// five features every table class inherits.
		createEAttribute(sqlTableReferenceEClass, 0);
		createEReference(sqlTableReferenceEClass, 1);
		createEReference(sqlTableReferenceEClass, 2);
		createEReference(sqlTableReferenceEClass, 3);
		createEReference(sqlTableReferenceEClass, 4);

		sqlTableEClass = createEClass(15);
		// SQLTable adds correlationName at 5 and five references at 6 to 10, for eleven features
		// counting the inherited ones.
		createEAttribute(sqlTableEClass, 5);
		createEReference(sqlTableEClass, 6);
		createEReference(sqlTableEClass, 7);
		createEReference(sqlTableEClass, 8);
		createEReference(sqlTableEClass, 9);
		createEReference(sqlTableEClass, 10);

		sqlTableJoinedEClass = createEClass(16);
		// SQLTableJoined starts at 11, SQLTable's feature count. initializePackageContents also
		// lists SQLTableReference as a second supertype, but the numbering counts those five
		// features once, through SQLTable.
		createEAttribute(sqlTableJoinedEClass, 11);
		createEAttribute(sqlTableJoinedEClass, 12);
		createEReference(sqlTableJoinedEClass, 13);
		createEReference(sqlTableJoinedEClass, 14);
		createEReference(sqlTableJoinedEClass, 15);

		sqlTableWithTableEClass = createEClass(17);
		// SQLTableWithTable adds two references after SQLTable's eleven features.
		createEReference(sqlTableWithTableEClass, 11);
		createEReference(sqlTableWithTableEClass, 12);

		sqlPredicateEClass = createEClass(18);
		// SQLPredicate adds notPred, hasSelectivity and selectivityValue after the ten
		// SQLSearchCondition features, which gives its subtypes a base of 13.
		createEAttribute(sqlPredicateEClass, 10);
		createEAttribute(sqlPredicateEClass, 11);
		createEAttribute(sqlPredicateEClass, 12);

		sqlSearchConditionCombinedEClass = createEClass(19);
		// SQLSearchConditionCombined is the other SQLSearchCondition subtype, so it also starts at
		// 10: an operator attribute and two operand references.
		createEAttribute(sqlSearchConditionCombinedEClass, 10);
		createEReference(sqlSearchConditionCombinedEClass, 11);
		createEReference(sqlSearchConditionCombinedEClass, 12);

		sqlOrderByExpressionEClass = createEClass(20);
		// The order-by expression has no supertype: descending at 0, then queryStatement and
		// expression.
		createEAttribute(sqlOrderByExpressionEClass, 0);
		createEReference(sqlOrderByExpressionEClass, 1);
		createEReference(sqlOrderByExpressionEClass, 2);

		sqlQueryCombinedEClass = createEClass(21);
		// SQLQueryCombined and SQLQuerySelect both extend SQLQuery, so both use IDs 18 to 24 for
		// one attribute and six references. The same numbers in sibling classes do not conflict,
		// since an ID is read within the class that owns it.
		createEAttribute(sqlQueryCombinedEClass, 18);
		createEReference(sqlQueryCombinedEClass, 19);
		createEReference(sqlQueryCombinedEClass, 20);
		createEReference(sqlQueryCombinedEClass, 21);
		createEReference(sqlQueryCombinedEClass, 22);
		createEReference(sqlQueryCombinedEClass, 23);
		createEReference(sqlQueryCombinedEClass, 24);

		sqlQuerySelectEClass = createEClass(22);
		createEAttribute(sqlQuerySelectEClass, 18);
		createEReference(sqlQuerySelectEClass, 19);
		createEReference(sqlQuerySelectEClass, 20);
		createEReference(sqlQuerySelectEClass, 21);
		createEReference(sqlQuerySelectEClass, 22);
		createEReference(sqlQuerySelectEClass, 23);
		createEReference(sqlQuerySelectEClass, 24);

		sqlGroupBySpecificationEClass = createEClass(23);
		// The group-by base class holds a single back pointer at 0. Its subtypes SQLGroupingSets
		// and SQLGroup therefore start at 1.
		createEReference(sqlGroupBySpecificationEClass, 0);

		sqlResultEClass = createEClass(24);
		// SQLResult holds one back pointer, querySelect, at 0.
		createEReference(sqlResultEClass, 0);

		sqlResultTableAllColumnsEClass = createEClass(25);
		// SQLResultTableAllColumns and SQLResultColumn inherit SQLResult's single reference, so
		// their first ID is 1.
		createEReference(sqlResultTableAllColumnsEClass, 1);

		sqlResultColumnEClass = createEClass(26);
		createEAttribute(sqlResultColumnEClass, 1);
		createEReference(sqlResultColumnEClass, 2);

		sqlHostVariableEClass = createEClass(27);
		// Host variables have a name attribute at 0 and the querySelect back pointer at 1.
		createEAttribute(sqlHostVariableEClass, 0);
		createEReference(sqlHostVariableEClass, 1);

		sqlPredicateBasicEClass = createEClass(28);
		// SQLPredicateBasic continues after the thirteen inherited predicate features: comparison
		// operator at 13, right and left operands at 14 and 15.
		createEAttribute(sqlPredicateBasicEClass, 13);
		createEReference(sqlPredicateBasicEClass, 14);
		createEReference(sqlPredicateBasicEClass, 15);

		// SQLPredicateQuantified adds no features. Its two subtypes therefore also number from 13,
		// the base shared by all predicates.
		sqlPredicateQuantifiedEClass = createEClass(29);

		sqlPredicateBetweenEClass = createEClass(30);
		// Between: notBetween at 13, then the three operand references at 14, 15 and 16.
		createEAttribute(sqlPredicateBetweenEClass, 13);
		createEReference(sqlPredicateBetweenEClass, 14);
		createEReference(sqlPredicateBetweenEClass, 15);
		createEReference(sqlPredicateBetweenEClass, 16);

		sqlPredicateExistsEClass = createEClass(31);
		// Exists has only its query reference, at 13.
		createEReference(sqlPredicateExistsEClass, 13);

		sqlPredicateInEClass = createEClass(32);
		// SQLPredicateIn adds only notIn at 13, so its three subtypes number their references from
		// 14.
		createEAttribute(sqlPredicateInEClass, 13);

		sqlPredicateLikeEClass = createEClass(33);
		// Like: notLike at 13, then the pattern, matching and escape references at 14 to 16.
		createEAttribute(sqlPredicateLikeEClass, 13);
		createEReference(sqlPredicateLikeEClass, 14);
		createEReference(sqlPredicateLikeEClass, 15);
		createEReference(sqlPredicateLikeEClass, 16);

		sqlPredicateNullEClass = createEClass(34);
		// The null predicate: notNull at 13 and the tested expression at 14.
		createEAttribute(sqlPredicateNullEClass, 13);
		createEReference(sqlPredicateNullEClass, 14);

		sqlPredicateQuantifiedValueSelectEClass = createEClass(35);
		// The quantified value form has two attributes, quantifiedType and comparisonOperator, at
		// 13 and 14, then rightQuery and leftExpression.
		createEAttribute(sqlPredicateQuantifiedValueSelectEClass, 13);
		createEAttribute(sqlPredicateQuantifiedValueSelectEClass, 14);
		createEReference(sqlPredicateQuantifiedValueSelectEClass, 15);
		createEReference(sqlPredicateQuantifiedValueSelectEClass, 16);

		sqlPredicateQuantifiedRowSelectEClass = createEClass(36);
		// The quantified row form has no comparison operator attribute: quantifiedType at 13, then
		// two references.
		createEAttribute(sqlPredicateQuantifiedRowSelectEClass, 13);
		createEReference(sqlPredicateQuantifiedRowSelectEClass, 14);
		createEReference(sqlPredicateQuantifiedRowSelectEClass, 15);

		sqlPredicateInValueSelectEClass = createEClass(37);
		// The three IN subtypes each create two references at 14 and 15, after the fourteen
		// features of SQLPredicateIn.
		createEReference(sqlPredicateInValueSelectEClass, 14);
		createEReference(sqlPredicateInValueSelectEClass, 15);

		sqlPredicateInValueListEClass = createEClass(38);
		createEReference(sqlPredicateInValueListEClass, 14);
		createEReference(sqlPredicateInValueListEClass, 15);

		sqlPredicateInValueRowSelectEClass = createEClass(39);
		createEReference(sqlPredicateInValueRowSelectEClass, 14);
		createEReference(sqlPredicateInValueRowSelectEClass, 15);

		sqlValueExpressionSimpleEClass = createEClass(40);
		// The simple value expression has a single string attribute, value, at 33.
		createEAttribute(sqlValueExpressionSimpleEClass, 33);

		sqlValueExpressionColumnEClass = createEClass(41);
		// The column expression has name at 33 and four references at 34 to 37.
		createEAttribute(sqlValueExpressionColumnEClass, 33);
		createEReference(sqlValueExpressionColumnEClass, 34);
		createEReference(sqlValueExpressionColumnEClass, 35);
		createEReference(sqlValueExpressionColumnEClass, 36);
		createEReference(sqlValueExpressionColumnEClass, 37);

		sqlValueExpressionVariableEClass = createEClass(42);
		// The variable expression has two attributes, name and type, at 33 and 34.
		createEAttribute(sqlValueExpressionVariableEClass, 33);
		createEAttribute(sqlValueExpressionVariableEClass, 34);

		sqlValueExpressionScalarSelectEClass = createEClass(43);
		// The scalar select has one reference, query, at 33.
		createEReference(sqlValueExpressionScalarSelectEClass, 33);

		sqlValueExpressionLabeledDurationEClass = createEClass(44);
		// The labeled duration has a type attribute at 33 and the duration's operand at 34.
		createEAttribute(sqlValueExpressionLabeledDurationEClass, 33);
		createEReference(sqlValueExpressionLabeledDurationEClass, 34);

		sqlValueExpressionCaseEClass = createEClass(45);
		// SQLValueExpressionCase adds one reference at 33. That makes 34 the base for
		// SQLValueExpressionCaseSearch and SQLValueExpressionCaseSimple.
		createEReference(sqlValueExpressionCaseEClass, 33);

		sqlValueExpressionCastEClass = createEClass(46);
		// The cast has three attributes (castType, precision, scale) at 33 to 35 and its operand
		// at 36.
		createEAttribute(sqlValueExpressionCastEClass, 33);
		createEAttribute(sqlValueExpressionCastEClass, 34);
		createEAttribute(sqlValueExpressionCastEClass, 35);
		createEReference(sqlValueExpressionCastEClass, 36);

		// Null and default value expressions (classifiers 47 and 48) get no features of their own
		// and only inherit the 33 from SQLValueExpression.
		sqlValueExpressionNullEClass = createEClass(47);

		sqlValueExpressionDefaultEClass = createEClass(48);

		sqlValueExpressionFunctionEClass = createEClass(49);
		// The function expression has four attributes at 33 to 36 and the parameters reference at
		// 37.
		createEAttribute(sqlValueExpressionFunctionEClass, 33);
		createEAttribute(sqlValueExpressionFunctionEClass, 34);
		createEAttribute(sqlValueExpressionFunctionEClass, 35);
		createEAttribute(sqlValueExpressionFunctionEClass, 36);
		createEReference(sqlValueExpressionFunctionEClass, 37);

		sqlValueExpressionCombinedEClass = createEClass(50);
		// The combined value expression has an operator attribute at 33 and left and right
		// operands at 34 and 35.
		createEAttribute(sqlValueExpressionCombinedEClass, 33);
		createEReference(sqlValueExpressionCombinedEClass, 34);
		createEReference(sqlValueExpressionCombinedEClass, 35);

		sqlGroupingSetsEClass = createEClass(51);
		// SQLGroupingSets adds setsElements at 1, after the back pointer inherited from
		// SQLGroupBySpecification.
		createEReference(sqlGroupingSetsEClass, 1);

		sqlGroupEClass = createEClass(52);
		// SQLGroup adds setsElementExpression at 1. This gives it two features, which its subtypes
		// inherit.
		createEReference(sqlGroupEClass, 1);

		sqlGroupingSetsElementEClass = createEClass(53);
		// The grouping-sets element base class has only the sets back pointer at 0, so its two
		// subtypes start at 1.
		createEReference(sqlGroupingSetsElementEClass, 0);

		sqlGroupingSetsElementSublistEClass = createEClass(54);
		createEReference(sqlGroupingSetsElementSublistEClass, 1);

		sqlGroupingSetsElementExpressionEClass = createEClass(55);
		createEReference(sqlGroupingSetsElementExpressionEClass, 1);
		createEReference(sqlGroupingSetsElementExpressionEClass, 2);

		sqlSuperGroupEClass = createEClass(56);
		// SQLSuperGroup and SQLGroupingExpression extend SQLGroup, which has two features, so both
		// start at 2.
		createEAttribute(sqlSuperGroupEClass, 2);
		createEReference(sqlSuperGroupEClass, 3);

		sqlGroupingExpressionEClass = createEClass(57);
		createEReference(sqlGroupingExpressionEClass, 2);
		createEReference(sqlGroupingExpressionEClass, 3);

		sqlSuperGroupElementEClass = createEClass(58);
		// The super-group element base class holds group at 0. Its sublist and expression subtypes
		// continue from 1.
		createEReference(sqlSuperGroupElementEClass, 0);

		sqlSuperGroupElementSublistEClass = createEClass(59);
		createEReference(sqlSuperGroupElementSublistEClass, 1);

		sqlSuperGroupElementExpressionEClass = createEClass(60);
		createEReference(sqlSuperGroupElementExpressionEClass, 1);
		createEReference(sqlSuperGroupElementExpressionEClass, 2);

		sqlValueExpressionCaseSearchEClass = createEClass(61);
		// The searched CASE adds contents at 34, after the 34 features of SQLValueExpressionCase.
		createEReference(sqlValueExpressionCaseSearchEClass, 34);

		sqlValueExpressionCaseSimpleEClass = createEClass(62);
		// The simple CASE adds contents and expression at 34 and 35.
		createEReference(sqlValueExpressionCaseSimpleEClass, 34);
		createEReference(sqlValueExpressionCaseSimpleEClass, 35);

		sqlValueExpressionCaseElseEClass = createEClass(63);
		// The CASE ELSE part has no supertype: case at 0, expression at 1.
		createEReference(sqlValueExpressionCaseElseEClass, 0);
		createEReference(sqlValueExpressionCaseElseEClass, 1);

		sqlValueExpressionCaseSearchContentEClass = createEClass(64);
		// SQLValueExpressionCaseSearchContent gets SQLValueExpressionCaseSearch as supertype. It
		// therefore inherits that class's 35 features and numbers its three references 35 to 37.
		createEReference(sqlValueExpressionCaseSearchContentEClass, 35);
		createEReference(sqlValueExpressionCaseSearchContentEClass, 36);
		createEReference(sqlValueExpressionCaseSearchContentEClass, 37);

		sqlValueExpressionCaseSimpleContentEClass = createEClass(65);
		// The simple CASE content has no supertype. Its simple, whenExpression and
		// resultExpression references take 0 to 2.
		createEReference(sqlValueExpressionCaseSimpleContentEClass, 0);
		createEReference(sqlValueExpressionCaseSimpleContentEClass, 1);
		createEReference(sqlValueExpressionCaseSimpleContentEClass, 2);

		sqlRootEClass = createEClass(66);
		// SQLRoot's single reference, statement, takes 0.
		createEReference(sqlRootEClass, 0);

		sqlrlStoredProcedureEClass = createEClass(67);
		// The stored-procedure class holds the callStatement back pointer at 0.
		createEReference(sqlrlStoredProcedureEClass, 0);

		// Classes 68 to 71 are created with no features. The two SQLTable subtypes inherit
		// SQLTable's eleven, and SQLQueryElement and SQLQueryContext carry none.
		sqlTableRDBTableEClass = createEClass(68);

		sqlTableRLFunctionEClass = createEClass(69);

		sqlQueryElementEClass = createEClass(70);

		sqlQueryContextEClass = createEClass(71);

		// Create enums
		sqlSuperGroupTypeEEnum = createEEnum(72);
		sqlPredicateQuantifiedTypeEEnum = createEEnum(73);
		sqlPredicateComparisonOperatorEEnum = createEEnum(74);
		sqlSearchConditionCombinedOperatorEEnum = createEEnum(75);
		sqlTableJoinedOperatorEEnum = createEEnum(76);
		sqlValueExpressionVariableTypeEEnum = createEEnum(77);
		sqlQueryCombinedOperatorEEnum = createEEnum(78);
		sqlValueExpressionUnaryOperatorEEnum = createEEnum(79);
		sqlValueExpressionCombinedOperatorEEnum = createEEnum(80);
		sqlValueExpressionLabeledDurationTypeEEnum = createEEnum(81);
		
	}

	/**
	 * A per-instance guard for the second phase, separate from isCreated.
	 */
	private boolean isInitialized = false;

/**
 * Initializes the package contents.
 */
public void initializePackageContents() {
	// As in the creation phase, the flag goes up first so a repeated call returns at once. This
	// method needs createPackageContents to have run: with null class fields, the first supertype
	// statement throws NullPointerException.
	if (isInitialized) return;
	isInitialized = true;

	// Initialize package
	setName("sqlquery2"); 
	// The same namespace URI literal is used in the constructor, in init()'s registry lookups and
	// in the createResource call at the end. Keeping them identical lets lookups by that URI and
	// the package's declared URI agree.
	setNsPrefix("com.ibm.etools.sqlquery2"); 
	setNsURI("http:///com/ibm/etools/sqlquery2.ecore"); 

	// Obtain other dependent packages
	RDBSchemaPackageImpl theRDBSchemaPackage = (RDBSchemaPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/etools/rdbschema.ecore"); 

	// Add supertypes to classes
	sqlCallStatementEClass.getESuperTypes().add(this.getSQLStatement());
	// These supertype links are what the feature numbering in createPackageContents assumed. Each
	// statement class gets SQLStatement, matching IDs that start at 2. The class getters return
	// non-null objects here because every class already exists.
	sqlDeleteStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlInsertStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlQueryStatementEClass.getESuperTypes().add(this.getSQLStatement());
	sqlUpdateStatementEClass.getESuperTypes().add(this.getSQLStatement());
	// Making SQLQuery a subtype of SQLTable means a query object is accepted wherever an SQLTable
	// or SQLTableReference is the declared type. Examples are an entry of a select's fromClause or
	// the intoTable of an insert.
	sqlQueryEClass.getESuperTypes().add(this.getSQLTable());
	sqlQueryValuesEClass.getESuperTypes().add(this.getSQLQuery());
	sqlTableEClass.getESuperTypes().add(this.getSQLTableReference());
	sqlTableJoinedEClass.getESuperTypes().add(this.getSQLTable());
	// SQLTableJoined lists both SQLTable and SQLTableReference. Its created IDs start at 11, as if
	// the SQLTableReference features appear once, through SQLTable.
	sqlTableJoinedEClass.getESuperTypes().add(this.getSQLTableReference());
	sqlTableWithTableEClass.getESuperTypes().add(this.getSQLTable());
	// Predicates and combined conditions are both search conditions, so either one can fill any
	// slot typed SQLSearchCondition, such as a where, having or join condition.
	sqlPredicateEClass.getESuperTypes().add(this.getSQLSearchCondition());
	sqlSearchConditionCombinedEClass.getESuperTypes().add(this.getSQLSearchCondition());
	sqlQueryCombinedEClass.getESuperTypes().add(this.getSQLQuery());
	sqlQuerySelectEClass.getESuperTypes().add(this.getSQLQuery());
	sqlResultTableAllColumnsEClass.getESuperTypes().add(this.getSQLResult());
	sqlResultColumnEClass.getESuperTypes().add(this.getSQLResult());
	sqlPredicateBasicEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateQuantifiedEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateBetweenEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateExistsEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateInEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateLikeEClass.getESuperTypes().add(this.getSQLPredicate());
	sqlPredicateNullEClass.getESuperTypes().add(this.getSQLPredicate());
	// The value-select and row-select quantified forms share the abstract SQLPredicateQuantified.
	// The three IN forms share SQLPredicateIn, which supplies notIn.
	sqlPredicateQuantifiedValueSelectEClass.getESuperTypes().add(this.getSQLPredicateQuantified());
	sqlPredicateQuantifiedRowSelectEClass.getESuperTypes().add(this.getSQLPredicateQuantified());
	sqlPredicateInValueSelectEClass.getESuperTypes().add(this.getSQLPredicateIn());
	sqlPredicateInValueListEClass.getESuperTypes().add(this.getSQLPredicateIn());
	sqlPredicateInValueRowSelectEClass.getESuperTypes().add(this.getSQLPredicateIn());
	// All eleven value-expression kinds extend SQLValueExpression and so inherit its 33 features,
	// including the 31 back pointers.
	sqlValueExpressionSimpleEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionColumnEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionVariableEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionScalarSelectEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionLabeledDurationEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionCaseEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionCastEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionNullEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionDefaultEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionFunctionEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlValueExpressionCombinedEClass.getESuperTypes().add(this.getSQLValueExpression());
	sqlGroupingSetsEClass.getESuperTypes().add(this.getSQLGroupBySpecification());
	sqlGroupEClass.getESuperTypes().add(this.getSQLGroupBySpecification());
	sqlGroupingSetsElementSublistEClass.getESuperTypes().add(this.getSQLGroupingSetsElement());
	sqlGroupingSetsElementExpressionEClass.getESuperTypes().add(this.getSQLGroupingSetsElement());
	// In the grouping hierarchy, SQLGroupingSets and SQLGroup extend SQLGroupBySpecification, and
	// SQLSuperGroup and SQLGroupingExpression extend SQLGroup. The sublist and expression element
	// classes extend their element base classes.
	sqlSuperGroupEClass.getESuperTypes().add(this.getSQLGroup());
	sqlGroupingExpressionEClass.getESuperTypes().add(this.getSQLGroup());
	sqlSuperGroupElementSublistEClass.getESuperTypes().add(this.getSQLSuperGroupElement());
	sqlSuperGroupElementExpressionEClass.getESuperTypes().add(this.getSQLSuperGroupElement());
	sqlValueExpressionCaseSearchEClass.getESuperTypes().add(this.getSQLValueExpressionCase());
	sqlValueExpressionCaseSimpleEClass.getESuperTypes().add(this.getSQLValueExpressionCase());
	// SQLValueExpressionCaseSearchContent is made a subtype of SQLValueExpressionCaseSearch, and
	// that is why its created feature IDs begin at 35.
	sqlValueExpressionCaseSearchContentEClass.getESuperTypes().add(this.getSQLValueExpressionCaseSearch());
	// The two remaining table kinds extend SQLTable and add no features. They take part in queries
	// only through the inherited SQLTable and SQLTableReference features.
	sqlTableRDBTableEClass.getESuperTypes().add(this.getSQLTable());
	sqlTableRLFunctionEClass.getESuperTypes().add(this.getSQLTable());

	// Initialize classes, features, and operations; add parameters
	initEClass(sqlStatementEClass, SQLStatement.class, "SQLStatement", true, false); 
	// For attributes, the arguments after the name are the default value and then the lower and
	// upper bounds. Bounds 0 and 1 make name an optional single string.
	initEAttribute(getSQLStatement_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	// initEReference takes the feature, its type, its opposite end, the name, a default and the
	// bounds. Then come the transient, volatile, changeable, containment, resolve-proxies,
	// unsettable and unique flags. root is transient and not containment: it is the back pointer
	// whose opposite, SQLRoot.statement, holds the containment.
	initEReference(getSQLStatement_Root(), this.getSQLRoot(), this.getSQLRoot_Statement(), "root", null, 0, 1, true, false, true, false, false, false, true);

	// The two booleans of initEClass are abstract and interface. SQLCallStatement is concrete,
	// while SQLStatement above is abstract.
	initEClass(sqlCallStatementEClass, SQLCallStatement.class, "SQLCallStatement", false, false); 
	// An upper bound of -1 makes parameters unbounded. The containment flag means each parameter
	// expression is owned by this call, and its opposite callStatement is filled in automatically.
	initEReference(getSQLCallStatement_Parameters(), this.getSQLValueExpression(), this.getSQLValueExpression_CallStatement(), "parameters", null, 0, -1, false, false, true, true, false, false, true);
	// procedure has bounds 1..1 and is a containment, so the stored procedure object lives inside
	// the call statement.
	initEReference(getSQLCallStatement_Procedure(), this.getSQLRLStoredProcedure(), this.getSQLRLStoredProcedure_CallStatement(), "procedure", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlDeleteStatementEClass, SQLDeleteStatement.class, "SQLDeleteStatement", false, false); 
	// Delete's three references are all containments. whereClause and fromTable also set the
	// unsettable flag, while the cursor clause does not.
	initEReference(getSQLDeleteStatement_WhereCurrentOfClause(), this.getSQLCursorReference(), this.getSQLCursorReference_DeleteStatement(), "whereCurrentOfClause", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLDeleteStatement_WhereClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_DeleteStatement(), "whereClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLDeleteStatement_FromTable(), this.getSQLTable(), this.getSQLTable_DeleteStatement(), "fromTable", null, 1, 1, false, false, true, true, false, true, true);

	initEClass(sqlInsertStatementEClass, SQLInsertStatement.class, "SQLInsertStatement", false, false); 
	// insertQuery and insertRows both have lower bound 0, so the bounds alone do not require
	// either one.
	initEReference(getSQLInsertStatement_InsertQuery(), this.getSQLQueryExtended(), this.getSQLQueryExtended_InsertStatement(), "insertQuery", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLInsertStatement_InsertRows(), this.getSQLValuesRow(), this.getSQLValuesRow_InsertStatement(), "insertRows", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLInsertStatement_IntoColumns(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_InsertStatement(), "intoColumns", null, 0, -1, false, false, true, true, false, false, true);
	// intoTable is a required unsettable containment. Its opposite, SQLTable.insertStatement, is
	// one of SQLTable's three statement back pointers.
	initEReference(getSQLInsertStatement_IntoTable(), this.getSQLTable(), this.getSQLTable_InsertStatement(), "intoTable", null, 1, 1, false, false, true, true, false, true, true);

	initEClass(sqlQueryStatementEClass, SQLQueryStatement.class, "SQLQueryStatement", false, false); 
	// The query statement optionally owns one SQLQueryExtended and any number of order-by
	// expressions.
	initEReference(getSQLQueryStatement_QueryExtended(), this.getSQLQueryExtended(), this.getSQLQueryExtended_QueryStatement(), "queryExtended", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLQueryStatement_OrderByClause(), this.getSQLOrderByExpression(), this.getSQLOrderByExpression_QueryStatement(), "orderByClause", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlUpdateStatementEClass, SQLUpdateStatement.class, "SQLUpdateStatement", false, false); 
	// assignmentClause has lower bound 1 and no upper bound, the only statement reference here
	// that requires a non-empty list.
	initEReference(getSQLUpdateStatement_AssignmentClause(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_UpdateStatement(), "assignmentClause", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLUpdateStatement_WhereCurrentOfClause(), this.getSQLCursorReference(), this.getSQLCursorReference_UpdateStatement(), "whereCurrentOfClause", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLUpdateStatement_WhereClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_UpdateStatement(), "whereClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLUpdateStatement_UpdateTable(), this.getSQLTable(), this.getSQLTable_UpdateStatement(), "updateTable", null, 1, 1, false, false, true, true, false, true, true);

	initEClass(sqlAssignmentExpressionEClass, SQLAssignmentExpression.class, "SQLAssignmentExpression", false, false); 
	// The assignment's back pointer to its update is transient and not containment, mirroring the
	// containing assignmentClause.
	initEReference(getSQLAssignmentExpression_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_AssignmentClause(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	// columns and expressions both have lower bound 1. query is 0..1, so an assignment can have a
	// subquery or not.
	initEReference(getSQLAssignmentExpression_Columns(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_ColumnsAssignment(), "columns", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLAssignmentExpression_Query(), this.getSQLQuery(), this.getSQLQuery_Assignment(), "query", null, 0, 1, false, false, true, true, false, false, true);
	initEReference(getSQLAssignmentExpression_Expressions(), this.getSQLValueExpression(), this.getSQLValueExpression_Assignment(), "expressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlCursorReferenceEClass, SQLCursorReference.class, "SQLCursorReference", false, false); 
	// Both cursor back pointers are transient, non-containment ends of the two
	// whereCurrentOfClause containments.
	initEReference(getSQLCursorReference_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_WhereCurrentOfClause(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLCursorReference_DeleteStatement(), this.getSQLDeleteStatement(), this.getSQLDeleteStatement_WhereCurrentOfClause(), "deleteStatement", null, 0, 1, true, false, true, false, false, false, true);

	// SQLSearchCondition is abstract, so only its subtypes, predicates and combined conditions,
	// can be instantiated.
	initEClass(sqlSearchConditionEClass, SQLSearchCondition.class, "SQLSearchCondition", true, false); 
	// paren and notParen are optional EBoolean attributes.
	initEAttribute(getSQLSearchCondition_Paren(), ecorePackage.getEBoolean(), "paren", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLSearchCondition_NotParen(), ecorePackage.getEBoolean(), "notParen", null, 0, 1, false, false, true, false, false, true);
	// Each reference of SQLSearchCondition is a transient back pointer whose containment flag is
	// false. Its opposite in the owner holds the containment, so a condition records which of
	// eight places contains it.
	initEReference(getSQLSearchCondition_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_WhereClause(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_DeleteStatement(), this.getSQLDeleteStatement(), this.getSQLDeleteStatement_WhereClause(), "deleteStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_JoinTable(), this.getSQLTableJoined(), this.getSQLTableJoined_JoinCondition(), "joinTable", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_CombinedLeft(), this.getSQLSearchConditionCombined(), this.getSQLSearchConditionCombined_LeftCondition(), "CombinedLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_CombinedRight(), this.getSQLSearchConditionCombined(), this.getSQLSearchConditionCombined_RightCondition(), "combinedRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_QuerySelectHaving(), this.getSQLQuerySelect(), this.getSQLQuerySelect_HavingClause(), "querySelectHaving", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_QuerySelectWhere(), this.getSQLQuerySelect(), this.getSQLQuerySelect_WhereClause(), "querySelectWhere", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSearchCondition_SearchContent(), this.getSQLValueExpressionCaseSearchContent(), this.getSQLValueExpressionCaseSearchContent_Condition(), "searchContent", null, 0, 1, true, false, true, false, false, false, true);

	// SQLQuery is abstract. Concrete queries are SQLQueryValues, SQLQueryCombined and
	// SQLQuerySelect.
	initEClass(sqlQueryEClass, SQLQuery.class, "SQLQuery", true, false); 
	initEReference(getSQLQuery_Assignment(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_Query(), "assignment", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_WithTable(), this.getSQLTableWithTable(), this.getSQLTableWithTable_WithSource(), "withTable", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_QueryExtended(), this.getSQLQueryExtended(), this.getSQLQueryExtended_Query(), "queryExtended", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_CombinedLeft(), this.getSQLQueryCombined(), this.getSQLQueryCombined_LeftQuery(), "combinedLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_CombinedRight(), this.getSQLQueryCombined(), this.getSQLQueryCombined_RightQuery(), "combinedRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQuery_PredicateExists(), this.getSQLPredicateExists(), this.getSQLPredicateExists_Query(), "predicateExists", null, 0, 1, true, false, true, false, false, false, true);
	// scalarSelect has the containment flag false and the resolve-proxies flag true, and it is not
	// transient. It is therefore a cross reference, stored with the query rather than derived from
	// its container.
	initEReference(getSQLQuery_ScalarSelect(), this.getSQLValueExpressionScalarSelect(), this.getSQLValueExpressionScalarSelect_Query(), "scalarSelect", null, 0, -1, false, false, true, false, true, false, true);

	// SQLValueExpression is abstract, so only its eleven subtypes can be instantiated.
	initEClass(sqlValueExpressionEClass, SQLValueExpression.class, "SQLValueExpression", true, false); 
	// unaryOperator is typed by the enum this package creates, so its values are the PLUS, MINUS
	// and NONE literals added near the end of this method.
	initEAttribute(getSQLValueExpression_UnaryOperator(), this.getSQLValueExpressionUnaryOperator(), "unaryOperator", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpression_Paren(), ecorePackage.getEBoolean(), "paren", null, 0, 1, false, false, true, false, false, true);
	// All 31 value-expression references share the same shape: optional, single, transient and not
	// containment. Each is the opposite of one containing feature elsewhere, so an expression can
	// reach its parent in whichever role holds it.
	initEReference(getSQLValueExpression_Assignment(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_Expressions(), "assignment", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CallStatement(), this.getSQLCallStatement(), this.getSQLCallStatement_Parameters(), "callStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_ValueRow(), this.getSQLValuesRow(), this.getSQLValuesRow_Expressions(), "valueRow", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_OrderBy(), this.getSQLOrderByExpression(), this.getSQLOrderByExpression_Expression(), "orderBy", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_ResultColumn(), this.getSQLResultColumn(), this.getSQLResultColumn_Expression(), "resultColumn", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BasicRight(), this.getSQLPredicateBasic(), this.getSQLPredicateBasic_RightExpression(), "basicRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BasicLeft(), this.getSQLPredicateBasic(), this.getSQLPredicateBasic_LeftExpression(), "basicLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LikePattern(), this.getSQLPredicateLike(), this.getSQLPredicateLike_PatternExpression(), "likePattern", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LikeMatching(), this.getSQLPredicateLike(), this.getSQLPredicateLike_MatchingExpression(), "likeMatching", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_PredicateNull(), this.getSQLPredicateNull(), this.getSQLPredicateNull_Expression(), "predicateNull", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InListRight(), this.getSQLPredicateInValueList(), this.getSQLPredicateInValueList_RightExpressions(), "inListRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InListLeft(), this.getSQLPredicateInValueList(), this.getSQLPredicateInValueList_LeftExpression(), "inListLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InRowLeft(), this.getSQLPredicateInValueRowSelect(), this.getSQLPredicateInValueRowSelect_LeftExpressions(), "inRowLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_InValueLeft(), this.getSQLPredicateInValueSelect(), this.getSQLPredicateInValueSelect_LeftExpression(), "inValueLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_QuantifiedRowLeft(), this.getSQLPredicateQuantifiedRowSelect(), this.getSQLPredicateQuantifiedRowSelect_LeftExpressions(), "quantifiedRowLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_QuantifiedValueLeft(), this.getSQLPredicateQuantifiedValueSelect(), this.getSQLPredicateQuantifiedValueSelect_LeftExpression(), "quantifiedValueLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BetweenLeft(), this.getSQLPredicateBetween(), this.getSQLPredicateBetween_LeftExpression(), "betweenLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BetweenRight1(), this.getSQLPredicateBetween(), this.getSQLPredicateBetween_RightExpression1(), "betweenRight1", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_BetweenRight2(), this.getSQLPredicateBetween(), this.getSQLPredicateBetween_RightExpression2(), "betweenRight2", null, 0, 1, true, false, true, false, false, false, true);
	// From cast onward the accessors index getEStructuralFeatures. cast has structural index 21,
	// which equals reference index 19, directly after betweenRight2.
	initEReference(getSQLValueExpression_Cast(), this.getSQLValueExpressionCast(), this.getSQLValueExpressionCast_Expression(), "cast", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Function(), this.getSQLValueExpressionFunction(), this.getSQLValueExpressionFunction_Parameters(), "function", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CombinedLeft(), this.getSQLValueExpressionCombined(), this.getSQLValueExpressionCombined_LeftExpression(), "combinedLeft", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CombinedRight(), this.getSQLValueExpressionCombined(), this.getSQLValueExpressionCombined_RightExpression(), "combinedRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Grouping(), this.getSQLGroupingExpression(), this.getSQLGroupingExpression_Expression(), "grouping", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_CaseElse(), this.getSQLValueExpressionCaseElse(), this.getSQLValueExpressionCaseElse_Expression(), "caseElse", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_Simple(), this.getSQLValueExpressionCaseSimple(), this.getSQLValueExpressionCaseSimple_Expression(), "simple", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_WhenSimpleContent(), this.getSQLValueExpressionCaseSimpleContent(), this.getSQLValueExpressionCaseSimpleContent_WhenExpression(), "whenSimpleContent", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_ResultSimpleContent(), this.getSQLValueExpressionCaseSimpleContent(), this.getSQLValueExpressionCaseSimpleContent_ResultExpression(), "resultSimpleContent", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_SearchContent(), this.getSQLValueExpressionCaseSearchContent(), this.getSQLValueExpressionCaseSearchContent_Expression(), "searchContent", null, 0, 1, true, false, true, false, false, false, true);
	// likeEscape is the opposite of SQLPredicateLike.escapeExpression, the one LIKE operand with
	// lower bound 0.
	initEReference(getSQLValueExpression_LikeEscape(), this.getSQLPredicateLike(), this.getSQLPredicateLike_EscapeExpression(), "likeEscape", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpression_LabeledDuration(), this.getSQLValueExpressionLabeledDuration(), this.getSQLValueExpressionLabeledDuration_Expression(), "labeledDuration", null, 0, 1, true, false, true, false, false, false, true);

	// SQLQueryExtended is concrete and has no supertype. It wraps a query together with its WITH
	// clause.
	initEClass(sqlQueryExtendedEClass, SQLQueryExtended.class, "SQLQueryExtended", false, false); 
	// insertStatement and queryStatement are the two transient back pointers for the two
	// statements that can own an extended query.
	initEReference(getSQLQueryExtended_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_InsertQuery(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryExtended_QueryStatement(), this.getSQLQueryStatement(), this.getSQLQueryStatement_QueryExtended(), "queryStatement", null, 0, 1, true, false, true, false, false, false, true);
	// withClause is an unbounded containment of SQLTableWithTable objects whose back end is
	// SQLTableWithTable.queryExtended.
	initEReference(getSQLQueryExtended_WithClause(), this.getSQLTableWithTable(), this.getSQLTableWithTable_QueryExtended(), "withClause", null, 0, -1, false, false, true, true, false, false, true);
	// query has bounds 1..1 and is a containment, so an extended query owns exactly one SQLQuery.
	initEReference(getSQLQueryExtended_Query(), this.getSQLQuery(), this.getSQLQuery_QueryExtended(), "query", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValuesRowEClass, SQLValuesRow.class, "SQLValuesRow", false, false); 
	initEReference(getSQLValuesRow_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_InsertRows(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	// A values row owns at least one expression. The row itself can belong to an insert or to an
	// SQLQueryValues, and each has its own back pointer.
	initEReference(getSQLValuesRow_Expressions(), this.getSQLValueExpression(), this.getSQLValueExpression_ValueRow(), "expressions", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLValuesRow_QueryValues(), this.getSQLQueryValues(), this.getSQLQueryValues_ValueRows(), "queryValues", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlQueryValuesEClass, SQLQueryValues.class, "SQLQueryValues", false, false); 
	// valueRows requires at least one row and contains them.
	initEReference(getSQLQueryValues_ValueRows(), this.getSQLValuesRow(), this.getSQLValuesRow_QueryValues(), "valueRows", null, 1, -1, false, false, true, true, false, false, true);

	// SQLTableReference is abstract. Its subtypes are SQLTable and, through it, every other table
	// and query class.
	initEClass(sqlTableReferenceEClass, SQLTableReference.class, "SQLTableReference", true, false); 
	initEAttribute(getSQLTableReference_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	// joinedRight and joinedLeft are back pointers like the others, but they carry lower bound 1,
	// whereas the other transient back ends in this package use 0.
	initEReference(getSQLTableReference_JoinedRight(), this.getSQLTableJoined(), this.getSQLTableJoined_RightTable(), "joinedRight", null, 1, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableReference_JoinedLeft(), this.getSQLTableJoined(), this.getSQLTableJoined_LeftTable(), "joinedLeft", null, 1, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableReference_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_FromClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);
	// resultAllColumns is a non-transient, non-containment, proxy-resolving cross reference, the
	// many side of SQLResultTableAllColumns.tableReference.
	initEReference(getSQLTableReference_ResultAllColumns(), this.getSQLResultTableAllColumns(), this.getSQLResultTableAllColumns_TableReference(), "resultAllColumns", null, 0, -1, false, false, true, false, true, false, true);

	// SQLTable is abstract as well. It adds correlationName and the links to statements and column
	// expressions.
	initEClass(sqlTableEClass, SQLTable.class, "SQLTable", true, false); 
	// correlationName is the only attribute in this method initialised with the unsettable flag,
	// the fourth boolean.
	initEAttribute(getSQLTable_CorrelationName(), ecorePackage.getEString(), "correlationName", null, 0, 1, false, false, true, true, false, true);
	initEReference(getSQLTable_UpdateStatement(), this.getSQLUpdateStatement(), this.getSQLUpdateStatement_UpdateTable(), "updateStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTable_DeleteStatement(), this.getSQLDeleteStatement(), this.getSQLDeleteStatement_FromTable(), "deleteStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTable_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_IntoTable(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	// columns contains column expressions and is paired with SQLValueExpressionColumn.sqlTable.
	initEReference(getSQLTable_Columns(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_SqlTable(), "columns", null, 0, -1, false, false, true, true, false, false, true);
	// columnExpressions is the non-containment side of SQLValueExpressionColumn.table. Column
	// expressions owned elsewhere can thus be listed against the table they name.
	initEReference(getSQLTable_ColumnExpressions(), this.getSQLValueExpressionColumn(), this.getSQLValueExpressionColumn_Table(), "columnExpressions", null, 0, -1, false, false, true, false, true, false, true);

	initEClass(sqlTableJoinedEClass, SQLTableJoined.class, "SQLTableJoined", false, false); 
	// joinOperator is typed by the SQLTableJoinedOperator enum, whose five literals cover default
	// and explicit inner joins and the three outer joins.
	initEAttribute(getSQLTableJoined_JoinOperator(), this.getSQLTableJoinedOperator(), "joinOperator", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLTableJoined_Paren(), ecorePackage.getEBoolean(), "paren", null, 0, 1, false, false, true, false, false, true);
	// joinCondition is an optional containment of a search condition. Its back end is
	// SQLSearchCondition.joinTable.
	initEReference(getSQLTableJoined_JoinCondition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_JoinTable(), "joinCondition", null, 0, 1, false, false, true, true, false, false, true);
	// Both join sides are required 1..1 containments of SQLTableReference, so either side can
	// itself be a joined table or a query.
	initEReference(getSQLTableJoined_RightTable(), this.getSQLTableReference(), this.getSQLTableReference_JoinedRight(), "rightTable", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLTableJoined_LeftTable(), this.getSQLTableReference(), this.getSQLTableReference_JoinedLeft(), "leftTable", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlTableWithTableEClass, SQLTableWithTable.class, "SQLTableWithTable", false, false); 
	// SQLTableWithTable points back to its SQLQueryExtended and owns a required withSource query.
	initEReference(getSQLTableWithTable_QueryExtended(), this.getSQLQueryExtended(), this.getSQLQueryExtended_WithClause(), "queryExtended", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLTableWithTable_WithSource(), this.getSQLQuery(), this.getSQLQuery_WithTable(), "withSource", null, 1, 1, false, false, true, true, false, false, true);

	// SQLPredicate is abstract and adds three attributes shared by all predicates.
	initEClass(sqlPredicateEClass, SQLPredicate.class, "SQLPredicate", true, false); 
	initEAttribute(getSQLPredicate_NotPred(), ecorePackage.getEBoolean(), "notPred", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLPredicate_HasSelectivity(), ecorePackage.getEBoolean(), "hasSelectivity", null, 0, 1, false, false, true, false, false, true);
	// selectivityValue is typed EIntegerObject, the boxed Integer, so it can hold null as well as
	// a number, unlike the EBoolean attributes beside it.
	initEAttribute(getSQLPredicate_SelectivityValue(), ecorePackage.getEIntegerObject(), "selectivityValue", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlSearchConditionCombinedEClass, SQLSearchConditionCombined.class, "SQLSearchConditionCombined", false, false); 
	// combinedOperator is typed by the SQLSearchConditionCombinedOperator enum, with AND and OR
	// literals.
	initEAttribute(getSQLSearchConditionCombined_CombinedOperator(), this.getSQLSearchConditionCombinedOperator(), "combinedOperator", null, 0, 1, false, false, true, false, false, true);
	// Both operands are required containments of search conditions, which lets AND and OR nest
	// into a binary tree.
	initEReference(getSQLSearchConditionCombined_LeftCondition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_CombinedLeft(), "leftCondition", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLSearchConditionCombined_RightCondition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_CombinedRight(), "rightCondition", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlOrderByExpressionEClass, SQLOrderByExpression.class, "SQLOrderByExpression", false, false); 
	// descending is an optional EBoolean on each order-by term.
	initEAttribute(getSQLOrderByExpression_Descending(), ecorePackage.getEBoolean(), "descending", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLOrderByExpression_QueryStatement(), this.getSQLQueryStatement(), this.getSQLQueryStatement_OrderByClause(), "queryStatement", null, 0, 1, true, false, true, false, false, false, true);
	// expression here has lower bound 0, unlike the operand references of the predicates, which
	// are 1..1.
	initEReference(getSQLOrderByExpression_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_OrderBy(), "expression", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlQueryCombinedEClass, SQLQueryCombined.class, "SQLQueryCombined", false, false); 
	// SQLQueryCombined is concrete and uses the SQLQueryCombinedOperator enum for its set
	// operator.
	initEAttribute(getSQLQueryCombined_CombinedOperator(), this.getSQLQueryCombinedOperator(), "combinedOperator", null, 0, 1, false, false, true, false, false, true);
	// These four back pointers are the opposites of the rightQuery references of the IN and
	// quantified predicates. Those references are typed SQLQueryCombined, so only combined queries
	// can fill them.
	initEReference(getSQLQueryCombined_InRowRight(), this.getSQLPredicateInValueRowSelect(), this.getSQLPredicateInValueRowSelect_RightQuery(), "inRowRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_InValueRight(), this.getSQLPredicateInValueSelect(), this.getSQLPredicateInValueSelect_RightQuery(), "inValueRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_QuantifiedRowRight(), this.getSQLPredicateQuantifiedRowSelect(), this.getSQLPredicateQuantifiedRowSelect_RightQuery(), "quantifiedRowRight", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLQueryCombined_QuantifiedValueRight(), this.getSQLPredicateQuantifiedValueSelect(), this.getSQLPredicateQuantifiedValueSelect_RightQuery(), "quantifiedValueRight", null, 0, 1, true, false, true, false, false, false, true);
	// leftQuery and rightQuery are required 1..1 containments of SQLQuery, so combined queries
	// nest on either side.
	initEReference(getSQLQueryCombined_LeftQuery(), this.getSQLQuery(), this.getSQLQuery_CombinedLeft(), "leftQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLQueryCombined_RightQuery(), this.getSQLQuery(), this.getSQLQuery_CombinedRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlQuerySelectEClass, SQLQuerySelect.class, "SQLQuerySelect", false, false); 
	// distinct is an optional EBoolean on the select.
	initEAttribute(getSQLQuerySelect_Distinct(), ecorePackage.getEBoolean(), "distinct", null, 0, 1, false, false, true, false, false, true);
	// havingClause and whereClause are optional containments with the unsettable flag set.
	initEReference(getSQLQuerySelect_HavingClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_QuerySelectHaving(), "havingClause", null, 0, 1, false, false, true, true, false, true, true);
	initEReference(getSQLQuerySelect_WhereClause(), this.getSQLSearchCondition(), this.getSQLSearchCondition_QuerySelectWhere(), "whereClause", null, 0, 1, false, false, true, true, false, true, true);
	// groupByClause, selectClause and intoClause are unbounded containments with lower bound 0.
	initEReference(getSQLQuerySelect_GroupByClause(), this.getSQLGroupBySpecification(), this.getSQLGroupBySpecification_QuerySelect(), "groupByClause", null, 0, -1, false, false, true, true, false, false, true);
	initEReference(getSQLQuerySelect_SelectClause(), this.getSQLResult(), this.getSQLResult_QuerySelect(), "selectClause", null, 0, -1, false, false, true, true, false, false, true);
	// fromClause has lower bound 1, so the bounds require at least one table reference.
	initEReference(getSQLQuerySelect_FromClause(), this.getSQLTableReference(), this.getSQLTableReference_QuerySelect(), "fromClause", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLQuerySelect_IntoClause(), this.getSQLHostVariable(), this.getSQLHostVariable_QuerySelect(), "intoClause", null, 0, -1, false, false, true, true, false, false, true);

	// SQLGroupBySpecification is abstract. The items of groupByClause are SQLGroupingSets or
	// SQLGroup subtypes.
	initEClass(sqlGroupBySpecificationEClass, SQLGroupBySpecification.class, "SQLGroupBySpecification", true, false); 
	initEReference(getSQLGroupBySpecification_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_GroupByClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);

	// SQLResult is abstract. Select-list items are SQLResultTableAllColumns or SQLResultColumn.
	initEClass(sqlResultEClass, SQLResult.class, "SQLResult", true, false); 
	initEReference(getSQLResult_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_SelectClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlResultTableAllColumnsEClass, SQLResultTableAllColumns.class, "SQLResultTableAllColumns", false, false); 
	// tableReference is a single, non-containment, proxy-resolving reference to the table whose
	// columns are all selected.
	initEReference(getSQLResultTableAllColumns_TableReference(), this.getSQLTableReference(), this.getSQLTableReference_ResultAllColumns(), "tableReference", null, 0, 1, false, false, true, false, true, false, true);

	initEClass(sqlResultColumnEClass, SQLResultColumn.class, "SQLResultColumn", false, false); 
	initEAttribute(getSQLResultColumn_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	// expression is a required 1..1 containment, so each result column owns exactly one value
	// expression.
	initEReference(getSQLResultColumn_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_ResultColumn(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlHostVariableEClass, SQLHostVariable.class, "SQLHostVariable", false, false); 
	// A host variable has a name and a back pointer to the select whose intoClause contains it.
	initEAttribute(getSQLHostVariable_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLHostVariable_QuerySelect(), this.getSQLQuerySelect(), this.getSQLQuerySelect_IntoClause(), "querySelect", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlPredicateBasicEClass, SQLPredicateBasic.class, "SQLPredicateBasic", false, false); 
	// comparisonOperator is typed by the SQLPredicateComparisonOperator enum, which has six
	// literals.
	initEAttribute(getSQLPredicateBasic_ComparisonOperator(), this.getSQLPredicateComparisonOperator(), "comparisonOperator", null, 0, 1, false, false, true, false, false, true);
	// Both operands are required containments, and their back ends are basicRight and basicLeft on
	// SQLValueExpression.
	initEReference(getSQLPredicateBasic_RightExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_BasicRight(), "rightExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateBasic_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_BasicLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	// SQLPredicateQuantified is abstract with no features, so it only groups its two subtypes.
	initEClass(sqlPredicateQuantifiedEClass, SQLPredicateQuantified.class, "SQLPredicateQuantified", true, false); 

	initEClass(sqlPredicateBetweenEClass, SQLPredicateBetween.class, "SQLPredicateBetween", false, false); 
	// notBetween is an optional EBoolean. The three operand references are required containments.
	initEAttribute(getSQLPredicateBetween_NotBetween(), ecorePackage.getEBoolean(), "notBetween", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateBetween_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_BetweenLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateBetween_RightExpression1(), this.getSQLValueExpression(), this.getSQLValueExpression_BetweenRight1(), "rightExpression1", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateBetween_RightExpression2(), this.getSQLValueExpression(), this.getSQLValueExpression_BetweenRight2(), "rightExpression2", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateExistsEClass, SQLPredicateExists.class, "SQLPredicateExists", false, false); 
	// The exists predicate requires and contains one query, whose back end is
	// SQLQuery.predicateExists.
	initEReference(getSQLPredicateExists_Query(), this.getSQLQuery(), this.getSQLQuery_PredicateExists(), "query", null, 1, 1, false, false, true, true, false, false, true);

	// SQLPredicateIn is abstract and supplies notIn to its three subtypes.
	initEClass(sqlPredicateInEClass, SQLPredicateIn.class, "SQLPredicateIn", true, false); 
	initEAttribute(getSQLPredicateIn_NotIn(), ecorePackage.getEBoolean(), "notIn", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlPredicateLikeEClass, SQLPredicateLike.class, "SQLPredicateLike", false, false); 
	// notLike is an optional EBoolean. Pattern and matching expressions are required containments.
	initEAttribute(getSQLPredicateLike_NotLike(), ecorePackage.getEBoolean(), "notLike", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateLike_PatternExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_LikePattern(), "patternExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateLike_MatchingExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_LikeMatching(), "matchingExpression", null, 1, 1, false, false, true, true, false, false, true);
	// escapeExpression is a containment with lower bound 0.
	initEReference(getSQLPredicateLike_EscapeExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_LikeEscape(), "escapeExpression", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateNullEClass, SQLPredicateNull.class, "SQLPredicateNull", false, false); 
	// notNull is an optional EBoolean, and the tested expression is a required containment.
	initEAttribute(getSQLPredicateNull_NotNull(), ecorePackage.getEBoolean(), "notNull", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLPredicateNull_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_PredicateNull(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateQuantifiedValueSelectEClass, SQLPredicateQuantifiedValueSelect.class, "SQLPredicateQuantifiedValueSelect", false, false); 
	// The value-select form carries both a quantified type (SOME, ANY, ALL) and a comparison
	// operator.
	initEAttribute(getSQLPredicateQuantifiedValueSelect_QuantifiedType(), this.getSQLPredicateQuantifiedType(), "quantifiedType", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLPredicateQuantifiedValueSelect_ComparisonOperator(), this.getSQLPredicateComparisonOperator(), "comparisonOperator", null, 0, 1, false, false, true, false, false, true);
	// rightQuery is a required containment typed SQLQueryCombined.
	initEReference(getSQLPredicateQuantifiedValueSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_QuantifiedValueRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateQuantifiedValueSelect_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_QuantifiedValueLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateQuantifiedRowSelectEClass, SQLPredicateQuantifiedRowSelect.class, "SQLPredicateQuantifiedRowSelect", false, false); 
	initEAttribute(getSQLPredicateQuantifiedRowSelect_QuantifiedType(), this.getSQLPredicateQuantifiedType(), "quantifiedType", null, 0, 1, false, false, true, false, false, true);
	// The row-select form also requires its combined right query.
	initEReference(getSQLPredicateQuantifiedRowSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_QuantifiedRowRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);
	// leftExpressions has bounds 1..-1, so the row form compares a list of expressions where the
	// value form has one.
	initEReference(getSQLPredicateQuantifiedRowSelect_LeftExpressions(), this.getSQLValueExpression(), this.getSQLValueExpression_QuantifiedRowLeft(), "leftExpressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInValueSelectEClass, SQLPredicateInValueSelect.class, "SQLPredicateInValueSelect", false, false); 
	// The value-select IN form requires one combined right query and one left expression.
	initEReference(getSQLPredicateInValueSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_InValueRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateInValueSelect_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_InValueLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInValueListEClass, SQLPredicateInValueList.class, "SQLPredicateInValueList", false, false); 
	// The value-list IN form requires at least one right expression and exactly one left
	// expression.
	initEReference(getSQLPredicateInValueList_RightExpressions(), this.getSQLValueExpression(), this.getSQLValueExpression_InListRight(), "rightExpressions", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateInValueList_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_InListLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlPredicateInValueRowSelectEClass, SQLPredicateInValueRowSelect.class, "SQLPredicateInValueRowSelect", false, false); 
	// The row-select IN form requires at least one left expression and one combined right query.
	initEReference(getSQLPredicateInValueRowSelect_LeftExpressions(), this.getSQLValueExpression(), this.getSQLValueExpression_InRowLeft(), "leftExpressions", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLPredicateInValueRowSelect_RightQuery(), this.getSQLQueryCombined(), this.getSQLQueryCombined_InRowRight(), "rightQuery", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionSimpleEClass, SQLValueExpressionSimple.class, "SQLValueExpressionSimple", false, false); 
	// value is an optional string that holds the literal text of a simple expression.
	initEAttribute(getSQLValueExpressionSimple_Value(), ecorePackage.getEString(), "value", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlValueExpressionColumnEClass, SQLValueExpressionColumn.class, "SQLValueExpressionColumn", false, false); 
	// The column expression's name is an optional string attribute.
	initEAttribute(getSQLValueExpressionColumn_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	// columnsAssignment, insertStatement and sqlTable are the transient back ends of the three
	// containments that can own a column expression.
	initEReference(getSQLValueExpressionColumn_ColumnsAssignment(), this.getSQLAssignmentExpression(), this.getSQLAssignmentExpression_Columns(), "columnsAssignment", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionColumn_InsertStatement(), this.getSQLInsertStatement(), this.getSQLInsertStatement_IntoColumns(), "insertStatement", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionColumn_SqlTable(), this.getSQLTable(), this.getSQLTable_Columns(), "sqlTable", null, 0, 1, true, false, true, false, false, false, true);
	// table is a required 1..1 non-containment reference with the resolve-proxies and unsettable
	// flags set. Its opposite is SQLTable.columnExpressions.
	initEReference(getSQLValueExpressionColumn_Table(), this.getSQLTable(), this.getSQLTable_ColumnExpressions(), "table", null, 1, 1, false, false, true, false, true, true, true);

	initEClass(sqlValueExpressionVariableEClass, SQLValueExpressionVariable.class, "SQLValueExpressionVariable", false, false); 
	// name is an optional string, and type is typed by SQLValueExpressionVariableType, whose two
	// literals are HOST_VARIABLE and USER_DEFINED.
	initEAttribute(getSQLValueExpressionVariable_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionVariable_Type(), this.getSQLValueExpressionVariableType(), "type", null, 0, 1, false, false, true, false, false, true);

	initEClass(sqlValueExpressionScalarSelectEClass, SQLValueExpressionScalarSelect.class, "SQLValueExpressionScalarSelect", false, false); 
	// query is a required 1..1 cross reference that resolves proxies and does not contain the
	// query. Its opposite is SQLQuery.scalarSelect.
	initEReference(getSQLValueExpressionScalarSelect_Query(), this.getSQLQuery(), this.getSQLQuery_ScalarSelect(), "query", null, 1, 1, false, false, true, false, true, false, true);

	initEClass(sqlValueExpressionLabeledDurationEClass, SQLValueExpressionLabeledDuration.class, "SQLValueExpressionLabeledDuration", false, false); 
	// type is typed by the labeled-duration enum. The operand is a required containment.
	initEAttribute(getSQLValueExpressionLabeledDuration_Type(), this.getSQLValueExpressionLabeledDurationType(), "type", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionLabeledDuration_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_LabeledDuration(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	// SQLValueExpressionCase is abstract and optionally owns one ELSE part.
	initEClass(sqlValueExpressionCaseEClass, SQLValueExpressionCase.class, "SQLValueExpressionCase", true, false); 
	initEReference(getSQLValueExpressionCase_ExpressionCaseElse(), this.getSQLValueExpressionCaseElse(), this.getSQLValueExpressionCaseElse_Case(), "expressionCaseElse", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCastEClass, SQLValueExpressionCast.class, "SQLValueExpressionCast", false, false); 
	// castType is typed by a classifier from the RDBSchema package. This works only because init()
	// created that package's contents before initialising this one, and because the package is
	// found in the registry under its URI.
	initEAttribute(getSQLValueExpressionCast_CastType(), theRDBSchemaPackage.getSQLDefinedType(), "castType", null, 0, 1, false, false, true, false, false, true);
	// precision and scale are strings rather than numbers.
	initEAttribute(getSQLValueExpressionCast_Precision(), ecorePackage.getEString(), "precision", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionCast_Scale(), ecorePackage.getEString(), "scale", null, 0, 1, false, false, true, false, false, true);
	// The cast's operand is a required containment.
	initEReference(getSQLValueExpressionCast_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_Cast(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	// The null and default value expressions are concrete and have no features of their own.
	initEClass(sqlValueExpressionNullEClass, SQLValueExpressionNull.class, "SQLValueExpressionNull", false, false); 

	initEClass(sqlValueExpressionDefaultEClass, SQLValueExpressionDefault.class, "SQLValueExpressionDefault", false, false); 

	initEClass(sqlValueExpressionFunctionEClass, SQLValueExpressionFunction.class, "SQLValueExpressionFunction", false, false); 
	// The function expression has three boolean flags (specialRegister, distinct, columnFunction)
	// and a string name.
	initEAttribute(getSQLValueExpressionFunction_SpecialRegister(), ecorePackage.getEBoolean(), "specialRegister", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionFunction_Name(), ecorePackage.getEString(), "name", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionFunction_Distinct(), ecorePackage.getEBoolean(), "distinct", null, 0, 1, false, false, true, false, false, true);
	initEAttribute(getSQLValueExpressionFunction_ColumnFunction(), ecorePackage.getEBoolean(), "columnFunction", null, 0, 1, false, false, true, false, false, true);
	// parameters is an unbounded containment with lower bound 0, so a function with no arguments
	// is allowed.
	initEReference(getSQLValueExpressionFunction_Parameters(), this.getSQLValueExpression(), this.getSQLValueExpression_Function(), "parameters", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCombinedEClass, SQLValueExpressionCombined.class, "SQLValueExpressionCombined", false, false); 
	// combinedOperator uses the SQLValueExpressionCombinedOperator enum, whose five literals are
	// the four arithmetic operators and concatenation.
	initEAttribute(getSQLValueExpressionCombined_CombinedOperator(), this.getSQLValueExpressionCombinedOperator(), "combinedOperator", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLValueExpressionCombined_LeftExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_CombinedLeft(), "leftExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCombined_RightExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_CombinedRight(), "rightExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlGroupingSetsEClass, SQLGroupingSets.class, "SQLGroupingSets", false, false); 
	// Grouping sets require at least one element and contain them.
	initEReference(getSQLGroupingSets_SetsElements(), this.getSQLGroupingSetsElement(), this.getSQLGroupingSetsElement_Sets(), "setsElements", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupEClass, SQLGroup.class, "SQLGroup", true, false); 
	// setsElementExpression is the transient back pointer to the element expression that contains
	// this group.
	initEReference(getSQLGroup_SetsElementExpression(), this.getSQLGroupingSetsElementExpression(), this.getSQLGroupingSetsElementExpression_Group(), "setsElementExpression", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlGroupingSetsElementEClass, SQLGroupingSetsElement.class, "SQLGroupingSetsElement", true, false); 
	// The abstract element class points back to the SQLGroupingSets that contains it.
	initEReference(getSQLGroupingSetsElement_Sets(), this.getSQLGroupingSets(), this.getSQLGroupingSets_SetsElements(), "sets", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlGroupingSetsElementSublistEClass, SQLGroupingSetsElementSublist.class, "SQLGroupingSetsElementSublist", false, false); 
	// A sublist requires at least one element expression.
	initEReference(getSQLGroupingSetsElementSublist_SetsElementExpressions(), this.getSQLGroupingSetsElementExpression(), this.getSQLGroupingSetsElementExpression_Sublist(), "setsElementExpressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupingSetsElementExpressionEClass, SQLGroupingSetsElementExpression.class, "SQLGroupingSetsElementExpression", false, false); 
	// An element expression points back to an optional sublist and requires and contains one
	// SQLGroup.
	initEReference(getSQLGroupingSetsElementExpression_Sublist(), this.getSQLGroupingSetsElementSublist(), this.getSQLGroupingSetsElementSublist_SetsElementExpressions(), "sublist", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLGroupingSetsElementExpression_Group(), this.getSQLGroup(), this.getSQLGroup_SetsElementExpression(), "group", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlSuperGroupEClass, SQLSuperGroup.class, "SQLSuperGroup", false, false); 
	// The super group's type uses the SQLSuperGroupType enum, whose literals are ROLLUP, CUBE and
	// GRANDTOTAL. elements has lower bound 0.
	initEAttribute(getSQLSuperGroup_Type(), this.getSQLSuperGroupType(), "type", null, 0, 1, false, false, true, false, false, true);
	initEReference(getSQLSuperGroup_Elements(), this.getSQLSuperGroupElement(), this.getSQLSuperGroupElement_Group(), "elements", null, 0, -1, false, false, true, true, false, false, true);

	initEClass(sqlGroupingExpressionEClass, SQLGroupingExpression.class, "SQLGroupingExpression", false, false); 
	// A grouping expression requires and contains one value expression. It also points back to the
	// super-group element expression that owns it.
	initEReference(getSQLGroupingExpression_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_Grouping(), "expression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLGroupingExpression_ElementExpression(), this.getSQLSuperGroupElementExpression(), this.getSQLSuperGroupElementExpression_GroupingExpression(), "elementExpression", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlSuperGroupElementEClass, SQLSuperGroupElement.class, "SQLSuperGroupElement", true, false); 
	// The abstract super-group element points back to its SQLSuperGroup.
	initEReference(getSQLSuperGroupElement_Group(), this.getSQLSuperGroup(), this.getSQLSuperGroup_Elements(), "group", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlSuperGroupElementSublistEClass, SQLSuperGroupElementSublist.class, "SQLSuperGroupElementSublist", false, false); 
	// A super-group sublist requires at least one element expression.
	initEReference(getSQLSuperGroupElementSublist_ElementExpressions(), this.getSQLSuperGroupElementExpression(), this.getSQLSuperGroupElementExpression_Sublist(), "elementExpressions", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlSuperGroupElementExpressionEClass, SQLSuperGroupElementExpression.class, "SQLSuperGroupElementExpression", false, false); 
	// A super-group element expression points back to its sublist and requires and contains one
	// grouping expression.
	initEReference(getSQLSuperGroupElementExpression_Sublist(), this.getSQLSuperGroupElementSublist(), this.getSQLSuperGroupElementSublist_ElementExpressions(), "sublist", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLSuperGroupElementExpression_GroupingExpression(), this.getSQLGroupingExpression(), this.getSQLGroupingExpression_ElementExpression(), "groupingExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseSearchEClass, SQLValueExpressionCaseSearch.class, "SQLValueExpressionCaseSearch", false, false); 
	// A searched CASE requires at least one content entry and contains them.
	initEReference(getSQLValueExpressionCaseSearch_Contents(), this.getSQLValueExpressionCaseSearchContent(), this.getSQLValueExpressionCaseSearchContent_Search(), "contents", null, 1, -1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseSimpleEClass, SQLValueExpressionCaseSimple.class, "SQLValueExpressionCaseSimple", false, false); 
	// A simple CASE requires at least one content entry and exactly one tested expression.
	initEReference(getSQLValueExpressionCaseSimple_Contents(), this.getSQLValueExpressionCaseSimpleContent(), this.getSQLValueExpressionCaseSimpleContent_Simple(), "contents", null, 1, -1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSimple_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_Simple(), "expression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseElseEClass, SQLValueExpressionCaseElse.class, "SQLValueExpressionCaseElse", false, false); 
	// The ELSE part points back to its case, and its expression is an optional containment.
	initEReference(getSQLValueExpressionCaseElse_Case(), this.getSQLValueExpressionCase(), this.getSQLValueExpressionCase_ExpressionCaseElse(), "case", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionCaseElse_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_CaseElse(), "expression", null, 0, 1, false, false, true, true, false, false, true);

	initEClass(sqlValueExpressionCaseSearchContentEClass, SQLValueExpressionCaseSearchContent.class, "SQLValueExpressionCaseSearchContent", false, false); 
	// Each searched-case entry requires a result expression and a condition, both contained.
	initEReference(getSQLValueExpressionCaseSearchContent_Expression(), this.getSQLValueExpression(), this.getSQLValueExpression_SearchContent(), "expression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSearchContent_Condition(), this.getSQLSearchCondition(), this.getSQLSearchCondition_SearchContent(), "condition", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSearchContent_Search(), this.getSQLValueExpressionCaseSearch(), this.getSQLValueExpressionCaseSearch_Contents(), "search", null, 0, 1, true, false, true, false, false, false, true);

	initEClass(sqlValueExpressionCaseSimpleContentEClass, SQLValueExpressionCaseSimpleContent.class, "SQLValueExpressionCaseSimpleContent", false, false); 
	// Each simple-case entry points back to its case and requires when and result expressions.
	initEReference(getSQLValueExpressionCaseSimpleContent_Simple(), this.getSQLValueExpressionCaseSimple(), this.getSQLValueExpressionCaseSimple_Contents(), "simple", null, 0, 1, true, false, true, false, false, false, true);
	initEReference(getSQLValueExpressionCaseSimpleContent_WhenExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_WhenSimpleContent(), "whenExpression", null, 1, 1, false, false, true, true, false, false, true);
	initEReference(getSQLValueExpressionCaseSimpleContent_ResultExpression(), this.getSQLValueExpression(), this.getSQLValueExpression_ResultSimpleContent(), "resultExpression", null, 1, 1, false, false, true, true, false, false, true);

	initEClass(sqlRootEClass, SQLRoot.class, "SQLRoot", false, false); 
	// statement is an optional unsettable containment, the owning end paired with
	// SQLStatement.root.
	initEReference(getSQLRoot_Statement(), this.getSQLStatement(), this.getSQLStatement_Root(), "statement", null, 0, 1, false, false, true, true, false, true, true);

	initEClass(sqlrlStoredProcedureEClass, SQLRLStoredProcedure.class, "SQLRLStoredProcedure", false, false); 
	// callStatement is the transient back end of SQLCallStatement.procedure.
	initEReference(getSQLRLStoredProcedure_CallStatement(), this.getSQLCallStatement(), this.getSQLCallStatement_Procedure(), "callStatement", null, 0, 1, true, false, true, false, false, false, true);

	// The two table subclasses are concrete and have no features of their own.
	initEClass(sqlTableRDBTableEClass, SQLTableRDBTable.class, "SQLTableRDBTable", false, false); 

	initEClass(sqlTableRLFunctionEClass, SQLTableRLFunction.class, "SQLTableRLFunction", false, false); 

	// The last two booleans are both true, so SQLQueryElement is abstract and an interface.
	initEClass(sqlQueryElementEClass, SQLQueryElement.class, "SQLQueryElement", true, true); 

	// Two operations both named getSQL returning EString are added: this one without parameters
	// and the next one with a single context parameter. Together they model an overload pair.
	addEOperation(sqlQueryElementEClass, ecorePackage.getEString(), "getSQL"); 

	// The operation object is kept only so its parameter can be attached to it.
	EOperation op_SQLQueryElement_getSQL_EString = addEOperation(sqlQueryElementEClass, ecorePackage.getEString(), "getSQL"); 
	// The context parameter is typed by SQLQueryContext, the featureless class initialised next.
	addEParameter(op_SQLQueryElement_getSQL_EString, this.getSQLQueryContext(), "context");

	initEClass(sqlQueryContextEClass, SQLQueryContext.class, "SQLQueryContext", false, false); 

	// Initialize enums and add enum literals
	initEEnum(sqlSuperGroupTypeEEnum, SQLSuperGroupType.class, "SQLSuperGroupType"); 
	// Literals are added in the order listed here, and that is the order of each EEnum's literal
	// list.
	addEEnumLiteral(sqlSuperGroupTypeEEnum, SQLSuperGroupType.ROLLUP_LITERAL);
	addEEnumLiteral(sqlSuperGroupTypeEEnum, SQLSuperGroupType.CUBE_LITERAL);
	addEEnumLiteral(sqlSuperGroupTypeEEnum, SQLSuperGroupType.GRANDTOTAL_LITERAL);

	initEEnum(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.class, "SQLPredicateQuantifiedType"); 
	// The quantified type enum has three literals, SOME, ANY and ALL.
	addEEnumLiteral(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.SOME_LITERAL);
	addEEnumLiteral(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.ANY_LITERAL);
	addEEnumLiteral(sqlPredicateQuantifiedTypeEEnum, SQLPredicateQuantifiedType.ALL_LITERAL);

	initEEnum(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.class, "SQLPredicateComparisonOperator"); 
	// The comparison operator enum is shared by SQLPredicateBasic and
	// SQLPredicateQuantifiedValueSelect.
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.EQUAL_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.NOT_EQUAL_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.LESS_THAN_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.GREATER_THAN_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL);
	addEEnumLiteral(sqlPredicateComparisonOperatorEEnum, SQLPredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL);

	initEEnum(sqlSearchConditionCombinedOperatorEEnum, SQLSearchConditionCombinedOperator.class, "SQLSearchConditionCombinedOperator"); 
	// The search-condition combined operator enum has two literals, AND and OR.
	addEEnumLiteral(sqlSearchConditionCombinedOperatorEEnum, SQLSearchConditionCombinedOperator.AND_LITERAL);
	addEEnumLiteral(sqlSearchConditionCombinedOperatorEEnum, SQLSearchConditionCombinedOperator.OR_LITERAL);

	initEEnum(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.class, "SQLTableJoinedOperator"); 
	// The join operator enum distinguishes a default inner join from an explicit one, followed by
	// the three outer joins.
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.DEFAULT_INNER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.EXPLICIT_INNER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.LEFT_OUTER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.RIGHT_OUTER_LITERAL);
	addEEnumLiteral(sqlTableJoinedOperatorEEnum, SQLTableJoinedOperator.FULL_OUTER_LITERAL);

	initEEnum(sqlValueExpressionVariableTypeEEnum, SQLValueExpressionVariableType.class, "SQLValueExpressionVariableType"); 
	addEEnumLiteral(sqlValueExpressionVariableTypeEEnum, SQLValueExpressionVariableType.HOST_VARIABLE_LITERAL);
	addEEnumLiteral(sqlValueExpressionVariableTypeEEnum, SQLValueExpressionVariableType.USER_DEFINED_LITERAL);

	initEEnum(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.class, "SQLQueryCombinedOperator"); 
	// The query combined operator enum has six literals, covering UNION, INTERSECT and EXCEPT,
	// each with and without ALL.
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.UNION_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.UNION_ALL_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.INTERSECT_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.INTERSECT_ALL_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.EXCEPT_LITERAL);
	addEEnumLiteral(sqlQueryCombinedOperatorEEnum, SQLQueryCombinedOperator.EXCEPT_ALL_LITERAL);

	initEEnum(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.class, "SQLValueExpressionUnaryOperator"); 
	// NONE is a literal of its own in the unary operator enum, alongside PLUS and MINUS.
	addEEnumLiteral(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.PLUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.MINUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionUnaryOperatorEEnum, SQLValueExpressionUnaryOperator.NONE_LITERAL);

	initEEnum(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.class, "SQLValueExpressionCombinedOperator"); 
	// The combined value operator enum has five literals.
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.PLUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.MINUS_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.MULTIPLY_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.DIVIDE_LITERAL);
	addEEnumLiteral(sqlValueExpressionCombinedOperatorEEnum, SQLValueExpressionCombinedOperator.CONCATENATION_LITERAL);

	initEEnum(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.class, "SQLValueExpressionLabeledDurationType"); 
	// The duration literals are listed alphabetically, from DAYS to YEARS.
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.DAYS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.HOURS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.MICROSECONDS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.MINUTES_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.MONTHS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.SECONDS_LITERAL);
	addEEnumLiteral(sqlValueExpressionLabeledDurationTypeEEnum, SQLValueExpressionLabeledDurationType.YEARS_LITERAL);

	// Create resource
	createResource("http:///com/ibm/etools/sqlquery2.ecore");
}

	// The accessors of the classes, features and enumerations the pieces of this class did not hold.

	public EReference getSQLValueExpression_Cast() {
		// getEStructuralFeatures holds attributes and references together in creation order, so
		// the index counts all of the class's own features. SQLValueExpression has no supertype,
		// so structural index 21 is also feature ID 21.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(21);
	}

	public EReference getSQLValueExpression_Function() {
		// function, index 22, is the back end of SQLValueExpressionFunction.parameters.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(22);
	}

	public EReference getSQLValueExpression_CombinedLeft() {
		// combinedLeft (22 + 1 = 23) and combinedRight (24) serve the two operands of
		// SQLValueExpressionCombined.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(23);
	}

	public EReference getSQLValueExpression_CombinedRight() {
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(24);
	}

	public EReference getSQLValueExpression_Grouping() {
		// grouping, index 25, points back to the SQLGroupingExpression that contains this
		// expression.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(25);
	}

	public EReference getSQLValueExpression_CaseElse() {
		// caseElse, index 26, points back to an SQLValueExpressionCaseElse.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(26);
	}

	public EReference getSQLValueExpression_Simple() {
		// simple, index 27, points back to the simple CASE whose tested expression this is.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(27);
	}

	public EReference getSQLValueExpression_WhenSimpleContent() {
		// whenSimpleContent (28) and resultSimpleContent (29) serve the when and result roles of a
		// simple-case entry.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(28);
	}

	public EReference getSQLValueExpression_ResultSimpleContent() {
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(29);
	}

	public EReference getSQLValueExpression_SearchContent() {
		// searchContent, index 30, is the back end of
		// SQLValueExpressionCaseSearchContent.expression.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(30);
	}

	public EReference getSQLValueExpression_LikeEscape() {
		// likeEscape, index 31, is the back end of the LIKE predicate's optional escape.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(31);
	}

	public EReference getSQLValueExpression_LabeledDuration() {
		// labeledDuration, index 32, is the last of the 33 value-expression features.
		return (EReference)sqlValueExpressionEClass.getEStructuralFeatures().get(32);
	}

	public EClass getSQLQueryExtended() {
		return sqlQueryExtendedEClass;
	}

	public EReference getSQLQueryExtended_InsertStatement() {
		// SQLQueryExtended has no supertype, so structural index and created ID agree, running
		// from insertStatement at 0 to query at 3.
		return (EReference)sqlQueryExtendedEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLQueryExtended_QueryStatement() {
		return (EReference)sqlQueryExtendedEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLQueryExtended_WithClause() {
		// withClause is at index 2 and query at index 3.
		return (EReference)sqlQueryExtendedEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLQueryExtended_Query() {
		return (EReference)sqlQueryExtendedEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSQLValuesRow() {
		return sqlValuesRowEClass;
	}

	public EReference getSQLValuesRow_InsertStatement() {
		// Values row features run from 0 to 2 in creation order: insertStatement, expressions,
		// queryValues.
		return (EReference)sqlValuesRowEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValuesRow_Expressions() {
		return (EReference)sqlValuesRowEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLValuesRow_QueryValues() {
		return (EReference)sqlValuesRowEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLQueryValues() {
		return sqlQueryValuesEClass;
	}

	public EReference getSQLQueryValues_ValueRows() {
		// The local list excludes inherited features, so valueRows, created with ID 18, is at
		// index 0 here.
		return (EReference)sqlQueryValuesEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLTableReference() {
		return sqlTableReferenceEClass;
	}

	public EAttribute getSQLTableReference_Name() {
		// SQLTableReference has no supertype: name is at 0 and its four references at 1 to 4.
		return (EAttribute)sqlTableReferenceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLTableReference_JoinedRight() {
		return (EReference)sqlTableReferenceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLTableReference_JoinedLeft() {
		return (EReference)sqlTableReferenceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLTableReference_QuerySelect() {
		return (EReference)sqlTableReferenceEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLTableReference_ResultAllColumns() {
		return (EReference)sqlTableReferenceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSQLTable() {
		return sqlTableEClass;
	}

	public EAttribute getSQLTable_CorrelationName() {
		// Only SQLTable's own features are listed here, so correlationName, created with ID 5, is
		// at index 0. IDs 0 to 4 belong to SQLTableReference.
		return (EAttribute)sqlTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLTable_UpdateStatement() {
		// The three statement back pointers follow at 1 to 3, created as IDs 6 to 8.
		return (EReference)sqlTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLTable_DeleteStatement() {
		return (EReference)sqlTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLTable_InsertStatement() {
		return (EReference)sqlTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLTable_Columns() {
		// columns (ID 9) and columnExpressions (ID 10) are at local indexes 4 and 5.
		return (EReference)sqlTableEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSQLTable_ColumnExpressions() {
		return (EReference)sqlTableEClass.getEStructuralFeatures().get(5);
	}

	public EClass getSQLTableJoined() {
		return sqlTableJoinedEClass;
	}

	public EAttribute getSQLTableJoined_JoinOperator() {
		// joinOperator, created with ID 11, is at local index 0.
		return (EAttribute)sqlTableJoinedEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLTableJoined_Paren() {
		return (EAttribute)sqlTableJoinedEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLTableJoined_JoinCondition() {
		// joinCondition (ID 13) is at 2, rightTable at 3 and leftTable at 4.
		return (EReference)sqlTableJoinedEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLTableJoined_RightTable() {
		return (EReference)sqlTableJoinedEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLTableJoined_LeftTable() {
		return (EReference)sqlTableJoinedEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSQLTableWithTable() {
		return sqlTableWithTableEClass;
	}

	public EReference getSQLTableWithTable_QueryExtended() {
		// The with-table's two references, IDs 11 and 12, are at local indexes 0 and 1.
		return (EReference)sqlTableWithTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLTableWithTable_WithSource() {
		return (EReference)sqlTableWithTableEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLPredicate() {
		return sqlPredicateEClass;
	}

	public EAttribute getSQLPredicate_NotPred() {
		// notPred, created with ID 10 after the ten search-condition features, is at local index
		// 0.
		return (EAttribute)sqlPredicateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLPredicate_HasSelectivity() {
		return (EAttribute)sqlPredicateEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLPredicate_SelectivityValue() {
		// selectivityValue, ID 12, is at local index 2.
		return (EAttribute)sqlPredicateEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLSearchConditionCombined() {
		return sqlSearchConditionCombinedEClass;
	}

	public EAttribute getSQLSearchConditionCombined_CombinedOperator() {
		// combinedOperator has ID 10 and local index 0. The two operand references follow at 1 and
		// 2.
		return (EAttribute)sqlSearchConditionCombinedEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLSearchConditionCombined_LeftCondition() {
		return (EReference)sqlSearchConditionCombinedEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLSearchConditionCombined_RightCondition() {
		return (EReference)sqlSearchConditionCombinedEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLOrderByExpression() {
		return sqlOrderByExpressionEClass;
	}

	public EAttribute getSQLOrderByExpression_Descending() {
		// The order-by expression has no supertype, so descending is at 0, queryStatement at 1 and
		// expression at 2.
		return (EAttribute)sqlOrderByExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLOrderByExpression_QueryStatement() {
		return (EReference)sqlOrderByExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLOrderByExpression_Expression() {
		return (EReference)sqlOrderByExpressionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLQueryCombined() {
		return sqlQueryCombinedEClass;
	}

	public EAttribute getSQLQueryCombined_CombinedOperator() {
		// combinedOperator was created with ID 18 but sits at local index 0. The six references
		// follow, ending with rightQuery at index 6, ID 24.
		return (EAttribute)sqlQueryCombinedEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLQueryCombined_InRowRight() {
		// The four predicate back pointers occupy indexes 1 to 4.
		return (EReference)sqlQueryCombinedEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLQueryCombined_InValueRight() {
		return (EReference)sqlQueryCombinedEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLQueryCombined_QuantifiedRowRight() {
		return (EReference)sqlQueryCombinedEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLQueryCombined_QuantifiedValueRight() {
		return (EReference)sqlQueryCombinedEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSQLQueryCombined_LeftQuery() {
		// leftQuery and rightQuery are at indexes 5 and 6.
		return (EReference)sqlQueryCombinedEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSQLQueryCombined_RightQuery() {
		return (EReference)sqlQueryCombinedEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSQLQuerySelect() {
		return sqlQuerySelectEClass;
	}

	public EAttribute getSQLQuerySelect_Distinct() {
		// distinct (ID 18) is at index 0, followed by the six clause references.
		return (EAttribute)sqlQuerySelectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLQuerySelect_HavingClause() {
		return (EReference)sqlQuerySelectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLQuerySelect_WhereClause() {
		return (EReference)sqlQuerySelectEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLQuerySelect_GroupByClause() {
		// groupByClause is at 3 and selectClause at 4.
		return (EReference)sqlQuerySelectEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLQuerySelect_SelectClause() {
		return (EReference)sqlQuerySelectEClass.getEStructuralFeatures().get(4);
	}

	public EReference getSQLQuerySelect_FromClause() {
		// fromClause is at 5 and intoClause at 6, the last of the select's features.
		return (EReference)sqlQuerySelectEClass.getEStructuralFeatures().get(5);
	}

	public EReference getSQLQuerySelect_IntoClause() {
		return (EReference)sqlQuerySelectEClass.getEStructuralFeatures().get(6);
	}

	public EClass getSQLGroupBySpecification() {
		return sqlGroupBySpecificationEClass;
	}

	public EReference getSQLGroupBySpecification_QuerySelect() {
		// The group-by base has one feature at index 0.
		return (EReference)sqlGroupBySpecificationEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLResult() {
		return sqlResultEClass;
	}

	public EReference getSQLResult_QuerySelect() {
		// The SQLResult base has one feature at index 0.
		return (EReference)sqlResultEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLResultTableAllColumns() {
		return sqlResultTableAllColumnsEClass;
	}

	public EReference getSQLResultTableAllColumns_TableReference() {
		// tableReference was created with ID 1 after the inherited SQLResult feature, yet it is at
		// local index 0.
		return (EReference)sqlResultTableAllColumnsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLResultColumn() {
		return sqlResultColumnEClass;
	}

	public EAttribute getSQLResultColumn_Name() {
		// The result column's name (ID 1) is at 0 and expression (ID 2) is at 1.
		return (EAttribute)sqlResultColumnEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLResultColumn_Expression() {
		return (EReference)sqlResultColumnEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLHostVariable() {
		return sqlHostVariableEClass;
	}

	public EAttribute getSQLHostVariable_Name() {
		// The host variable's name is at 0 and its querySelect back pointer at 1.
		return (EAttribute)sqlHostVariableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLHostVariable_QuerySelect() {
		return (EReference)sqlHostVariableEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLPredicateBasic() {
		return sqlPredicateBasicEClass;
	}

	public EAttribute getSQLPredicateBasic_ComparisonOperator() {
		// comparisonOperator, created with ID 13, is at local index 0. The right operand is at 1
		// and the left at 2, the order the create calls used.
		return (EAttribute)sqlPredicateBasicEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateBasic_RightExpression() {
		return (EReference)sqlPredicateBasicEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLPredicateBasic_LeftExpression() {
		return (EReference)sqlPredicateBasicEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLPredicateQuantified() {
		// The quantified base class has no features, so it has no feature accessors.
		return sqlPredicateQuantifiedEClass;
	}

	public EClass getSQLPredicateBetween() {
		return sqlPredicateBetweenEClass;
	}

	public EAttribute getSQLPredicateBetween_NotBetween() {
		// notBetween (ID 13) is at 0, followed by the three operands at 1 to 3.
		return (EAttribute)sqlPredicateBetweenEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateBetween_LeftExpression() {
		return (EReference)sqlPredicateBetweenEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLPredicateBetween_RightExpression1() {
		return (EReference)sqlPredicateBetweenEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLPredicateBetween_RightExpression2() {
		return (EReference)sqlPredicateBetweenEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSQLPredicateExists() {
		return sqlPredicateExistsEClass;
	}

	public EReference getSQLPredicateExists_Query() {
		// The exists predicate's only feature, ID 13, is at index 0.
		return (EReference)sqlPredicateExistsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLPredicateIn() {
		return sqlPredicateInEClass;
	}

	public EAttribute getSQLPredicateIn_NotIn() {
		// notIn (ID 13) is the only local feature of SQLPredicateIn.
		return (EAttribute)sqlPredicateInEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLPredicateLike() {
		return sqlPredicateLikeEClass;
	}

	public EAttribute getSQLPredicateLike_NotLike() {
		// notLike is at 0. Pattern, matching and escape follow at 1 to 3.
		return (EAttribute)sqlPredicateLikeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateLike_PatternExpression() {
		return (EReference)sqlPredicateLikeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLPredicateLike_MatchingExpression() {
		return (EReference)sqlPredicateLikeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLPredicateLike_EscapeExpression() {
		return (EReference)sqlPredicateLikeEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSQLPredicateNull() {
		return sqlPredicateNullEClass;
	}

	public EAttribute getSQLPredicateNull_NotNull() {
		// notNull is at 0 and the tested expression at 1.
		return (EAttribute)sqlPredicateNullEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateNull_Expression() {
		return (EReference)sqlPredicateNullEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLPredicateQuantifiedValueSelect() {
		return sqlPredicateQuantifiedValueSelectEClass;
	}

	public EAttribute getSQLPredicateQuantifiedValueSelect_QuantifiedType() {
		// quantifiedType (ID 13) is at 0 and comparisonOperator (ID 14) at 1.
		return (EAttribute)sqlPredicateQuantifiedValueSelectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLPredicateQuantifiedValueSelect_ComparisonOperator() {
		return (EAttribute)sqlPredicateQuantifiedValueSelectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLPredicateQuantifiedValueSelect_RightQuery() {
		// rightQuery is at 2 and leftExpression at 3.
		return (EReference)sqlPredicateQuantifiedValueSelectEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLPredicateQuantifiedValueSelect_LeftExpression() {
		return (EReference)sqlPredicateQuantifiedValueSelectEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSQLPredicateQuantifiedRowSelect() {
		return sqlPredicateQuantifiedRowSelectEClass;
	}

	public EAttribute getSQLPredicateQuantifiedRowSelect_QuantifiedType() {
		// quantifiedType is at 0, rightQuery at 1 and leftExpressions at 2.
		return (EAttribute)sqlPredicateQuantifiedRowSelectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateQuantifiedRowSelect_RightQuery() {
		return (EReference)sqlPredicateQuantifiedRowSelectEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLPredicateQuantifiedRowSelect_LeftExpressions() {
		return (EReference)sqlPredicateQuantifiedRowSelectEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLPredicateInValueSelect() {
		return sqlPredicateInValueSelectEClass;
	}

	public EReference getSQLPredicateInValueSelect_RightQuery() {
		// rightQuery, created with ID 14 after SQLPredicateIn's fourteen features, is at local
		// index 0.
		return (EReference)sqlPredicateInValueSelectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateInValueSelect_LeftExpression() {
		return (EReference)sqlPredicateInValueSelectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLPredicateInValueList() {
		return sqlPredicateInValueListEClass;
	}

	public EReference getSQLPredicateInValueList_RightExpressions() {
		// rightExpressions (ID 14) is at 0 and leftExpression at 1.
		return (EReference)sqlPredicateInValueListEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateInValueList_LeftExpression() {
		return (EReference)sqlPredicateInValueListEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLPredicateInValueRowSelect() {
		return sqlPredicateInValueRowSelectEClass;
	}

	public EReference getSQLPredicateInValueRowSelect_LeftExpressions() {
		// In the row-select form leftExpressions comes first at 0 and rightQuery at 1, the reverse
		// of the value-select form.
		return (EReference)sqlPredicateInValueRowSelectEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLPredicateInValueRowSelect_RightQuery() {
		return (EReference)sqlPredicateInValueRowSelectEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLValueExpressionSimple() {
		return sqlValueExpressionSimpleEClass;
	}

	public EAttribute getSQLValueExpressionSimple_Value() {
		// value, created with ID 33, is at local index 0.
		return (EAttribute)sqlValueExpressionSimpleEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLValueExpressionColumn() {
		return sqlValueExpressionColumnEClass;
	}

	public EAttribute getSQLValueExpressionColumn_Name() {
		// name (ID 33) is at 0. The three back pointers follow at 1 to 3.
		return (EAttribute)sqlValueExpressionColumnEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionColumn_ColumnsAssignment() {
		return (EReference)sqlValueExpressionColumnEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLValueExpressionColumn_InsertStatement() {
		return (EReference)sqlValueExpressionColumnEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLValueExpressionColumn_SqlTable() {
		return (EReference)sqlValueExpressionColumnEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLValueExpressionColumn_Table() {
		// table, created with ID 37, is at local index 4.
		return (EReference)sqlValueExpressionColumnEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSQLValueExpressionVariable() {
		return sqlValueExpressionVariableEClass;
	}

	public EAttribute getSQLValueExpressionVariable_Name() {
		// name is at 0 and type at 1.
		return (EAttribute)sqlValueExpressionVariableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLValueExpressionVariable_Type() {
		return (EAttribute)sqlValueExpressionVariableEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLValueExpressionScalarSelect() {
		return sqlValueExpressionScalarSelectEClass;
	}

	public EReference getSQLValueExpressionScalarSelect_Query() {
		// query, ID 33, is at index 0.
		return (EReference)sqlValueExpressionScalarSelectEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLValueExpressionLabeledDuration() {
		return sqlValueExpressionLabeledDurationEClass;
	}

	public EAttribute getSQLValueExpressionLabeledDuration_Type() {
		// The labeled duration's type is at 0 and its operand at 1.
		return (EAttribute)sqlValueExpressionLabeledDurationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionLabeledDuration_Expression() {
		return (EReference)sqlValueExpressionLabeledDurationEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLValueExpressionCase() {
		return sqlValueExpressionCaseEClass;
	}

	public EReference getSQLValueExpressionCase_ExpressionCaseElse() {
		// expressionCaseElse, ID 33, is at index 0.
		return (EReference)sqlValueExpressionCaseEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLValueExpressionCast() {
		return sqlValueExpressionCastEClass;
	}

	public EAttribute getSQLValueExpressionCast_CastType() {
		// castType, ID 33, is at index 0. Its type comes from the RDBSchema package.
		return (EAttribute)sqlValueExpressionCastEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLValueExpressionCast_Precision() {
		return (EAttribute)sqlValueExpressionCastEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLValueExpressionCast_Scale() {
		return (EAttribute)sqlValueExpressionCastEClass.getEStructuralFeatures().get(2);
	}

	public EReference getSQLValueExpressionCast_Expression() {
		// The cast operand, ID 36, is at index 3, after the three attributes.
		return (EReference)sqlValueExpressionCastEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSQLValueExpressionNull() {
		// The null and default value expressions have no local features, so only their classes are
		// exposed.
		return sqlValueExpressionNullEClass;
	}

	public EClass getSQLValueExpressionDefault() {
		return sqlValueExpressionDefaultEClass;
	}

	public EClass getSQLValueExpressionFunction() {
		return sqlValueExpressionFunctionEClass;
	}

	public EAttribute getSQLValueExpressionFunction_SpecialRegister() {
		// specialRegister (ID 33) is at 0. name, distinct and columnFunction follow at 1 to 3.
		return (EAttribute)sqlValueExpressionFunctionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSQLValueExpressionFunction_Name() {
		return (EAttribute)sqlValueExpressionFunctionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSQLValueExpressionFunction_Distinct() {
		return (EAttribute)sqlValueExpressionFunctionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSQLValueExpressionFunction_ColumnFunction() {
		return (EAttribute)sqlValueExpressionFunctionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getSQLValueExpressionFunction_Parameters() {
		// parameters, created with ID 37, is at local index 4.
		return (EReference)sqlValueExpressionFunctionEClass.getEStructuralFeatures().get(4);
	}

	public EClass getSQLValueExpressionCombined() {
		return sqlValueExpressionCombinedEClass;
	}

	public EAttribute getSQLValueExpressionCombined_CombinedOperator() {
		// combinedOperator is at 0, and the left and right operands at 1 and 2.
		return (EAttribute)sqlValueExpressionCombinedEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionCombined_LeftExpression() {
		return (EReference)sqlValueExpressionCombinedEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLValueExpressionCombined_RightExpression() {
		return (EReference)sqlValueExpressionCombinedEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLGroupingSets() {
		return sqlGroupingSetsEClass;
	}

	public EReference getSQLGroupingSets_SetsElements() {
		// setsElements, created with ID 1 after the inherited group-by back pointer, is at local
		// index 0.
		return (EReference)sqlGroupingSetsEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLGroup() {
		return sqlGroupEClass;
	}

	public EReference getSQLGroup_SetsElementExpression() {
		// setsElementExpression, ID 1, is at local index 0 of SQLGroup.
		return (EReference)sqlGroupEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLGroupingSetsElement() {
		return sqlGroupingSetsElementEClass;
	}

	public EReference getSQLGroupingSetsElement_Sets() {
		// The element base class's sets reference is at 0.
		return (EReference)sqlGroupingSetsElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLGroupingSetsElementSublist() {
		return sqlGroupingSetsElementSublistEClass;
	}

	public EReference getSQLGroupingSetsElementSublist_SetsElementExpressions() {
		// setsElementExpressions, ID 1, is at local index 0.
		return (EReference)sqlGroupingSetsElementSublistEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLGroupingSetsElementExpression() {
		return sqlGroupingSetsElementExpressionEClass;
	}

	public EReference getSQLGroupingSetsElementExpression_Sublist() {
		// sublist (ID 1) is at 0 and group (ID 2) at 1.
		return (EReference)sqlGroupingSetsElementExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLGroupingSetsElementExpression_Group() {
		return (EReference)sqlGroupingSetsElementExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLSuperGroup() {
		return sqlSuperGroupEClass;
	}

	public EAttribute getSQLSuperGroup_Type() {
		// type, created with ID 2 after SQLGroup's two features, is at local index 0. elements is
		// at 1.
		return (EAttribute)sqlSuperGroupEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLSuperGroup_Elements() {
		return (EReference)sqlSuperGroupEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLGroupingExpression() {
		return sqlGroupingExpressionEClass;
	}

	public EReference getSQLGroupingExpression_Expression() {
		// The grouping expression's expression (ID 2) is at 0 and elementExpression (ID 3) at 1.
		return (EReference)sqlGroupingExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLGroupingExpression_ElementExpression() {
		return (EReference)sqlGroupingExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLSuperGroupElement() {
		return sqlSuperGroupElementEClass;
	}

	public EReference getSQLSuperGroupElement_Group() {
		// The super-group element base has group at 0.
		return (EReference)sqlSuperGroupElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLSuperGroupElementSublist() {
		return sqlSuperGroupElementSublistEClass;
	}

	public EReference getSQLSuperGroupElementSublist_ElementExpressions() {
		// elementExpressions, ID 1, is at local index 0.
		return (EReference)sqlSuperGroupElementSublistEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLSuperGroupElementExpression() {
		return sqlSuperGroupElementExpressionEClass;
	}

	public EReference getSQLSuperGroupElementExpression_Sublist() {
		// sublist is at 0 and groupingExpression at 1.
		return (EReference)sqlSuperGroupElementExpressionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLSuperGroupElementExpression_GroupingExpression() {
		return (EReference)sqlSuperGroupElementExpressionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLValueExpressionCaseSearch() {
		return sqlValueExpressionCaseSearchEClass;
	}

	public EReference getSQLValueExpressionCaseSearch_Contents() {
		// contents, created with ID 34, is at local index 0.
		return (EReference)sqlValueExpressionCaseSearchEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLValueExpressionCaseSimple() {
		return sqlValueExpressionCaseSimpleEClass;
	}

	public EReference getSQLValueExpressionCaseSimple_Contents() {
		// contents (ID 34) is at 0 and expression (ID 35) at 1.
		return (EReference)sqlValueExpressionCaseSimpleEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionCaseSimple_Expression() {
		return (EReference)sqlValueExpressionCaseSimpleEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLValueExpressionCaseElse() {
		return sqlValueExpressionCaseElseEClass;
	}

	public EReference getSQLValueExpressionCaseElse_Case() {
		// The ELSE part has case at 0 and expression at 1.
		return (EReference)sqlValueExpressionCaseElseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionCaseElse_Expression() {
		return (EReference)sqlValueExpressionCaseElseEClass.getEStructuralFeatures().get(1);
	}

	public EClass getSQLValueExpressionCaseSearchContent() {
		return sqlValueExpressionCaseSearchContentEClass;
	}

	public EReference getSQLValueExpressionCaseSearchContent_Expression() {
		// expression, created with ID 35 after the 35 inherited features, is at local index 0.
		// condition is at 1 and search at 2.
		return (EReference)sqlValueExpressionCaseSearchContentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionCaseSearchContent_Condition() {
		return (EReference)sqlValueExpressionCaseSearchContentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLValueExpressionCaseSearchContent_Search() {
		return (EReference)sqlValueExpressionCaseSearchContentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLValueExpressionCaseSimpleContent() {
		return sqlValueExpressionCaseSimpleContentEClass;
	}

	public EReference getSQLValueExpressionCaseSimpleContent_Simple() {
		// The simple content entry has simple at 0, whenExpression at 1 and resultExpression at 2.
		return (EReference)sqlValueExpressionCaseSimpleContentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getSQLValueExpressionCaseSimpleContent_WhenExpression() {
		return (EReference)sqlValueExpressionCaseSimpleContentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getSQLValueExpressionCaseSimpleContent_ResultExpression() {
		return (EReference)sqlValueExpressionCaseSimpleContentEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSQLRoot() {
		return sqlRootEClass;
	}

	public EReference getSQLRoot_Statement() {
		// statement is SQLRoot's only feature, at index 0.
		return (EReference)sqlRootEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLRLStoredProcedure() {
		return sqlrlStoredProcedureEClass;
	}

	public EReference getSQLRLStoredProcedure_CallStatement() {
		// callStatement is the stored-procedure class's only feature.
		return (EReference)sqlrlStoredProcedureEClass.getEStructuralFeatures().get(0);
	}

	public EClass getSQLTableRDBTable() {
		// These classes have no features of their own, so only the class objects are returned.
		return sqlTableRDBTableEClass;
	}

	public EClass getSQLTableRLFunction() {
		return sqlTableRLFunctionEClass;
	}

	public EClass getSQLQueryElement() {
		// The interface class has operations but no structural features.
		return sqlQueryElementEClass;
	}

	public EClass getSQLQueryContext() {
		return sqlQueryContextEClass;
	}

	public EEnum getSQLSuperGroupType() {
		// The enum getters return the objects made by createEEnum. Their literal lists stay empty
		// until initializePackageContents has run.
		return sqlSuperGroupTypeEEnum;
	}

	public EEnum getSQLPredicateQuantifiedType() {
		return sqlPredicateQuantifiedTypeEEnum;
	}

	public EEnum getSQLPredicateComparisonOperator() {
		return sqlPredicateComparisonOperatorEEnum;
	}

	public EEnum getSQLSearchConditionCombinedOperator() {
		return sqlSearchConditionCombinedOperatorEEnum;
	}

	public EEnum getSQLTableJoinedOperator() {
		return sqlTableJoinedOperatorEEnum;
	}

	public EEnum getSQLValueExpressionVariableType() {
		return sqlValueExpressionVariableTypeEEnum;
	}

	public EEnum getSQLQueryCombinedOperator() {
		return sqlQueryCombinedOperatorEEnum;
	}

	public EEnum getSQLValueExpressionUnaryOperator() {
		return sqlValueExpressionUnaryOperatorEEnum;
	}

	public EEnum getSQLValueExpressionCombinedOperator() {
		return sqlValueExpressionCombinedOperatorEEnum;
	}

	public EEnum getSQLValueExpressionLabeledDurationType() {
		return sqlValueExpressionLabeledDurationTypeEEnum;
	}

	public SQLQuery2Factory getSQLQuery2Factory() {
		// The factory instance is the one passed to the constructor, so the cast to
		// SQLQuery2Factory holds for packages built by init().
		return (SQLQuery2Factory)getEFactoryInstance();
	}
}
