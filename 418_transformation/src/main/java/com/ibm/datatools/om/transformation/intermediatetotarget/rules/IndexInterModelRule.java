/*
 * Builds a target SQL index from intermediate index properties and attaches it to the table that
 * is the current target container. A lazily created shared instance is returned by getInstance.
 * createModel makes an empty index through the target factory, and updateModel then adds it to the
 * table and copies the recognised property keys onto it.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.IndexProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class IndexInterModelRule extends AbstractObjectInterModelRule
{
	/**
	 * Shared instance, created on the first getInstance call and reused after that.
	 */
	private static IndexInterModelRule _INSTANCE = null;

	/**
	 * IndexInterModelRule Constructor
	 */
	protected IndexInterModelRule()
	{}

	public static IndexInterModelRule getInstance()
	{
		if (_INSTANCE == null)
			_INSTANCE = new IndexInterModelRule();
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context)
			throws Exception 
	{
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		Index indexProp= (Index) trgtFactory.createIndexModel();
		return indexProp;		
	}

	@Override
	protected void updateModel(ITransformContext context) 
	{
		// The target model here is the index returned earlier by createModel, so this cast depends
		// on createModel having run first.
		Object result= this.getTargetModel();
		Table table=(Table) context.getTargetContainer();
		Index index=(Index) result;
		// The index is added to the table before its properties are set, so it is attached even
		// when the property map holds no keys.
		table.getIndex().add(index);
		IndexProperties intermodel=(IndexProperties) this.getIntermediateModel();
		Set<Object>keys=intermodel.getKeys();
		Iterator iterator=keys.iterator();
		while(iterator.hasNext())
		{
			Object objectKeys=iterator.next();
			SQLObjectKeys key=(SQLObjectKeys) objectKeys;
			Object value=intermodel.get(key);
			// Keys are SQLObjectKeys enum constants; any key other than the four below reaches
			// default and is ignored.
			switch(key)
			{
			case STOGROUPNAME:
				setStoGroupName(index, (String)value);
				break;
			case PCTFREE:
				setPCTFree(index, (Integer)value);
				break;
			case UNIQUE:
				// The UNIQUE and SYSTEM_GENERATED values are unboxed into boolean parameters, so
				// they must be non-null Booleans.
				setUniqueIndex(index, (Boolean)value);
				break;
			case SYSTEM_GENERATED:
				setSystemGenerated(index, (Boolean)value);
				break;
			default:
				break;
			}
		}
	}

	protected void setStoGroupName(Index index,String value)
	{
	}
	protected void setUniqueIndex(Index index,boolean value)
	{
		index.setUnique(value);
	}
	protected void setPCTFree(Index index,Integer value)
	{
	}
	protected void setSystemGenerated(Index index,boolean value)
	{
		index.setSystemGenerated(value);
	}
}
