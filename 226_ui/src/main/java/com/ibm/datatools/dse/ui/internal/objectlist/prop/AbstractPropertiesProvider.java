/*
 * Supplies a base for property contributors and a helper that matches unique constraints to
 * indexes. When a provider is attached, the provider is stored first and then the type, property
 * and value-provider registration hooks run in that order. The static helper searches a table's
 * indexes for one whose member columns are the same set as a unique constraint's columns.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public abstract class AbstractPropertiesProvider implements IPropertiesContributor
{
  protected IPropertiesProvider                    propertiesProvider;

  public static String copyright()
  {
    return IPropertiesProvider.IBM_COPYRIGHT;
  }

  /**
   * The field is set before the three hooks run so each hook can register through it; types are
   * registered before the properties that refer to them.
   */
  public void setPropertiesProvider(IPropertiesProvider provider)
  {
    this.propertiesProvider = provider;
    this.registerPropertyTypes();
    this.registerProperties();
    this.registerPropertyValueProviders();
  }

  /**
   * Returns the first index of the table whose columns match the constraint's columns regardless
   * of order, or null if either argument is null, the constraint has no members, or nothing
   * matches. Example: constraint (A, B) matches an index on (B, A) but not one on (A, B, C).
   */
  public static Index getUnqIDxForUnqConst(Table tab, UniqueConstraint uc)
  {
    if (tab != null && uc != null)
    {
      List<Column> constMembers = uc.getMembers();

      if (constMembers != null && !constMembers.isEmpty())
      {
        List<Index> indexes = tab.getIndex();
        for (Index idx : indexes)
        {
          List<IndexMember> idxMembers = idx.getMembers();
          // An equal count plus every index column being in the constraint makes the two column
          // sets equal, without a reverse check.
          if (idxMembers != null && idxMembers.size() == constMembers.size())
          {
            // every index member's column must be a member of the constraint
            boolean allFound = true;
            for (Iterator iterator = idxMembers.iterator(); iterator.hasNext();)
            {
              IndexMember idxmem = (IndexMember) iterator.next();

              if (!constMembers.contains(idxmem.getColumn()))
              {
                allFound = false;
                break;
              }
            }

            if (allFound)
              return idx;
          }
        }
        return null;
      }
      return null;
    }
    return null;
  }

}
