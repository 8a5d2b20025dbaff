/*
 * Supplies a table's columns to the transformation. canAccept admits PersistentTable sources and
 * whatever TransformUtil.isCanAcceptView accepts, and execute casts the source to Table, so every
 * accepted view must also be a Table or the cast fails.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class ColumnExtractor extends AbstractContentExtractor {

	private static ColumnExtractor _INSTANCE = null;
	
	protected ColumnExtractor(){
		super();
	}
	
	public static ColumnExtractor getInstance(){
		if(_INSTANCE==null){
			_INSTANCE = new ColumnExtractor();
		}
		return _INSTANCE;
	}
	
	public Collection<?> execute(ITransformContext context) throws Exception {
		Object object=context.getSource();
		// The cast relies on canAccept having admitted the source.
		Table table = (Table)object;
		EList<?> srcColumns=table.getColumns();
		
		// The column list is returned unchanged; a table without columns yields an empty list.
		return srcColumns;
		
	}

	public boolean canAccept(ITransformContext context) {
		Object object=context.getSource();		
		//For Table & View
		boolean isCanAccept = (object instanceof PersistentTable || TransformUtil.isCanAcceptView(object));
		return isCanAccept;
	}

}
