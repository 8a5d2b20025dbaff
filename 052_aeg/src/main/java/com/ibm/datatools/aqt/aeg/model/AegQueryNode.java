/*
 * Root node named QUERY that holds the query text, one child slot from its base and a separate
 * list of subquery nodes whose parent links point back here. Subqueries are added one at a time or
 * in bulk and removed one by one. Readers get them by index or as a read-only list.
 */
package com.ibm.datatools.aqt.aeg.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class AegQueryNode extends AegRowCountAndSizeProviderNodeWsetterW1c implements
        IAegRootNode
{
    private String mQuery;
    private List<AegSubQueryNode> mSubQueryList;

    public AegQueryNode()
    {
        setName("QUERY");
        mSubQueryList = new ArrayList<AegSubQueryNode>();
    }

    public String getQuery()
    {
        return mQuery;
    }

    public void setQuery(String query)
    {
        mQuery = query;
    }

    public void addSubQuery(AegSubQueryNode subQueryNode)
    {
        mSubQueryList.add(subQueryNode);
        subQueryNode.setParent(this);
    }

    public void addAllSubQueries(Collection<? extends AegSubQueryNode> subQueries)
    {
        // The whole collection is appended first, and then each element gets this node as its
        // parent.
        mSubQueryList.addAll(subQueries);
        for (AegSubQueryNode sq : subQueries)
        {
            sq.setParent(this);
        }
    }

    public void removeSubQuery(AegSubQueryNode subQueryNode)
    {
        // List.remove matches by equals and removes only the first match. The parent is cleared
        // only when something was removed, so removing an unknown node changes nothing.
        if (mSubQueryList.remove(subQueryNode))
        {
            subQueryNode.setParent(null);
        }
    }

    public AegSubQueryNode getSubQuery(int i)
    {
        return mSubQueryList.get(i);
    }

    public int getSubQueryCount()
    {
        return mSubQueryList.size();
    }

    public List<AegSubQueryNode> getSubQueries()
    {
        // A view over the live list: later additions show through, but callers cannot change it.
        return Collections.unmodifiableList(mSubQueryList);
    }

    public boolean hasSubQueries()
    {
        if (mSubQueryList.size() > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void accept(IAegNodeVisitor visitor)
    {
        visitor.visit(this);
    }
}
