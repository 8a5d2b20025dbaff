package com.ibm.datatools.cac.repl.ui.util;

/**
 * Shared keys and limits for the replication UI; the string keys name dialog settings entries, so
 * changing one loses any value already stored under the old key.
 */
public final class Constants {
	/**
	 * Dialog settings key storing whether overwriting was enabled in the
	 * metrics export dialog.
	 */
	public static final String EXPORTMETRICS_OVERWRITE = "ExportMetric.Overwrite"; //$NON-NLS-1$

	/**
	 * Dialog settings key storing the directory selected in the metrics
	 * export dialog.
	 */
	public static final String EXPORTMETRICS_DIR = "ExportMetric.Directory"; //$NON-NLS-1$

	/**
	 * Dialog settings key for the stored set of the metrics export dialog.
	 */
	public static final String EXPORTMETRICS_STORE_SET = "ExportMetric.StoreSet"; //$NON-NLS-1$

	public static final String EXPORTMETRICS_TARGET = "ExportMetric.Target"; //$NON-NLS-1$

	/**
	 * Dialog settings key for the stored set of the diagnostic metrics
	 * export dialog.
	 */
	public static final String EXPORTDIAGMETRICS_STORE_SET = "ExportDiagMetric.StoreSet"; //$NON-NLS-1$

	/**
	 * Dialog settings key storing whether overwriting was enabled in the
	 * events export dialog.
	 */
	public static final String EXPORTEVENTS_OVERWRITE = "ExportEvent.Overwrite"; //$NON-NLS-1$

	/**
	 * Dialog settings key storing the directory selected in the events
	 * export dialog.
	 */
	public static final String EXPORTEVENTS_DIR = "ExportEvent.Directory"; //$NON-NLS-1$

	/**
	 * Dialog settings key for the stored set of the events export dialog.
	 */
	public static final String EXPORTEVENTS_STORE_SET = "ExportEvent.StoreSet"; //$NON-NLS-1$

    /**
     * Source system IDs are limited to 8 characters.
     */
    public static final int SOURCE_ID_MAX_LEN = 8;

	/**
	 * Capture cache values range from 64 to 2048; the default equals the maximum.
	 */
	public static final int MINIMUM_CAPTURE_CACHE_VALUE = 64;
	public static final int MAXIMUM_CAPTURE_CACHE_VALUE = 2048;
	public static final int DEFAULT_CAPTURE_CACHE_VALUE = 2048;
	
    /**
     * Apply cache uses the same 64 to 2048 range and default as capture cache.
     */
    public static final int MINIMUM_APPLY_CACHE_VALUE = 64;
    public static final int MAXIMUM_APPLY_CACHE_VALUE = 2048;
    public static final int DEFAULT_APPLY_CACHE_VALUE = 2048;
	
	public static final int APPLY_EXIT_MAX_LEN = 8;
		
	/**
	 * Parallel apply PSB count ranges from 0 to 999; the plain default and the V2V-off default are
	 * both 1, while V2V on defaults to 2.
	 */
	public static final int MINIMUM_PARALLEL_APPLY_PSBS = 0;
	public static final int MAXIMUM_PARALLEL_APPLY_PSBS = 999;
	public static final int DEFAULT_PARALLEL_APPLY_PSBS = 1;
	public static final int DEFAULT_PARALLEL_APPLY_PSBS_V2V_ON = 2;
	public static final int DEFAULT_PARALLEL_APPLY_PSBS_V2V_OFF = 1;
}
