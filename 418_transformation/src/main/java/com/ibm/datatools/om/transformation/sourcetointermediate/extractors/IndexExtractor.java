/*
 * Supplies the indexes of a persistent table, and is also offered Index sources, when the options
 * ask to copy contained database objects. execute reads an EMF feature named "index" from the
 * source's EClass and returns its value, or null when that class has no such feature.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.transformation.lib.ConstantManager;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IndexExtractor extends AbstractContentExtractor {
	 private static IndexExtractor _INSTANCE=null;
	 
	 protected IndexExtractor(){
		 super();
	 }
	 public static IndexExtractor getInstance(){
	  if(_INSTANCE==null){
		   _INSTANCE = new IndexExtractor();
	  }
	  return _INSTANCE;
	 }
	
	 
	 public Collection<?> execute(ITransformContext context) throws Exception {
	  Object srcModel = context.getSource();
	  SQLObject sqlObject = (SQLObject)srcModel;
	  // The feature name is a literal here rather than a ConstantManager key.
	  EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("index");
	  List<SQLObject> srcIndex = null;
	  if (feature != null) {
	   srcIndex = ((List<SQLObject>)sqlObject.eGet(feature));
	  }
      // Null, not an empty collection, when the feature is absent.
      return srcIndex;
	}
	 public boolean canAccept(ITransformContext context) {
	  Object object = context.getSource();
   OMOptionsInfo omOptionsInfo = (OMOptionsInfo)context.getParentContext().getPropertyValue(ConstantManager.OMOPTIONSINFO);
	  // The type test runs first, so the options are only read for tables and indexes; missing
	  // options then throw NullPointerException for those sources.
	  boolean isCanAccept = (object instanceof PersistentTable || object instanceof Index)&& omOptionsInfo.isCopyContainedDatabaseObj();
	  return isCanAccept;
	 }
}
