/*
 * Base for capture views. It holds the workflow context and a connection wrapper built on the
 * first update: from the project model in demo mode, otherwise from the connection info.
 * Subclasses check isFunctionEnable and isV8NFMOrAbove before enabling features. lockView and
 * unlockView run the editor lock calls on the display thread.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.ui.PlatformUI;

/**
 * AbstractCaptureView
 * 
 *
 */
abstract class AbstractCaptureView extends AbstractTuningFunctionView {
	
	protected IContext context;
	
	private ConnectionWrapper connWrapper;
	
	/**
	 * Initialize
	 * @param context
	 */
	public void initialize(IContext context){
		this.context = context;
	}

	/**
	 * Update the context and create the connection wrapper if there is none yet
	 * @param context
	 */
	public void update(IContext context){
		
		this.context = context;
		//init connection wrapper
		if (connWrapper == null){
			if (context.isDemo())
				connWrapper = new ConnectionWrapper(this.context.getProjectModel());
			else
				connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
		}
	}
	
	/**
	 * Get connection wrapper
	 */
	public ConnectionWrapper getConnectionWrapper(){
		return connWrapper;
	}
	

	
	/**
	 * Returns false without a context and true in demo mode; otherwise it needs a wrapper whose
	 * provider passes a live connection test.
	 */
	protected boolean isFunctionEnable(){

		if (context==null)
			return false;
		if (context.isDemo())
			return true;
		if (getConnectionWrapper()!=null && getConnectionWrapper().getConnProvider().testConnection())
			return true;
		return false;
	}
	
	public void updateConnectionWidget(ConnectionStatusWidget widget){
		
		if (context==null)
			widget.update(null);
		else if (context.isDemo())
			widget.update(context.getDatabaseType().toString(), true);
		else
		    widget.update(context.getConnectionInfo());
	}

	
	protected boolean isV8NFMOrAbove(){
		// The short-circuit means the version check is reached only after isFunctionEnable has
		// passed.
		if (isFunctionEnable() && connWrapper.isV8nfAbove()){
			return true;
		}
		return false;
	}
	
	public void lockView(){
		if(context==null){
			return;
		}
		// syncExec blocks the caller until the editor is locked on the UI thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run() {
				context.getService().lockEditor();
				
			}			
		});		
	}
	
	public void unlockView(){
		if(context==null)
			return;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run() {
				context.getService().unlockEditor();
			}			
		});
		
	}
}
