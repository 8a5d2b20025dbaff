package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.cac.common.WizardWithHelp;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.cac.CACTable;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Update a classic table from a copybook: the columns of the chosen table (of its segment or
 * record, for an IMS or IDMS table) mapped anew from a copybook or include file. The first page
 * names the data definition and how the columns are replaced or added; leaving it parses the
 * data definition; the copybook page chooses the elements; the summary shows the columns the
 * table will have and finishing changes them.
 */
public class ModifyTableFromCopybookWizard extends WizardWithHelp implements INewWizard {

	public static final String HELP_ID = "mod_tbl_copybook"; //$NON-NLS-1$

	static final ImageDescriptor TABLEWIZARD_BANNER = ResourceLoader.INSTANCE.getImageDescriptor("newtable_wiz.gif"); //$NON-NLS-1$

	private CACTable table = null;
	private ModifyTableFirstPage firstPage;
	private ModifyTableCopybookPage copybookPage;
	private ModifyTableSummaryPage summaryPage;
	private boolean parsed = false;
	private boolean finished = false;

	public ModifyTableFromCopybookWizard() {
		setWindowTitle(Messages.ModifyTableFromCopybookWizard_0);
		setDefaultPageImageDescriptor(TABLEWIZARD_BANNER);
		setNeedsProgressMonitor(true);
	}

	/** The table is the first of the selection. */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		if (selection != null && selection.getFirstElement() instanceof CACTable) {
			table = (CACTable) selection.getFirstElement();
		}
	}

	public String getHelpId() {
		return HELP_ID;
	}

	public void addPages() {
		if (table == null) {
			addPage(new SelectedTablePage(Messages.SelectedTablePage_0));
			return;
		}
		firstPage = new ModifyTableFirstPage(table);
		addPage(firstPage);
		copybookPage = new ModifyTableCopybookPage(table);
		addPage(copybookPage);
		summaryPage = new ModifyTableSummaryPage(table);
		addPage(summaryPage);
	}

	/** Leaving the first page parses the data definition (again when another one is named). */
	public IWizardPage getNextPage(IWizardPage page) {
		if (page == firstPage) {
			if (firstPage.isCopybookChanged() || !firstPage.isParsingResult()) {
				if (!parseCopybook()) {
					return firstPage;
				}
			}
			return copybookPage;
		}
		return super.getNextPage(page);
	}

	private boolean parseCopybook() {
		parsed = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					parsed = copybookPage.parseCOBOLCopybook(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return parsed;
	}

	public boolean canFinish() {
		return table != null && firstPage.isPageComplete() && copybookPage.isPageComplete() && getContainer() != null
				&& getContainer().getCurrentPage() == summaryPage;
	}

	public boolean performFinish() {
		finished = false;
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					finished = summaryPage.performFinish(monitor);
				} catch (Exception ex) {
					LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
		}
		return finished;
	}

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);
		ClassicConstants.setInfopopHelp(getShell().getChildren(), HELP_ID);
	}

	public DatabaseDefinition getDatabaseDefinition() {
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(table.getSchema().getDatabase());
	}

	protected DataModelElementFactory getFactory() {
		return getDatabaseDefinition().getDataModelElementFactory();
	}

	public ModifyTableFirstPage getFirstPage() {
		return firstPage;
	}

	public ModifyTableCopybookPage getCopybookPage() {
		return copybookPage;
	}
}
