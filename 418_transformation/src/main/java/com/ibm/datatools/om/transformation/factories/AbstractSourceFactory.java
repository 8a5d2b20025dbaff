/*
 * Supplies the source-to-intermediate transform with its building blocks: new intermediate
 * property objects to fill, and the shared rule and extractor singletons that do the walking. A
 * static intialize call picks a concrete source factory from the source database product name,
 * stores it in the inherited INSTANCE field, and registers a cleaner with CleanupManager that
 * clears that field again. getInstance then serves the stored factory, so intialize must run
 * first, and it must run again after CleanupManager notifies its observers. Schema, package body
 * and query expression models are not built on the source side; those creators throw.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.IdentityProperties;
import com.ibm.datatools.om.transformation.intermodel.IndexMemberProperties;
import com.ibm.datatools.om.transformation.intermodel.IndexProperties;
import com.ibm.datatools.om.transformation.intermodel.PackageProperties;
import com.ibm.datatools.om.transformation.intermodel.ProcedureProperties;
import com.ibm.datatools.om.transformation.intermodel.RoutineSourceProperties;
import com.ibm.datatools.om.transformation.intermodel.SequenceProperties;
import com.ibm.datatools.om.transformation.intermodel.SynonymProperties;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.intermodel.TriggerProperties;
import com.ibm.datatools.om.transformation.intermodel.UDFProperties;
import com.ibm.datatools.om.transformation.intermodel.ViewProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.datatools.om.transformation.lib.ICleaner;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.ArrayDataTypeExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.ColumnExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.ConstraintsExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.DataTypeExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.IndexExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.IndexMemberExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.PackageBodyExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.RefTableExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.RoutineExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.RoutineSourceExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.SequenceExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.SynonymExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.TableExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.TriggerExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.extractors.ViewExtractor;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ArrayDataTypeRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ColumnRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ConstraintsRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.DataTypeRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.IndexMemberRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.IndexRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.PackageBodyRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.PackageRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ProcedureRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.RoutineSourceRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.SequenceRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.SynonymRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.TableRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.TriggerRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.UDFRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ViewRule;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;

/**
 * Each create method here returns a new object on every call, and each get method returns the
 * singleton of a rule or extractor class, so one rule object is shared by every element it
 * handles.
 */
public abstract class AbstractSourceFactory extends AbstractTransformationFactory {

    @Override
    public AbstractRule getProcedureRule() {
        return ProcedureRule.getInstance();
    }
    
    @Override
    public AbstractRule getUDFRule() {
        return UDFRule.getInstance();
    }
    
    @Override
    public AbstractRule getRoutineSourceRule() {
        return RoutineSourceRule.getInstance();
    }
    
    /**
     * Property objects start empty; the rules and extractors fill them while walking the source
     * model, so callers must not reuse one object for two source elements.
     */
    @Override
    public TriggerProperties createTriggerModel() {
        return new TriggerProperties();
    }

    @Override
    public TableProperties createTableModel() {
        return new TableProperties();
    }

    @Override
    public ColumnProperties createColumnModel() {
        return new ColumnProperties();
    }
    
    /**
     * Chooses the holder by the argument. Null gives a plain DataTypeProperties. A String equal to
     * ARRAYDATATYPE ignoring case, e.g. "arrayDataType", gives an ArrayProperties. Any other
     * value, including other strings, falls through both branches and returns null, so callers
     * passing a type name must check the result.
     */
    @Override
    public DataTypeProperties createDataTypeModel(Object strDataType) {
        DataTypeProperties result = null;
        if(strDataType == null) {
            result =new DataTypeProperties();
        }
        else if(strDataType instanceof String && "ARRAYDATATYPE".equalsIgnoreCase(strDataType.toString())) { //$NON-NLS-1$
            result = new ArrayProperties();
        }
        return result;
    }

    @Override
    public ContraintsProperties createConstraintsModel() {
        return new ContraintsProperties();
    }
    
