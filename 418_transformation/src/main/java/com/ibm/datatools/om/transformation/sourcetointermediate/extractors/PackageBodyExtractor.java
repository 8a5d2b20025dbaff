/*
 * Overrides both methods inherited from RoutineExtractor to supply a package's body. canAccept
 * defers to TransformUtil.isCanAcceptPackage, and execute returns a list with the source's
 * packageBody feature value, or an empty list when its EClass lacks that feature. getInstance
 * hands out one shared instance of this class.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.transformation.lib.ConstantManager;
import com.ibm.datatools.om.transformation.lib.TransformUtil;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PackageBodyExtractor extends RoutineExtractor {
	    
		 private static PackageBodyExtractor _INSTANCE=null;
		 
		 protected PackageBodyExtractor(){
			 super();
		 }
		 
		 public static PackageBodyExtractor getInstance(){
		  if(_INSTANCE==null){
		   _INSTANCE = new PackageBodyExtractor();
		  }
		  return _INSTANCE;
		 }
		
		 
		 public Collection<?> execute(ITransformContext context) throws Exception {
		  SQLObject sqlObject = (SQLObject)context.getSource();
		  List<Source> list = new ArrayList<Source>();
		  Source source = null;
		  EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature(ConstantManager.PACKAGE_BODY);
		  // If the feature exists but holds no value, the null is still added, so the list has
		  // size 1 with a null element.
		  if (feature != null) {
		   source = (Source)sqlObject.eGet(feature);
		   list.add(source);
		  }
		  return list;
		 }
		 
		 public boolean canAccept(ITransformContext context) {
		  Object object = context.getSource();
		   boolean isCanAccept = TransformUtil.isCanAcceptPackage(object);
		   return isCanAccept;
	}
}
