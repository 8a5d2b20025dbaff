package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.tunesql.zos.AnnotationAction4ZOS;
import com.ibm.datatools.dsoe.ui.tunesql.zos.AnnotationTab4ZOS;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The formatted query of a z/OS statement in the single-query review, the twin of
 * FormattedQueryTab4LUW: the annotated lines of one query stage (as written, or as the optimizer
 * transformed it) of the workflow's statement under a description line; customizing the sort
 * factors annotates the statement again and shows it here.
 */
public class FormattedQueryTab4ZOS extends AnnotationTab4ZOS {

	public Label desclabel;

	private IContext runtimeContext;

	private Context context;

	public FormattedQueryTab4ZOS(IContext context, QueryStage stage) {
		super(stage);
		this.runtimeContext = context;
	}

	public Composite createPartControl(Composite parent, FormToolkit toolkit) {
		Composite top = toolkit.createComposite(parent);
		top.setLayout(new GridLayout());
		desclabel = toolkit.createLabel(top, "", SWT.WRAP);
		desclabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		super.createPartControl(top, toolkit).setLayoutData(new GridData(GridData.FILL_BOTH));
		return top;
	}

	protected SQL getSQL() {
		return context == null ? null : context.getVSQL();
	}

	public void update(IContext context) {
		this.runtimeContext = context;
		this.context = new Context(context);
		if (this.context.getProjectModel() != null && !this.context.getProjectModel().isDemo() && this.context.getConnectionInfo() != null) {
			this.context.setConnectionWrapper(new ConnectionWrapper(this.context.getConnectionInfo()));
		} else {
			this.context.setConnectionWrapper(new ConnectionWrapper(this.context.getProjectModel()));
		}
		this.context.init(context);
		update();
	}

	protected void customizeAnnotations() {
		Properties props = runtimeContext.getVersion().getProperties("qa_options");
		if (!askSortFactors(props))
			return;
		runtimeContext.getVersion().saveProperties("qa_options", props);
		AnnotationAction4ZOS action = new AnnotationAction4ZOS(context, props);
		action.setFormattedQueryTab(this);
		action.run();
	}
}
