/*
 * Builds the wizard's summary page, which lists the configuration steps the wizard will run as
 * numbered lines in a read-only text box. createContentPart lays out a license label, an intro
 * label, a spacer, the text box and a progress area, and then fills the box through initValues.
 * refresh calls initValues again before the superclass refresh, so the list follows later changes
 * on other pages. initValues walks the wizard's pagesOpened list in order and matches each entry
 * by identity against the wizard's page fields. For each matched page, it reads that page's
 * choices and the subsystem's current status to decide whether the page adds a step line.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigSummaryPage extends ConfigWizardPage
{
	private static final String className = ConfigSummaryPage.class.getName();

	/**
	 * Summary box, created in createContentPart and overwritten on every initValues call, so
	 * initValues must not run before createContentPart.
	 */
	Text text;

	Composite content;

	protected ConfigSummaryPage()
	{
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_TITLE"),
				ImageEntry.createImageDescriptor("config_summary_64.png"));
		setDescription(DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_DESC"));
	}

	@Override
	protected void createContentPart(Composite top)
	{
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_sum");

		Composite composite = new Composite(top, SWT.NONE);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		composite.setLayoutData(data);
		GridLayout gl = new GridLayout();
		composite.setLayout(gl);

		// Create the message
		createLicenseLabel(composite);

		//display the text
		Label desc = DBCUIUtil.createLabel(composite, DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_INTRO_LABEL"),
				SWT.LEFT | SWT.WRAP);
		GridData gridData = new GridData();
		// Gives the wrapping intro label a 450-pixel minimum width in the grid layout.
		gridData.minimumWidth = 450;
		desc.setLayoutData(gridData);

		DBCUIUtil.createSpacer(composite, 2);

		// the summary information
		text = new Text(composite, SWT.MULTI | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		data = new GridData();
		data.widthHint = 470;
		data.heightHint = 200;
		text.setLayoutData(data);
		// Takes the composite's background, so the read-only box matches the page around it.
		text.setBackground(composite.getBackground());

		createProgress(composite);

		// Fills the box at creation, so the summary is present the first time the page is shown.
		initValues();
	}

	private void initValues()
	{
		text.setFocus();
		Subsystem subsystem = getSubsystem();
		// The identifiers stay empty when the subsystem is not connected. The header and step
		// lines are still built, with nothing after their labels.
		String dbalias = "";
		String expSqlid = "";
		String dbSqlid = "";
		if (subsystem.isConnected())
		{
			dbalias = subsystem.getAlias();
			dbSqlid = subsystem.getSQLID();
			// Upper-cased here. The explain-related pages below replace this value with their own
			// qualifier before using it.
			expSqlid = subsystem.getExplainSQLID().toUpperCase();

		}
		ConfigWizard wizard = (ConfigWizard) getWizard();
		// Counts only the lines actually added, so numbering stays consecutive. For example, if
		// the bind page adds step 1 and the user page grants nothing, the next added line is step
		// 2.
		int steps = 1;
		// one summary line per step, in the order the pages were opened
		ArrayList<String> displayText = new ArrayList<String>();
		for (int i = 0; i < wizard.pagesOpened.size(); i++)
		{
			if (wizard.pagesOpened.get(i) == wizard.bindPage)
			{
				// With package status YES, a line appears only when rebind is chosen. Otherwise a
				// bind line is always added, with the rebind text appended when rebind is chosen.
				if (wizard.subsystem.getPkgStatus() == StatusType.YES)//need rebind
				{
					if (wizard.bindPage.rebind)
					{
						String msg = DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_REBIND_LABEL_COLON")
								+ dbSqlid;
						if (wizard.bindPage.freeOldPackages)
							msg = msg + DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_FREE_OLD_LABEL");
						displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps + msg);
						steps++;
					}
				}
				else
				{
					String msg = DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_BIND_LABEL")
							+ " " + dbSqlid;
					if (wizard.bindPage.rebind)
					{
						msg = msg + DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_REBIND_LABEL_PERIOD") + dbSqlid;
						if (wizard.bindPage.freeOldPackages)
							msg = msg + " And free old packages while rebinding";
					}
					displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps + msg);
					steps++;
				}
			}
			else if (wizard.pagesOpened.get(i) == wizard.enableExplainPage)
			{
				expSqlid = wizard.enableExplainPage.getQualifier();
				// This comparison is case-sensitive, while the auth-ID search below ignores case.
				// A changed qualifier gets the "exists" label if it matches one of the subsystem's
				// auth IDs, and the plain explain label if it does not.
				if (!expSqlid.equals(subsystem.getExplainSQLID()))
				{
					List result = subsystem.getAuthIDs();
					boolean found = false;
					for (int k = 0; k < result.size(); k++)
					{
						Authid authid = (Authid) result.get(k);
						if (authid.id.equalsIgnoreCase(expSqlid))
						{
							found = true;
							break;
						}
					}
					if (!found)
					{
						displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
								+ DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_EXP_LABEL") + " " + expSqlid);
						steps++;
					}
					else
					//exists
					{
						displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
								+ DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_EXP_EXISTS_LABEL") + " " + expSqlid);
						steps++;
					}

				}
				else
				//not changed in enable explain page
				{
					// For an unchanged qualifier, the subsystem's explain status picks between the
					// plain explain label and the "exists" label.
					if (subsystem.getExplainStatus() != StatusType.YES)//not enabled yet
					{
						displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
								+ DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_EXP_LABEL") + " " + expSqlid);
						steps++;
					}
					else
					//have add it
					{
						displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
								+ DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_EXP_EXISTS_LABEL") + " " + expSqlid);
						steps++;
					}

				}
			}
			else if (wizard.pagesOpened.get(i) == wizard.createTablePage)
			{
				displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
						+ DBCResource.getText("CONFIG_WIZARD_SUMMARY_PAGE_QT_LABEL"));
				steps++;
			}
			else if (wizard.pagesOpened.get(i) == wizard.userPage)
			{
				Map<String, String> map = wizard.userPage.getAuthPrivileges();
				// A non-empty privilege map is expected to hold an "add" entry. Its value becomes
				// the second argument of the grant message, and an empty value adds no line.
				if (!map.isEmpty() && !map.get("add").isEmpty())
				{
					displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
							+ DBCResource.getMessage("CONFIG_WIZARD_SUMMARY_PAGE_GRANT_PACKAGES_LABEL", new String[] { dbSqlid, map.get("add") }));
					steps++;
				}
			}
			else if (wizard.pagesOpened.get(i) == wizard.grantExplainPage)
			{
				// The grant page's qualifier replaces expSqlid and becomes the first message
				// argument.
				expSqlid = wizard.grantExplainPage.getQualifier();
				Map<String, String> expMap = wizard.grantExplainPage.getAuthPrivileges();
				if (!expMap.isEmpty() && !expMap.get("add").isEmpty())
				{
					displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL") + " " + steps
							+ DBCResource.getMessage("CONFIG_WIZARD_SUMMARY_PAGE_GRANT_EXP_LABEL", new String[] { expSqlid, expMap.get("add") }));
					steps++;
				}
			}
			else if (wizard.pagesOpened.get(i) == wizard.createExplainAliasPage)
			{
				expSqlid = wizard.createExplainAliasPage.getQualifier();
				// An empty alias on the alias page means no alias step is listed. Otherwise the
				// qualifier and alias fill the message.
				if (!wizard.createExplainAliasPage.alias.equals(""))
				{
					displayText.add(DBCResource.getText("CONFIG_WIZARD_STEP_STEP_LABEL")
							+ " "
							+ steps
							+ DBCResource.getMessage("CONFIG_WIZARD_SUMMARY_PAGE_EXPALIAS_LABEL", new String[] {
									wizard.createExplainAliasPage.qualifier, wizard.createExplainAliasPage.alias }));
					steps++;
				}
			}

		}

		// Header line with the alias and SQL ID, ending in a newline. Each step line is then
		// appended after a further newline.
		String string = DBCResource.getText("CONFIG_WIZARD_SUBSYSTEM_LABEL") + dbalias + DBCResource.getText("CONFIG_WIZARD_SQL_ID_LABEL")
				+ dbSqlid + "\n";
		for (int i = 0; i < displayText.size(); i++)
		{
			if (string.equals(""))
			{
				string = displayText.get(i);
			}
			else
				string = string + "\n" + displayText.get(i);

		}
		text.setText(string);

	}

	protected void cancelConnect()
	{
	}

	@Override
	protected void setDefaultButton()
	{
		// Sets the container shell's default button to the one getShell currently reports, and
		// does nothing when the container has no shell.
		Shell shell = getContainer().getShell();
		if (shell != null)
			shell.setDefaultButton(getShell().getDefaultButton());
	}

	@Override
	protected void refresh()
	{

		// Rebuilds the summary text first, then lets the superclass finish its refresh.
		initValues();
		super.refresh();
	}

}
