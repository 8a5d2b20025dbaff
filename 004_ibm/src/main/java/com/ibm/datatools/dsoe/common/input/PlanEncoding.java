package com.ibm.datatools.dsoe.common.input;

import java.util.Objects;

/**
 * The key of a plan's DBRM encoding scheme as the plan collection caches it: plan and DBRM name.
 * Equal keys share one catalog lookup.
 */
public class PlanEncoding
{
   private final String planName;

   private final String dbrmName;

   public PlanEncoding(String planName, String dbrmName)
   {
      this.planName = planName;
      this.dbrmName = dbrmName;
   }

   public boolean equals(Object o)
   {
      if (!(o instanceof PlanEncoding))
         return false;
      PlanEncoding p = (PlanEncoding) o;
      return Objects.equals(planName, p.planName) && Objects.equals(dbrmName, p.dbrmName);
   }

   public int hashCode()
   {
      return Objects.hash(planName, dbrmName);
   }
}
