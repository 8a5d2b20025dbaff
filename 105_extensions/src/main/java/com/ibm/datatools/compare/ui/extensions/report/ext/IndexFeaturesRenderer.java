package com.ibm.datatools.compare.ui.extensions.report.ext;

import com.ibm.datatools.compare.IFeatureRenderer;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IndexFeaturesRenderer implements IFeatureRenderer {

	  /**
	   * Replaces the whole member list when a member has neither a column nor an expression.
	   */
	  private static final String CANNOT_BE_DETERMINED = "---";
	    
	  /* (non-Javadoc)
	   * @see com.ibm.datatools.compare.IFeatureRenderer#getValue(org.eclipse.emf.ecore.EObject,
	   *                                                         org.eclipse.emf.ecore.EStructuralFeature,
	   *                                                         java.lang.Object)
	   */
	  public String getValue(EObject data, EStructuralFeature feature, Object list) {
	    // data must be an Index, and a non-null value an EList of IndexMember, or the casts fail.
	    if("includedMembers".equals(feature.getName()))
	      return getIncludedMembers((Index)data, feature, (EList<EObject>)list);
	    if("members".equals(feature.getName()))
	      return getMembers((Index)data, feature, (EList<EObject>) list);
	    return null;
	  }
        
	  /**
	   * Simple comma separated list of included columns.
	   * There is no validation performed but the order of the column names
	   * is guaranteed by the EMF EList
	   *
	   * @param index
	   * @param feature
	   * @param list
	   * @return
	   */
	  private String getIncludedMembers(Index index, EStructuralFeature feature, EList<EObject> list) {
	    String columns = "";
	    EList<EObject> incMembersList = null;
	    if (null != list)
	      incMembersList = list;
	    else
	      incMembersList = index.getIncludedMembers();
      
	    // Each entry is the column name, a space and the increment type name, joined by ", ".
	    // Every included member must have both a column and an increment type here. An empty list
	    // gives "".
	    Iterator<EObject> it = incMembersList.iterator();
	    while(it.hasNext()) {
	      IndexMember member = (IndexMember)it.next();
	      columns += member.getColumn().getName() + " " + member.getIncrementType().getName();
	      if(it.hasNext())
	        columns += ", ";
	    }
	    return columns;
	  }
        
	  /**
	   * Simple comma separated list of members.
	   * There is no validation performed but the order of the column names
	   * is guaranteed by the EMF EList
	   *
	   * @param data
	   * @param feature
	   * @param list
	   * @return
	   */
	  private String getMembers(Index data, EStructuralFeature feature, EList<EObject> list) {
	    Index index = (Index)data;
	    String columns = "";
	    EList<EObject> indexMembersList = null;
	    if (null != list)
	      indexMembersList = list;
	    else
	      indexMembersList = index.getMembers();
      
	    Iterator<EObject> it = indexMembersList.iterator();
	    while(it.hasNext()) {
	      IndexMember member = (IndexMember)it.next();
	      // A member is its column name or, failing that, its expression's SQL. The increment type
	      // name is added only when present.
	      if (null != member.getColumn()){
	        columns += member.getColumn().getName();
	      } else if (null == member.getExpression()) {
	        // One member with neither stops the loop and discards names already collected, so the
	        // result is just "---".
	        return (columns = CANNOT_BE_DETERMINED);
	      }
	      else{
	        columns += member.getExpression().getSql();
	      }
	      if (null != member.getIncrementType()) {
	        columns += " " + member.getIncrementType().getName();
	      }
	      if(it.hasNext())
	        columns += ", ";
	    }
	    return columns;  
	  }
	}
