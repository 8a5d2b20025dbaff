/*
 * Supplies a persistent table's constraints, but only when the run's options ask to copy contained
 * database objects. canAccept gets OMOptionsInfo from the parent context under the OMOPTIONSINFO
 * key, and execute returns the table's constraint list as is.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.transformation.lib.ConstantManager;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.common.util.EList;

public class ConstraintsExtractor extends AbstractContentExtractor {
	static private ConstraintsExtractor _INSTANCE=null;
	  
	 protected ConstraintsExtractor(){
		 super();
	 }
	 
	 static public ConstraintsExtractor getInstance(){
		 if(_INSTANCE==null){
			 _INSTANCE=new ConstraintsExtractor();
		 }
		 return _INSTANCE;
	 };
	
	public Collection<?> execute(ITransformContext context) throws Exception {
		 // The cast relies on canAccept having admitted a PersistentTable.
		 PersistentTable persistentTable = (PersistentTable)context.getSource();
		 EList<?> srcTableConstraints = persistentTable.getConstraints();
		 return srcTableConstraints;	
	}
	 
	 public boolean canAccept(ITransformContext context) {
		 Object object = context.getSource();
      // The options are read before the type test and for every source, so a missing parent
      // context or options entry throws NullPointerException even for sources that are not tables.
      OMOptionsInfo omOptionsInfo = ((OMOptionsInfo)context.getParentContext().getPropertyValue(ConstantManager.OMOPTIONSINFO));
	  boolean isCanAccept = omOptionsInfo.isCopyContainedDatabaseObj()&& object instanceof PersistentTable;
	  return isCanAccept;
	  }
}
