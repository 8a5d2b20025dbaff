package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.composites.LoadMartLockModeComposite.LockModes;
import com.ibm.datatools.aqt.martmodel.nls.NLS;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class holds the information relevant to different task types which can
 * be used for DSE mart actions. We identify the type of task via the task name.
 * We store all necessary information for each task type as enum. Using the data
 * stored by this enum and certain attributes of AdminTask objects (ID, name) we
 * can create AdminTask objects that represent different kinds of DSE mart
 * tasks.
 *
 */
public enum MartTask {
	
	/**
	 * The internal name of a task has the following format:<br>
	 * mNamePrefix + JobID + "_" + external name
	 */
	LOAD(
			DSEMessages.SHARED_TASK_TYPE_LOAD,
			DSEMessages.SHARED_TASK_TYPE_LOAD_DESC,
			"SYSPROC",
			"ACCEL_LOAD_MART",
			// in the procedure input: first entry: mart name, 2nd input: query
			// accel
			// 3rd input: setting lock mode for load SP
			"SELECT ''{0}'', ''{1}'', ''{2}'', CAST( NULL AS CLOB(65536) ) FROM SYSIBM.SYSDUMMY1",
			"SYSIBM_ACCELERATOR_LOAD_"),

	/**
	 * Procedure input literals use doubled quotes because NLS.bind follows MessageFormat rules,
	 * where '' yields one quote; a single quote would start a quoted, unbound section.
	 */
	UPDATE(
			DSEMessages.SHARED_TASK_TYPE_UPDATE,
			DSEMessages.SHARED_TASK_TYPE_UPDATE_DESC,
			"SYSPROC",
			"ACCEL_UPDATE_MART",
			// in the procedure input: first entry: mart name, 2nd input: query
			// accel
			// 3rd input: setting lock mode for update procedure, 4th input:
			// changed tables
			"SELECT ''{0}'', ''{1}'', ''{2}'', ''{3}'', CAST( NULL AS CLOB(65536) ) FROM SYSIBM.SYSDUMMY1",
			"SYSIBM_ACCELERATOR_UPDATE_"),

	/**
	 * DISABLE binds only {0} and {1}; its third value is the fixed literal OFF, so no lock mode is
	 * passed.
	 */
	DISABLE(
			"Disable",
			"Disable Mart",
		    "SYSPROC",
			"ACCEL_SET_MART_ACCELERATION",
			"SELECT ''{0}'', ''{1}'', ''OFF'', CAST( NULL AS CLOB(65536) ) FROM SYSIBM.SYSDUMMY1",
			"SYSIBM_ACCELERATOR_DISABLE_");

	private final String label;
	private final String description;
	private final String mProcedureSchema;
	private final String mProcedureName;
	private final String mProcedureInputPattern;
	private final String mNamePrefix;
	private final String mNamePattern;

	MartTask(
			String label,
			String description,
			String procedureSchema,
			String procedureName,
			String procedureInputPattern,
			String mNamePrefix) {
		this.label = label;
		this.description = description;
		this.mProcedureSchema = procedureSchema;
		this.mProcedureName = procedureName;
		this.mProcedureInputPattern = procedureInputPattern;
		this.mNamePrefix = mNamePrefix;
		// Internal name pattern; e.g. LOAD, job 42 and external name "nightly" give
		// SYSIBM_ACCELERATOR_LOAD_42_nightly.
		this.mNamePattern = mNamePrefix + "{0}_{1}";
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}

	

	public String getProcedureSchema() {
		return mProcedureSchema;
	}

	public String getProcedureName() {
		return mProcedureName;
	}

	public String getProcedureInputPattern() {
		return mProcedureInputPattern;
	}

	/**
	 * creates the corresponding procedure input String for an AdminTask object
	 * @param martName
	 * name of the mart
	 * @param accelName
	 * name of the accelerator
	 * @param changedTable
	 * table name of the mart table which is changed (used by UPDATE only)
	 * @param loadLockMode
	 * lock mode (not used by DISABLE)
	 * @return procedure input String, or null for an unknown task type
	 */
	public String createProcedureInput(
			String martName,
			String accelName,
			String changedTable,
			String loadLockMode) {
		// Stays null only if a new constant is added without a case here.
		String procedureInput = null;
		martName = quoteLiteral(martName);
		accelName = quoteLiteral(accelName);
		switch(this) {
			case LOAD:
				procedureInput = NLS.bind(mProcedureInputPattern, new Object[]{martName, accelName, loadLockMode});
				break;
			case UPDATE:
				// UPDATE binds the lock mode as {2} and the changed tables as {3}, matching the
				// order in its input pattern.
				procedureInput = NLS.bind(mProcedureInputPattern, new Object[]{martName, accelName, loadLockMode, changedTable});
				break;
			case DISABLE:
				procedureInput = NLS.bind(mProcedureInputPattern, martName, accelName);
				break;
			default:
				break;
		}
		return procedureInput;
	}

	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	public String getNamePrefix() {
		return mNamePrefix;
	}

