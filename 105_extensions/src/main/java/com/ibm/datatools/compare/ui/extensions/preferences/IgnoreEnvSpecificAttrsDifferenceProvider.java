/*
 * Provides one ignore option keyed ignore_env_specific_differences that starts enabled, with a
 * message text and description and no group label. The four arrays each hold one element, so
 * element 0 of each belongs to this option.
 */
package com.ibm.datatools.compare.ui.extensions.preferences;

import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.core.ui.compare.IIgnoreListProvider;

public class IgnoreEnvSpecificAttrsDifferenceProvider implements IIgnoreListProvider
{
  @Override
  public boolean[] getDefaults()
  {
    return new boolean[] { true };
  }

  @Override
  public String getGroupLabel()
  {
    return null;
  }

  @Override
  public String[] getKeys()
  {
    return new String[] { "ignore_env_specific_differences" };
  }

  @Override
  public String[] getTexts()
  {
    return new String[] { NLSMessage.PREF_COMPARE_SYNC_IGNORE_ENV_SPECIFIC_DIFFERENCES_CHECKBOX_TEXT };
  }

  @Override
  public String[] getDescriptions()
  {
    return new String[] { NLSMessage.PREF_COMPARE_SYNC_PREFERENCES_IGNORE_ENV_SPECIFIC_CHECKBOX_DESCRIPTION };
  }
}
