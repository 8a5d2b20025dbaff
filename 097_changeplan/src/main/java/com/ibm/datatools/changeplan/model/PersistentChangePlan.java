package com.ibm.datatools.changeplan.model;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.json.JSONException;
import org.json.JSONObject;

import com.ibm.datatools.changeplan.Copyright;

/**
 * A change plan kept in the workspace: a folder named after the plan holds its JSON file
 * (.changejson), the model of its target objects (.dbm) and, once generated for deployment, its
 * DO and UNDO DDL files and the deployment report. The JSON records the workspace paths of these
 * files, so a loaded plan finds them again.
 */
public abstract class PersistentChangePlan extends ChangePlan implements IPersistentChangePlan {
	protected static final String DO_DDL_PATH = "doDDLPath"; //$NON-NLS-1$
	protected static final String UNDO_DDL_PATH = "undoDDLPath"; //$NON-NLS-1$
	protected static final String DO_MODEL_PATH = "doModelPath"; //$NON-NLS-1$
	protected static final String DEPLOY_REPORT_PATH = "deployReportFilePath"; //$NON-NLS-1$
	protected static final String SAVED = "saved"; //$NON-NLS-1$

	protected String doDDLPath;
	protected String undoDDLPath;
	protected String doModelPath;
	protected String deployReportFilePath;
	protected String changePlanPath;
	protected IFile doDDLFile;
	protected IFile undoDDLFile;
	protected IFile modelFile;
	protected IFile deployReportFile;
	protected IFile changePlanFile;
	private boolean saved;

	protected PersistentChangePlan(String name, Database sourceDB, String sourceDBID) {
		super(name, sourceDB, sourceDBID);
	}

	public String getDoDDLPath() {
		return doDDLPath;
	}

	public void setDoDDLPath(String doDDLPath) {
		this.doDDLPath = doDDLPath;
	}

	public String getUndoDDLPath() {
		return undoDDLPath;
	}

	public void setUndoDDLPath(String undoDDLPath) {
		this.undoDDLPath = undoDDLPath;
	}

	public String getDoModelPath() {
		return doModelPath;
	}

	public void setDoModelPath(String doModelPath) {
		this.doModelPath = doModelPath;
	}

	public String getDeployReportFilePath() {
		return deployReportFilePath;
	}

	public void setDeployReportFilePath(String deployReportFilePath) {
		this.deployReportFilePath = deployReportFilePath;
	}

	public String getChangePlanPath() {
		return changePlanPath;
	}

	public void setChangePlanPath(String changePlanPath) {
		this.changePlanPath = changePlanPath;
	}

	public IFile getDoDDLFile() {
		return doDDLFile;
	}

	public void setDoDDLFile(IFile doDDLFile) {
		this.doDDLFile = doDDLFile;
	}

	public IFile getUndoDDLFile() {
		return undoDDLFile;
	}

	public void setUndoDDLFile(IFile undoDDLFile) {
		this.undoDDLFile = undoDDLFile;
	}

	public IFile getModelFile() {
		return modelFile;
	}

	public void setModelFile(IFile modelFile) {
		this.modelFile = modelFile;
	}

	public IFile getDeployReportFile() {
		return deployReportFile;
	}

	public void setDeployReportFile(IFile deployReportFile) {
		this.deployReportFile = deployReportFile;
	}

	/** The plan's .changejson file; its workspace path is kept as the change plan path. */
	public IFile getChangePlanFile() {
		return changePlanFile;
	}

	public void setChangePlanFile(IFile changePlanFile) {
		this.changePlanFile = changePlanFile;
		if (changePlanFile != null)
			this.changePlanPath = changePlanFile.getFullPath().toString();
	}

	public boolean isSaved() {
		return saved;
	}

	public void setSaved(boolean saved) {
		this.saved = saved;
	}

	/** Called once the plan's files are written. */
	public void afterSave() {
		setSaved(true);
		setDirty(false);
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject obj = super.toJSON();
		obj.putOpt(DO_DDL_PATH, doDDLPath);
		obj.putOpt(UNDO_DDL_PATH, undoDDLPath);
		obj.putOpt(DO_MODEL_PATH, doModelPath);
		obj.putOpt(DEPLOY_REPORT_PATH, deployReportFilePath);
		obj.put(SAVED, saved);
		return obj;
	}

	@Override
	public ChangePlan fromJSON(JSONObject obj) throws JSONException {
		super.fromJSON(obj);
		this.doDDLPath = obj.optString(DO_DDL_PATH, null);
		this.undoDDLPath = obj.optString(UNDO_DDL_PATH, null);
		this.doModelPath = obj.optString(DO_MODEL_PATH, null);
		this.deployReportFilePath = obj.optString(DEPLOY_REPORT_PATH, null);
		this.saved = obj.optBoolean(SAVED, false);
		return this;
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
