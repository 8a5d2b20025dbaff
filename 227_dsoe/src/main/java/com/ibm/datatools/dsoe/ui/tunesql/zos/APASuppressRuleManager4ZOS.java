/*
 * Applies user choices to hide or restore access path warning recommendations, keyed by the text
 * of each warning's explanation. Disabling or enabling a rule updates the set of hidden rule keys,
 * stores it in preferences, and then recomputes the visibility of every recommendation item that
 * holds a warning. Items whose data is not such a warning are left untouched by every method here.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractSuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public class APASuppressRuleManager4ZOS extends AbstractSuppressRuleManager
{
   public APASuppressRuleManager4ZOS(RecommendItem[] recommendItems, IContext context)
   {
      super(recommendItems, context);
   }

   /**
    * Each warning whose explanation text is in the set is hidden and each other warning is shown,
    * so visibility matches the set after this call, also for items that were not the one acted on.
    */
   protected void changeSuppressStatus(Set<String> suppressRuleSet)
   {
      //change other rec item suppress status
      for (int i = 0; i < recommendItems.length; i++)
      {
         if(recommendItems[i].getData() != null && recommendItems[i].getData() instanceof AccessPathZOSWarning)
         {
            AccessPathZOSWarning apaWarningTemp = (AccessPathZOSWarning)recommendItems[i].getData();
            if(suppressRuleSet.contains(apaWarningTemp.getExplanation().toString()))
            {
               recommendItems[i].setVisible(false);
            }
            else
            {
               recommendItems[i].setVisible(true);
            }
         }
      }
   }

   public String getSuppressRuleSuppressPrefKey()
   {
      return "APA_SUPPRESS_RULES";
   }

   public void disableRule(RecommendItem recommendItem, final boolean notShow)
   {
      if (!(recommendItem.getData() instanceof AccessPathZOSWarning))
         return;

      AccessPathZOSWarning apaWarning = (AccessPathZOSWarning) recommendItem.getData();

      // The updated hidden set comes from the base class and is both written to the common store
      // and used to refresh the items.
      Set<String> hiddenRuleSet = changeRules(apaWarning.getExplanation().toString());

      changeCommonPref(hiddenRuleSet);

      changeSuppressStatus(hiddenRuleSet);
   }

   /**
    * This variant adds the explanation key to the rules loaded from the given store and saves them
    * back there before the items are refreshed.
    */
   public void disableRule(RecommendItem recommendItem, IPreferenceStore store)
   {
      if (!(recommendItem.getData() instanceof AccessPathZOSWarning))
         return;

      AccessPathZOSWarning apaWarning = (AccessPathZOSWarning) recommendItem.getData();

      Set<String> hiddenRuleSet = loadHiddenRules(store);
      hiddenRuleSet.add(apaWarning.getExplanation().toString());
      saveSuppressRules(store, hiddenRuleSet);

      hiddenRuleSet = changeRules(apaWarning.getExplanation().toString());

      changeSuppressStatus(hiddenRuleSet);
   }
   
   public void enableRule(RecommendItem recommendItem, final boolean notShow)
   {
      if (!(recommendItem.getData() instanceof AccessPathZOSWarning))
         return;

      AccessPathZOSWarning apaWarning = (AccessPathZOSWarning) recommendItem.getData();

      Set<String> hiddenRuleSet = loadHiddenRules();

      // Removing a key that is not in the set leaves it unchanged, so enabling a rule that is not
      // hidden does no harm.
      hiddenRuleSet.remove(apaWarning.getExplanation().toString());
      saveSuppressRules(hiddenRuleSet);
      
      changeCommonPref(hiddenRuleSet);

      //change other rec item suppress status
      changeSuppressStatus(hiddenRuleSet);
   }
   
   private void changeCommonPref(Set<String> hiddenRuleSet)
   {
      IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
      saveSuppressRules(store, hiddenRuleSet);
      // The show-all flag is true exactly when no rule is hidden, for example right after the last
      // hidden rule is enabled again.
      if (hiddenRuleSet.size() == 0)
         store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS", true);
      else
         store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS", false);
   }

   @Override
   public String getPrefKey()
   {
      return "apa_options";
   }
}
