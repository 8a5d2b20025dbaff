/*
 * Start page of the wizard that creates PL/SQL functions on Oracle; it mirrors the procedure page
 * except for its folder, messages and help. createControl builds the project, name and language
 * sections, attaches info pops and sets isFirstTime, but does not compute initial completeness.
 * Diagnoser events update diagnoserFlags per context index, and a first code of -721 marks a
 * function name that is not unique, shown with a PL/SQL function message. The project combo keeps
 * only Oracle projects, and a selected project resolves to its PL/SQL functions folder.
 */
package com.ibm.datatools.routines.plsql.oracle.wizards;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.project.wizard.ProjectComposite;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStartWithProject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class UdfCreatePageStartPLSQL extends UdfCreatePageStartWithProject {

	public UdfCreatePageStartPLSQL(String pageName, int showModes) {
		super(pageName, showModes);
	}

	public void createControl(Composite parent) {

		// Create title/desc section
		createTitleDescSection();
		control = createParentComposite(parent);
		createProjectComposite(control);
		createNameSection(control);
		createLanguageSection(control);
		setInfoPops(parent);
		setControl(control);
		// Unlike the procedure page, no setPageComplete call is made here, so completeness keeps
		// whatever state the superclass set.
		isFirstTime = true;
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(getControl(),
						"com.ibm.datatools.routines.infopop.udfcreatewiz_name"); //$NON-NLS-1$
	}

	/**
	 * Completeness depends only on diagnoserFlags being 0. The Integer context index picks which
	 * entry SmartUtil.setFlag changes, and a context of any other type fails the cast.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);

		int index = ((Integer) context).intValue();
		Diagnosis diag = event.getDiagnosis();

		ArrayList<Integer> codes = null;
		if (diag != null)
			codes = diag.getCodes();
		// A first code of -721 shows the function uniqueness message even when the page becomes
		// complete. Other results clear both messages once all flags are clear.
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
					// When there is no diagnosis object, validatePage runs while the page stays
					// incomplete.
					validatePage();
				}
			}
		}

	}

	/**
	 * A null diag shows nothing. For -721 the message is bound to the name currently in txtName;
	 * otherwise the first diagnosis description is shown when it is not null.
	 */
	protected void showDiagnosis(Diagnosis diag, int code) {
		if (diag != null) {
			String msg = null;
			if (code == -721) {
				msg = NLS.bind(PLSQLMessages.MSG_WARNING_PLSQL_UDF_UNIQUENESS,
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
	 * A selected database development project is swapped for its PL/SQL functions folder; other
	 * selections pass through unchanged.
	 */
	protected Object resolveSelectedObject() {
		Object obj = Utility.getSelectedObject();
		IProject proj;
		if (obj instanceof DatabaseDevelopmentProject) {
			proj = ((DatabaseDevelopmentProject) obj).getProject();
			obj = ProjectHelper.getFolder(proj, PLSQLFunctionsFolder.class);
		}
		return obj;
	}

	protected void createProjectComposite(Composite parent) {
		compProject = new ProjectComposite(this, parent, false, null, (IConnectionProfile) null,
				true) {
			// Rebuilds the combo from scratch, adding only projects whose connection profile
			// DB2Version reports as Oracle.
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
		// setupProjectComposite runs only after compProject holds the filtered composite.
		setupProjectComposite();
	}

}
