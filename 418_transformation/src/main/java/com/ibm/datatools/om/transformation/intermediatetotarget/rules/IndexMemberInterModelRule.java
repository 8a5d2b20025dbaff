/*
 * Creates an index member and binds it to a column of the owning table. updateModel reads the
 * member properties from the context source and takes the index from the target container. It
 * takes the table from the parent context's target container, so it expects to run nested under
 * the index rule's context.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.IndexMemberProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class IndexMemberInterModelRule extends AbstractObjectInterModelRule 
{
	private static IndexMemberInterModelRule _INSTANCE = null;
	public static IndexMemberInterModelRule getInstance()
	{
		if (_INSTANCE == null)
			_INSTANCE = new IndexMemberInterModelRule();
		return _INSTANCE;
	}
	/**
	 * The private constructor limits creation to getInstance.
	 */
	private IndexMemberInterModelRule()
	{	}
	@Override
	protected Object createModel(ITransformContext context) 
			throws Exception 
	{
		AbstractTargetFactory trgtFactory= AbstractTargetFactory.getInstance_2();
		IndexMember indexProp= (IndexMember) trgtFactory.createIndexMemberModel();
		return indexProp;
	}
	@Override
	protected void updateModel(ITransformContext context) 
	{
		Object result= this.getTargetModel();
		IndexMemberProperties indexMemProp=(IndexMemberProperties) context.getSource();
		Index indexImpl= (Index) context.getTargetContainer();
		Table tableProp=(Table) context.getParentContext().getTargetContainer();
		List<Column>tableColumnsProp= tableProp.getColumns();
		// The name is turned into a string with toString, so getColumnName must not return null.
		String columnName=indexMemProp.getColumnName().toString();
		for(Column clmnModel :tableColumnsProp)
		{
			String modelName=clmnModel.getName();
			// Matching is an exact, case-sensitive equals. The first column with that name wins,
			// and if no column matches, the member is still added without a column.
			if(columnName.equals(modelName))
			{
				((IndexMember)result).setColumn(clmnModel);
				break;
			}
		}
		((IndexMember)result).setIncrementType((IncrementType) indexMemProp.getIncrementType());
		indexImpl.getMembers().add((IndexMember) result);
	}
}
