/*
 * Collects queries and an explain schema through a single page, then builds a workload from them
 * and hands it to the editor-side utility when the user finishes. The constructor wires the
 * diagram editor into an AdvisorEditorUtility and builds the page from that utility's explain
 * helper. performFinish runs retrieval and workload addition inside the wizard container with a
 * progress monitor, and turns failures into a logged error and a false result.
 */
package com.ibm.datatools.aqt.advisor.wizards;

import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.advisor.utilities.AdvisorEditorUtility;
import com.ibm.datatools.aqt.advisor.utilities.AdvisorRetrievalUtility;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;

public class AdvisorWizard extends Wizard {

	final protected MartDiagramEditor editor;

	protected final AdvisorWizardFirstPage firstPage;

	protected final AdvisorEditorUtility advisorUtility;

	public AdvisorWizard(MartDiagramEditor diagramEditor) throws CoreException {
		super();
		this.editor = diagramEditor;
		this.advisorUtility =  new AdvisorEditorUtility(this.editor);
		// The page is built with offlineMode true, so it is not in report mode and loads queries
		// as well as workloads; its constructor already queries the database, which is why this
		// constructor can throw CoreException.
		this.firstPage = new AdvisorWizardFirstPage("FirstPageName", this.advisorUtility.getExplainUtility(), true); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}

	@Override
	public boolean performFinish() {

		// Captured as finals before the operation starts so the anonymous runnable can read them.
		final String []strings = this.firstPage.getQueries();
		final String schema = this.firstPage.getExplainSchema();

		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException {
				try {
					DatabaseCache connMgr = editor.getDbCache();
					boolean checkAllQueryIsExplained = false;
					Workload workload = new AdvisorRetrievalUtility(AdvisorWizard.this.advisorUtility.getExplainUtility(),
							connMgr, monitor).addQueriesToOneWorkload(schema, strings, 10, Double.POSITIVE_INFINITY,
									editor.getNumberOfWorkerNodes(), monitor, checkAllQueryIsExplained, 10000L);
					AdvisorWizard.this.advisorUtility.addWorkload(workload, monitor, true);
				} catch (CoreException e) {
					// IRunnableWithProgress.run may only throw InvocationTargetException or
					// InterruptedException, so the CoreException is wrapped here and unwrapped
					// below.
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// fork=false runs the operation on the UI thread and cancelable=true allows
			// cancelling; a cancel arrives as InterruptedException and keeps the wizard open by
			// returning false.
			getContainer().run(false, true, op);
			return true;
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable realException = e.getTargetException();
			ErrorHandler.logWithStatusManager(realException.getMessage(), realException);
			return false;
		}
	}

	@Override
	public boolean canFinish() {
		return super.canFinish();
	}

	@Override
	public void addPages() {
		super.addPage(this.firstPage);
	}

}
