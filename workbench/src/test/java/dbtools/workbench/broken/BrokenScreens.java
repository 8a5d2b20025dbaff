package dbtools.workbench.broken;

import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * The screens of a bundle of the workbench test's own, kept out of the shipped workbench: four broken ones that the
 * screens sweep reports, and two meant refusals that it passes.
 */
public class BrokenScreens {

	static final String ID = "dbtools.workbench.broken";

	/** Shows its error in the workbench's problem dialog without logging it. */
	public static class ShownOnlyView extends ViewPart {
		@Override
		public void createPartControl(Composite parent) {
			StatusManager.getManager().handle(new Status(IStatus.ERROR, ID, "The view's data can't be read"), StatusManager.SHOW);
		}

		@Override
		public void setFocus() {
		}
	}

	/** Opens an error dialog of its own, titled as the workbench's problem dialog. */
	public static class OwnProblemDialogView extends ViewPart {
		@Override
		public void createPartControl(Composite parent) {
			MessageDialog.openError(parent.getShell(), "Problem Occurred", "The view's data can't be read");
		}

		@Override
		public void setFocus() {
		}
	}

	public abstract static class Editor extends EditorPart {
		@Override
		public void init(IEditorSite site, IEditorInput input) throws PartInitException {
			setSite(site);
			setInput(input);
		}

		@Override
		public void createPartControl(Composite parent) {
		}

		@Override
		public void doSave(IProgressMonitor monitor) {
		}

		@Override
		public void doSaveAs() {
		}

		@Override
		public boolean isDirty() {
			return false;
		}

		@Override
		public boolean isSaveAsAllowed() {
			return false;
		}

		@Override
		public void setFocus() {
		}
	}

	/** Fails in its init on a file of its own that is missing. */
	public static class MissingPaletteEditor extends Editor {
		@Override
		public void init(IEditorSite site, IEditorInput input) throws PartInitException {
			throw new PartInitException(new Status(IStatus.ERROR, ID, "The editor can't start", new IOException("palette.xml not found")));
		}
	}

	/** Opens, but logs an error of something other than its file. */
	public static class LoggingEditor extends Editor {
		@Override
		public void createPartControl(Composite parent) {
			Platform.getLog(getClass()).log(new Status(IStatus.ERROR, ID, "The server can't be reached", new IOException("Connection refused")));
		}
	}

	/** Refuses the empty file as no document of its kind. */
	public static class NoDocumentEditor extends Editor {
		@Override
		public void init(IEditorSite site, IEditorInput input) throws PartInitException {
			throw new PartInitException("The document could not be loaded: Premature end of file.");
		}
	}

	/** Has no pages: it says in a dialog of its own that the program it needs is not installed. */
	public static class NotInstalledWizard extends Wizard implements INewWizard {
		@Override
		public void init(IWorkbench workbench, IStructuredSelection selection) {
		}

		@Override
		public void addPages() {
			MessageDialog.openInformation(null, "New Report", "The report program is not installed.");
		}

		@Override
		public boolean performFinish() {
			return true;
		}
	}
}
