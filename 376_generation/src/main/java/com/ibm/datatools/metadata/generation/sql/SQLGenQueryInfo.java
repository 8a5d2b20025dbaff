package com.ibm.datatools.metadata.generation.sql;

import com.ibm.datatools.metadata.generation.IGenerationInfo;

import java.util.Collection;

/**
 * Query text paired with its target object and source objects.
 */
public class SQLGenQueryInfo implements IGenerationInfo
{
	String _queryText;
	Object _target;
	Collection _sources;
	
	public SQLGenQueryInfo(String queryText, 
	                        Object target, 
	                        Collection sources)
	{
		super();
		_queryText = queryText;
		_target = target;
		_sources = sources;
	}

      /**
       * 
       * @return String
       */
      public String getText()
      {
          return _queryText;
      }

      /**
       * 
       * @return Object
       */
      public Object getSchemaObject()
      {
          
          return _target;
      }
      
      /**
       * 
       * @return Collection
       */
      public Collection getDependentObjects()
      {
          return _sources;
      }

     
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
        // Two infos with the same target object (identity) count as equal, whatever their text or
        // sources. hashCode is based on the target's identity to match.
        if(super.equals(obj))
                return true;
        
        if(!(obj instanceof SQLGenQueryInfo))
            return false;
        
        SQLGenQueryInfo obj1 = (SQLGenQueryInfo)obj;
        
        if(getSchemaObject() == obj1.getSchemaObject())
            return true;
        else 
            return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        return System.identityHashCode(getSchemaObject());
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // The target's toString goes on its own first line before the query text; a null text or
        // target throws.
        StringBuffer buffer = new StringBuffer(getText());
        buffer.insert(0, getSchemaObject().toString()+"\n");
        return buffer.toString();
    }
}
