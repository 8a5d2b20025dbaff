/*
 * Builds empty target-side SQL model objects and hands out the shared rule and extractor
 * singletons that drive the intermediate-to-target transformation. Model objects are created
 * through a DataModelElementFactory taken from a static target DatabaseDefinition, so every create
 * method depends on intialize having been called first. intialize stores the definition and its
 * element factory, then picks the concrete target factory from the product name and publishes it
 * in the shared INSTANCE field. It also sets the matching common factory and registers a cleaner
 * that clears INSTANCE. Callers then reach the active factory through getInstance_2,
 * getSharedInstance or getInstance, which throw NullPointerException while no factory is set.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermediatetotarget.AbstractDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.ArrayTypeInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.ColumnInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.ConstraintsInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.DataTypeInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.IndexInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.IndexMemberInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.PackageBodyInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.RefTableIntermodelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.RoutineSourceInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.SequenceInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.extractors.TriggerInterModelExtractor;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ArrayInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ColumnInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ConstraintsInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.DataTypesInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.IndexInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.IndexMemberInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.PackageBodyInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.PackageInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ProcedureInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.RoutineSourceInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.SequenceInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.SynonymInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.TableInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.TriggerInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.UDFInterModelRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ViewInterModelRule;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.SynonymExtractor;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * This is abstract Factory class. These classes create concrete class objects.
 * This class extends <code>AbstractTransformationFactory</code> and caters only to
 * create target related objects. This is used by the Translators to get the
 * correct Model Elements.
 *
 */
public abstract class AbstractTargetFactory extends AbstractTransformationFactory {

	/**
	 * <code>targetDBDef</code> static attribute holds the target DBDefinition.
	 *
	 */
	private static DatabaseDefinition targetDBDef = null;

	/**
	 * <code>targetDataModelElementFactory</code> static attribute holds the target DataModelElementFactory.
	 *
	 */
	private static DataModelElementFactory targetDataModelElementFactory = null;

	/**
	 * This methods returns concrete Target Objects of TypeConversionStrategy.
	 *
	 * @return AbstractDataTypeConversionStrategy
	 */
	public abstract AbstractDataTypeConversionStrategy createTypeConversionStrategy();

	/**
	 * This Method creates an object of table model for target.
	 *
	 * @return Object
	 */
	public Object createTableModel() {

		// The EClass is taken from the EMF tables package and the instance is built by the
		// target's element factory; before intialize the factory field is null and this call
		// throws NullPointerException.
		EClass tableClass = SQLTablesPackage.eINSTANCE.getPersistentTable();
		PersistentTable table = (PersistentTable) getTargetDataModelElementFactory().create(tableClass);
		return table;
	}

	/**
	 * This Method creates an object of table space model for target.
	 *
	 * @return Object
	 */
	public abstract Object createTablespaceModel();

	/**
	 * This method returns database instance.
	 *
	 * @return Object
	 */
	public abstract Object createDatabaseModel();

	/**
	 * This method returns Stogroup instance.
	 *
	 * @return Object
	 */
	public abstract Object createStoGroupModel();

	/**
	 * This Method creates an object of column model for target.
	 *
	 * @return Object
	 */
	public Object createColumnModel() {
		// Same pattern as createTableModel: the target element factory builds the column from the
		// tables package's Column EClass.
		EClass columnClass = SQLTablesPackage.eINSTANCE.getColumn();
		Column column = (Column) getTargetDataModelElementFactory().create(columnClass);
		return column;
	}
	/**
	 * This Method creates an object of type data type for target.
	 *
	 * @param strDatatypeName
	 *            {Name of the data type}
	 *
	 * @return Object
	 */

	@Override
	public Object createDataTypeModel(Object strDatatypeName) {
		// Data types are looked up by name on the stored target definition rather than created
		// through the element factory; a non-String argument fails the cast with
		// ClassCastException.
		PredefinedDataType dataType = getTargetDBDef().getPredefinedDataType((String) strDatatypeName);
		return dataType;
	}

