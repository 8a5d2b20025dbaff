package com.ibm.datatools.transform.util;

import java.util.Arrays;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.ModelValidationService;

/**
 * The model check the transform wizards offer before they transform: whether it is asked for (the
 * transform preferences checkLogicalModel and checkPhysicalModel of the transform UI plug-in, off by
 * default, as last set by its preference page) and the check itself, the registered model
 * constraints run in batch over the chosen objects and their contents.
 */
public class CheckDataModelUtility {

	private static final String UI_PLUGIN_ID = "com.ibm.datatools.transform.ui"; //$NON-NLS-1$

	private static Boolean checkLogicalModel;
	private static Boolean checkPhysicalModel;

	private CheckDataModelUtility() {
	}

	public static void setCheckLogicalModelPreference(boolean value) {
		checkLogicalModel = Boolean.valueOf(value);
	}

	public static void setCheckPhysicalModelPreference(boolean value) {
		checkPhysicalModel = Boolean.valueOf(value);
	}

	public static boolean isCheckLogicalModelPreference() {
		return checkLogicalModel != null ? checkLogicalModel.booleanValue() : readPreference("checkLogicalModel"); //$NON-NLS-1$
	}

	public static boolean isCheckPhysicalModelPreference() {
		return checkPhysicalModel != null ? checkPhysicalModel.booleanValue() : readPreference("checkPhysicalModel"); //$NON-NLS-1$
	}

	private static boolean readPreference(String key) {
		IPreferencesService ps = Platform.isRunning() ? Platform.getPreferencesService() : null;
		return ps != null && ps.getBoolean(UI_PLUGIN_ID, key, false, null);
	}

	/** Checks the logical model objects; the status holds a child for each problem found. */
	public static IStatus checkLogicalModel(SQLObject[] objects, String taskName, IProgressMonitor monitor) {
		return check(objects, taskName, monitor);
	}

	/** Checks the physical model objects; the status holds a child for each problem found. */
	public static IStatus checkPhysicalModel(SQLObject[] objects, String taskName, IProgressMonitor monitor) {
		return check(objects, taskName, monitor);
	}

	private static IStatus check(SQLObject[] objects, String taskName, IProgressMonitor monitor) {
		if (monitor != null)
			monitor.beginTask(taskName, objects.length);
		IBatchValidator validator = (IBatchValidator) ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
		validator.setIncludeLiveConstraints(true);
		validator.setReportSuccesses(false);
		return validator.validate(Arrays.asList(objects), monitor);
	}
}
