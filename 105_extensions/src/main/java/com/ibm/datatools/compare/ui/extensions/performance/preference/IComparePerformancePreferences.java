package com.ibm.datatools.compare.ui.extensions.performance.preference;

/**
 * The key and the two allowed values of the compare-mode preference. The values are stored
 * verbatim, so changing them makes previously saved choices match neither mode.
 */
public interface IComparePerformancePreferences {
	
	/**
    * A string preference designating the compare mode to use when comparing
    * with the original source.
    */
  public static final String COMPARE_WITH_SOURCE_PERFORMANCE_PREF = "comparepreferences.compare.with.original.performance"; //$NON-NLS-1$
  
  /**
  * Value of the compare mode preference selecting the classic mode.
  */
public static final String COMPARE_WITH_SOURCE_CLASSIC_PREF = "comparepreferences.compare.with.original.classic"; //$NON-NLS-1$

/**
* Value of the compare mode preference selecting the enhancement (snapshot) mode.
*/
public static final String COMPARE_WITH_SOURCE_ENHANCEMENT_PREF = "comparepreferences.compare.with.original.enhancement"; //$NON-NLS-1$
}
