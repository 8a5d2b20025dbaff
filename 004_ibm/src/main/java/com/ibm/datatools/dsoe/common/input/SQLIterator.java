package com.ibm.datatools.dsoe.common.input;

/** Walks the statements of an SQL collection. */
public interface SQLIterator
{
   boolean hasNext();

   SQL next();
}
