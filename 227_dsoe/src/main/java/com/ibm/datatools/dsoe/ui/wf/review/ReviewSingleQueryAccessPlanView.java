/*
 * Builds and refreshes the access-plan review panel for a single SQL statement. createControl lays
 * out a header and an APGTab section, and that tab is also stored as the recommendation listener.
 * The workflow then calls update, which reloads the shared context and may reset the version and
 * the recommendation list in the session. It also shows or hides a database-configuration warning,
 * refreshes the tab, passes the session's recommendation list to the listener and refreshes the
 * connection status widget. update depends on createControl having run first, since it uses panel,
 * apgTab and apgListener.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.IExplainInfo;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRommendChangedListener;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewSingleQueryAccessPlanView extends AbstractTuningFunctionView
{
	/**
	 * Created in createControl and disposed in destroy; the header, separator and APG section
	 * widgets are all made through it.
	 */
	private FormToolkit toolkit;

	private Composite panel;

	private IContext context = null;

	private Label viewDescLabel = null;

	/**
	 * Stays null unless a warning was needed when the header was built or during a later update.
	 */
	private Composite warnComp = null;

	private Label warnIconLb = null;

	private Label warnDesLb = null;

	/**
	 * Also registered as apgListener in createControl, so it receives the recommendation lists
	 * that update passes on.
	 */
	private APGTab apgTab;

	private ConnectionWrapper connWrapper;

	private IAPGRommendChangedListener apgListener;

	private IVersion version;

	public Boolean createdVersion = false;

	private ConnectionStatusWidget connWidget;

	public ReviewSingleQueryAccessPlanView()
	{

	}

	public Control createControl(Composite parent, int style)
	{

		Composite view = new Composite(parent, 8388608);
		view.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		view.setLayout(layout1);
		toolkit = new FormToolkit(view.getDisplay());

		Form form = toolkit.createForm(view);

		form.getBody().setLayout(new FillLayout());
		panel = toolkit.createComposite(form.getBody(), 8388608);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		panel.setLayout(layout);

		// Wraps the runtime context; header, warning and APG section all read database type, SQL
		// and session data through this object, so it must exist before createHeader.
		context = new Context(this.getRuntimeContext());

		// A live connection is wrapped only for a non-demo project that has connection info; any
		// other case builds the wrapper from the project model.
		if (context != null && context.getProjectModel() != null
				&& context.getConnectionInfo() != null && !context.getProjectModel().isDemo())
		{
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		} else
		{
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}

		// Stored on the context so the APGTab created below can reach the same connection.
		context.setConnectionWrapper(connWrapper);

		createHeader(panel);

		Label separator = toolkit.createSeparator(panel, SWT.HORIZONTAL | SWT.SEPARATOR);

		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		gd2.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd2);

		createAPGSection(panel);
		// createAPGSection has to run first, because it assigns apgTab; swapping the two calls
		// would register null as the listener.
		setAPGRommendChangedListener(apgTab);

		// Both the inner panel and the outer view are registered so their fonts follow changes to
		// the dialog font.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panel);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);

		return view;
	}

	/**
	 * Returns true only when the DB configuration cache reports APG-only mode, the statement
	 * exists, and its explain info lacks full data. Any database type other than the z/OS and LUW
	 * ones (tutorial variants included) leaves explainInfo null, so the result is false.
	 */
	private boolean isShowDBConfWarning()
	{
		boolean ret = false;
		if (context.getDBConfigCacheManager() != null
				&& context.getDBConfigCacheManager().qtAPG_ONLY)
		{
			SQL sqlObject = context.getVSQL();
			if (sqlObject != null)
			{
				Object explainInfo = null;
				DatabaseType dbType = context.getDatabaseType();
				if (dbType.equals(DatabaseType.DB2ZOS) || dbType.equals(DatabaseType.TUTORIAL_ZOS))
				{
					explainInfo = (com.ibm.datatools.dsoe.explain.zos.ExplainInfo) sqlObject
							.getInfo(com.ibm.datatools.dsoe.explain.zos.ExplainInfo.class.getName());
				} else if (dbType.equals(DatabaseType.DB2LUW)
						|| dbType.equals(DatabaseType.TUTORIAL_LUW))
				{
					explainInfo = (ExplainInfo) sqlObject.getInfo(ExplainInfo.class.getName());
				}

				// Both explain classes are read through the shared IExplainInfo interface, so a
				// single full-data check covers either platform.
				if (explainInfo != null && !((IExplainInfo) explainInfo).isWithFullData())
				{
					ret = true;
				}
			}
		}

		return ret;
	}

	private void createHeader(Composite panel)
	{
		if (context != null && context.getDatabaseType() != null
				&& context.getDatabaseType().equals(DatabaseType.DB2ZOS))
		{
			viewDescLabel = toolkit.createLabel(panel,
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_DESC, SWT.WRAP);
		} else
		{
			viewDescLabel = toolkit.createLabel(panel,
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_DESC, SWT.WRAP);
		}
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		viewDescLabel.setLayoutData(gd);

		// At build time the warning composite is created only when it applies; update creates it
		// later if the condition turns true.
		if (isShowDBConfWarning())
		{
			warnComp = new Composite(panel, SWT.NONE);
			GridLayout gl = new GridLayout();
			gl.numColumns = 2;
			gl.marginHeight = 0;
			warnComp.setLayout(gl);
			warnComp.setBackground(ColorConstants.listBackground);
			warnComp.setLayoutData(GUIUtil.createGrabHorizon());

			createWarnLbs();
		}

		// Added last, below the description and any warning row.
		connWidget = new ConnectionStatusWidget(panel, toolkit);
	}

	/**
	 * Both labels start hidden, and update makes them visible. Building them while the warning is
	 * off therefore shows nothing.
	 */
	private void createWarnLbs()
	{
		warnIconLb = new Label(warnComp, SWT.LEFT);
		warnIconLb.setImage(ImageEntry.createImage("warning.gif")); //$NON-NLS-1$
		warnIconLb.setVisible(false);

		warnDesLb = toolkit.createLabel(warnComp, OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_WARN_DESC,
				SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		warnDesLb.setLayoutData(gd);
		warnDesLb.setVisible(false);
	}

	private void createAPGSection(Composite parent)
	{
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridLayout gd = new GridLayout();
		composite.setLayout(gd);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Plan table records are shown for z/OS, real or tutorial; every other database type
		// passes false.
		Boolean showPlanTableRecords = (context.getDatabaseType() == DatabaseType.DB2ZOS || context
				.getDatabaseType() == DatabaseType.TUTORIAL_ZOS);
		apgTab = new APGTab((Context) context, showPlanTableRecords);
		apgTab.createPartControl(composite, toolkit);
		apgTab.setShowFlyoutPanelAndToolbar(true);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, composite);
	}

	/**
	 * Clearing the context makes updateConnectionWidget report no connection if it is called
	 * afterwards.
	 */
	public void destroy()
	{

		context = null;
		toolkit.dispose();
	}

	public void setAPGRommendChangedListener(IAPGRommendChangedListener apgListener)
	{
		this.apgListener = apgListener;
	}

	@Override
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
	}

	/**
	 * update runs on every workflow refresh. It re-initialises the context from the workflow, then
	 * applies version and warning changes before refreshing the tab and the listener.
	 */
	@Override
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		context.init(workflowContext);

		// In demo mode the tab gets an extra argument-free update before the context-based update
		// further down.
		if (context.isDemo())
		{
			apgTab.update();
		}
		// Copies the runtime refresh flag into the context, which is read on the next line.
		context.setRefreshSingleQueryReviewView(this.getRuntimeContext()
				.refreshSingleQueryReviewView());

		if (context.refreshSingleQueryReviewView() || context.isDemo())
		{
			COMPONENT[] tuned = (COMPONENT[]) context.getSession().getAttribute(
					"SINGLE_QUERY_INVOKED_COMPONENTS");
			if (tuned != null)
			{
				// only APG was invoked, optionally preceded by the formatter or annotation
				if (tuned.length == 1 && tuned[0] == COMPONENT.APG || tuned.length == 2
						&& (tuned[0] == COMPONENT.QUERY_FORMATTER || tuned[0] == COMPONENT.ANNOTATION)
						&& tuned[1] == COMPONENT.APG)
				{
					// Because && binds tighter than ||, [APG], [QUERY_FORMATTER, APG] and
					// [ANNOTATION, APG] match, while [APG, ANNOTATION] does not. A match adopts
					// the workflow version and clears the session recommendation list to an empty
					// one.
					version = context.getWorkflowContext().getVersion();
					context.setVersion(version);
					workflowContext.getSession().setAttribute("SINGLE_QUERY_APG_RECO_LIST",
							new ArrayList<>());
				}
			}
		}

		if (isShowDBConfWarning())
		{
			// A missing icon label means the warning was never built, so the labels, and the
			// composite if absent, are created here.
			if (warnIconLb == null)
			{
				if (warnComp == null)
				{
					warnComp = new Composite(panel, SWT.NONE);
					GridLayout gl = new GridLayout();
					gl.numColumns = 2;
					gl.marginHeight = 0;
					warnComp.setLayout(gl);
					warnComp.setBackground(ColorConstants.listBackground);
					warnComp.setLayoutData(GUIUtil.createGrabHorizon());
					// A composite created this late would otherwise be placed at the end of the
					// panel; moving it puts the warning directly under the description.
					warnComp.moveBelow(viewDescLabel);
				}
				createWarnLbs();
				// Re-lays out the panel so the newly added warning row gets a size and position.
				panel.layout();
			}
			warnIconLb.setVisible(true);
			warnDesLb.setVisible(true);
		} else
		{
			if (warnIconLb != null)
				warnIconLb.setVisible(false);
			if (warnDesLb != null)
				warnDesLb.setVisible(false);
		}

		apgTab.update(context);
		// Passes the list from the session, which the version branch above may just have replaced
		// with an empty list.
		apgListener.apgRecommendChanged((List) workflowContext.getSession()
				.getAttribute("SINGLE_QUERY_APG_RECO_LIST"));

		updateConnectionWidget();
	}

	/**
	 * Modal dialog that shows a second APGTab over the same context, with a single button.
	 */
	class APGDialog extends Dialog
	{
		private String title;

		private APGTab apgDialog;

		private IAPGRommendChangedListener apgDialogListener;

		APGDialog(String title)
		{
			super(GUIUtil.getShell());
			setShellStyle(3314);
			this.title = title;
		}

		@Override
		protected void configureShell(Shell shell)
		{
			super.configureShell(shell);
			shell.setText(title);
			shell.setSize(550, 700);
		}

		@Override
		protected void createButtonsForButtonBar(Composite parent)
		{
			// The Close label is bound to the OK id, so pressing it runs okPressed and closes the
			// dialog with the OK return code.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, false);
		}

		@Override
		protected void okPressed()
		{
			super.okPressed();
		}

		public void setAPGRommendChangedListener(IAPGRommendChangedListener apgListener)
		{
			this.apgDialogListener = apgListener;
		}

		protected Control createDialogArea(Composite parent)
		{
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			return createComposite(container);
		}

		protected Control createComposite(Composite parent)
		{
			FormToolkit tk = new FormToolkit(parent.getDisplay());
			tk.setBackground(parent.getBackground());

			Form form = tk.createForm(parent);

			form.getBody().setLayout(new FillLayout());
			Composite panel = tk.createComposite(form.getBody(), 8388608);
			panel.setBackground(form.getBackground());
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);

			// Unlike the main view, only the real z/OS type turns plan table records on here, not
			// the tutorial one.
			Boolean showPlanTableRecords = (ReviewSingleQueryAccessPlanView.this.context
					.getDatabaseType() == DatabaseType.DB2ZOS);
			apgDialog = new APGTab((Context) ReviewSingleQueryAccessPlanView.this.context,
					showPlanTableRecords);
			apgDialog.createPartControl(panel, tk);
			apgDialog.update(ReviewSingleQueryAccessPlanView.this.context);

			Dialog.applyDialogFont(panel);

			return panel;
		}
	}

	/**
	 * A null context clears the widget. Demo mode shows only the database type name, and otherwise
	 * the context's connection info is shown.
	 */
	public void updateConnectionWidget()
	{
		if (connWidget != null)
		{
			if (context == null)
			{
				connWidget.update(null);
			} else
			{
				if (context.isDemo())
				{
					connWidget.update(context.getDatabaseType().toString(), true);
				} else
				{
					connWidget.update(context.getConnectionInfo());
				}
			}
		}
	}
}
