/*
 * Validates a mart diagram on the UI thread. validateMart passes a ValidationRunner to
 * Display.syncExec, which blocks until the runner has called validateMartInternal and stored the
 * result through setDiagnostic; validateMart then returns that stored diagnostic.
 * validateMartInternal looks for an open editor on the diagram file, tries to open one if none is
 * found, and runs ValidateAction against that editor's diagram.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.part.ValidateAction;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class ValidationHelper implements com.ibm.datatools.aqt.utilities.extensionpoints.ValidationHelper {

	/**
	 * Result of the latest validation; written by the runner inside syncExec and read by
	 * validateMart once syncExec returns.
	 */
	private Diagnostic lastDiagnostic;
	
	// receiver of this call is expected to block until done
	// that's why thread safety for lastDiagnostic is overkill
	private synchronized void setDiagnostic(Diagnostic d){
		this.lastDiagnostic = d;
	}
	
	public Diagnostic validateMart(IFile diagramFile, IFile modelFile, IProgressMonitor monitor) {
        Runnable uiRunnable = new ValidationRunner(this, diagramFile, modelFile, monitor);
		// syncExec returns only after run has finished, so lastDiagnostic already holds this
		// call's result when it is read.
		Display.getDefault().syncExec(uiRunnable);
		return this.lastDiagnostic;

	}
	
	/**
	 * Carries the call's arguments onto the UI thread, because a Runnable's run method takes no
	 * parameters.
	 */
	private class ValidationRunner implements Runnable{
		private final ValidationHelper vHelper;
		private final IFile diagramFile;
		private final IFile modelFile;
		private final IProgressMonitor monitor;
		public ValidationRunner(ValidationHelper vHelper, IFile diagramFile, IFile modelFile, IProgressMonitor monitor){
			this.vHelper=vHelper;
			this.diagramFile=diagramFile;
			this.modelFile=modelFile;
			this.monitor=monitor;
		}
		public void run() {
			Diagnostic diag = vHelper.validateMartInternal(
					this.diagramFile, this.modelFile, this.monitor);
			vHelper.setDiagnostic(diag);
		}
		
	}
	
	private Diagnostic validateMartInternal(IFile diagramFile, IFile modelFile, IProgressMonitor monitor) {

		ValidateAction va = new ValidateAction();

		MartDiagramEditor medi = findEditor(diagramFile);
		if (medi == null) {
			// open editor if not already open
			try {
				// A path that is not in the workspace resolves to null, which fails the instanceof
				// test, so no editor is opened.
				Object fileOfTheEditor = ResourcesPlugin.getWorkspace().getRoot()
						.findMember(diagramFile.getFullPath());
				if (fileOfTheEditor instanceof IFile) {
					PlatformUI
							.getWorkbench()
							.getActiveWorkbenchWindow()
							.getActivePage()
							.openEditor(
									new FileEditorInput((IFile) fileOfTheEditor),
									"com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorID");
				}

			} catch (PartInitException e) {
				// The failure is only logged; the second search below then finds no editor and
				// returns the cancel diagnostic.
				ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E,e);
			}
		}

		// Searched again so a newly opened editor is picked up; if none is found, validation
		// cannot run and a cancel diagnostic is returned.
		medi = findEditor(diagramFile);
		if (medi == null) {
			return Diagnostic.CANCEL_INSTANCE;
		}
		va.setMartDiagramEditor(medi);
		va.runValidation(medi.getDiagramEditPart(), medi.getDiagram());
		return va.getLastDiagnostic();
	}

	/**
	 * Find the opened editor
	 * 
	 * @param diagramFile
	 */
	private MartDiagramEditor findEditor(IFile diagramFile) {

		MartDiagramEditor medi = null;
		for (IEditorReference eref : PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences()) {

			try {
				IEditorInput einp = eref.getEditorInput();
				// An input with no IFile adapter gives null here, and the exception from equals is
				// caught below, so that editor is skipped.
				IFile ifile = (IFile) einp.getAdapter(IFile.class);
				if (ifile.equals(diagramFile)) {
					// Passing true makes the workbench restore the editor part if it has not been
					// created yet.
					IWorkbenchPart wp = eref.getPart(true);
					if (wp instanceof MartDiagramEditor) {
						medi = (MartDiagramEditor) wp;
						break;
					}
				}
			} catch (Exception e) {
				// ignore -- just check the next editor
			}
		}
		return medi;
	}
}
