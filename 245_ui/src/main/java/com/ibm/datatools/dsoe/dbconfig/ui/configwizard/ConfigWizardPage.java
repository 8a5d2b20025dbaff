/*
 * Abstract base for the pages of a configuration wizard: it builds a scrolling page whose body
 * comes from each subclass's createContentPart, and offers shared pieces a subclass can add,
 * namely a license label, an authid list, an indeterminate progress bar with an indicator label,
 * and a row of step labels. Each time a page is shown, setVisible records it in the wizard's
 * pagesOpened list, resyncs the step row with the wizard's visiblePages and highlights the current
 * step, then refresh rewrites the license text and updates the wizard buttons. All pages read the
 * wizard's shared subsystem and cached license string. setSQLID and resetSQLID pair up through a
 * static flag shared by every page, and both error methods call resetSQLID before logging and
 * showing a dialog.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.ArrayList;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ProgressBar;

/**
 * The configuration wizard page.
 */
public abstract class ConfigWizardPage extends WizardPage
{
	/**
	 * Used as the source class name in every trace and log call made by this class.
	 */
	private final String className = ConfigWizardPage.class.getName();

	protected Label licenseLabel;

	protected Label indicatorLabel;

	protected ProgressBar bar;

	protected ScrolledComposite sc;

	protected Composite top;

	/**
	 * Laid out again by refresh after the license text changes, so refresh needs
	 * createLicenseLabel to have run first.
	 */
	Composite licenseComp;

	protected List authidList;

	/**
	 * Filled by getDBLicense from the database authority and then copied into the wizard's own
	 * dblicense field.
	 */
	protected String dblicense = "";

	protected Composite stepComp;

	protected Label progressLabel;

	/**
	 * Holds only the step labels, not the arrow labels between them; entry i shows step i + 1 and
	 * stands for visible page i + 1.
	 */
	private ArrayList<Label> stepLabel = new ArrayList<Label>();

	/**
	 * Bold font shared by highlighted step labels, created on first use in refreshStepLabel and
	 * disposed with the step composite.
	 */
	private Font stepFont;

	/**
	 * Authority map returned by DatabaseAuthority, compared by identity against its constants in
	 * getDBLicense.
	 */
	protected Map<COMPONENT, Boolean> authority = null;

	/**
	 * Static, so one flag is shared by all pages: setSQLID sets it when it switches the current
	 * SQLID, and resetSQLID clears it after switching back.
	 */
	protected static Boolean reset = false;//once the user-defined authid exists, reset it after finish init

	protected boolean first = true; /*the flag to check the first time to enter the page*/

	/**
	 * Constructor.
	 * 
	 * @param pageName :
	 *            the page name
	 * @param title :
	 *            the page title
	 * @param titleImage :
	 *            the page title image
	 */
	protected ConfigWizardPage(String pageName, String title, ImageDescriptor titleImage)
	{
		super(pageName, title, titleImage);
	}

