/*
 * Builds a review tab that shows an APG for one SQL statement, with a toolbar button that opens
 * the same graph in a separate, resizable dialog. createPartControl must run first. It builds the
 * toolbar, a separator and an embedded APGTab, and update then pushes the stored SQL into that
 * embedded tab. Each click on the toolbar button creates a fresh APGDialog. That dialog's own
 * APGTab is filled once with the same SQL when its dialog area is built.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewTestCandidateIndexesAPGTab {

	private IContext context;
	FormToolkit toolkit;
	private Composite top;
	private SQL apgSQL;
	private APGTab apgTab;
	private ToolBar toolbar;
	private ToolItem showAPGToolItem;
	private ToolItem helpToolbar;

	/**
	 * The SQL is kept for the object's lifetime and is the only statement that both update and the
	 * dialog display. The toolkit given here is replaced in createPartControl.
	 */
	public ReviewTestCandidateIndexesAPGTab(IContext context, FormToolkit toolkit, SQL sql) {
		this.context = context;		
		this.toolkit = toolkit;
		this.apgSQL = sql;
	}
	
	public Composite createPartControl(Composite parent) {
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		view.setLayout(fillLayout);

		// Replaces the constructor's toolkit with one tied to this view's display. The dispose
		// listener releases it together with the view, and the toolbar, separator and APG section
		// built below all use this toolkit.
		toolkit = new FormToolkit(view.getDisplay());
		final FormToolkit viewToolkit = toolkit;
		view.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				viewToolkit.dispose();
			}
		});
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());

		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);
		
        createToolBar(panel);
		Label separator = toolkit.createSeparator(panel, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData separatorData = new GridData(GridData.FILL_HORIZONTAL);
		separatorData.grabExcessHorizontalSpace = true;
		separator.setLayoutData(separatorData);

		createAPGSection(panel);

		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);

		return view;
	}
	
	private void createToolBar(Composite panel) {
		this.toolbar = new ToolBar(panel, SWT.LEFT|SWT.FLAT);
		this.toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(this.toolbar));
		toolbar.setBackground(ColorConstants.listBackground);
		
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(gd);
		this.showAPGToolItem = new ToolItem(toolbar, SWT.PUSH);
		this.showAPGToolItem.setImage(ImageEntry.createImage("openAPGInDialogIcon.gif")); //$NON-NLS-1$
		this.showAPGToolItem.setToolTipText(OSCUIMessages.REVIEW_TAB_TEST_CANDIDATE_INDEX_SHOWAPG_TOOLTIP);
		this.showAPGToolItem.setEnabled(true);
		
		// Each click builds and opens a new dialog and keeps no reference to it, so repeated
		// clicks give independent dialogs that each show the graph for apgSQL.
		showAPGToolItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				APGDialog dialog = new APGDialog(OSCUIMessages.TABHANDLER4ADVISORS_TITLE_APG);
				dialog.open();
			}
		});
	}

	private void createAPGSection(Composite parent) {
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		composite.setBackground(parent.getBackground());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		this.apgTab = new APGTab();
		this.apgTab.createPartControl(composite, toolkit);
	}
	
	/**
	 * Requires createPartControl to have run, because apgTab is only assigned there; before that
	 * this throws a NullPointerException. Only the embedded tab is refreshed.
	 */
	public void update() {
		this.apgTab.update(this.apgSQL);
	}
	
	class APGDialog extends Dialog {

		private String title;

		APGDialog(String title) {
			super(GUIUtil.getShell());

			// Replacing the shell style drops the modal flag that JFace Dialog sets by default,
			// and adds minimize, maximize and resize so the graph can be enlarged.
			setShellStyle(SWT.DIALOG_TRIM | SWT.MIN | SWT.MAX | SWT.RESIZE | SWT.MULTI);

			this.title = title;
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(title);
			// Sets a fixed starting size of 550 by 700 pixels instead of letting JFace compute one
			// from the content.
			shell.setSize(550, 700);
		}

		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			// FillLayout makes the single form fill the dialog area, so resizing the dialog
			// resizes the graph with it.
			container.setLayout(new FillLayout());

			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {
			// The dialog gets its own toolkit, disposed with the container when the dialog closes,
			// so it never depends on the tab's toolkit being alive.
			final FormToolkit tk = new FormToolkit(parent.getDisplay());
			parent.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					tk.dispose();
				}
			});
			tk.setBackground(parent.getBackground());
			Form form = tk.createForm(parent);
			form.getBody().setLayout(new FillLayout());

			Composite panel = tk.createComposite(form.getBody(), SWT.FLAT);
			panel.setBackground(form.getBackground());
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);

			// Uses its own APGTab, so update() on this class keeps refreshing the tab's graph.
			APGTab dialogAPGTab = new APGTab();
			dialogAPGTab.createPartControl(panel, tk);

			// The graph is filled once, from the apgSQL held by the outer instance, at the moment
			// the dialog area is built.
			dialogAPGTab.update(apgSQL);
			
			return panel;
		}
	}
	
}
