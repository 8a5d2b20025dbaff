package com.ibm.datatools.aqt.advisor.wizards;

import com.ibm.datatools.aqt.advisor.model.Workload;
import com.ibm.datatools.aqt.advisor.model.util.AdvisorExplainUtility;
import com.ibm.datatools.aqt.advisor.utilities.AdvisorEditorUtility;
import com.ibm.datatools.aqt.advisor.utilities.AdvisorModelFunctions;
import com.ibm.datatools.aqt.advisor.utilities.AdvisorRetrievalUtility;
import com.ibm.datatools.aqt.factories.DatabaseUtilityFactory;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.wizards.NewAcceleratorMartWizardSecondPage;
import com.ibm.datatools.aqt.preferences.ShirtSize;
import com.ibm.datatools.aqt.project.wizards.AqtWizardMessages;
import com.ibm.datatools.aqt.project.wizards.NewAcceleratorMartWizard;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.common.util.DB2Version;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Wizard to create an optimized data mart projects and models.
 * 
 */
public class NewOptimizedMartWizard extends NewAcceleratorMartWizard
{
	AdvisorWizardFirstPage wlPage;

	/**
	 * Enumeration for states of the state machine, which tracks whether the
	 * selected connection profile is already in use
	 *
	 */
	private static enum State
	{
		/**
		 * The selected connection profile is in use
		 */
		CONNECTED, 
		/**
		 * No connection
		 */
		DISCONNECTED
	}
	
	private static final String DIAGRAM_EDITOR_ID = "com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorID";
	
	/**
	 * Listener class for events from the wizard
	 *
	 */
	private class EventHandler implements IPageChangedListener
	{
		@Override
		public void pageChanged(PageChangedEvent event) {
			// Only the workload page needs a live connection, so the explain utility is set up
			// when that page is shown, not when the profile is picked.
			if (event.getSelectedPage().equals(wlPage)) {
				IConnectionProfile selConProf = secondPage.getSelectedConnectionProfile();
				if (selConProf == null)
					throw new RuntimeException("selConProf is null");
				
				// Returning to the workload page with the same profile keeps the existing explain
				// utility and the queries already on the page.
				if (selConProf == mDBConnectionProfile && State.CONNECTED == mState)
					return;
				
				DatabaseCache dbCache = DatabaseCache.getInstance(selConProf);
				// If the cache is not ready, the state stays unchanged, so the next visit to this
				// page tries again.
				if (!dbCache.isInitialized(false, true))
					return;
	
				// State and profile are recorded before the connection is opened; if the
				// connection fails, the state is reset so a later visit tries again.
				setState(State.CONNECTED);
				mDBConnectionProfile = selConProf;
				
				try
				{
					DatabaseUtilityFactory dbf = (DatabaseUtilityFactory) DatabaseUtilityFactory
							.FACTORY.getInstance(mDBConnectionProfile);
					
					Connection myConnection = dbf.getConnectionManager().getSQLConnection(mDBConnectionProfile);
					
					// performFinish hands this utility to AdvisorRetrievalUtility, so it must stay
					// set while the wizard is open.
					explainUtility = new AdvisorExplainUtility(myConnection);

					// pass the new connection to page
					wlPage.setInput(explainUtility);
					
				}
				catch (Exception e)
				{
					setState(State.DISCONNECTED);
					explainUtility = null;
					ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
				}
			}
		}
	}
		
	private State mState = State.DISCONNECTED;

	/**
	 * One handler instance is kept so addPages registers the same listener object each time.
	 */
	private EventHandler mEventHandler = new EventHandler();

	/**
	 * Contains the connection profiled selected by the user
	 */
	private IConnectionProfile mDBConnectionProfile;
	
	protected AdvisorExplainUtility explainUtility;


	/**
	 * Constructs a new wizard to create an Accelerator projects and models.
	 */
	@SuppressWarnings("deprecation")
	public NewOptimizedMartWizard() {
		super();
		// The first page must be a NewOptimizedMartWizardFirstPage, because performFinish casts
		// firstPage to that type to read the advisor limits.
		firstPage = new NewOptimizedMartWizardFirstPage("New Optimized Data Mart");
		secondPage = new NewAcceleratorMartWizardSecondPage("New Optimized Data Mart",
				new DB2Version[]{NewAcceleratorMartWizardSecondPage.ALLOWED_DB2_VERSION9});
		// Shown last, after the profile is picked on the second page; the page-change listener
		// feeds it the explain utility.
		wlPage = new AdvisorWizardFirstPage("New Optimized Data Mart", true);
	}

