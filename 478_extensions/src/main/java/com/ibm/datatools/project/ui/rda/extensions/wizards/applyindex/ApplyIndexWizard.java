/*
 * A two-page wizard that creates one new index for each chosen constraint, copying the clustered
 * flag and fill factor of an index picked on the first page. The caller passes in both pages,
 * which are added in that order, and finishing is allowed only when both report complete. On
 * finish, the selected index, the constraints and the name prefix are read from the pages and
 * handed to a runnable that runs in a forked, cancellable thread. That runnable builds a single
 * composite command with one sub-command per constraint. It runs the command through the plug-in's
 * command manager, inside a Runnable given to the UI command manager.
 */
package com.ibm.datatools.project.ui.rda.extensions.wizards.applyindex;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.project.ui.rda.extensions.command.CommandFactory;
import com.ibm.datatools.project.ui.rda.extensions.util.resources.ResourceLoader;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ApplyIndexWizard extends Wizard implements INewWizard {

	/** the select index wizard page **/
	private SelectIndexWizardPage selectIndexPage;

	/** the select constraints wizard page **/
	private SelectConstraintsWizardPage selectConstraintsPage;

	private String prefix;
	
	public ApplyIndexWizard(SelectIndexWizardPage selectIndexPage,
			SelectConstraintsWizardPage selectConstraintsPage) {
		super();
		this.selectIndexPage = selectIndexPage;
		this.selectConstraintsPage =  selectConstraintsPage;
		setWindowTitle(ResourceLoader.ApplyIndexWizard_TITLE);
		setNeedsProgressMonitor(true);

	}

	public void addPages() {
		super.addPages();
		addPage(selectIndexPage);
		addPage(selectConstraintsPage);
	}

	public boolean performFinish() {
		try {
			IRunnableWithProgress runnable = getFinishRunnable(
					selectIndexPage.getSelectedIndex(),
					selectConstraintsPage.getSelectedConstraints(),
					selectConstraintsPage.getIndexPrefix());
			// Runs in a forked thread and can be cancelled. Any failure is printed, and the
			// wizard stays open because false is returned.
			getContainer().run(true, true, runnable);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public boolean canFinish() {
		boolean canFinish = false;
		if (selectIndexPage.isPageComplete()
				&& selectConstraintsPage.isPageComplete())
			canFinish = true;
		return canFinish;
	}

	/**
	 * Generates an index runnable.  This runnable will be used in
	 * the performFinish method and as a result the progress monitor
	 * will show up during finish operation.
	 * 
	 * @param index        The index whose properties are to be used
	 * for the new indexes
	 * @param constraints  The constraint(s) for which the new indexes
	 * are to be applied to
	 * @param prefixForIndex  The prefix used to name the new indexes
	 * @return The index runnable implementation
	 */
	public IRunnableWithProgress getFinishRunnable(final SQLObject index,
			final ReferenceConstraint[] constraints, final String prefixForIndex) {		
		
		IRunnableWithProgress runnable = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor) {
				IProgressMonitor taskMonitor = monitor;
				if (monitor == null) {
					taskMonitor = new NullProgressMonitor();
				}
				taskMonitor.beginTask("", 3); //$NON-NLS-1$
				taskMonitor.setTaskName(ResourceLoader.ApplyIndexWizard_BEGIN_APPLY);
				taskMonitor.worked(2);
				
				String cmdLabel = ResourceLoader.ApplyIndexWizard_APPLY_INDEX_CMD;
				DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(cmdLabel);
				// The template index fixes the database, and so the element factory used for every
				// new index; index must be an Index, because the casts below throw otherwise.
				Database database = SQLObjectUtilities.getDatabase(index);
				boolean clustered = ((Index)index).isClustered();
				int fillFactor = ((Index)index).getFillFactor();
				// An empty constraints array leaves the composite empty.
				for (int i = 0; i < constraints.length; i++) {
					cmd.compose(createIndexForConstraintCommand(cmdLabel,
							constraints[i], database, clustered, fillFactor, prefixForIndex));
				}
				// These final copies let the anonymous Runnable capture the monitor and the
				// command.
				final IProgressMonitor taskMonitor2 = taskMonitor;
				final ICommand applyCmd = cmd;
				Runnable run = new Runnable(){
					public void run(){
						taskMonitor2.setTaskName(ResourceLoader.ApplyIndexWizard_FINISH_APPLY);
						taskMonitor2.worked(3);
						DataToolsPlugin.getDefault().getCommandManager().execute(applyCmd);
						// wait 5 seconds after executing the command
						try {
							Thread.sleep(5000);
						} catch (Exception e) {
							//no need to log
						}
						
					}					
				};
				// The command is not executed on this thread; it runs inside the Runnable handed
				// to runCommand.
				DataToolsUICommandManager.INSTANCE.runCommand(run);
			}
		};
		return runnable;
	}

	private IDataToolsCommand createIndexForConstraintCommand(String label,
			ReferenceConstraint constraint, Database database, boolean clustered, int fillFactor, 
			String prefixForIndex) {
		
		String cmdLabel = label;
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(cmdLabel);		
		DataModelElementFactory factory = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry()
				.getDefinition(database).getDataModelElementFactory();
		// The new index is made by the element factory of the template index's database. It stays
		// detached until the AddCommands at the end run.
		Index newIndex = (Index) factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());
		Table table = constraint.getBaseTable();
		Schema schema = table.getSchema();
		EList columns = constraint.getMembers();
		// The member commands come from the constraint's member list. That list must hold only
		// columns, since toArray into a Column[] throws otherwise, and at least one, since
		// CommandFactory looks up the database from the first.
		cmd.compose(CommandFactory.INSTANCE.createAddColumnsCommand(cmdLabel,
				(Column[]) columns.toArray(new Column[columns.size()]), newIndex));
		// These properties are set directly on the detached index rather than through commands, so
		// the index already carries them when it is added.
		newIndex.setClustered(clustered);
		newIndex.setFillFactor(fillFactor);
		// A UniqueConstraint yields a unique index; any other ReferenceConstraint, such as a
		// foreign key, yields a non-unique one.
		boolean isUnique = constraint instanceof UniqueConstraint;

		newIndex.setUnique(isUnique);
		String name;
		if (selectConstraintsPage.isIndexNamingByConvention()) {
			name = com.ibm.datatools.core.ui.command.CommandFactory.INSTANCE
					.createUniqueName(columns, PreferenceUtil.getExpandedIndexString(table, columns));
		} else {
			// Names are checked only against indexes already in the schema, and this run's own new
			// indexes are not there yet. They still differ because ApplyIndexUtil's static suffix
			// counter grows on each call. For example, prefix IX with the counter at 0 and
			// IX000000 already in the schema gives IX000001; a null or empty prefix uses APPLYIDX.
			name = ApplyIndexUtil.getUniqueName(prefixForIndex, schema) ;
		}
		newIndex.setName(name);
		// The index is added to both the table's index list and the schema's indices, in that
		// order, as two steps of this composite.
		cmd.compose(new AddCommand(cmdLabel, table,
				SQLTablesPackage.eINSTANCE.getTable_Index(), newIndex));
		cmd.compose(new AddCommand(cmdLabel, schema,
				SQLSchemaPackage.eINSTANCE.getSchema_Indices(), newIndex));
		return cmd;
	}
}
