/*
 * Wizard page showing introductory text, a help hyperlink and a checkbox for hiding this page on
 * later launches. The checkbox reads the boolean TASK_LAUNCH_HIDE_SELECTION preference and writes
 * it at once on each toggle. TaskLaunchInvokeWizard reads the same key at construction to decide
 * whether to add this page. The content sits in a scrolled composite with a minimum size, so it
 * scrolls instead of clipping in a small dialog.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.common.ui.util.DialogUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

public class TaskLaunchOverviewPage extends WizardPage {
	private Composite top;
	private Button hidethisPage;
	ImageHyperlink licenseImage;
	IWorkspace workspace = ResourcesPlugin.getWorkspace();
	private String notShowPreferenceKey;
	IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
	private ScrolledComposite sc;

	public TaskLaunchOverviewPage(String pageName) {
		super(pageName);
		setTitle(OSCUIMessages.TASK_LAUNCH_OVERVIEW_TITLE);
		setDescription(OSCUIMessages.TASK_LAUNCH_OVERVIEW_DESC);
		setImageDescriptor(ImageEntry.createImageDescriptor("wz_QTProject.gif"));
	}

	/**
	 * Builds top, then a scrolled composite holding scTop. scTop holds the content composite with
	 * the label, a spacer, the link, a taller spacer and the checkbox. setControl gets top last,
	 * once the whole tree exists.
	 */
	public void createControl(Composite parent) {
		top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		top.setLayout(new GridLayout());
		top.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Set up the layout for this composite
		layout.numColumns = 1;

		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 1;

		// Place the composite layout on the composite top
		top.setLayoutData(gd);

		// With both expand flags set, the content fills the viewport, and scrollbars appear only
		// when the viewport is smaller than the minimum size set below.
		sc = new ScrolledComposite(top, SWT.H_SCROLL | SWT.V_SCROLL);
		GridLayout gl = new GridLayout();
		sc.setLayout(gl);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		sc.setLayoutData(gridData);

		Composite scTop = new Composite(sc, SWT.NONE);

		layout = new GridLayout();
		layout.numColumns = 1;
		scTop.setLayout(layout);

		Composite content = new Composite(scTop, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		content.setLayout(layout);

		Label refreshLabel = new Label(content, SWT.LEFT);
		refreshLabel.setText(OSCUIMessages.TASK_LAUNCH_OVERVIEW_TEXT);
		GridData refreshGridData = new GridData();
		refreshGridData.grabExcessHorizontalSpace = true;
		refreshLabel.setLayoutData(refreshGridData);

		GUIUtil.createSpacer(content);

		Hyperlink instructions = new Hyperlink(content, SWT.WRAP);

		instructions.setForeground(ColorConstants.blue);
		instructions.setText(OSCUIMessages.TASK_LAUNCH_OVERVIEW_LEARN_MORE_TEXT);

		// Opens a fixed help topic through DialogUtil.viewHTMLWithBrowser when the link is
		// clicked.
		instructions.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				String url = "http://pic.dhe.ibm.com/infocenter/dstudio/v4r1/topic/com.ibm.datatools.qrytune.nav.doc/topics/qtqwt_tuning_parent.html";
				DialogUtil.viewHTMLWithBrowser(url);
			}
		});

		// create empty void label for space
		Label spacer = new Label(content, 0);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.horizontalSpan = 1;
		// The 70-pixel height hint keeps a clear gap between the help link and the checkbox.
		data.heightHint = 70;
		data.verticalAlignment = GridData.BEGINNING;
		data.verticalSpan = 1;
		spacer.setLayoutData(data);
		hidethisPage = GUIUtil.createButton(content,
				OSCUIMessages.TASK_LAUNCH_OVERVIREW_HIDE_TEXT, SWT.CHECK);
		hidethisPage.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Each toggle is saved immediately rather than on finish, so the choice stays even
				// if the wizard is cancelled.
				store.setValue("TASK_LAUNCH_HIDE_SELECTION",
						hidethisPage.getSelection());

			}
		});
		// The box starts from the stored value. The wizard adds this page only when that value is
		// false, so it normally starts unticked.
		hidethisPage.setSelection(store
				.getBoolean("TASK_LAUNCH_HIDE_SELECTION"));

		scTop.layout();
		sc.setContent(scTop);
		// The minimum size comes from the content's preferred size after layout. Without it, the
		// expanded content would shrink to the viewport and never scroll.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(getShell(), "com.ibm.datatools.dsoe.ui.");

		// Registers top with the listener for the dialog font property, keyed by the JFace dialog
		// font name.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", top);
		setControl(top);

	}

	public String getNotShowPreferenceKey() {
		return notShowPreferenceKey;
	}

	public void setNotShowPreferenceKey(String preferenceKey) {
		this.notShowPreferenceKey = preferenceKey;
	}

	@Override
	public IWizardPage getNextPage() {

		// Keeps the default page order from WizardPage.
		return super.getNextPage();
	}
}
