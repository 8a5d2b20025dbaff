package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ListContentExtractor;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is abstract Factory class. These classes create concrete class objects.
 *
 */
public abstract class AbstractTransformationFactory {

	/**
     * Holds the instance of AbstractTransformationFactory
     */
    protected static AbstractTransformationFactory INSTANCE = null;

	/**
	 * Registers a cleaner that resets the shared instance.
	 */
	public AbstractTransformationFactory() {
		// Every construction registers one more cleaner with CleanupManager. When it runs, the
		// shared INSTANCE is cleared whichever subclass set it, and getInstance throws until a new
		// one is set.
		ICleaner transformCleaner = new ICleaner() {
			public void destroy() {
				AbstractTransformationFactory.INSTANCE = null;
			}
		};
		CleanupManager.getInstance().register(transformCleaner);
	}

	/**
	 * This Method creates an object of table model.
	 *
	 * @return Object
	 */
	public abstract Object createTableModel();

	/**
	 * This Method creates an object of column model.
	 *
	 * @return Object
	 */
	public abstract Object createColumnModel();

	/**
	 * This Method creates an object of data type model.
	 *
	 * @param datatypeName
	 *            Source model of the local datatype name.
	 * @return Object
	 */
	public abstract Object createDataTypeModel(Object datatypeName);


	/**
	 * This Method creates an object of constraints model.
	 *
	 * @return Object
	 */
	public abstract Object createConstraintsModel();

	/**
	 * This method creates an object of procedure model.
	 *
	 * @return Object
	 */
	public abstract Object createProcedureModel();


	/**
	 * This method creates an object of UDF model.
	 *
	 * @return Object
	 */
	public abstract Object createUDFModel();

	/**
	 * This method creates a <code>SourceModel</code>
	 * @return Object
	 */
	public abstract Object createRoutineSourceModel();

	/**
	 * This method creates an object of view model.
	 *
	 * @return Object
	 */
	public abstract Object createViewModel();

	/**
	 * This method creates an object of index model.
	 *
	 * @return Object
	 */
	public abstract Object createIndexModel();

	public abstract Object createQueryExpression();

	/**
	 * This Method returns concrete table objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getTableRule();

	/**
	 * This Method returns concrete column objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getColumnRule();

	/**
	 * This method returns concrete data type objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getDataTypeRule();

	/**
	 * This method returns concrete constraints objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getConstraintsRule();


	/**
	 * This method returns concrete routine source objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getRoutineSourceRule();



	/**
	 * This method returns concrete procedure objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getProcedureRule();

	/**
	 * This method returns concrete UDF objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getUDFRule();


	/**
	 * This method returns concrete view objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getViewRule();

	/**
	 * This method returns concrete index objects.
	 *
	 * @return AbstractRule
	 */
	public abstract AbstractRule getIndexRule();

	/**
	 * This methods returns concrete ColumnSourceExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */

	public abstract AbstractContentExtractor getColumnExtractor();

	/**
	 * This methods returns concrete DatatypeSourceExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */

	public abstract AbstractContentExtractor getDatatypeExtractor();

	/**
	 * This methods returns concrete ConstraintsSourceExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */

	public abstract AbstractContentExtractor getConstraintsExtractor();


	/**
	 * This Method returns concrete routine source extractor object
	 *
	 * @return AbstractContentExtractor
	 */
	public abstract AbstractContentExtractor getRoutineSourceExtractor();


	/**
	 * This methods returns concrete IndexSourceExtractor objects
	 *
	 * @return AbstractContentExtractor
	 *
	 */
	public abstract AbstractContentExtractor getIndexExtractor();

	public abstract Object createIndexMemberModel();

	public abstract AbstractRule getIndexMemberRule();

	public abstract AbstractContentExtractor getIndexMemberExtractor();


	public abstract AbstractContentExtractor getViewExtractor();

	public abstract AbstractContentExtractor getTableExtractor();

	public abstract AbstractContentExtractor getRefTableExtractor();

	 // holds the common factory instance
    protected static CommonFactory INSTANCE_COMMON_FACTORY = null;

	/**
	 * Returns a new ListContentExtractor on each call, so no two callers share one.
	 */
	public ListContentExtractor  createContentExtractor(){
		return new ListContentExtractor();
	}