	/**
	 * Builds the generic Constraint type, which also serves as the fallback of
	 * createConstraintsModel(String).
	 */
	public Object createConstraintsModel() {
		return getTargetDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getConstraint());

	}
	public Object createConstraintsModel(String type) {

		// Matching ignores case, so "PrimaryKey" and "PRIMARYKEY" both reach
		// createConstraintPrimaryKeyModel; a null type makes every equalsIgnoreCase call return
		// false.
		if ("primarykey".equalsIgnoreCase(type))
			return createConstraintPrimaryKeyModel();
		else if ("uniqueconstraint".equalsIgnoreCase(type))
			return createUniqueConstraintModel();
		else if ("checkconstraint".equalsIgnoreCase(type))
			return createCheckConstraintModel();
		else if ("foriegnkey".equalsIgnoreCase(type))
			return createConstraintForiegnKeyModel();
		// Any type not matched above, including null, yields a plain generic constraint rather
		// than an error.
		return createConstraintsModel();

	}

	public Object createConstraintPrimaryKeyModel() {
		return getTargetDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
	}


	public Object createUniqueConstraintModel() {
		return getTargetDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getUniqueConstraint());
	}

	public Object createConstraintForiegnKeyModel() {
		return getTargetDataModelElementFactory().create(SQLConstraintsPackage.eINSTANCE.getForeignKey());

	}
	/**
	 * The check constraint is returned with an empty default search condition already attached, so
	 * callers can fill in the condition without creating or setting one themselves.
	 */
	public Object createCheckConstraintModel() {
		EClass eClass = SQLConstraintsPackage.eINSTANCE.getCheckConstraint();
		Object object = getTargetDataModelElementFactory().create(eClass);
		// createSearchConditionModel builds a SearchConditionDefault; the cast relies on that
		// concrete type implementing SearchCondition.
		SearchCondition condition = (SearchCondition) createSearchConditionModel();
		((CheckConstraint) object).setSearchCondition(condition);
		return object;


	}

	public Object createSearchConditionModel() {

		// The default search condition is the concrete expression type used both for check
		// constraints and for callers that need a standalone condition.
		EClass eClass = SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault();
		Object object = getTargetDataModelElementFactory().create(eClass);
		return object;
	}

	/**
	 * Builds a ValueExpression from the EMF expressions package through the target element
	 * factory.
	 */
	public Object createValueExpressionModel() {
		EClass eClass = SQLExpressionsPackage.eINSTANCE.getValueExpression();
		return getTargetDataModelElementFactory().create( eClass );

	}

	public Object createProcedureModel() {
		EClass eClass = SQLRoutinesPackage.eINSTANCE.getProcedure();
		return getTargetDataModelElementFactory().create( eClass );
	}

	public Object createUDFModel() {
		EClass eClass = SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction();
		return getTargetDataModelElementFactory().create( eClass );
	}


	/**
	 * Builds a routine Source object; callers attach it to a procedure or UDF made by the methods
	 * above.
	 */
	public Object createRoutineSourceModel() {
		EClass eClass = SQLRoutinesPackage.eINSTANCE.getSource();
		return getTargetDataModelElementFactory().create( eClass );
	}


	public Object
	createViewModel() {
		// Views are built from the ViewTable EClass of the tables package through the same target
		// element factory.
		EClass eClass = SQLTablesPackage.eINSTANCE.getViewTable();
		return getTargetDataModelElementFactory().create( eClass );
	}


	public Object createIndexModel() {
		EClass eClass = SQLConstraintsPackage.eINSTANCE.getIndex();
		return getTargetDataModelElementFactory().create(eClass);
	}
	public Object createQueryExpression() {

		// Builds the default query expression type, a separate object from the view created by
		// createViewModel.
		EClass eClass = SQLExpressionsPackage.eINSTANCE.getQueryExpressionDefault();
		return getTargetDataModelElementFactory().create(eClass);
	}

	public Object createSQLStatementDefault() {
		EClass eClass = SQLStatementsPackage.eINSTANCE.getSQLStatementDefault();
		return getTargetDataModelElementFactory().create(eClass);
	}

	//------------------------------------------------------------------------------------------
	//Rules
	//------------------------------------------------------------------------------------------

	/**
	 * This method returns concrete Target TableInterModelRule objects
	 *
	 * @return AbstractRule
	 */
	public AbstractRule getTableRule() {
		// Each rule getter returns the singleton from that rule class's own getInstance, so every
		// target factory shares the same rule object unless a subclass overrides the getter.
		return TableInterModelRule.getInstance();
	}

	/**
	 * This method returns concrete Target ColumnInterModelRule objects
	 *
	 * @return AbstractRule
	 */
	public AbstractRule getColumnRule() {
		return ColumnInterModelRule.getInstance();
	}

	/**
	 * This method returns concrete Target DataTypesInterModelRule objects
	 *
	 * @return AbstractRule
	 */
	public AbstractRule getDataTypeRule() {
		return DataTypesInterModelRule.getInstance();
	}

	/**
	 * This method returns concrete Target Constraints InterModel Rule objects
	 *
	 * @return AbstractRule
	 */
	public AbstractRule getConstraintsRule() {
		return ConstraintsInterModelRule.getInstance();
	}



	/**
	 * This method returns concrete Target ProcedureInterModelRule objects.
	 *
	 * @return AbstractRule
	 */
	public AbstractRule getProcedureRule() {
		return ProcedureInterModelRule.getInstance();
	}


	/**
	 * This method returns concrete Target UDFInterModelRule objects.
	 *
	 * @return AbstractRule
	 */
	public AbstractRule getUDFRule() {
		return UDFInterModelRule.getInstance();
	}

	public AbstractRule getRoutineSourceRule() {
		// Pairs with getRoutineSourceExtractor: the rule converts what that extractor yields.
		return RoutineSourceInterModelRule.getInstance();
	}

	/**
	 * This method returns concrete Target ViewInterModelRule objects.
	 *
	 * @return AbstractRule
	 */

	public AbstractRule getViewRule() {
		return ViewInterModelRule.getInstance();

	}

	public AbstractRule getIndexRule() {
		return IndexInterModelRule.getInstance();
	}

	/**
	 * This method returns concrete Target Trigger Rule objects.
	 *
	 * @return AbstractRule
	 */

	public AbstractRule getTriggerRule() {
		return TriggerInterModelRule.getInstance();
	}

	//------------------------------------------------------------------------------------------
	//Extractors
	//------------------------------------------------------------------------------------------
	/**
	 * This methods returns concrete Target IndexInterModelExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */
	public AbstractContentExtractor getIndexExtractor() {
		// Extractor getters follow the same pattern as the rules and return one shared extractor
		// per class.
		return IndexInterModelExtractor.getInstance();
	}

	/**
	 * This methods returns concrete Target ColumnInterModelExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */
	public AbstractContentExtractor getColumnExtractor() {
		return ColumnInterModelExtractor.getInstance();
	}

	/**
	 * This methods returns concrete Target DataTypeInterModelExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */
	public AbstractContentExtractor getDatatypeExtractor() {
		return DataTypeInterModelExtractor.getInstance();
	}



	/**
	 * This methods returns concrete Target ConstraintsInterModelExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */
	public AbstractContentExtractor getConstraintsExtractor() {
		return ConstraintsInterModelExtractor.getInstance();
	}

	public AbstractContentExtractor getRoutineSourceExtractor() {
		return RoutineSourceInterModelExtractor.getInstance();
	}


	/**
	 * Not supported for the target.
	 *
	 * @return AbstractContentExtractor
	 *
	 */
	public AbstractContentExtractor getTableExtractor() {
		// Target factories at this level give no table extractor; a subclass must override this
		// method, or any caller gets UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public AbstractContentExtractor getViewExtractor() {
		// Like getTableExtractor, this throws unless a subclass overrides it.
		throw new UnsupportedOperationException();

	}

	public AbstractContentExtractor getTriggerExtractor() {
		return TriggerInterModelExtractor.getInstance();

	};

	public AbstractContentExtractor getSynonymExtractor() {
		// Unlike the other extractors here, this one comes from the source-to-intermediate
		// extractors package.
		return SynonymExtractor.getInstance();
	};


	/**
	 * Order matters here: the definition and element factory are stored before setInstance runs,
	 * so concrete factories obtained inside setInstance can already create model objects.
	 */
	public static void intialize(DatabaseDefinition targetDBDefinition) {
		// The product name chooses both the concrete target factory and the common factory.
		String targtDBProductName = targetDBDefinition.getProduct();

		setTargetDBDef(targetDBDefinition);
		// Both static fields are shared by all subclasses, so only one target definition is active
		// at a time; each call replaces the previous one.
		setTargetDataModelElementFactory(targetDBDefinition.getDataModelElementFactory());

		setInstance(targtDBProductName);
		// The cleaner resets only INSTANCE; the stored definition and element factory stay set
		// until the next intialize.
		ICleaner transformCleaner = new ICleaner() {
			public void destroy() {
				INSTANCE = null;
			}
		};
		CleanupManager.getInstance().register(transformCleaner);
	}

	/**
	 * Unlike a lazy singleton, this never creates a factory; it throws NullPointerException until
	 * intialize has set one or after the cleanup manager has cleared it.
	 */
	public static AbstractTargetFactory getInstance_2() {
		if(INSTANCE == null) {
			throw new NullPointerException();
		}
		// INSTANCE is declared as the base factory type, so this cast throws ClassCastException if
		// the field holds a factory that is not a target factory.
		return (AbstractTargetFactory) INSTANCE;

	}

	/**
	 * The shared target factory, as getInstance_2 gives it.
	 */
	public static AbstractTargetFactory getSharedInstance() {
		return getInstance_2();
	}

	/**
	 * Picks the concrete target factory by comparing the product name to three fixed strings,
	 * ignoring case; any other name, including null, falls back to TargetFactory.
	 */
	protected static void setInstance(String trgtDBProductName){

		AbstractTargetFactory targetFactory = null;
		if("oracle".equalsIgnoreCase(trgtDBProductName)){
			targetFactory = OraTargetFactory.getInstance();
		}else if("DB2 UDB".equalsIgnoreCase(trgtDBProductName)){
			targetFactory = LUWTargetFactory.getInstance();
		}else if("DB2 UDB zSeries".equalsIgnoreCase(trgtDBProductName)){
			// Example: the name "db2 udb zseries" matches this branch because the comparison
			// ignores case, so ZOSTargetFactory is chosen.
			targetFactory = ZOSTargetFactory.getInstance();
		}else
			targetFactory = TargetFactory.getInstance();

		// Publishing the factory in the shared INSTANCE field is what makes getInstance_2 succeed
		// afterwards.
		INSTANCE = targetFactory;
		// The common factory is chosen from the same product name, so the target and common
		// factories stay matched.
		setCommonFatoryInstance(trgtDBProductName);
	}

	/**
	 * set the target database definition.
	 * @param targetDBDef
	 */
	private static void setTargetDBDef(DatabaseDefinition targetDBDef) {
		// The static field is written with the class name because the parameter shadows it.
		AbstractTargetFactory.targetDBDef = targetDBDef;
	}

	/**
	 * set the DataModelElementFactory for the target database.
	 * @param targetDataModelElementFactory
	 */
	private static void setTargetDataModelElementFactory(
			DataModelElementFactory targetDataModelElementFactory) {
		AbstractTargetFactory.targetDataModelElementFactory = targetDataModelElementFactory;
	}

	/**
	 * get the target database definition.
	 * @return the {@link DatabaseDefinition} targetDBDef.
	 */
	private static DatabaseDefinition getTargetDBDef() {
		// Private, so subclasses reach data types only through createDataTypeModel.
		return targetDBDef;
	}

	/**
	 * get the target database {@link DataModelElementFactory}.
	 * @return the {@link DataModelElementFactory}.
	 */
	protected static DataModelElementFactory getTargetDataModelElementFactory() {
		// Protected so subclasses build their own model objects with the same element factory the
		// base create methods use.
		return targetDataModelElementFactory;
	}

	public Object createIndexMemberModel(){
		EClass eClass = SQLConstraintsPackage.eINSTANCE.getIndexMember();
		// Index members are built separately from the index made by createIndexModel; callers
		// attach them to it.
		return getTargetDataModelElementFactory().create(eClass);
	}

	public AbstractRule getIndexMemberRule() {
		return IndexMemberInterModelRule.getInstance();
	}
	
	public Object createSchemaModel(){
		EClass eClass = SQLSchemaPackage.eINSTANCE.getSchema();
		return getTargetDataModelElementFactory().create(eClass);
	}

	public AbstractContentExtractor getIndexMemberExtractor(){
		return IndexMemberInterModelExtractor.getInstance();
	}
	
	public AbstractContentExtractor getRefTableExtractor(){
		return RefTableIntermodelExtractor.getInstance();
	}
	
	public AbstractContentExtractor getRoutineExtractor(){
		// No routine extractor at this level; callers get UnsupportedOperationException unless a
		// subclass overrides this method.
		throw new UnsupportedOperationException();
	}
	
	@Override
	public AbstractContentExtractor getPackageBodyExtractor() {
		return PackageBodyInterModelExtractor.getInstance();	
	}

	@Override
	public AbstractRule getPackageRule() {
		return PackageInterModelRule.getInstance();
	}

	@Override

	public AbstractRule getPackageBodyRule() {
		return PackageBodyInterModelRule.getInstance(); 
	}
	
	public Object createTriggerModel() {

		EClass eClass = SQLTablesPackage.eINSTANCE.getTrigger();
		return getTargetDataModelElementFactory().create(eClass);
	}
	
	public AbstractRule getSynonymRule(){
		return SynonymInterModelRule.getInstance();
	};
	
	public Object createSequenceIdentityModel() {
		// Builds an IdentitySpecifier from the schema package, the identity counterpart of the
		// Sequence made by createSequenceModel.
		EClass eClass = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier();
		Object object = getTargetDataModelElementFactory().create(eClass);
		return object;
	}
	
	public AbstractContentExtractor getSequenceExtractor() {
		AbstractContentExtractor extractor = SequenceInterModelExtractor.getInstance();
		return extractor;
   }
	
	public Object createSequenceModel() {
		// Builds a Sequence through the target element factory; its rule and extractor come from
		// getSequenceRule and getSequenceExtractor.
		EClass eClass = SQLSchemaPackage.eINSTANCE.getSequence();
		Object object = getTargetDataModelElementFactory().create(eClass);		
		return object;
	}
	
	public AbstractRule getSequenceRule(){
		AbstractRule rule = SequenceInterModelRule.getInstance();
		return rule;
	}
	
	@Override
	public AbstractContentExtractor getArrayDatatypeExtractor() {
		return ArrayTypeInterModelExtractor.getInstance();
	}
	
	@Override
	public AbstractRule getArrayTypeRule() {
		AbstractRule rule = ArrayInterModelRule.getInstance();
		return rule;		
	}
	
	public Object createArrayDataTypeModel() {		
		 // Array data types are not built at this level; a subclass must override this method, or
		 // any call throws.
		 throw new UnsupportedOperationException();		
	}
	
	public Object createElementTypeModel() {
		// The element type is created as a plain EObject from the data types package and returned
		// without further setup.
		EClass elementTypeClass = SQLDataTypesPackage.eINSTANCE.getElementType();
		EObject elementType = getTargetDataModelElementFactory().create(elementTypeClass);
		return elementType;
	}

	/**
	 * This static method hides the base class getInstance, so calls made through this class get
	 * the checked target factory from getInstance_2 instead of the base method's result.
	 */
	public static AbstractTransformationFactory getInstance() {
		return getInstance_2();
	}

}
