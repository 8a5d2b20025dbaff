package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.zos.APASuppressRuleManager4ZOS;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Specialized class to get preference value for suppressed rules
 */
class WAPASuppressRuleManager4ZOS extends APASuppressRuleManager4ZOS {

  /**
   * Constructor.
   * 
   * @param recs
   * @param context
   */
  public WAPASuppressRuleManager4ZOS(RecommendItem[] recs, IContext context) {
    super(recs, context);
  }

  /**
   * Key under which the comma-separated hidden rule ids are stored.
   */
  public String getSuppressRuleSuppressPrefKey() {
    return "WAPA_SUPPRESS_RULES";
  }

  /**
   * This overrides parent implementation, in order to store new hidden rule option into separate
   * key in preference file.
   */
  protected void changeCommonPref(Set<String> hiddenRuleSet) {
    IPreferenceStore preferenceStore = PrefUIPlugin.getDefault().getPreferenceStore();

    // Set the option for rule hide
    saveSuppressRules(preferenceStore, hiddenRuleSet);
    if (hiddenRuleSet.size() == 0)
      preferenceStore.setValue("WAPA_IS_SHOW_ALL_RECOMMENDATIONS", true);
    else
      preferenceStore.setValue("WAPA_IS_SHOW_ALL_RECOMMENDATIONS", false);

  }

  public String getPrefKey() {
    return "wapa_options";
  }

  //store the prefs for the workflow and the context
  public void saveSuppressRules(Set<String> hiddenRules) {
    Properties suppressOption =
    		this.context.getWorkflowContext().getPreferenceByKey(getPrefKey(), 1);
    Properties vSuppressOption =
        this.context.getPreferenceByKey(getPrefKey(), 1);
    String hiddenRuleStr = getHiddenRuleStr(hiddenRules);
    suppressOption.setProperty(getSuppressRuleSuppressPrefKey(), hiddenRuleStr);
    vSuppressOption.setProperty(getSuppressRuleSuppressPrefKey(), hiddenRuleStr);

    if (hiddenRules.size() > 0) {
      suppressOption.put("WAPA_IS_SHOW_ALL_RECOMMENDATIONS", false);
      vSuppressOption.put("WAPA_IS_SHOW_ALL_RECOMMENDATIONS", false);
    }else {
      suppressOption.put("WAPA_IS_SHOW_ALL_RECOMMENDATIONS", true);
      vSuppressOption.put("WAPA_IS_SHOW_ALL_RECOMMENDATIONS", true);
    }
  }

  /**
   * Override to use separate key in preference file to load hidden rules.
   * 
   * @return the hidden rules
   */
  protected Set<String> loadHiddenRules() {
    // Rules are read only from the context, not from the workflow context.
    Properties qaProperties =
        this.context.getPreferenceByKey(this.getPrefKey(), 1);
    String hiddenRuleStr = qaProperties.getProperty(getSuppressRuleSuppressPrefKey(), ""); //$NON-NLS-1$
    // With no stored value "".split(",") yields one empty string, so the set then holds "" rather
    // than being empty. Parts are not trimmed: "a, b" gives "a" and " b".
    String[] suppressRules = hiddenRuleStr.split(","); //$NON-NLS-1$
    Set<String> suppressRuleSet = new HashSet<String>(suppressRules.length);
    suppressRuleSet.addAll(Arrays.asList(suppressRules));
    return suppressRuleSet;
  }

}
