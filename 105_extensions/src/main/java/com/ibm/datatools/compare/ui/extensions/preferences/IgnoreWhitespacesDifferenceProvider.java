/*
 * Supplies a single ignore option keyed ignore_whitespace_differences, with message text and
 * description, a null group label and one-entry arrays aligned at index 0.
 */
package com.ibm.datatools.compare.ui.extensions.preferences;

import com.ibm.datatools.compare.ui.extensions.messages.NLSMessage;
import com.ibm.datatools.core.ui.compare.IIgnoreListProvider;

public class IgnoreWhitespacesDifferenceProvider implements IIgnoreListProvider
{
  @Override
  public boolean[] getDefaults()
  {
    // The array's only element keeps Java's default of false, so the option starts off.
    return new boolean[1];
  }

  @Override
  public String getGroupLabel()
  {
    return null;
  }

  @Override
  public String[] getKeys()
  {
    return new String[] { "ignore_whitespace_differences" };
  }

  @Override
  public String[] getTexts()
  {
    return new String[] { NLSMessage.PREF_COMPARE_SYNC_IGNORE_WHITESPACE_DIFFERENCES_CHECKBOX_TEXT };
  }

  @Override
  public String[] getDescriptions()
  {
    return new String[] { NLSMessage.PREF_COMPARE_SYNC_PREFERENCES_IGNORE_WHITESPACES_CHECKBOX_DESCRIPTION };
  }

}
