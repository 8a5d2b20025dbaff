/*
 * Supplies the DB2 LUW target-side pieces of the transformation. These are rules from the
 * intermediate-to-target set, a data-type conversion strategy, and creators for LUW catalog model
 * elements. Each model creator looks up an EMF EClass in the LUW or DB2 model package metadata. It
 * passes that class to the element factory from the inherited getTargetDataModelElementFactory,
 * which does the actual construction. As with the source factories, one instance is created lazily
 * and shared.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermediatetotarget.AbstractDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.ToLUWDataTypeConversionStrategy;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWColumnRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWConstraintsRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWIndexRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWSequenceRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWSynonymRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWTableRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWTriggerRule;
import com.ibm.datatools.om.transformation.intermediatetotarget.rules.ToLUWViewInterModelRule;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.xtools.transform.core.AbstractRule;

import org.eclipse.emf.ecore.EClass;

public class LUWTargetFactory extends AbstractTargetFactory {
	
	
	/**
	 * Single shared instance, null until getInstance first runs.
	 */
	private static LUWTargetFactory _INSTANCE = null;
	
	public static LUWTargetFactory getInstance()
	{
		if(_INSTANCE == null)
		{
			_INSTANCE = new LUWTargetFactory();
		}
		return _INSTANCE;
	}
	/**
	 * Protected so construction stays inside getInstance and subclasses.
	 */
	protected LUWTargetFactory()
	{
		super();
		
	}
    public AbstractDataTypeConversionStrategy createTypeConversionStrategy() {
        return ToLUWDataTypeConversionStrategy.getInstance();
    }
    
	public AbstractRule getTableRule()
	{
		return ToLUWTableRule.getInstance_2();
	}
    public AbstractRule getIndexRule()
    {
    	return ToLUWIndexRule.getInstance_2();
    }
	/**
	 * Constraint and column rules are fetched through getSharedInstance, unlike the getInstance_2
	 * getter used for the table, index and view rules.
	 */
	public AbstractRule getConstraintsRule()
	{
		return ToLUWConstraintsRule.getSharedInstance();
	}
	
	public AbstractRule getViewRule ()
	{
		return ToLUWViewInterModelRule.getInstance_2();			
	}
	
	public AbstractRule getColumnRule() {
		return ToLUWColumnRule.getSharedInstance();
	}
	public Object createTablespaceModel() {
		// The EClass names the kind of object to build and the element factory builds it, so
		// changing the class here changes what tablespace object the transformation produces.
		EClass tableClass = LUWPackage.eINSTANCE.getLUWTableSpace();
		return getTargetDataModelElementFactory().create(tableClass);
	}
	public Object createDatabaseModel() {
		return getTargetDataModelElementFactory().create(LUWPackage.eINSTANCE.getLUWDatabase());
	}
	public Object createStoGroupModel() {
		return getTargetDataModelElementFactory().create(LUWPackage.eINSTANCE.getLUWStorageGroup());
	}
	public Object createPackageModel() {
		EClass eClass = LUWPackage.eINSTANCE.getPLSQLPackage();
		return getTargetDataModelElementFactory().create(eClass);
	}
	public Object createPackageBodyModel() {
		EClass eClass = LUWPackage.eINSTANCE.getPLSQLPackageBody();
		return getTargetDataModelElementFactory().create(eClass);
	}
	public AbstractRule getSequenceRule() {
		AbstractRule rule = ToLUWSequenceRule.getSharedInstance();
		return rule;
	}
	public Object createArrayDataTypeModel() {
		EClass arrayClass = LUWPackage.eINSTANCE.getLUWArrayDataType();
		Object arrayType = this.getTargetDataModelElementFactory().create(arrayClass);
		return arrayType;
	}
	public Object createSynonymModel() {
	      	// Synonyms come out as DB2 aliases, taken from the DB2 model package rather than the
	      	// LUW one.
	      	EClass eClass=DB2ModelPackage.eINSTANCE.getDB2Alias();
			return getTargetDataModelElementFactory().create(eClass);
	}
	
	public AbstractRule getSynonymRule() {
			AbstractRule rule = ToLUWSynonymRule.getInstance_2();
			return rule;
	}
	
	public AbstractRule getTriggerRule() {
		return ToLUWTriggerRule.getInstance();
	}

	/**
	 * Returns the same shared object as getInstance, typed as AbstractTargetFactory.
	 */
	public static AbstractTargetFactory getInstance_2() {
		return getInstance();
	}
}