	/**
	 * Create the page control.
	 * 
	 * @param parent :
	 *            the parent composite
	 */
	public void createControl(Composite parent)
	{
		// create the scrolled composite
		sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		// With both expansions on, the content fills the viewport, and scroll bars appear only
		// when the viewport is smaller than the minimum size set below.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		// create the top composite
		top = new Composite(sc, SWT.NONE);
		GridData gd = new GridData();
		gd.widthHint = 450;
		top.setLayoutData(gd);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.numColumns = 1;
		top.setLayout(layout);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Subclass content is built before the minimum size is computed, so the computed size
		// includes it.
		createContentPart(top);
		sc.setContent(top);
		// The content's preferred size becomes the minimum; below it the composite scrolls instead
		// of squeezing the controls.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// apply tool tips to buttons
		setButtonToolTip();

		// Applies the dialog font to every child now, and the listener registration below keeps it
		// in step when that font changes.
		Dialog.applyDialogFont(top);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, top);
		// The scrolled composite, not top, is registered as the page control.
		setControl(sc);
		// Set the dialogsize
		DBCWizardDialog dialog = ((DBCWizardDialog) getContainer());
		// The cast requires the container to be a DBCWizardDialog; a different container throws
		// ClassCastException here.
		dialog.setPageSize(450, 500);
	}

	protected void setButtonToolTip()
	{
		// Each button is null-checked because getButton can return null for a button the dialog
		// has not created.
		DBCWizardDialog dialog = (DBCWizardDialog) getContainer();
		Button button = dialog.getButton(IDialogConstants.BACK_ID);
		if (button != null)
			button.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_Back_tooltip);
		button = dialog.getButton(IDialogConstants.NEXT_ID);
		if (button != null)
			button.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_Next_tooltip);
		button = dialog.getButton(IDialogConstants.FINISH_ID);
		if (button != null)
			button.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_Finish_tooltip);
		button = dialog.getButton(IDialogConstants.CANCEL_ID);
		if (button != null)
			button.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_Cancel_tooltip);
	}

	/**
	 * Get the subsystem object in order to do something base on connection.
	 * 
	 * @return the subsystem of the wizard
	 */
	public Subsystem getSubsystem()
	{
		// Every page reads the same subsystem field on the wizard, so a connection set up on one
		// page is seen by the others.
		return ((ConfigWizard) this.getWizard()).subsystem;
	}

	/**
	 * Create the content part.
	 * 
	 * @param parent :
	 *            the parent composite
	 */
	protected abstract void createContentPart(Composite parent);

	/**
	 * Create the authid list
	 * 
	 * @param parent:
	 *            the parent composite
	 */
	protected void createAuthid(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		composite.setLayout(layout);

		// label
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS);
		// authid list
		authidList = new List(composite, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.widthHint = 150;
		data.horizontalAlignment = GridData.CENTER;
		data.verticalAlignment = GridData.BEGINNING;
		// The height hint fits two rows; further authids are reached with the list's scroll bars.
		data.heightHint = authidList.getItemHeight() * 2;
		authidList.setLayoutData(data);
	}

	/**
	 * Create the progress bar and set its visible to false by defaul. After a task is started, call
	 * "setVisible(true)" to turn on the progress bar, and set "setVisible(false)" to turn it off
	 * 
	 * @param parent:
	 *            the parent composite
	 */
	protected void createProgress(Composite parent)
	{
		// create indicator label
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.END;
		indicatorLabel.setLayoutData(data);

		// create progress bar
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		// Hidden until a task starts; callers toggle it with setVisible, as the method comment
		// describes.
		bar.setVisible(false); // default to invisible
	}

	/**
	 * Refresh the wizard page.
	 */
	protected void refresh()
	{
		// The text is set first so the layout that follows can size the wrapping label to it; the
		// buttons are then updated and the default-button hook runs last.
		setLicenseText();
		licenseComp.layout();
		getContainer().updateButtons();
		setDefaultButton();
	}

	/**
	 * Empty hook called at the end of refresh; subclasses override it to choose the default
	 * button.
	 */
	protected void setDefaultButton()
	{
	}

	public void setLicenseText()
	{
		String expdate = null;
		ProductType dbLicense = null;

		try
		{
			// The expiration date is looked up only for TRIAL or EXPIRED licenses; any exception
			// is traced and swallowed, leaving dbLicense null or expdate null, so the label still
			// gets set below.
			dbLicense = LicenseManager.checkLicense(getSubsystem().getConnection()).getType();
			// validate the trial expiration license
			if (dbLicense == ProductType.TRIAL || dbLicense == ProductType.EXPIRED)
			{
				expdate = LicenseManager.getExpirationDate(getSubsystem().getConnection());
			}
		}
		catch (DSOEException e)
		{
			if (Tracer.isEnabled())
				Tracer
						.exception(
								0,
								className,
								"setLicenseText()"
										+ "Basic Status got sql exception while getting trial license expiration date.",
								e);

		}
		catch (Exception e)
		{
			if (Tracer.isEnabled())
				Tracer
						.exception(
								0,
								className,
								"setLicenseText()"
										+ "Basic Status got general exception while getting trial license expiration date.",
								e);
		}
		// When isOQTProduct is false, one fixed label is shown whatever the license lookup
		// returned.
		if (!DSOEConstants.isOQTProduct)
		{
			licenseLabel.setText(DBCResource.getText("CONFIG_OQT_RCP_LICENSE_LABEL"));
		}
		else
		{
			if (dbLicense == ProductType.QT)
			{
				licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_QT_LICENSE_LABEL"));
			}
			else if (dbLicense == ProductType.QWT)
			{
				licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_QWT_LICENSE_LABEL"));
			}
			else if (dbLicense == ProductType.TRIAL || dbLicense == ProductType.EXPIRED)
			{
				// For example, a TRIAL license with expdate "X" shows the trial label, the
				// expiring-date label, a space and "X"; with expdate null only the trial label is
				// shown.
				if (dbLicense == ProductType.TRIAL)
				{
					licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_TRIAL_LICENSE_LABEL")
							+ (expdate != null ? DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRING_DATE_LABEL") + " "
									+ expdate : ""));
				}
				else
				{
					licenseLabel.setText(DBCResource.getText("CONFIG_ZOS_TRIAL_LICENSE_LABEL")
							+ (expdate != null ? DBCResource.getText("CONFIG_LUW_TRIAL_LICENSE_EXPIRED_DATE_LABEL")
									+ " " + expdate : ""));
				}

			}
			else
				licenseLabel.setText(DBCResource.getText("CONFIG_NO_LICENSE_LABEL"));
		}
		licenseLabel.setForeground(ColorConstants.blue);
	}

	@Override
	public void setVisible(boolean visible)
	{
		// The superclass is made visible first, so getCurrentPage already returns this page when
		// refreshStepLabel compares against it.
		super.setVisible(visible);
		if (visible)
		{
			// The contains check keeps pagesOpened free of duplicates on repeat visits, and a
			// ConfigStepsPage is never added.
			if (!(this instanceof ConfigStepsPage)
					&& !((ConfigWizard) this.getWizard()).pagesOpened.contains(this))
				((ConfigWizard) this.getWizard()).pagesOpened.add(this);
			// Only pages that called createProgressSteps have a step row to refresh.
			if (this.stepComp != null)
			{
				refreshStepLabel();
			}
			refresh();

		}
	}

	protected void createLicenseLabel(Composite parent)
	{
		licenseComp = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.BEGINNING;
		data.grabExcessHorizontalSpace = true;
		licenseComp.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		licenseComp.setLayout(layout);

		// SWT.WRAP lets long license text wrap within the composite's width instead of widening
		// the page.
		licenseLabel = new Label(licenseComp, SWT.WRAP | SWT.LEFT);
		licenseLabel.setText("");
		licenseLabel.setForeground(ColorConstants.blue);
	}

	protected void createProgressSteps(Composite parent)
	{
		ConfigWizard wizard = (ConfigWizard) this.getWizard();

		// One step label is made per visible page except the first, so stepSize 4 gives "Step 1 ->
		// Step 2 -> Step 3" after the progress label.
		int stepSize = wizard.visiblePages.size();
		stepComp = new Composite(parent, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.BEGINNING;
		data.grabExcessHorizontalSpace = true;
		stepComp.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 12;
		layout.horizontalSpacing = 5;
		stepComp.setLayout(layout);

		// Children are created in a fixed order: progress label, then each step label followed by
		// its arrow, with no arrow after the last; refreshStepLabel relies on this order.
		progressLabel = new Label(stepComp, SWT.NONE);
		progressLabel.setText(DBCResource.getText("CONFIG_WIZARD_PROGRESS_LABEL_DEF"));
		for (int i = 0; i < stepSize - 1; i++)
		{
			Label labelStep = new Label(stepComp, SWT.NONE);
			data = new GridData();
			if (!parent.getDisplay().getHighContrast())
			{
				data.widthHint = -1;
			}
			labelStep.setLayoutData(data);
			labelStep.setBackground(stepComp.getBackground());

			stepLabel.add(labelStep);

			// From the fifth step on (i > 3), labels and their arrows use the arrow-prefixed text
			// and are created hidden.
			if (i > 3)
			{
				labelStep.setText(DBCResource.getText("CONFIG_WIZARD_PROGRESS_STEP_WITH_RTARROW") + (i + 1));
				labelStep.setVisible(false);				
				// i equals stepSize - 2 only for the last step label, which gets no trailing
				// arrow.
				if (i != stepSize - 2)
				{
					Label label = new Label(stepComp, SWT.NONE);
					label.setText(DBCResource.getText("CONFIG_WIZARD_PROGRESS_STEP_RTARROW"));
					label.setVisible(false);
				}
			}
			else
			{
				labelStep.setText(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + (i + 1));
				if (i != stepSize - 2)
				{
					Label label = new Label(stepComp, SWT.NONE);
					label.setText(" " + DBCResource.getText("CONFIG_WIZARD_PROGRESS_STEP_RTARROW") + " ");
				}
			}
		}
	}

	protected void refreshStepLabel()
	{
		ConfigWizard wizard = (ConfigWizard) this.getWizard();
		int stepSize = wizard.visiblePages.size();
		// With one visible page or none, the step row is hidden and no labels are changed.
		if (stepSize <= 1)
		{
			stepComp.setVisible(false);
			return;
		}
		else
		{
			stepComp.setVisible(true);
		}

		// Step labels cover every visible page but the first, so the target count is stepSize - 1.
		// For example, 6 visible pages with 4 labels gives 1, so one label is added to make five.
		int newSize = stepSize - 1 - stepLabel.size();

		// First: remove any extra step labels (+ "->" labels)
		Control[] labels = stepComp.getChildren();
		// Removal runs only while more than two step labels exist; with five labels and stepSize
		// 4, newSize is -2 and two passes leave three labels.
		if (newSize < 0 && stepLabel.size() > 2)
		{
			// Each pass disposes the last child, which is taken to be a step label, and the child
			// before it, taken to be its arrow. The children are read again on every pass.
			for (; newSize != 0; newSize++)
			{
				labels = stepComp.getChildren();
				Label label = (Label) labels[labels.length - 1];
				stepLabel.remove(label);
				label.dispose();
				label = (Label) labels[labels.length - 2];
				label.dispose();
			}
			stepComp.layout();
		}

		// Second: add any new step labels (+ "->" labels)
		if (newSize > 0)
		{
			// Each pass adds an arrow and then a step label numbered by the list's new size; for
			// example, four labels and six pages add one arrow and "Step 5".
			for (int i = 0; i < newSize; i++)
			{
				if (i != stepSize - 2)
				{
					Label label = new Label(stepComp, SWT.NONE);
					label.setText(" " + DBCResource.getText("CONFIG_WIZARD_PROGRESS_STEP_RTARROW") + " ");
					label.setVisible(true);
				}
				Label labelStep = new Label(stepComp, SWT.NONE);
				GridData data = new GridData();
				data.widthHint = -1;
				labelStep.setLayoutData(data);
				labelStep.setBackground(stepComp.getBackground());
				stepLabel.add(labelStep);
				labelStep.setText(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + stepLabel.size());
				labelStep.setVisible(true);
				stepComp.layout();
			}
		}

		// Third: Highlight current page step label
		for (int i = 0; i < stepSize; i++)
		{
			// The page at visiblePages index i maps to step label i - 1, so the third visible page
			// (i = 2) highlights "Step 2".
			if (wizard.visiblePages.get(i) == wizard.getContainer().getCurrentPage())
			{
				if (i <= stepLabel.size())
				{
					Label label = stepLabel.get(i - 1);
					label.setVisible(true);
					Font font = label.getFont();
					// The font is built from the label font's face name at size 8 bold.
					FontData labelFontData = new FontData(font.getFontData()[0].getName(), 8, SWT.BOLD);
					label.setForeground(ColorConstants.blue);
					// One Font is made and shared, and it is disposed with the step composite.
					if (stepFont == null)
					{
						// The font is tied to the display and must be disposed explicitly; the
						// listener is added only with the first creation, so it is registered
						// once.
						stepFont = new Font(this.getShell().getDisplay(), labelFontData);
						stepComp.addDisposeListener(new DisposeListener()
						{
							public void widgetDisposed(DisposeEvent e)
							{
								if (stepFont != null)
								{
									stepFont.dispose();
									stepFont = null;
								}
							}
						});
					}
					label.setFont(stepFont);
					stepComp.layout();
				}
			}
		}
	}

	public void getDBLicense()
	{
		// Runs the lookup only while the wizard's cached license string is empty, so across all
		// pages the authority query is made until one call fills it.
		if (((ConfigWizard) this.getWizard()).dblicense.equalsIgnoreCase(""))
		{
			Subsystem subsystem = ((ConfigWizard) this.getWizard()).subsystem;
			if (subsystem != null)
			{
				try
				{
					// If no constant matches, or the call throws and is traced, dblicense keeps
					// its earlier value, and that value is still copied to the wizard.
					authority = DatabaseAuthority.getAuthority(subsystem.getConinfo());
					if (authority == DatabaseAuthority.OE_BASE)
					{
						dblicense = "QT_BASE_ZOS";
					}
					if (authority == DatabaseAuthority.OE_SINGLE_QUERY)
					{
						dblicense = "QT_ZOS";
					}
					if (authority == DatabaseAuthority.OE_WORKLOAD)
					{
						dblicense = "QWT_ZOS";
					}
					if (authority == DatabaseAuthority.OE_TRIAL)
					{
						dblicense = "TRIAL";
					}
				}
				catch (Exception e)
				{

					if (Tracer.isEnabled())
						Tracer.exception(0, "ConfigWizardPage", "getDBLicense()", e);

				}
				((ConfigWizard) this.getWizard()).dblicense = dblicense;
			}
		}
	}

	public Label getIndicatorLabel()
	{
		return indicatorLabel;
	}

	public void setIndicatorLabel(Label indicatorLabel)
	{
		this.indicatorLabel = indicatorLabel;
	}

	public ProgressBar getBar()
	{
		return bar;
	}

	public void setBar(ProgressBar bar)
	{
		this.bar = bar;
	}

	/* reset the current SQLID, log the exception and show an error dialog */
	protected void error(Exception e, String title)
	{
		// The SQLID is reset before the dialog opens; a failed reset is only logged and does not
		// stop the error from being shown.
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "error(Exception e)", "Enter the method error(Exception e)");
		try
		{
			this.resetSQLID();
		}
		catch (DSOEException ex)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, className, "error(Exception e)", "Failed to reset current SQLID");

		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exceptionLogTrace(e, className, "error(Exception e)",
					"Exception occurs. Stop the progress bar and show an error dialog to user");
		// Unlike the DSOEException overload, this one passes the title through with no fallback.
		DBCUIUtil.showErrorDialog(e, title);
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "error(Exception e)", "Exit the method error(Exception e)");
	}

	public void resetSQLID() throws OSCSQLException, ConnectionFailException
	{
		// Acts only after a setSQLID call that switched the SQLID; the flag is cleared after the
		// switch back, so if setCurrentSQLID throws, the flag stays true.
		Subsystem subsystem = ((ConfigWizard) this.getWizard()).subsystem;
		/* reset to the current auth id */
		if (reset)
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "resetSQLID", "Reset current sqlid to " + subsystem.getSQLID());

			TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			
			reset = false;
		}
	}

	public void setSQLID(String sqlid) throws OSCSQLException, ConnectionFailException
	{
		// For example, with subsystem SQLID "A", a sqlid of "b" is applied and sets reset, while
		// "a" or an empty string applies nothing and clears reset.
		Subsystem subsystem = ((ConfigWizard) this.getWizard()).subsystem;
		/* set to the user-defined auth id */
		if (!subsystem.getSQLID().equalsIgnoreCase(sqlid) && !"".equals(sqlid))
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "setSQLID", "Set current sqlid to " + sqlid);
			
			// If this call throws, the reset flag keeps its previous value.
			TableManager.setCurrentSQLID(subsystem.getConnection(), sqlid);
			reset = true;
		}
		else
			reset = false;

	}

	/* reset the current SQLID, log the exception and show an error dialog */
	protected void error(DSOEException e, String title)
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "error(DSOEException e)", "Enter the method error(DSOEException e)");
		try
		{
			this.resetSQLID();
		}
		catch (DSOEException ex)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, className, "error(DSOEException e)", "Failed to reset current SQLID");
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exceptionLogTrace(e, className, "error(DSOEException e)",
					"Exception occurs. Stop the progress bar and show an error dialog to user");
		// A null title falls back to DBCConstants.MENU_ITEM.
		DBCFGMessageDialog.showErrorDialog(e, title != null ? title : DBCConstants.MENU_ITEM);
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "error(DSOEException e)", "Exit the method error(DSOEException e)");
	}

	/**
	 * A field decoration of the control at the given position, drawn in the given composite; hidden
	 * until the page's validation gives it an image and shows it.
	 */
	protected ControlDecoration createControlDecoration(Control control, int position, Composite composite)
	{
		ControlDecoration decoration = new ControlDecoration(control, position, composite);
		// Hidden at creation so nothing shows until validation sets an image and calls show.
		decoration.hide();
		return decoration;
	}

}
