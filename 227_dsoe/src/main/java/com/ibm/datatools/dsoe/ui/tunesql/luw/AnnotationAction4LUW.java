package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.FormattedQueryTab4LUW;

import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;

/**
 * Annotates the statement of an LUW tuning again with the given annotation options (the LUW
 * annotation tab runs it when its sort keys are customized), as the z/OS annotation action does:
 * the annotations are generated only when the connection is authorized for them.
 */
public class AnnotationAction4LUW extends ExplainAction4LUW {

	private static final String CLASSNAME = AnnotationAction4LUW.class.getName();

	private Properties props;

	private FormattedQueryTab4LUW formattedQueryTab = null;

	public AnnotationAction4LUW(IContext input, Properties props) {
		super(OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL, input);
		this.props = props;
	}

	public IStatus process() {
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASSNAME, "process", "Begin to get the annotation of the SQL."); //$NON-NLS-1$ //$NON-NLS-2$
		final Properties qaProps = PrefConfiguration.removeSuffix(props, DatabaseType.DB2LUW);
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				qaProps.setProperty("GENERATE_ANNOTATION", //$NON-NLS-1$
						context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.ANNOTATION) ? "YES" : "NO"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		});
		monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_ANNOTATESQL);
		if (process(new LUWAnnotator(), qaProps, LUWAnnotateInfo.class.getName()) == Status.CANCEL_STATUS) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASSNAME, "process", "Failed to get the annotation of the SQL."); //$NON-NLS-1$ //$NON-NLS-2$
			return Status.CANCEL_STATUS;
		}
		// the review's formatted query tab that asked for it shows the new annotation
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (formattedQueryTab != null)
					formattedQueryTab.update(AnnotationAction4LUW.this.context.getWorkflowContext());
			}
		});
		return null;
	}

	public void setFormattedQueryTab(FormattedQueryTab4LUW formattedQueryTab) {
		this.formattedQueryTab = formattedQueryTab;
	}
}
