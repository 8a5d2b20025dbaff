/*
 * Takes DB2 user-defined functions dropped onto a PL/SQL functions folder or an Oracle-backed
 * project and stores them as PL/SQL copies, delegating other targets to a plain
 * DropRoutineHandler. validateDrop chooses the route and stores it in delegateWork for the
 * following run. On its own route, run passes PL/SQL functions to the inherited drop logic and
 * shows unsupported ones in a dialog.
 */
package com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.providers.dnd;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLRoutineDropHandler;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class DB2UDFDropHandler extends PLSQLRoutineDropHandler<DB2UserDefinedFunction> 
{
	protected DropRoutineHandler delegateHandler = new DropRoutineHandler();
	/**
	 * Set by validateDrop and read by the next run; true sends run straight to delegateHandler
	 * with the original arguments.
	 */
	protected boolean delegateWork = false;
	
	public boolean run(int aCurrentOperation, Object source, Object target) {
		
		boolean doTheWork = !delegateWork;
		if (doTheWork)
		{
			if (source instanceof IStructuredSelection)
			{
				IStructuredSelection selection = (IStructuredSelection) source;
				final List<DB2UserDefinedFunction> plsqlFunctions = new ArrayList<DB2UserDefinedFunction>();
				final ArrayList<DB2UserDefinedFunction> unsupportedProcs = new ArrayList<DB2UserDefinedFunction>();
				for (Iterator<?> it = selection.iterator(); it.hasNext();)
				{
					Object o = it.next();
					// Objects of other types are ignored. A function is supported when its
					// language is PL/SQL or its dialect literal is PLSQL, so either alone
					// qualifies it.
					if (o instanceof DB2UserDefinedFunction)
					{
						DB2UserDefinedFunction func = (DB2UserDefinedFunction) o;
						if (func.getLanguage().equals("PL/SQL") || 
							func.getDialect().getLiteral().equals("PLSQL"))
						{
							plsqlFunctions.add(func);
						}
						else
						{
							unsupportedProcs.add(func);
						}
					}
				}
				// A single unsupported function gets a message with its name and language; more
				// than one gets a general message, while the dialog receives them all.
				if (!unsupportedProcs.isEmpty())
				{
					StringBuffer sb = new StringBuffer();
					if (unsupportedProcs.size() == 1)
					{
						sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED2,
								unsupportedProcs.get(0).getName(), unsupportedProcs.get(0).getLanguage()));
					}
					else
					{
						sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT.substring(2), RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2));
					}
					final String msg = sb.toString();
					// syncExec blocks until the dialog has run on the UI thread.
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							LanguageNotSupportedDialog langDialog = new LanguageNotSupportedDialog(PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getShell(),
									msg,
									RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2, unsupportedProcs);
							langDialog.open();
						}
					});
				}
				
				if (!plsqlFunctions.isEmpty())
				{
					// Only the supported functions are wrapped in a new selection; a selection
					// with none of them ends in false.
					return super.run(aCurrentOperation, new StructuredSelection(plsqlFunctions), target);
				}
				return false;
			}
			// A source that is not a structured selection is passed unchanged to the inherited
			// drop logic.
			return super.run(aCurrentOperation, source, target);
		}
		return delegateHandler.run(aCurrentOperation, source, target);	
	}

	/**
	 * Deep-copies the function, forces its language to PL/SQL, sets the implicit-schema flag from
	 * its source and sets the built flag from the original and the project; the schema reference
	 * is left as EcoreUtil.copy produced it.
	 */
	protected Routine createPlsqlRoutine(DB2UserDefinedFunction o) {
		DB2UserDefinedFunction func = (DB2UserDefinedFunction) EcoreUtil.copy(o);
		func.setLanguage("PL/SQL");
		adjustImplicitFlag(func);
		PLSQLDropHelper.setBuiltFlag(func, o, this.ddProj);
		return func;			
	}

	protected void adjustImplicitFlag(Routine routine)
	{
		if (routine instanceof DB2Routine) {
			// The schema is implicit unless the source names one explicitly.
			boolean explicit = hasSchema( routine.getSource() );
			((DB2Routine) routine).setImplicitSchema(!explicit);
		}
	}

	protected DB2UserDefinedFunction getInstanceOfSourceType(
			Object o) {
		
		if (o instanceof DB2UserDefinedFunction) {
			return (DB2UserDefinedFunction)o;
		}
		
		
		return null;
	}

	public IStatus validateDrop(Object target, int operation, TransferData transferType) {

		// The PL/SQL functions folder is always claimed; a project only if it is open and its
		// connection profile reports Oracle.
		if (target instanceof PLSQLFunctionsFolder)
		{
			delegateWork = false;
			return Status.OK_STATUS;
		}
		if (target instanceof IDatabaseDevelopmentProject )
		{
			IDatabaseDevelopmentProject proj = (IDatabaseDevelopmentProject)target;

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
		
		// Hand off to the default handler.
		delegateWork = true;
		return delegateHandler.validateDrop(target, operation, transferType);
	}
	
	/**
	 * Supplies the user-defined-function overwrite message to the inherited confirmation.
	 */
	protected int confirmOverwrite(DB2UserDefinedFunction o)
	{
		return super.confirmOverwrite(o, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG);
	}
}
