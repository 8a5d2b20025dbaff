/*
 * Type-safe constant for the two mapping contexts, group and value. The private constructor means
 * only GROUP_MAPPING and VALUE_MAPPING exist, and equals, isGroupMapping and isValueMapping all
 * compare the private integer id.
 */
package com.ibm.datatools.metadata.mapping.editor.policy;

public class MappingContext
{
  private static final int CONTEXT_GROUP_ID = 1;
  private static final int CONTEXT_VALUE_ID = 2;

  public static final MappingContext GROUP_MAPPING = new MappingContext(CONTEXT_GROUP_ID);
  public static final MappingContext VALUE_MAPPING = new MappingContext(CONTEXT_VALUE_ID);

  private int contextId;

  private MappingContext(int key)
  {
    contextId = key;
  }
  
  /**
   * Equal only to another MappingContext with the same id; null or other types give false.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof MappingContext)
    {
      if (((MappingContext) obj).contextId == contextId)
        return true;
    }    
    return false;
  }
  
  public boolean isGroupMapping()
  {
    if (contextId == CONTEXT_GROUP_ID)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  public boolean isValueMapping()
  {
    if (contextId == CONTEXT_VALUE_ID)
    {
      return true;
    }
    else
    {
      return false;
    }  
  }
}