	public String createInternalName(long jobId, String externalName) {
		return NLS.bind(
				mNamePattern,
				Long.toString(jobId),
				externalName);
	}

	public String createDescription(String martName, String accelName) {
		// Capacity is exact: both names plus the one comma. Null names throw here.
		StringBuilder builder = new StringBuilder(1 + martName.length() + accelName.length());
		builder.append(martName).append(',').append(accelName);
		return builder.toString();
	}

	public static String[] getAllLabels() {
		MartTask values[] = MartTask.values();
		String labels[] = new String[values.length];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = values[i].getLabel();
		}
		return labels;
	}

	/**
	 * Lazily built cache shared by all callers; the returned array is the cache itself, so writing
	 * into it changes later results.
	 */
	private static MartTask cValuesWithoutDisable[] = null;

	/**
	 * Synchronized so that two first callers cannot both build and publish the cache.
	 */
	public static synchronized MartTask[] valuesWithoutDisable() {
		if (cValuesWithoutDisable == null) {
			MartTask values[] = MartTask.values();
			// Sized one smaller than values(), which assumes DISABLE occurs exactly once.
			cValuesWithoutDisable = new MartTask[values.length - 1];
			for (int i = 0, j = 0; i < values.length; i++, j++) {
				if (values[i] != MartTask.DISABLE) {
					cValuesWithoutDisable[j] = values[i];
				} else {
					// DISABLE is skipped; j-- keeps the target index in step
					j--;
				}
			}
		}
		return cValuesWithoutDisable;
	}

	/**
	 * returns the type of a MartTask according to its name
	 * @param taskName
	 * SYSIBM_ACCELERATOR_UPDATE_01234567
	 * @return
	 * MartTask UPDATE
	 */
	public static MartTask getTaskType(String taskName) {
		MartTask taskType = null;
		for (MartTask type : values()) {
			// Prefix match picks the first constant that fits, so no prefix may be a leading part
			// of another. A null name throws.
			if (taskName.startsWith(type.getNamePrefix())) {
				taskType = type;
				break;
			}
		}
		// Null when no prefix matches; callers fall back to the raw name.
		return taskType;
	}

	public static MartTask getTaskType(AdminTask task) {
		return getTaskType(task.getTaskName());
	}

	public static LockModes _getLockMode(AdminTask task) {
		LockModes mode = null;
		MartTask type = getTaskType(task);
		if (type != null) {
			mode = type.getLockMode(task.getProcedureInput());
		}
		return mode;
	}

	public LockModes getLockMode(String procedureInput) {
		LockModes lockMode = null;
		switch (this) {
			case LOAD:
			case UPDATE:
				// Each match is a quoted SQL literal, with any inner quotes doubled, followed by a
				// comma.
				Pattern pattern = Pattern.compile("'(?:[^']|'')*',");
				String input = procedureInput;
				Matcher matcher = pattern.matcher(input);
				// The find results are ignored; with fewer than three matches, start() throws
				// IllegalStateException.
				matcher.find(); // 1st param
				matcher.find(); // 2nd param
				// Third match is the lock mode; start+1 skips the opening quote and end-2 drops
				// the closing quote and comma, e.g. 'NONE', gives NONE.
				matcher.find(); // 3rd parameter!
				// parse and stop before ","
				lockMode =
					LockModes.getBySPValue(
						input.substring(
							matcher.start() + 1,
							matcher.end() - 2));
				// DISABLE carries no lock mode and yields null.
				break;
		}
		return lockMode;
	}

	public static void _main(String[] args) {
	}

	public static String getExternalNameStatic(String internalName) {
		String externalName = null;
		MartTask type = getTaskType(internalName);
		if (type != null) {
			externalName = type.getExternalName(internalName);
		} else {
			// Names not made by any task type are shown unchanged.
			externalName = internalName;
		}
		return externalName;
	}

	public String getExternalName(String internalName) {
		// Searches for the underscore after the job ID, starting past the prefix, so underscores
		// inside the external name are kept; e.g. SYSIBM_ACCELERATOR_LOAD_42_my_mart gives
		// my_mart.
		int index = internalName.indexOf('_', mNamePrefix.length());
		return internalName.substring(index + 1);
	}
}
