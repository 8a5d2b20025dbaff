/*
 * Start page of the wizard that creates PL/SQL stored procedures on Oracle. createControl builds
 * the title, project, template, name and language sections in that order, then sets initial
 * completeness from validatePage. Overrides switch off the Java controls, the database access
 * group and domain configuration. Diagnoser events drive completeness through the inherited
 * diagnoserFlags, and code -721 is treated as a name uniqueness failure with its own PL/SQL
 * message. The project combo lists only projects whose connection profile is Oracle, and a
 * selected project resolves to its PL/SQL procedures folder.
 */
package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStartWithProject;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

/**
 * Default page for creating stored procedures for PLSQL.
 */
public class SpCreatePageStartPLSQL extends SpCreatePageStartWithProject {
	// represents the package that will be set in the case of creating a PLSQL
	// stored procedure from a package object in the Data Source Explorer view
	// or the new PLSQL stored procedure creation from project wizard
	protected OraclePackage opkg;

	public SpCreatePageStartPLSQL(String pageName, int showModes) {
		super(pageName, showModes);
	}

	// SpCreatePageStartPLSQL constructor for creating a PLSQL stored procedure
	// from a package object in the Data Source Explorer view or the new PLSQL
	// stored procedure creation from project wizard
	public SpCreatePageStartPLSQL(String pageName, int showModes,
			OraclePackage plsqlPkg) {
		// Delegates to the two-argument constructor and then records the package; when the other
		// constructor is used, opkg stays null.
		this(pageName, showModes);
		opkg = plsqlPkg;
	}

	public void createControl(Composite parent) {
		// Create title/desc section
		createTitleDescSection();
		// Sections are added top to bottom in this order inside one parent composite.
		control = createParentComposite(parent);		
		createProjectComposite(control);			
		createWizardTemplateSection(control);
		createNameSection(control);
		createLanguageSection(control);
		setControl(control);
		// The page starts complete only if validatePage already passes with the initial values.
		setPageComplete(validatePage());
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(),
						"com.ibm.datatools.routines.plsql.oracle.spcreatewiz_name");
	}

	/**
	 * Events that arrive while txtName is still null, before the name section exists, are ignored
	 * rather than passed to the base handler.
	 */
	public void handleEvent(Event event) {
		if (txtName != null) {
			super.handleEvent(event);
		}
	}

	// disable java
	protected boolean shouldHideJavaControls(String language) {
		// Returns true for every language, so the Java controls stay hidden whatever language is
		// chosen.
		return true;
	}

	/**
	 * Returning null means no database access group is built on this page.
	 */
	protected Group createDatabaseAccessGroup(Composite parent) {
		return null;
	}

	protected boolean hasDomainConfiguration() {
		return false;
	}

	/**
	 * Does nothing, so requests to show the Java controls have no effect on this page.
	 */
	public void showJavaControls(boolean value) {

	}

	public Object addInitializationData(HashMap aArgMap) {

		return super.addInitializationData(aArgMap);
	}

	/**
	 * Each diagnoser reports through an event whose context is its index. SmartUtil.setFlag
	 * records the validity for that index in diagnoserFlags, and the page counts as complete only
	 * when diagnoserFlags is 0.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);

		// The context must be an Integer; a context of any other type fails this cast.
		int index = ((Integer) context).intValue();
		Diagnosis diag = event.getDiagnosis();

		ArrayList<Integer> codes = null;
		if (diag != null)
			codes = diag.getCodes();
		// Only the first diagnosis code is checked. For -721 the uniqueness message is shown even
		// when the flags reach 0 and the page becomes complete.
		if ((codes != null) && (codes.size() > 0)
				&& (codes.get(0).intValue() == -721)) {
			// the uniqueness check will not pass
			diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);

			if (diagnoserFlags == 0)
				// valid
				setPageComplete(true);
			else {
				setPageComplete(false);
			}
			showDiagnosis(diag, -721);
		} else {
			// Any other result updates the flags the same way. When all flags are clear, both the
			// info message and the error message are reset.
			diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);

			if (diagnoserFlags == 0) {
				setPageComplete(true);
				setMessage(null);
				setErrorMessage(null);
			} else {
				setPageComplete(false);
				if (diag != null) {
					showDiagnosis(diag);
				} else {
					// When there is no diagnosis object, validatePage runs instead, and the page
					// stays incomplete whatever it returns.
					validatePage();
				}
			}
		}
	}

	/**
	 * A null diag shows nothing. For -721 the message names the text now typed in txtName. For
	 * other codes the first diagnosis description is shown, and a null description leaves the
	 * current error message unchanged.
	 */
	protected void showDiagnosis(Diagnosis diag, int code) {
		if (diag != null) {
			String msg = null;
			if (code == -721) {
				msg = NLS.bind(PLSQLMessages.MSG_WARNING_PLSQL_SP_UNIQUENESS,
						new Object[] { txtName.getText() });

				setErrorMessage(msg);
			} else {
				msg = diag.getDescriptionWithFirstDiagnosis();
				if (msg != null) {
					setErrorMessage(msg);
				}
			}
		}
	}

	/**
	 * A selected database development project is replaced by its PL/SQL procedures folder; any
	 * other selection, including null, is returned unchanged.
	 */
	protected Object resolveSelectedObject() {
		Object obj = Utility.getSelectedObject();
		IProject proj;
		if (obj instanceof DatabaseDevelopmentProject) {
			proj = ((DatabaseDevelopmentProject) obj).getProject();
			obj = ProjectHelper.getFolder(proj, PLSQLProceduresFolder.class);
		}
		return obj;
	}

	protected void createProjectComposite(Composite parent) {
		compProject = new ProjectComposite(this, parent, false, null, (IConnectionProfile) null,
				true) {
			// Clears the combo and re-adds only projects whose connection profile DB2Version
			// reports as Oracle, so projects for other databases never appear in the list.
			protected void populateProjectCombo(Vector projects) {
				cbProject.removeAll();
				Iterator iter = projects.iterator();
				while (iter.hasNext()) {
					IProject dataProject = (IProject) iter.next();
					IConnectionProfile conProfile = ProjectHelper
							.getConnectionProfile(dataProject);
					if (DB2Version.getSharedInstance(conProfile).isOracle()){
						cbProject.add(dataProject.getName());
					}
				}
			}
		};
		// setupProjectComposite runs only after compProject holds the composite with the filtered
		// combo.
		setupProjectComposite();
	}
}
