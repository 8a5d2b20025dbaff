/*
 * Decorates another ContainmentService. Most calls pass straight to the wrapped parent. Three
 * methods add to what the parent returns: getContainedElements also lists tablespaces of a
 * database, action statements of a trigger and triggers of a schema. getContainer and
 * getContainmentFeature supply the partition expression and its partition-elements feature when
 * the parent has no answer for a partition element. The parent must be set in the constructor
 * before any call.
 */
package com.ibm.datatools.changecmd.db2.luw.internal;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionElement;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ContainmentWrapper implements ContainmentService
{

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  ContainmentService m_parent;

  public ContainmentWrapper(ContainmentService p_parent)
  {
    m_parent = p_parent;
  }

  public Collection getAllContainedDisplayableElements(EObject p_obj)
  {
    return m_parent.getAllContainedDisplayableElements(p_obj);
  }

  public Collection getAllContainedElements(EObject p_obj)
  {
    return m_parent.getAllContainedElements(p_obj);
  }

  public List getAllContainers(EObject p_obj)
  {
    return m_parent.getAllContainers(p_obj);
  }

  public Collection getContainedDisplayableElements(EObject p_obj, String p_group)
  {
    return m_parent.getContainedDisplayableElements(p_obj, p_group);  
  }

  public Collection getContainedDisplayableElements(EObject p_obj)
  {
    return m_parent.getContainedDisplayableElements(p_obj);  
  }

  /**
   * Extends the parent's collection in place, so the parent must return a non-null, modifiable
   * collection. The three checks are independent ifs, so an object matching more than one type
   * gets every matching addition. A null object matches none and gets the parent's result
   * unchanged.
   */
  public Collection getContainedElements(EObject p_obj)
  {
    Collection children = m_parent.getContainedElements(p_obj);
    if (p_obj instanceof LUWDatabase)
    {
    	children.addAll(((LUWDatabase) p_obj).getTablespaces());
    }
    if (p_obj instanceof Trigger)
    {
    	children.addAll(((Trigger) p_obj).getActionStatement());
    }
    if (p_obj instanceof Schema)
    {
    	children.addAll(((Schema) p_obj).getTriggers());
    }
    return children;
  }

  public EObject getContainer(EObject p_obj)
  {
    Object container = m_parent.getContainer(p_obj);
    // The parent's answer wins. The partition expression is used only when the parent returns
    // null, which links partition elements to an owner the parent did not report.
    if (container == null && p_obj instanceof LUWPartitionElement)
    {
      container = ((LUWPartitionElement)p_obj).getLUWPartitionExpression();
    }
    return (EObject)container;
  }

  public EStructuralFeature getContainmentFeature(EObject p_obj)
  {
    EStructuralFeature result = null;
    Object containmentFeature = m_parent.getContainmentFeature(p_obj);
    // Mirrors getContainer: when the parent knows no feature for a partition element, it reports
    // the partition-elements feature of the partition expression, so the container and the feature
    // stay consistent.
    if (containmentFeature == null && p_obj instanceof LUWPartitionElement)
    {
      containmentFeature = LUWPackage.eINSTANCE.getLUWPartitionExpression_PartitionElements();
    }
    return (EStructuralFeature)containmentFeature; 
  }

  public String getGroupId(EObject p_obj)
  {
    return m_parent.getGroupId(p_obj);  
  }

  public EObject getRootElement(EObject p_obj)
  {
    return m_parent.getRootElement(p_obj);  
  }
  public boolean isDisplayableElement(EObject p_obj)
  {
    return m_parent.isDisplayableElement(p_obj);  
  }
}
