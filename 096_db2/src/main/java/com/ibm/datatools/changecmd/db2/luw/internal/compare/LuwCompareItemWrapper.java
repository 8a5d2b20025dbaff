/*
 * Pairs a left and a right model object for comparison and gives the pair a precedence. The
 * precedence is the sum of per-object weights over the object and every container above it, found
 * through the plugin's containment service. Deeper objects and objects under buffer pools,
 * tablespaces, schemas or authorization identifiers get larger values.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.compare;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.db2.luw.internal.LUWModel;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class LuwCompareItemWrapper extends CompareItemWrapper
{

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public LuwCompareItemWrapper(EObject lhs, EObject rhs)
  {
    super(lhs, rhs);
    // The left object is used when present, otherwise the right. For an added or dropped object,
    // the side that exists sets the precedence.
    setPrecedence(depth(lhs != null ? lhs : rhs));
  }

  private int depth(EObject object)
  {
    int level = addPrecedence(object);
    // Walks up until getContainer returns null. Example: a schema whose only container is a root
    // object scores 4 for the schema plus 1 for the root, giving 5.
    while ((object=DataToolsPlugin.getDefault().getContainmentService().getContainer(object)) != null)
    {
      level += addPrecedence(object);
    }
    return level;
  }
  
  private int addPrecedence(EObject object)
  {
    // TODO: Have this trigger off of a service
    int precedence = 1;
    if (object instanceof LUWBufferPool)
    {
      precedence += 1;
    }
    else if (object instanceof LUWTableSpace)
    {
      precedence += 2;
    }
    else if (object instanceof Schema)
    {
      precedence += 3;
    }
    else if (object instanceof AuthorizationIdentifier)
    {
      precedence += 4;
    }
    return precedence;
  }

  /**
   * @return the index of this item's EClass in LUWModel.types, or -1 if it is not listed
   */
  public int getTypeIndex()
  {
    int off = -1;
    EClass[] eclasses = LUWModel.types;
    // Compares EClass objects by reference and stops at the first hit, so the index is the
    // earliest position of m_eclass in LUWModel.types.
    for (int i=0; i<eclasses.length; i++)
    {
      if (eclasses[i] == m_eclass)
      {
        off = i;
        break;
      }
    }
    return off;
  }

  public PKeyProvider getPKeyProvider()
  {
    return Activator.getDefault().getPKeyProvider();
  }
}
