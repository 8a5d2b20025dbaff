/*
 * Supplies the DB2 LUW version of the source-side factory. Each create method returns a new
 * LUW-specific properties holder from the intermodel package. Each get...Rule method returns the
 * matching rule from the source-to-intermediate rule set. One shared instance is built lazily by
 * getInstance and reused on every later call, and getInstance_2 returns that same object typed as
 * AbstractSourceFactory. The rule getters and model creators do not depend on each other, so
 * callers may use them in any order.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.LUWColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.LUWConstraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.LUWDataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.LUWProcedureProperties;
import com.ibm.datatools.om.transformation.intermodel.LUWRoutineSourceProperties;
import com.ibm.datatools.om.transformation.intermodel.LUWTableProperties;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ArrayDataTypeRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.LUWColumnRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.LUWIndexRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.LUWProcedureSourceRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.LUWSynonymRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.LUWTableRule;
import com.ibm.xtools.transform.core.AbstractRule;

public class LUWSourceFactory extends AbstractSourceFactory {


	
	/**
	 * Holds the single shared factory. It stays null until the first getInstance call fills it.
	 */
	private static LUWSourceFactory _INSTANCE = null;
	
	/**
	 * Builds the factory on the first call and returns that same object on each later call, so
	 * every caller works with one LUWSourceFactory.
	 */
	public static LUWSourceFactory getInstance()
	{
		if(_INSTANCE == null)
		{
			_INSTANCE = new LUWSourceFactory();
		}
		return _INSTANCE;
	}
	
	/**
	 * Protected so subclasses can still extend the class while outside code goes through
	 * getInstance.
	 */
	protected LUWSourceFactory()
	{
		super();
		
	}

	
	public AbstractRule getTableRule()
	{
		return LUWTableRule.getInstance_2();
	}
	
	public AbstractRule getColumnRule()
	{
		return LUWColumnRule.getInstance_2();
	}
	
	public AbstractRule getRoutineSourceRule() {
		return LUWProcedureSourceRule.getInstance_2();
	}
	
	public AbstractRule getIndexRule() {
		return LUWIndexRule.getInstance_2();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createTableModel()
	 */
	public TableProperties createTableModel() {
		return new LUWTableProperties();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createColumnModel()
	 */
	public ColumnProperties createColumnModel() {
		return new LUWColumnProperties();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createDataTypeModel(java.lang.Object)
	 */
	public DataTypeProperties createDataTypeModel(Object strDataType) {
		return new LUWDataTypeProperties();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createConstraintsModel()
	 */
	public ContraintsProperties createConstraintsModel() {
		return new LUWConstraintsProperties();
	}
	public Object createProcedureModel() {
		return new LUWProcedureProperties();
	}

	public Object createRoutineSourceModel() {
		return new LUWRoutineSourceProperties();	
	}

	public AbstractRule getSynonymRule() {
		return LUWSynonymRule.getInstance_2();
	}

	/**
	 * Array types are not LUW-specific here: the generic ArrayProperties holder is returned,
	 * paired with the shared ArrayDataTypeRule below.
	 */
	public Object createArrayDataTypeModel() {
		return new ArrayProperties();
	}

	public AbstractRule getArrayTypeRule() {
		return ArrayDataTypeRule.getInstance_2();
	}

	/**
	 * Returns the same singleton as getInstance, typed as AbstractSourceFactory so callers that
	 * only know the abstract type can use it.
	 */
	public static AbstractSourceFactory getInstance_2() {
		return getInstance();
	}
	
}