	/**
	 * Throws NullPointerException rather than returning null when no factory has been set, or
	 * after cleanup.
	 */
	public static  AbstractTransformationFactory getInstance() {
	   	if(INSTANCE == null) {
    		throw new NullPointerException();
    	}
    	return INSTANCE;

    }

	public abstract Object createSchemaModel();

	public abstract AbstractContentExtractor getRoutineExtractor();
	
	public abstract AbstractRule getPackageRule();
	
	public abstract AbstractRule getPackageBodyRule();
	
	public abstract AbstractRule getTriggerRule();
	
	public abstract Object createPackageModel();
	
	public abstract AbstractContentExtractor getPackageBodyExtractor();
		
	public abstract Object createPackageBodyModel();
	
	public abstract Object createTriggerModel();
	
	public abstract AbstractContentExtractor getTriggerExtractor();
	
	public abstract AbstractContentExtractor getSequenceExtractor();

	public abstract AbstractRule getSequenceRule();
	
	public abstract Object createArrayDataTypeModel();
	
	public abstract AbstractRule getArrayTypeRule();	
	
	public abstract AbstractContentExtractor getArrayDatatypeExtractor();
	
	public abstract AbstractContentExtractor getSynonymExtractor();
	
	public abstract Object createSynonymModel();
		
	/**
	 * Names match ignoring case; any other name, null included, falls back to CommonFactory. The
	 * choice fixes which feature name getTableSpaceFeature reads.
	 */
	protected static void setCommonFatoryInstance(String srcDBProductName){

		CommonFactory commonFactory = null;
		if("oracle".equalsIgnoreCase(srcDBProductName)){
			commonFactory = OraCommonFactory.getInstance_2();
		}else if("DB2 UDB".equalsIgnoreCase(srcDBProductName)){
			commonFactory = LUWCommonFactory.getInstance_2();
		}else if("DB2 UDB zSeries".equalsIgnoreCase(srcDBProductName)){
			commonFactory = ZOSCommonFactory.getInstance();
		}else
			commonFactory = CommonFactory.getInstance();

		INSTANCE_COMMON_FACTORY = commonFactory;
	}

	/**
	 * The tablespace is read reflectively because the feature name comes from the common factory.
	 * The result is null when the table's class has no feature of that name.
	 */
	public SQLObject getRegularTableSpace(PersistentTable table){

	    SQLObject tableSpace = null;
	       EStructuralFeature feature = getTableSpaceFeature(table);
	       if(feature != null){
				// The feature's value must be an SQLObject or the cast throws ClassCastException.
				tableSpace = (SQLObject)table.eGet(feature);
	       }
		return tableSpace;
	}

	/**
	 * A missing feature or a null value yields a new database model from the target factory, so
	 * this path does not hand back null itself. The new model is not set on ts here. Creating it
	 * needs the target factory initialised, or getInstance_2 throws.
	 */
	public SQLObject getDatabase(SQLObject ts){
		   SQLObject db = null;
		   EStructuralFeature feature = getDatabaseFeature(ts);
		   if(feature != null){
			   db = (SQLObject)ts.eGet(feature);
		   }
		   if (db == null)
			   db = (SQLObject) AbstractTargetFactory.getInstance_2().createDatabaseModel();
		   return db;


	}


	//=====================================================================
	//											help methods
	//=====================================================================

	public EStructuralFeature getTableSpaceFeature(PersistentTable table){
		// Needs setCommonFatoryInstance to have run; otherwise INSTANCE_COMMON_FACTORY is null and
		// this throws NullPointerException. EMF's getEStructuralFeature returns null for a name
		// the class does not have.
		String featureName = INSTANCE_COMMON_FACTORY.getRegularTableSpaceFeatureName();
		EStructuralFeature feature = table.eClass().getEStructuralFeature(featureName);
		return feature;
	}

	public EStructuralFeature getDatabaseFeature(SQLObject ts){
		// A fixed feature name, the same for every product. Callers get null when the object's
		// class has no feature of this name.
		String featureName = "databaseInstance";
		ts.eClass();
		EStructuralFeature feature = ts.eClass().getEStructuralFeature(featureName);
		return feature;
	}
}
