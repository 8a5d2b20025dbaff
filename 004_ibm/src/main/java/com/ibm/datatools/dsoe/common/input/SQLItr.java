package com.ibm.datatools.dsoe.common.input;

import java.util.Iterator;

/** An SQLIterator over the statements a collection already holds in a list. */
public class SQLItr implements SQLIterator
{
   private final Iterator iterator;

   public SQLItr(Iterator iterator)
   {
      this.iterator = iterator;
   }

   public boolean hasNext()
   {
      return iterator.hasNext();
   }

   public SQL next()
   {
      return (SQL) iterator.next();
   }
}