    @Override
    public Object createProcedureModel() {
        return new ProcedureProperties();
    }
    
    @Override
    public Object createUDFModel() {
        return new UDFProperties();
    }
    
    @Override
    public Object createRoutineSourceModel() {
        return new RoutineSourceProperties();
    }
    
    @Override
    public ViewProperties createViewModel() {
        return new ViewProperties();
    }

    @Override
    public IndexProperties createIndexModel() {
        return new IndexProperties();
    }

    @Override
    public IndexMemberProperties createIndexMemberModel() {
        return new IndexMemberProperties();
    }

    @Override
    public SynonymProperties createSynonymModel() {
        return new SynonymProperties();
    }

    
    /**
     * Rule getters return shared singletons, so rules must not keep per-element state between
     * calls.
     */
    @Override
    public AbstractRule getTableRule() {
        return TableRule.getInstance();
    }

    @Override 
    public AbstractRule getColumnRule() {
        return ColumnRule.getInstance();
    }

    @Override
    public AbstractRule getDataTypeRule() {
        return DataTypeRule.getInstance();
    }
    
    @Override
    public AbstractRule getArrayTypeRule() {
        return ArrayDataTypeRule.getInstance();
    }

    @Override
    public AbstractRule getTriggerRule() {
        return TriggerRule.getInstance();
    }

    @Override
    public AbstractRule getConstraintsRule() {
        return ConstraintsRule.getInstance();
    }

    @Override
    public AbstractRule getViewRule() {
        return ViewRule.getInstance();
    }

    @Override
    public AbstractRule getIndexRule() {
        return IndexRule.getInstance();
    }
    
    public AbstractRule getSynonymRule() {
        return SynonymRule.getInstance();
    }    
    
