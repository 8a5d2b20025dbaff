package com.ibm.datatools.diagram.internal.core.util;

import java.util.Iterator;
import java.util.List;

import com.ibm.datatools.datanotation.DataFilteringCriteria;

/**
 * The name filters among the filtering keys of a list compartment (its other keys are filtering
 * kinds such as NULLABLE): a name filter key is "CRITERION=names", the criterion one of
 * DataFilteringCriteria and the names separated by ':'.
 */
public class DiagramFilterUtil {

	public static final DiagramFilterUtil INSTANCE = new DiagramFilterUtil();

	private static final char KEY_SEPARATOR = '=';
	private static final char NAME_SEPARATOR = ':';
	private static final char USER_SEPARATOR = ',';

	protected DiagramFilterUtil() {
	}

	/** The texts of the criteria the user chooses from, in the order of DataFilteringCriteria. */
	public String[] getFilteringCriteriaTextsSeenByUser() {
		return new String[] { ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_STARTS_WITH,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_CONTAIN,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_ENDS_WITH,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_IS_EQUAL_TO,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_STARTS_WITH,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_CONTAIN,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_ENDS_WITH,
				ResourceLoader.DATATOOLS_ER_UI_COLUMN_FILTERING_NAME_NOT_EQUAL_TO };
	}

	/** The name filter key among the keys; null when there is none. */
	public String getMatchingFilteringKey(List<String> filteringKeys) {
		for (Iterator<String> it = filteringKeys.iterator(); it.hasNext();) {
			String key = it.next();
			if (key != null && getFilteringKeyIndex(criterion(key)) != -1) {
				return key;
			}
		}
		return null;
	}

	/** The name filter key of the criterion at the index and the names the user entered (separated by commas). */
	public String getNameFilteringString(int index, String userInput) {
		DataFilteringCriteria criterion = (DataFilteringCriteria) DataFilteringCriteria.VALUES.get(index);
		return criterion.getName() + KEY_SEPARATOR + userInput.replace(USER_SEPARATOR, NAME_SEPARATOR);
	}

	/** The index of the named criterion; -1 for a name that is no criterion. */
	public int getFilteringKeyIndex(String criterionName) {
		DataFilteringCriteria criterion = criterionName == null ? null : DataFilteringCriteria.getByName(criterionName);
		return criterion == null ? -1 : DataFilteringCriteria.VALUES.indexOf(criterion);
	}

	/** The name filter among the keys as the user sees it; null when there is none. */
	public FilteringKeyInfo getFilteringKeyInfo(List<String> filteringKeys) {
		String key = getMatchingFilteringKey(filteringKeys);
		if (key == null) {
			return null;
		}
		String names = key.substring(key.indexOf(KEY_SEPARATOR) + 1);
		return new FilteringKeyInfo(getFilteringKeyIndex(criterion(key)), names.replace(NAME_SEPARATOR, USER_SEPARATOR));
	}

	private static String criterion(String key) {
		int separator = key.indexOf(KEY_SEPARATOR);
		return separator < 0 ? null : key.substring(0, separator);
	}
}
