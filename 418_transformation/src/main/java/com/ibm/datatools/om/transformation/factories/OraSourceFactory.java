/*
 * Supplies the Oracle version of the source-side factory. Its create methods return new
 * Oracle-specific properties holders for tables, columns, data types, constraints, procedures and
 * routine sources. Its rule getters return the matching source-to-intermediate rules. Unlike the
 * LUW source factory, it offers a sequence rule and does not declare its own column rule. Array
 * types use the same generic ArrayProperties holder and ArrayDataTypeRule as the LUW side. A
 * single instance is built lazily by getInstance and shared by every caller.
 */
package com.ibm.datatools.om.transformation.factories;

import com.ibm.datatools.om.transformation.intermodel.ArrayProperties;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.OracleColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.OracleConstraintsProperties;
import com.ibm.datatools.om.transformation.intermodel.OracleDataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.OracleProcedureProperties;
import com.ibm.datatools.om.transformation.intermodel.OracleRoutineSourceProperties;
import com.ibm.datatools.om.transformation.intermodel.OracleTableProperties;
import com.ibm.datatools.om.transformation.intermodel.TableProperties;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.ArrayDataTypeRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.OraIndexRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.OraProcedureSourceRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.OraSynonymRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.OraTableRule;
import com.ibm.datatools.om.transformation.sourcetointermediate.rules.SequenceRule;
import com.ibm.xtools.transform.core.AbstractRule;

public class OraSourceFactory extends AbstractSourceFactory {


	
	/**
	 * Shared instance, null until the first getInstance call creates it.
	 */
	private static OraSourceFactory _INSTANCE = null;
	
	/**
	 * Creates the factory on first use and returns the same object afterwards.
	 */
	public static OraSourceFactory getInstance()
	{
		if(_INSTANCE == null)
		{
			_INSTANCE = new OraSourceFactory();
		}
		return _INSTANCE;
	}
	
	/**
	 * Protected so construction goes through getInstance or a subclass.
	 */
	protected OraSourceFactory()
	{
		super();
		
	}

	
	public AbstractRule getTableRule()
	{
		return OraTableRule.getInstance_2();
	}
	
	public AbstractRule getRoutineSourceRule() {
		return OraProcedureSourceRule.getInstance_2();
	}
	
	public AbstractRule getIndexRule() {
		return OraIndexRule.getInstance_2();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createTableModel()
	 */
	public TableProperties createTableModel() {
		return new OracleTableProperties();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createColumnModel()
	 */
	public ColumnProperties createColumnModel() {
		return new OracleColumnProperties();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createDataTypeModel(java.lang.Object)
	 */
	public DataTypeProperties createDataTypeModel(Object strDataType) {
		return new OracleDataTypeProperties();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.om.transformation.factories.AbstractSourceFactory#createConstraintsModel()
	 */
	public ContraintsProperties createConstraintsModel() {
		return new OracleConstraintsProperties();
	}
	public Object createProcedureModel() {
		return new OracleProcedureProperties();
	}

	/**
	 * Each call yields a new holder, so routine sources never share state through this factory.
	 */
	public Object createRoutineSourceModel() {
		return new OracleRoutineSourceProperties();
		
	}
	
	/**
	 * Sequences use the generic SequenceRule, fetched through its getInstance getter, rather than
	 * an Oracle-named rule.
	 */
	public AbstractRule getSequenceRule() {	
			AbstractRule rule = SequenceRule.getInstance();
			return rule;
	}
	public AbstractRule getArrayTypeRule() {
		return ArrayDataTypeRule.getInstance_2();
	}
	public Object createArrayDataTypeModel() {
		return new ArrayProperties();
	}

	public AbstractRule getSynonymRule() {
			return OraSynonymRule.getInstance_2();
	}

	/**
	 * Returns the getInstance singleton typed as AbstractSourceFactory.
	 */
	public static AbstractSourceFactory getInstance_2() {
		return getInstance();
	}
}
