/*
 * For a foreign key, finds the table it points to and returns it as a one-element list, so
 * referenced tables are carried into the transformation too. The table is looked up in a fixed
 * order: the referenced table, then the base table of the unique constraint, then the table of the
 * unique index. canAccept uses the same order to get a name, then rejects the key when that name
 * matches its own table or is already in the result.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class RefTableExtractor extends TableExtractor {

	private static RefTableExtractor _INSTANCE = null;
	
	protected RefTableExtractor(){
		super();
	}
	
	public static RefTableExtractor getInstance(){
		if(_INSTANCE==null){
			_INSTANCE = new RefTableExtractor();
		}
		return _INSTANCE;
	}
	
	public Collection<?> execute(ITransformContext context) throws Exception {
		ForeignKey fKey = (ForeignKey)context.getSource();
		List<SQLObject> srcTables = new ArrayList<SQLObject>();
		BaseTable refTable = null;
		// The first non-null source wins: a key with both a referenced table and a unique
		// constraint uses the referenced table.
		if(fKey.getReferencedTable()!=null){
			refTable = fKey.getReferencedTable();
		}else if(fKey.getUniqueConstraint()!=null){
			refTable = fKey.getUniqueConstraint().getBaseTable();
		}else if(fKey.getUniqueIndex()!=null){
			// Throws ClassCastException if the unique index's table is not a BaseTable.
			refTable = (BaseTable)fKey.getUniqueIndex().getTable();
		}
		// When none of the three resolves, the list holds a single null; canAccept rejects that
		// case, since the name stays null.
		srcTables.add(refTable);
		return srcTables; 
	}

	public boolean canAccept(ITransformContext context) {
		Object object = context.getSource();
		boolean isCanAccept = false;
		if(object instanceof ForeignKey){
			
			ForeignKey fKey = (ForeignKey)object;
			String refTabName = null;
			if(fKey.getReferencedTable()!=null){
				refTabName = fKey.getReferencedTable().getName();
			}else if(fKey.getUniqueConstraint()!=null){
				refTabName = fKey.getUniqueConstraint().getBaseTable().getName();
			}else if(fKey.getUniqueIndex()!=null){
				refTabName = fKey.getUniqueIndex().getTable().getName();
			}
			/*
			 * Skip self-referencing tables and referenced tables that are already in the result
			 */
			if ((refTabName != null) && (!refTabName.equalsIgnoreCase(fKey.getBaseTable().getName()))){
				if (TransformUtil.getObjectFromResult(refTabName, context) == null){
					isCanAccept =  true;
				}else{
					isCanAccept = false;
				}
			}
		}
		return isCanAccept;
	}

}
