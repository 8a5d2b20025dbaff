package com.ibm.datatools.dsoe.common.input;

import java.util.List;
import java.util.Properties;

/**
 * A filter choosing the statements to capture from a source (plan, package, statement cache, QMF,
 * query monitor ...): its type, name and description, its conditions and its properties (a
 * row limit, the explain table schema, column maps ...).
 */
public interface Filter
{
   FilterType getType();

   String getName();

   String getDescription();

   void setName(String name);

   void setDescription(String description);

   List<Condition> getConditions();

   Properties getProperties();

   /** Replaces the filter's properties. */
   void setProperties(Properties properties);

   /** Adds the conditions to the filter's own. */
   void addConditions(List<Condition> conditions);

   /** Removes these conditions (the same objects) from the filter. */
   void removeConditions(List<Condition> conditions);
}
