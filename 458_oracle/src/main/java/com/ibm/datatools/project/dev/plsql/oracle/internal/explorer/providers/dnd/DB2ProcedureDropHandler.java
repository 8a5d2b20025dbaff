/*
 * Takes DB2 procedures dropped onto a PL/SQL procedures folder or an Oracle-backed project and
 * stores them as PL/SQL copies, handing every other target to a plain DropRoutineHandler.
 * validateDrop decides the route and records it in delegateWork, which the following run reads. On
 * its own route, run keeps the PL/SQL procedures for the inherited drop logic and lists the rest
 * in a dialog.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLRoutineDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class DB2ProcedureDropHandler extends PLSQLRoutineDropHandler<DB2Procedure> 
{
	protected DropRoutineHandler delegateHandler = new DropRoutineHandler();
	/**
	 * Written by each validateDrop and read by the next run, so validation must come first for the
	 * same target; false means this class does the work.
	 */
	protected boolean delegateWork = false;

	/**
	 * Builds the project copy: a deep copy with language forced to PL/SQL, its implicit-schema
	 * flag derived from its source, and its built flag set from the original and the project.
	 */
	protected Routine createPlsqlRoutine(DB2Procedure procedure) {
		DB2Procedure proc = (DB2Procedure) EcoreUtil.copy(procedure);
		// The schema is copied and set separately so the copy does not keep referring to the
		// original procedure's schema object.
		if (procedure.getSchema() != null) {
			proc.setSchema( (Schema) EcoreUtil.copy(procedure.getSchema()) );
		}
		proc.setLanguage("PL/SQL");
		adjustImplicitFlag(proc);
		PLSQLDropHelper.setBuiltFlag(proc, procedure, this.ddProj);
		return proc;			
	}

	protected void adjustImplicitFlag(Routine routine)
	{
		if (routine instanceof DB2Routine) {
			// The schema is implicit unless the source names one explicitly.
			boolean explicit = hasSchema( routine.getSource() );
			((DB2Routine) routine).setImplicitSchema(!explicit);
		}
	}

	protected DB2Procedure getInstanceOfSourceType(Object o) {
		if (o instanceof DB2Procedure) {
			return (DB2Procedure)o;
		}
		return null;
	}

	public boolean run(int aCurrentOperation, Object source, Object target) {

		boolean doTheWork = !delegateWork;
		if (doTheWork)
		{
			if (source instanceof IStructuredSelection)
			{
				IStructuredSelection selection = (IStructuredSelection) source;
				final List<DB2Procedure> plsqlDB2Procedures = new ArrayList<DB2Procedure>();
				final ArrayList<DB2Procedure> unsupportedDB2Procedures = new ArrayList<DB2Procedure>();
				for (Iterator<?> it = selection.iterator(); it.hasNext();)
				{
					Object o = it.next();
					// Non-procedures are skipped silently. Either test is enough to count as
					// PL/SQL: a procedure with language SQL but dialect literal PLSQL goes to the
					// supported list.
					if (o instanceof DB2Procedure)
					{
						DB2Procedure proc = (DB2Procedure) o;
						if (proc.getLanguage().equals("PL/SQL") || 
							proc.getDialect().getLiteral().equals("PLSQL"))
						{
							plsqlDB2Procedures.add(proc);
						}
						else
						{
							unsupportedDB2Procedures.add(proc);
						}
					}
				}
				// One unsupported procedure yields a message naming it and its language; several
				// yield a general message, and the dialog gets the full list.
				if (!unsupportedDB2Procedures.isEmpty())
				{
					StringBuffer sb = new StringBuffer();
					if (unsupportedDB2Procedures.size() == 1)
					{
						sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED2,
								unsupportedDB2Procedures.get(0).getName(),unsupportedDB2Procedures.get(0).getLanguage()));
					}
					else
					{
						sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT.substring(2), RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2));
					}
					final String msg = sb.toString();
					// syncExec shows the dialog on the UI thread and waits until it returns.
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							LanguageNotSupportedDialog langDialog = new LanguageNotSupportedDialog(PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getShell(),
									msg,
									RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2, unsupportedDB2Procedures);
							langDialog.open();
						}
					});
				}
				
				if (!plsqlDB2Procedures.isEmpty())
				{
					// Only the PL/SQL procedures go on; when there are none, and for a source that
					// is not a selection, the drop returns false.
					return super.run(aCurrentOperation, new StructuredSelection(plsqlDB2Procedures), target);
				}
			}
			return false;
		}
		return delegateHandler.run(aCurrentOperation, source, target);	
	}

	public IStatus validateDrop(Object target, int operation, TransferData transferType) {

		if (target instanceof PLSQLProceduresFolder) {
			delegateWork = false;
			return Status.OK_STATUS;
		}
		
		if (target instanceof IDatabaseDevelopmentProject )
		{
			IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject)target;

			// A project is taken over only when it is open and its connection profile reports
			// Oracle; otherwise it falls through to delegation.
			if (proj.getProject().isAccessible())
			{
				// Force onto this proc if this is Oracle
				DB2Version dbVersion = DB2Version.getSharedInstance(ProjectHelper.getConnectionProfile(proj.getProject()));
				if (dbVersion.isOracle()) {
					delegateWork = false;
					return Status.OK_STATUS;
				}
			}
		}
		
		delegateWork = true;
		return delegateHandler.validateDrop(target, operation, transferType);
	}
	
	/**
	 * Supplies the stored-procedure overwrite message to the inherited confirmation.
	 */
	protected int confirmOverwrite(DB2Procedure o)
	{
		return super.confirmOverwrite(o,RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG);
	}

}
