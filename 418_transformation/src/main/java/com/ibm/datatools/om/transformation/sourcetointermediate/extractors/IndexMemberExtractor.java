/*
 * Supplies the members of an Index: canAccept admits only Index sources, with no options check,
 * and execute returns the index's member list in the order getMembers gives.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

public class IndexMemberExtractor extends AbstractContentExtractor {
	  private static IndexMemberExtractor _INSTANCE=null;
	 
	  protected IndexMemberExtractor(){
		 super();
	  }
	  public static IndexMemberExtractor getInstance(){
	  if(_INSTANCE==null){
	   _INSTANCE = new IndexMemberExtractor();
	  }
	  return _INSTANCE;
	 }

	  public Collection<?> execute(ITransformContext context) throws Exception {
	  Object srcModel = context.getSource();
	  // The cast relies on canAccept having admitted an Index.
	  Index index = (Index)srcModel;
	  List<IndexMember> indexMembers = index.getMembers();
	  return indexMembers;
	}
	  public boolean canAccept(ITransformContext context) {
	  Object object = context.getSource();
	  boolean isCanAccept = (object instanceof Index);
	  return isCanAccept;
	 }
}
