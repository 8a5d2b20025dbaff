package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Base for federated objects that tracks per-option add, alter and drop flags in optionFlagMap.
 */
public abstract class LUWFederatedObjectChange extends LUWChange
{
   protected final Map<LUWOption, Flags> optionFlagMap = new HashMap<LUWOption, Flags>();

   public LUWFederatedObjectChange(SQLObject beforeObject, SQLObject afterObject)
   {
      super(beforeObject, afterObject);
   }

   public LUWFederatedObjectChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject)
   {
      super(parentChange, beforeObject, afterObject);
   }

   /**
    * populates optionFlagMap with the modifications between the given before
    * and after options
    */
   protected void populateOptionModifications (List<LUWOption> beforeOptions, List<LUWOption> afterOptions)
   {
      populateOptionModifications(beforeOptions, afterOptions, optionFlagMap);
   }

   /**
    * 
    * @param optionMaps --
    *           a map to be populated as a side effect.
    * @return the populated map
    */
   protected Map<LUWOption, Flags> populateOptionModifications (List<LUWOption> beforeOptions,
         List<LUWOption> afterOptions, Map<LUWOption, Flags> optionMaps)
   {
      // The map is cleared first, so it reflects only the latest comparison; haveOptionsChanged
      // relies on this.
      optionMaps.clear();

      // options that were added or whose value changed
      for (LUWOption afterOpt : afterOptions) {
         
         String optionName = afterOpt.getName();
         boolean found = false;
         for (LUWOption beforeOpt : beforeOptions) {
            // Options are matched by name only; when names repeat, the first before option with
            // that name is used.
            if (!beforeOpt.getName().equals(optionName)) continue; // keep searching among beforeOptions
            // we found it; now compare the value
            found = true;
            // A value change keys the map by the after option; dropped options are keyed by the
            // before option. Values must be non-null for the equals call.
            if (!beforeOpt.getValue().equals(afterOpt.getValue())) optionMaps.put(afterOpt, new Flags(
                  64)); // altered
            break; // no longer need to search among beforeOptions
         }
         // Flags 16, 64 and 32 mark added, altered and dropped; an unchanged option gets no entry
         // at all.
         if (!found) optionMaps.put(afterOpt, new Flags(16)); // added
      }

      // options that were dropped
      for (LUWOption beforeOpt : beforeOptions) {
         boolean found = false;
         for (LUWOption afterOpt : afterOptions)
            if (beforeOpt.getName().equals(afterOpt.getName())) {
               found = true;
               break;
            }
         if (!found) optionMaps.put(beforeOpt, new Flags(32)); // dropped

      }

      return optionMaps;

   }

   protected boolean haveOptionsChanged (List<LUWOption> beforeOptions, List<LUWOption> afterOptions)
   {
      // This overwrites the shared optionFlagMap as a side effect.
      populateOptionModifications(beforeOptions, afterOptions);

      return !optionFlagMap.isEmpty();
   }

   public static String copyright() {
      return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
   }
}
