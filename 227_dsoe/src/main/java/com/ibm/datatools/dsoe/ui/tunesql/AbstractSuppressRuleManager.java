/*
 * Keeps the set of suppressed advisor rule names as one comma-joined preference string.
 * loadHiddenRules splits that string into a set, changeRules adds a name and saves it, and
 * updateRule hands the loaded set to the subclass. Subclasses supply the preference page key and
 * the rule key within it, and apply the visible changes in changeSuppressStatus. saveSuppressRules
 * writes the same string to both the workflow context and the statement context. It also sets a
 * show-all flag for either QA or APA.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.project.IContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * The class handle SQLAdvisors suppression operation and fire related events
 * 
 */
public abstract class AbstractSuppressRuleManager implements ISuppressRuleManager
{

  protected IContext context = null;

  protected final static String SUPPRESS_RULE_SPLITER = ",";

  protected RecommendItem[] recommendItems = null;

  public AbstractSuppressRuleManager(RecommendItem[] recommendItems, IContext context)
  {
    this.recommendItems = recommendItems;
    this.context = context;
  }

  /**
   * Load, add and save in that order. The set ignores a rule that is already hidden, so repeats
   * leave the stored string unchanged.
   */
  protected Set<String> changeRules(String ruleName)
  {
    Set<String> hiddenRuleSet = loadHiddenRules();

    hiddenRuleSet.add(ruleName);

    saveSuppressRules(hiddenRuleSet);

    return hiddenRuleSet;
  }

  /**
   * @param hiddenRules
   */
  public void saveSuppressRules(Set<String> hiddenRules)
  {
    // Both preference objects are fetched by the same key at index 0 and receive the same rule
    // string.
    Properties suppressOption = context.getWorkflowContext().getPreferenceByKey(this.getPrefKey(),
        0);
    Properties vSuppressOption = context.getPreferenceByKey(this.getPrefKey(), 0);

    String hiddenRuleStr = getHiddenRuleStr(hiddenRules);
    suppressOption.setProperty(this.getSuppressRuleSuppressPrefKey(), hiddenRuleStr);
    vSuppressOption.setProperty(this.getSuppressRuleSuppressPrefKey(), hiddenRuleStr);

    // A key equal to QA_SUPPRESS_RULES, ignoring case, sets the QA flag; any other key sets the
    // APA flag.
    if (this.getSuppressRuleSuppressPrefKey().equalsIgnoreCase("QA_SUPPRESS_RULES"))
    {
      if (hiddenRules.size() > 0)
      {
        // The show-all flag is stored as a Boolean object through put, not as a string. It is true
        // only when the set is empty.
        suppressOption.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
        vSuppressOption.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
      }
      else
      {
        suppressOption.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
        vSuppressOption.put("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
      }
    }
    else
    {
      if (hiddenRules.size() > 0)
      {
        suppressOption.put("APA_IS_SHOW_ALL_RECOMMENDATIONS", false);
        vSuppressOption.put("APA_IS_SHOW_ALL_RECOMMENDATIONS", false);
      }
      else
      {
        suppressOption.put("APA_IS_SHOW_ALL_RECOMMENDATIONS", true);
        vSuppressOption.put("APA_IS_SHOW_ALL_RECOMMENDATIONS", true);
      }
    }
  }

  /**
   * @param hiddenRules
   * @return the non-empty rules joined by the splitter
   */
  protected String getHiddenRuleStr(Set<String> hiddenRules)
  {
    // Appends each non-empty rule followed by a comma, then removes the last comma. For example,
    // {R1, R2} becomes "R1,R2," and then "R1,R2". The order follows the set's iteration.
    StringBuffer sbuffer = new StringBuffer();

    for (Iterator iterator = hiddenRules.iterator(); iterator.hasNext();)
    {
      String rule = (String) iterator.next();
      if (!"".equals(rule))
        sbuffer.append(rule).append(SUPPRESS_RULE_SPLITER);
    }

    String hiddenRuleStr = sbuffer.toString();
    // An empty buffer stays empty; any appended rule gives at least two characters, so the trim
    // always removes exactly the trailing splitter.
    if (hiddenRuleStr.length() > 1)
      hiddenRuleStr = hiddenRuleStr.substring(0, hiddenRuleStr.length()
          - SUPPRESS_RULE_SPLITER.length());
    return hiddenRuleStr;
  }

  protected Set<String> loadHiddenRules()
  {

    Properties qaProperties = this.context.getPreferenceByKey(this.getPrefKey(), 0);

    String hiddenRuleStr = qaProperties.getProperty(this.getSuppressRuleSuppressPrefKey(), "");
    // An empty stored string splits into one empty element, so the set holds ""; getHiddenRuleStr
    // drops it again when saving.
    String[] suppressRules = hiddenRuleStr.split(SUPPRESS_RULE_SPLITER);

    Set<String> suppressRuleSet = new HashSet<String>(suppressRules.length);
    suppressRuleSet.addAll(Arrays.asList(suppressRules));

    return suppressRuleSet;
  }

  /**
   * Loads the hidden rules from the given preference store.
   */
  public Set<String> loadHiddenRules(IPreferenceStore store)
  {
    // Same parsing as the context-based loader, but reads from the given store, which returns an
    // empty string for a missing key.
    String hiddenRuleStr = store.getString(this.getSuppressRuleSuppressPrefKey());
    String[] suppressRules = hiddenRuleStr.split(SUPPRESS_RULE_SPLITER);

    Set<String> suppressRuleSet = new HashSet<String>(suppressRules.length);
    suppressRuleSet.addAll(Arrays.asList(suppressRules));

    return suppressRuleSet;
  }

  @Override
  public void updateRule()
  {
    // Rereads the stored rules on each call rather than caching them.
    Set<String> hiddenRuleSet = loadHiddenRules();
    changeSuppressStatus(hiddenRuleSet);
  }

  /**
   * Saves the hidden rules to the given preference store.
   * 
   * @param store
   * @param hiddenRules
   */
  protected void saveSuppressRules(IPreferenceStore store, Set<String> hiddenRules)
  {
    // Writes only the rule string to the store; no show-all flag is changed here.
    String hiddenRuleStr = getHiddenRuleStr(hiddenRules);
    store.setValue(this.getSuppressRuleSuppressPrefKey(), hiddenRuleStr);
  }

  public abstract String getSuppressRuleSuppressPrefKey();

  public abstract String getPrefKey();

  protected abstract void changeSuppressStatus(Set<String> hiddenRules);
}
