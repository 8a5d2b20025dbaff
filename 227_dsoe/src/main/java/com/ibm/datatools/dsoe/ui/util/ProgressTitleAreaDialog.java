/*
 * Dialog whose content, supplied by subclasses through createDialogAreaWithProgressBar, sits above
 * a progress bar that is hidden except while run executes a task. run locks the controls under the
 * content composite, shows the bar, and runs the runnable through ModalContext with the bar as
 * monitor. Afterwards it hides the bar and restores each control's enabled state. The lockedUI
 * flag, set only for non-forked runs, decides whether the bar's blocked notices reach the blocked
 * handler. One form toolkit styles the area and is disposed when the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.operation.ModalContext;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.ProgressMonitorPart;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Title area dialog with a progress bar below its content; runs tasks while
 * the content is locked.
 */
public class ProgressTitleAreaDialog extends TitleAreaDialog {

	private ProgressMonitorPart progressMonitorPart;
	private boolean lockedUI;
	private Composite top;
	/**
	 * Created from the display of the constructing thread, so the dialog must be constructed on
	 * the UI thread.
	 */
	private FormToolkit toolkit = new FormToolkit(Display.getCurrent());

	public ProgressTitleAreaDialog(Shell parentShell) {
		super(parentShell);
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		setTitle(OSCUIMessages.STATISTICS_COLLECT_DIALOG_TITLE);
		setMessage(OSCUIMessages.STATISTICS_COLLECT_DIALOG_DESC);
		top = toolkit.createComposite(parent);
	
		// The content grabs space in both directions, with a preferred width of 500.
		GridData data = GUIUtil.createGrabBoth();
		data.widthHint = 500;
		top.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 5;
		layout.marginHeight = 5;
		top.setLayout(layout);
	
        createDialogAreaWithProgressBar(top);
		
		Composite progressComp = toolkit.createComposite(top);
		progressComp.setLayoutData(GUIUtil.createGrabHorizon());
		progressComp.setLayout(new GridLayout());        
        progressMonitorPart = createProgressMonitorPart(progressComp, new GridLayout());
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		progressMonitorPart.setLayoutData(gridData);
		// The bar starts hidden, so isTaskRunning reports false until a run starts.
		progressMonitorPart.setVisible(false);        
		toolkit.adapt(progressMonitorPart);
		
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		return top;
		
	}
	
	/**
	 * Adapts the composite and all nested composites to the form toolkit.
	 * 
	 * @param ctrl
	 */
	protected void adaptChildren(Composite ctrl) {
		// Only composites are passed to the toolkit; the recursion descends into each nested
		// composite.
		toolkit.adapt(ctrl);
		Control[] ctrls = ctrl.getChildren();
		for (int i = 0; i < ctrls.length; i++) {
			if (ctrls[i] instanceof Composite) {
				adaptChildren(((Composite) ctrls[i]));
			}
		}
	}
    
    /**
     * Subclasses add their content above the progress bar here.
     */
    protected  void createDialogAreaWithProgressBar(Composite top)
    {
    	
     }
    
	/**
	 * @return the progress monitor of the dialog
	 */
	protected IProgressMonitor getProgressMonitor() {
		return progressMonitorPart;
	}
	
	/**
	 * @return true while the progress bar is visible
	 */
	protected boolean isTaskRunning() {
		return progressMonitorPart.isVisible();
	}

	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable) throws InvocationTargetException, InterruptedException {
		// Locking starts at the content composite, which also holds the progress bar. It records
		// each control's prior enabled state for unlock.
		PanelLocker locker = new PanelLocker(top);
		locker.setListener(getUnlockListener());
		try 
	    {  
	        // Forked runs leave lockedUI false, so their blocked notices reach the blocked
	        // handler.
	        if (!fork) 
	        	lockedUI = true;
	        	        
	        locker.lock();
	        progressMonitorPart.setVisible(true);
			ModalContext.run(runnable, fork, getProgressMonitor(), getShell().getDisplay());
			// If the runnable throws, this line is skipped and lockedUI is reset in finally.
			lockedUI = false;
	    } finally {
	        lockedUI = false;
	        // Errors from done or from hiding the bar are swallowed, so unlock still runs and the
	        // controls are restored.
	        if (getProgressMonitor() != null) {
	        	try {					
					getProgressMonitor().done();
					progressMonitorPart.setVisible(false);
				} catch (Throwable e) {				
				}			
                locker.unlock();				
	        }
	    }

	}
		
	protected ProgressMonitorPart createProgressMonitorPart(Composite composite, GridLayout pmlayout) {
		return new ProgressMonitorPart(composite, pmlayout, false) {
			// Task name reported when blocked. beginTask and setTaskName replace it; subTask sets
			// it only when none is known. Example: beginTask("Collect") followed by subTask("Table
			// A") leaves "Collect".
			String currentTask = null;
			protected void initialize(Layout layout, int progressIndicatorHeight) {		
				super.initialize(layout, progressIndicatorHeight);
				// The label and the bar get the list background colour.
				fLabel.setBackground(ImageEntry.COLOR_LIST_BACKGROUND);
				fProgressIndicator.setBackground(ImageEntry.COLOR_LIST_BACKGROUND);
			}
			
			public void setBlocked(IStatus reason) {
				super.setBlocked(reason);
				if (!lockedUI) {
					getBlockedHandler().showBlocked(getShell(), this, reason, currentTask);
				} 
			}
			
			public void clearBlocked() {
				super.clearBlocked();
				if (!lockedUI) {
					getBlockedHandler().clearBlocked();
				}
			}
			

			public void beginTask(String name, int totalWork) {
				super.beginTask(name, totalWork);
				currentTask = name;
			}

			public void setTaskName(String name) {
				super.setTaskName(name);
				currentTask = name;
			}

			public void subTask(String name) {
				super.subTask(name);
				if (currentTask == null) {
					currentTask = name;
				}
			}
		};
	}
	
	/**
	 * Hook for a listener that is told once a run's controls are restored; null means none.
	 */
	protected PanelLocker.PanelUnlockListener getUnlockListener() {
		return null;
	}

	public boolean close() {
		boolean closed = super.close();
		if (closed) {
			// The toolkit is disposed only when the close succeeds, so a vetoed close keeps it
			// usable.
			toolkit.dispose();
		}
		return closed;
	}

	
	
	
}
