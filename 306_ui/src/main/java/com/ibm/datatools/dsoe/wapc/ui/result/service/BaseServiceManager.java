package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementDetail;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.view.StatementChosenDialog;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * What the comparison views share of their services: the statement of one side of a compared pair as
 * the join sequence diagram and the visual plan hint review read it, and the pair sent to that review.
 */
public class BaseServiceManager {

	/**
	 * The statement of one side of a pair as its explain records were taken: its text with its query
	 * number and explain time; null when the side has no statement.
	 */
	public SQL createJoinSequenceDiagramSQL(StatementDetail detail) {
		return detail == null ? null : createSQL(detail, "");
	}

	protected static SQL createSQL(StatementDetail detail, String text) {
		SQL sql = SQLManager.create(detail.getText() == null ? text : detail.getText(), new HashMap<String, Object>());
		sql.setAttr("QUERYNO", Integer.valueOf(detail.getQueryNumber()));
		if (detail.getExplainTime() != null) {
			sql.setAttr("EXPLAIN_TIME", new Timestamp(detail.getExplainTime().getTime()));
		}
		if (detail.getQualifier() != null) {
			sql.setAttr("OWNER", detail.getQualifier());
		}
		return sql;
	}

	/** the statement as a new statement of the tuning project with a new version; null without a project */
	public static IVersion createVisualPlanHintVersion(IContext context, SQL sql) {
		IStatement statement = context.createStatement();
		if (statement == null) {
			return null;
		}
		statement.setSQL(sql);
		return statement.addVersion(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
	}

	/**
	 * The user chooses the source or the target statement of the pair (a side whose explain information
	 * is partial can't be chosen); the chosen one, with the workload, connection profile and URL of its
	 * side (a view without the source's URL gives an empty one), is sent to the visual plan hint review
	 * (the event 227's ShowAccessPathInVPHHandler handles).
	 * Nothing happens when cancelled or without a tuning project.
	 */
	public static void invokeVPH(IContext context, StatementInformation info, DatabaseType dbType,
			String sourceProfile, String targetProfile, String sourceConnURL, String targetConnURL,
			Workload workload, String targetWorkloadName, boolean sourcePartial, boolean targetPartial) {
		if (info == null) {
			return;
		}
		String description = DatabaseType.DB2LUW.equals(dbType) ? Messages.VIEW_DIALOG_STMT_CHOSEN_DESC_LUW
				: Messages.VIEW_DIALOG_STMT_CHOSEN_DESC_ZOS;
		StatementChosenDialog dialog = new StatementChosenDialog(GUIUtil.getShell(),
				new String[] { Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_SOURCE, Messages.VIEW_DIALOG_STMT_CHOSEN_BUTTON_TARGET },
				description, sourcePartial || info.getSourceStatement() == null,
				targetPartial || info.getTargetStatement() == null);
		int handle = dialog.open();
		if (handle != StatementChosenDialog.SOURCE && handle != StatementChosenDialog.TARGET) {
			return;
		}
		boolean source = handle == StatementChosenDialog.SOURCE;
		SQL sql = createSQL(source ? info.getSourceStatement() : info.getTargetStatement(), info.getSqlText());
		if (source) {
			if (workload != null) {
				sql.setAttr("WORKLOAD", workload.getName());
			}
			if (sourceProfile != null) {
				sql.setAttr("CONNECTION_PROFILE", sourceProfile);
			}
			if (sourceConnURL != null && sourceConnURL.length() > 0) {
				sql.setAttr("URL", sourceConnURL);
			}
		} else {
			if (targetWorkloadName != null) {
				sql.setAttr("WORKLOAD", targetWorkloadName);
			}
			if (targetProfile != null) {
				sql.setAttr("CONNECTION_PROFILE", targetProfile);
			}
			if (targetConnURL != null) {
				sql.setAttr("URL", targetConnURL);
			}
		}
		sendToVPH(context, sql);
	}

	/**
	 * The statement, as a new version of a new statement of the tuning project, sent to the visual plan
	 * hint review (the event 227's ShowAccessPathInVPHHandler handles); nothing without a tuning project.
	 */
	protected static void sendToVPH(IContext context, SQL sql) {
		IVersion version = createVisualPlanHintVersion(context, sql);
		if (version == null) {
			return;
		}
		Event event = new Event("SHOW_WAPC_ACCESSPATH_IN_VPH");
		event.getData().put("WAPC_TO_VPH_STMT", version.getParent());
		event.getData().put("WAPC_TO_VPH_VERSION", version);
		event.getData().put("WAPC_TO_VPH_SQL", sql);
		context.getService().sendEvent(event);
	}
}