    /**
     * Extractors come in pairs with the rules above; each getter returns the extractor class's
     * single instance.
     */
    @Override
    public AbstractContentExtractor getColumnExtractor() {
        return ColumnExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getDatatypeExtractor() {
        return DataTypeExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getIndexExtractor() {
        return IndexExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getTriggerExtractor() {
        return TriggerExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getConstraintsExtractor() {
        return ConstraintsExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getRoutineSourceExtractor() {
        return RoutineSourceExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getTableExtractor() {
        return TableExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getRefTableExtractor() {
        return RefTableExtractor.getInstance();
    }

    @Override
    public AbstractContentExtractor getViewExtractor() {
        return ViewExtractor.getInstance();
    }
    
    /**
     * Query expressions are not supported by the source factories.
     */
    @Override
    public Object createQueryExpression() {
        throw new UnsupportedOperationException();
    }
       
    /**
     * TransformationProvider calls this with the source product name right before building its
     * root transform, after it has already run notifyObservers and unRegisterAll, so the factory
     * is set from a clean state for each run.
     */
    public static void intialize(String srcDBProductName) {
        setInstance(srcDBProductName);
        // The cleaner is what ends the factory's life: when CleanupManager notifies its observers,
        // as the provider does right after the transform executes, INSTANCE becomes null and a
        // later getInstance throws until intialize is called again.
        final ICleaner transformCleaner = new ICleaner(){
            @Override
            public void destroy() {//clean up the instance of the factory.
                //After every transformation or new Database in context,
                //the instance must be reintialized.
                INSTANCE = null;
            }
        };
        // Each call registers a new cleaner; unless unRegisterAll runs between calls, several
        // cleaners pile up, all clearing the same field.
        CleanupManager.getInstance().register(transformCleaner);
    }
 
    /**
     * Callers get a factory only between intialize and the next cleanup notification.
     */
    public static AbstractSourceFactory getInstance() {
        //we assume the factory has been intialized as required
        if(INSTANCE == null) {
            // A missing factory shows up as a NullPointerException with no message, both before
            // the first intialize and after a cleanup notification.
            throw new NullPointerException();
        }
        return (AbstractSourceFactory)INSTANCE;
    }

    /**
     * The shared instance, as getInstance gives it.
     */
    public static AbstractSourceFactory getInstance_2() {
        return getInstance();
    }
        
    /**
     * Product names are compared ignoring case, so "ORACLE" and "oracle" both select
     * OraSourceFactory. A name that matches none of the three, including null, since
     * equalsIgnoreCase returns false for a null argument, gets the generic SourceFactory; an
     * unknown product therefore never fails here.
     */
    protected static void setInstance(String srcDBProductName) {
        AbstractSourceFactory sourceFactory = null;
        if ("oracle".equalsIgnoreCase(srcDBProductName)) { //$NON-NLS-1$     
            sourceFactory = OraSourceFactory.getInstance();
        } else if ("DB2 UDB".equalsIgnoreCase(srcDBProductName)) {//$NON-NLS-1$        
            sourceFactory = LUWSourceFactory.getInstance();
        } else if ("DB2 UDB zSeries".equalsIgnoreCase(srcDBProductName)) {//$NON-NLS-1$
            sourceFactory = ZOSSourceFactory.getInstance();
        }
        else {
            sourceFactory = SourceFactory.getInstance();
        } 
        // INSTANCE is set before the common factory call, so the source factory is already in
        // place when setCommonFatoryInstance runs with the same product name.
        INSTANCE = sourceFactory;
        setCommonFatoryInstance(srcDBProductName);
    }
    
    @Override
    public Object createSchemaModel() {
        // The source side only reads existing schemas; asking it to create one throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
       
    @Override
	public AbstractContentExtractor getRoutineExtractor() {
    	return RoutineExtractor.getInstance();
    }
    
    @Override
    public AbstractRule getIndexMemberRule() {
        return IndexMemberRule.getInstance();
    }
    
    @Override
    public AbstractContentExtractor getIndexMemberExtractor() {
        return IndexMemberExtractor.getInstance();
    }
    
    @Override
    public AbstractContentExtractor getSynonymExtractor() {
        return SynonymExtractor.getInstance();
    }
    
    
    @Override
    public AbstractRule getPackageRule() {
        return PackageRule.getInstance();
    }

    @Override
    public AbstractRule getPackageBodyRule() {
    	return PackageBodyRule.getInstance();
    }
    /**
     * Package models are built here, but package bodies below are not, even though a package body
     * rule and extractor are offered.
     */
    @Override    
	public Object createPackageModel() {        
		return new PackageProperties();
    }

    @Override
    public AbstractContentExtractor getPackageBodyExtractor() {
    	return PackageBodyExtractor.getInstance();

    }
    @Override
    public Object createPackageBodyModel() {
    	// Package bodies have no model of their own on the source side; this always throws
    	// UnsupportedOperationException.
    	throw new UnsupportedOperationException();

    }


    /**
     * Sequences and identities get fresh holders on each call, like the other model creators.
     */
    public SequenceProperties createSequenceModel() {

    	SequenceProperties sequenceProp = new SequenceProperties();
		return sequenceProp;
    	
    }   

    public IdentityProperties createIdentityModel() {        
    	IdentityProperties identityProp = new IdentityProperties();
		return identityProp;
    }

    /**
     * Returns the SequenceRule singleton; the null start value is always replaced before return.
     */
    @Override
    public AbstractRule getSequenceRule() {
    	AbstractRule rule = null;
    	rule = SequenceRule.getInstance();
    	return rule;
		
	}

    @Override
	public AbstractContentExtractor getSequenceExtractor() {
    	AbstractContentExtractor extractor = null;
    	extractor = SequenceExtractor.getInstance();
		return extractor;

	}

	/**
	 * Array types have their own extractor, paired with getArrayTypeRule above.
	 */
	@Override
	public AbstractContentExtractor getArrayDatatypeExtractor() {
	    return ArrayDataTypeExtractor.getInstance();
	}

	/**
	 * Gives the same holder type that createDataTypeModel returns for the ARRAYDATATYPE name, but
	 * without needing that name.
	 */
	@Override
    public Object createArrayDataTypeModel(){
	    return new ArrayProperties();
	}
}
