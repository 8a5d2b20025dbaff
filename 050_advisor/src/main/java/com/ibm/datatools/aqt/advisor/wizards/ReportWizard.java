package com.ibm.datatools.aqt.advisor.wizards;

import com.ibm.datatools.aqt.advisor.utilities.AdvisorEditorUtility;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard to confirm user-defined queries and display a report of the execution 
 * times taken by them
 * 
 */
public class ReportWizard extends Wizard 
{
	/**
	 *  Editor for the current mart
	 */
	final protected MartDiagramEditor editor;
	
	/**
	 * First page of the wizard in which the user confirms the workload queries
	 * from the current mart
	 */
	final protected AdvisorWizardFirstPage firstPage;	

	/**
	 * Advisor helper bound to the current mart editor
	 */
	final protected AdvisorEditorUtility advisorUtility;

	/**
	 * Constructs a new wizard for the given mart editor.
	 * @param martEditor the editor of the current mart
	 */
	public ReportWizard(MartDiagramEditor martEditor) throws CoreException {
		this.editor = martEditor;
		advisorUtility = new AdvisorEditorUtility(this.editor);
		this.firstPage = new AdvisorWizardFirstPage("FirstPageName",
				advisorUtility.getExplainUtility(), false);
		
		setNeedsProgressMonitor(true);
	}

	/**
	 * Notifies that the Finish button of this wizard was pressed. This method
	 * returns true if the wizard can close, otherwise it is false. This method
	 * is not called if the {@link #canFinish()} method returns false.
	 * 
	 * @see Wizard#performFinish()
	 */
	@Override
	public boolean performFinish() {

		final String explainSchema = firstPage.getExplainSchema();
		final String[] queries = firstPage.getQueries();
		
		// Initial buffer capacity only; the stream grows beyond it as the report is written.
		ByteArrayOutputStream out = new ByteArrayOutputStream(65565);
		
		IRunnableWithProgress op = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor)
					throws InvocationTargetException {
				try {
					// The report is written to memory first, then shown as a whole once reporting
					// ends.
					advisorUtility.reportQueries(explainSchema, queries, monitor, new PrintStream(out));
					displayReport(out);					
				}catch (CoreException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
					System.out.println(out.toString());
				}
			}
			
			private void displayReport(final ByteArrayOutputStream out) {
				// The operation runs forked off the UI thread, so opening the editor has to be
				// posted to the display thread.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						IWorkbenchWindow window = PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow();
						StringStorage storage = new StringStorage(out.toString(), "Workload report");
						StringInput input = new StringInput(storage);
						IWorkbenchPage activePage = window.getActivePage();
						// With no active page the report is not shown; it is still printed to
						// standard output in the finally block.
						if (activePage != null) {  
							try {
								activePage.openEditor(input, "org.eclipse.ui.DefaultTextEditor");
							} catch (PartInitException e) {
								e.printStackTrace();
							}
						}
					}
				});				
			}
		};

		try {
			// Add the handle operation into wizard container.
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			ErrorHandler.logWithStatusManager(t.getMessage(), t);
			return false;
		}

		return true;
	}



	/**
	 * Adds the pages contained in this wizard. This method is called before
	 * createPageControls().
	 * 
	 * @see Wizard#addPages()
	 */
	@Override
	public void addPages() {
		this.addPage(firstPage);
	}

	@Override
	public boolean canFinish() {
		if (super.canFinish()) {
			return true;
		}
		return false;
	}
}
