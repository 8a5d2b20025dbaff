/*
 * Holds a filter's parts; conditions and properties start empty, and the getters return the live
 * objects, so edits made through them change the filter.
 */
package com.ibm.datatools.dsoe.common.input;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** A filter as FilterManager makes it and the SQL collections read it. */
public class FilterImpl implements Filter
{
   private FilterType type;

   private String name;

   private String description;

   private List<Condition> conditions = new ArrayList<Condition>();

   private Properties properties = new Properties();

   public FilterType getType()
   {
      return type;
   }

   public void setType(FilterType type)
   {
      this.type = type;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getDescription()
   {
      return description;
   }

   public void setDescription(String description)
   {
      this.description = description;
   }

   public List<Condition> getConditions()
   {
      return conditions;
   }

   public void setConditions(List conditions)
   {
      // A null list becomes an empty one; any other list is kept itself, not copied, so the
      // caller's later changes reach the filter.
      this.conditions = conditions == null ? new ArrayList<Condition>() : conditions;
   }

   public Properties getProperties()
   {
      return properties;
   }

   public void setProperties(Properties properties)
   {
      this.properties = properties;
   }

   public void addConditions(List<Condition> conditions)
   {
      this.conditions.addAll(conditions);
   }

   public void removeConditions(List<Condition> conditions)
   {
      // List.remove drops only the first equal element, and Condition does not override equals, so
      // each given object removes one identical entry; a condition added twice must be listed
      // twice.
      for (Condition c : conditions)
         this.conditions.remove(c);
   }
}