	/**
	 * Check whether the wizard can be finished.
	 * 
	 * @return true if Finish button can be clicked.
	 */
	@Override
	public boolean canFinish()
	{
		if (!super.canFinish() || !wlPage.isPageComplete() || State.CONNECTED != mState
				|| secondPage.getSelectedConnectionProfile() != mDBConnectionProfile) {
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
	public void addPages()
	{
		/*
		 * Update the windows title.
		 */
		setWindowTitle(AqtWizardMessages.MART_WIZARD_WINDOW_TITLE);
		// Order matters: the listener expects the profile to be chosen on the second page before
		// the workload page appears.
		super.addPage(firstPage);
		super.addPage(secondPage);
		super.addPage(wlPage);

		// add a listener to get event of second page
		IWizardContainer container = getContainer();
		// Page-change events are only delivered through a WizardDialog; in any other container the
		// workload page never gets an explain utility.
		if (container instanceof WizardDialog)
		{
			((WizardDialog) container).addPageChangedListener(mEventHandler);
		}
	}

	/**
	 * Notifies that the Finish button of this wizard was pressed. This method
	 * returns true if the wizard can close, otherwise it is false. This method
	 * is not called if the {@link #canFinish()} method returns false.
	 * 
	 * @see Wizard#performFinish()
	 */
	@Override
	public boolean performFinish()
	{
		if (canFinish()) // check whether the wizard can be finish
		{
			final String explainSchema = wlPage.getExplainSchema();
			
			String martName = "default";
			if (firstPage.getMartName() != null) {
				// The trailing underscore separates the name from the folder counter, e.g. "sales"
				// gives folders "sales_1", "sales_2". Without a name, folders are "default1",
				// "default2".
				martName = firstPage.getMartName() + "_";
			}
			
			final String fileName = martName;
			final int maxTables = ((NewOptimizedMartWizardFirstPage) firstPage).getTableCount();
			final double maxMemory = ((NewOptimizedMartWizardFirstPage) firstPage).getMemoryLimit();
			final int workerNodes = ShirtSize.gerNumberOfWorkernodes(((NewOptimizedMartWizardFirstPage) firstPage).getShirtSizeSelection());
			final boolean requireEntireQuery = ((NewOptimizedMartWizardFirstPage) firstPage).getRequireEntireQuery();
			final IProject refProject = firstPage.getReferencedProject(); 
			final String selConName = secondPage.getSelectedConnection().getName();
			final IConnectionProfile connectionProfile = secondPage.getSelectedConnectionProfile();
			// The factory is looked up by the profile stored on page entry, but the connect call
			// uses the profile currently selected on the second page.
			DatabaseUtilityFactory dbf = (DatabaseUtilityFactory) DatabaseUtilityFactory
					.FACTORY.getInstance(mDBConnectionProfile);
			dbf.getConnectionManager().connect(connectionProfile);
		    IRunnableWithProgress op = new IRunnableWithProgress() {
		        public void run(IProgressMonitor monitor) throws InvocationTargetException {
		          try {	        	 
		        	  String[] queries = wlPage.getQueries();
		        	  
		        	  DatabaseCache cache = DatabaseCache.getInstance(connectionProfile);
		        	  AdvisorRetrievalUtility retrievalUtility = new AdvisorRetrievalUtility(explainUtility, cache, monitor);
		        	  // Interval in milliseconds (60000 = one minute), passed to the workload
		        	  // split.
		        	  final long interval = 60000L;
		        	  final Workload[] workloads = retrievalUtility.addQueriesToWorkloads(maxTables, explainSchema, queries, 10, maxMemory, 
		        			  workerNodes, monitor, requireEntireQuery, interval);		        	  
		        	  			        	  
		        	  int floderIndex = 1;
		        	  for (Workload workload : workloads) {
		        		  // One folder and one mart diagram are created for each workload
		        		  // returned, numbered from 1.
		        		  IFolder folder = refProject.getFolder(fileName + floderIndex);		        		  
		        		  String floderPathname = folder.getFullPath().toString();
		        		  try {
		        			  // If the folder already exists, the error is logged and processing
		        			  // continues, so the connection property and diagram are still
		        			  // written into it.
		        			  folder.create(true, true, null);
		        		  } catch (Exception e) {
		        			  ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
		        		  }
		        		  NewOptimizedMartWizard.setConnectionProperty(folder, selConName);
		        		  try {
		        			  folder.touch(null);
		        		  } catch (CoreException e) {
		        			  ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00001E, e);
		        		  }
		        		  IFile diagramFile = AdvisorModelFunctions.createMartFile(floderPathname, false);
		        		  if (diagramFile != null) {
		        			   // This runs in the UI thread, because the container is run with
		        			   // fork set to false; opening an editor needs the active workbench
		        			   // page.
		        			   MartDiagramEditor editor = (MartDiagramEditor) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
		        			   .openEditor(new FileEditorInput(diagramFile), DIAGRAM_EDITOR_ID);
		        			   AdvisorEditorUtility editorUtil = new AdvisorEditorUtility(editor);
		        			   editorUtil.addWorkload(workload, monitor, true);
		        		  }
		        		  floderIndex++;
		        	  }
		          } catch (CoreException e) {
		            throw new InvocationTargetException(e);
		          } finally {
		            monitor.done();
		          }
		        }
		      };
		    try {
		      // fork=false keeps the operation on the UI thread so editors can open;
		      // cancelable=true allows InterruptedException.
		      getContainer().run(false, true, op);  
		    } catch (InterruptedException e) {
		    	return false;
		    } catch (InvocationTargetException e) {
		    	Throwable t = e.getTargetException();
		    	ErrorHandler.logWithStatusManager(t.getMessage(), t);
		    	return false;
		    }
		}
		return true;
	}

	/**
	 * Set the current state, which is used by the state machine
	 * 
	 * @param state the new state to use 
	 */
	private void setState(State state) 
	{
		// Setting the same state twice is a no-op.
		if (state == mState) {
			return;
		}
		
		mState = state;
	}	
}
