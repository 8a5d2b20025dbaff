/*
 * Shows either a blank placeholder or a hint customization panel for one SQL statement, switching
 * between them with a stack layout. setModel runs the loading work in a progress dialog on a
 * background thread. That work reuses the info already attached to the SQL object or, given a
 * connection, generates it with the service chosen for that connection, then picks adaptors for
 * the info's database platform. The panel switch itself is posted back to the display thread, and
 * any customization panel being replaced is saved and disposed first.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.common.ui.util.ColorRegistry;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.VPHAdaptorSelector;
import com.ibm.datatools.dsoe.vph.core.VPHServiceSelector;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class VPHIntegrationPanel extends Composite{
	
	protected StackLayout layout = null;
	private EmptyPanel emptyPanel = null;
	/**
	 * Null whenever the empty panel is on top; the setters below then do nothing.
	 */
	protected HintCustomizationPanel currentPanel = null;

	public VPHIntegrationPanel(Composite parent, int style){
		super(parent, style);
		layout = new StackLayout(); 
		this.setLayout(layout);
		
		emptyPanel = new EmptyPanel(this);
		
		switchToEmptyPanel();
	}
	
	public HintCustomizationPanel getCurrentHintCustomizationPanel(){
		return this.currentPanel;
	}

	public void setSQLID(String sqlid){
		if(currentPanel != null) currentPanel.setSQLID(sqlid);
	}
	
	public void setConnection(Connection con){
		if(currentPanel != null) currentPanel.setConnection(con);
	}
	
	/**
	 * Does nothing once this composite is disposed, since the layout and children can no longer be
	 * touched.
	 */
	public void switchToEmptyPanel(){
		if(!this.isDisposed()){
			Control control = layout.topControl;
			if(control != null && control instanceof HintCustomizationPanel){
				HintCustomizationPanel panel = (HintCustomizationPanel)control;
				// The model is saved before dispose so that edits in the old panel are not lost
				// with its widgets.
				panel.seveModel();
				panel.dispose();
				currentPanel = null;
			}
			layout.topControl = emptyPanel;
			// Passing true twice makes the layout recompute sizes for all descendants, so the new
			// top control is sized and shown.
			this.layout(true, true);
			this.redraw();
		}
	}
	
	/**
	 * Creates and disposes widgets, so it must run on the display thread; loadVPHInfo therefore
	 * calls it only through asyncExec.
	 */
	protected void switchToHintCustomizationPanel(SQL sql, Connection con, IVPHAdaptor adaptor, IVPHUIAdaptor uiAdaptor, IModelModifyListener listener, String title){
		Control control = layout.topControl;
		if(control != null && control instanceof HintCustomizationPanel){
			HintCustomizationPanel panel = (HintCustomizationPanel)control;
			panel.seveModel();
			panel.dispose();
			currentPanel = null;
		}
		currentPanel = new HintCustomizationPanel(this, sql, con, adaptor, uiAdaptor, listener); 
		currentPanel.setMessage(title);
		layout.topControl = currentPanel;
		this.layout(true, true);
		this.redraw();
	}

	private void loadVPHInfo(final SQL sql, final Connection con, Properties explainProperties, Shell shell, final IModelModifyListener listener, final String title) {
		// Info is looked up on the SQL object under the VPHInfo class name. If it is present, it
		// is reused and no connection is needed.
		VPHInfo vphInfo = (VPHInfo)sql.getInfo(VPHInfo.class.getName());
		if(vphInfo == null){
			//not available yet, so generate it through the VPH service, which needs a connection
			Processor processor = null;
			if(con == null){
				Utility.SynErrorAlert(Messages.ERROR_MESSAGE, Messages.VPHIntegrationPanel_No_Connection_Error,shell);
				return;
			}
			try{
				processor = VPHServiceSelector.getInstance().getService(con);
				final Properties para = new Properties();
				para.put("GENERATE_GRAPH", "YES");
				para.put("USE_LOCAL_EXPLAIN_INFO", "YES");
				// The processor is expected to attach its result to the SQL object, so the info is
				// read back from there afterwards.
				processor.initialize(new Properties());
				processor.process(con, sql, para);
				vphInfo = (VPHInfo)sql.getInfo(VPHInfo.class.getName());
				if(vphInfo != null){
					DBPlatform platform = vphInfo.getDBPlatform();
					final IVPHAdaptor adaptor = VPHAdaptorSelector.getInstance().getAdaptor(platform);
					final IVPHUIAdaptor uiAdaptor = VPHUIAdaptorSelector.getInstance().getAdaptor(platform);
					IPropertyContainer props = uiAdaptor.getInitializedContextProperties(adaptor, vphInfo, sql, con, explainProperties);
					vphInfo.getContextInfo().setProperties(props);
					// Each explain property is copied into the context as a name and value pair. A
					// value that is not a String fails the cast and ends up in the Throwable
					// handler below.
					if(explainProperties != null){
						Enumeration keys = explainProperties.keys();
						while(keys.hasMoreElements()){
							String key = (String)keys.nextElement();
							IProperty prop = VPHModelFactory.newPropertyInstance();
							prop.setName(key);
							prop.setValue((String)explainProperties.get(key));
							vphInfo.getContextInfo().getExplainProperties().addProperty(prop);
						}
					}
					
					
					// This method runs in the progress dialog's worker thread, while widgets may
					// only be changed on the display thread, so the switch is queued there.
					Display.getDefault().asyncExec(new Runnable(){
						public void run() {
							switchToHintCustomizationPanel(sql, con, adaptor, uiAdaptor, listener, title);
						}
					});
				}else{
					Utility.SynErrorAlert(Messages.ERROR_MESSAGE, Messages.VPH_ERROR_TO_INITIALIZE,shell);
					return;
				}
			}catch(Throwable t){
				t.printStackTrace();
				Utility.SynErrorAlert(Messages.ERROR_MESSAGE, t.getMessage(), shell);
				return;
			}
		}else{
			// Reused info gets no new context or explain properties; the explainProperties passed
			// in apply only when the info is generated here.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					VPHInfo vphInfo = (VPHInfo)sql.getInfo(VPHInfo.class.getName());
					DBPlatform platform = vphInfo.getDBPlatform();
					IVPHAdaptor adaptor = VPHAdaptorSelector.getInstance().getAdaptor(platform);
					IVPHUIAdaptor uiAdaptor = VPHUIAdaptorSelector.getInstance().getAdaptor(platform);
					switchToHintCustomizationPanel(sql, con, adaptor, uiAdaptor, listener, title);
				}
			});
			
		}
	}
	
	public void setModel(final SQL sql, final Connection con, final Properties explainProperties, final IModelModifyListener listener, final String title){
		
		if(sql == null) throw new IllegalArgumentException("The SQL object is null.");
		
		
		
		// The shell is looked up on the calling thread and passed into the worker, which uses it
		// for its error alerts.
		final Shell shell = Utility.getDefaultShell();
		
		IRunnableWithProgress thread = new IRunnableWithProgress(){
			
			public void run(IProgressMonitor monitor) throws InvocationTargetException,
					InterruptedException {
				// A total of -1 is IProgressMonitor.UNKNOWN, so the dialog shows an indeterminate
				// bar.
				monitor.beginTask(Messages.VPH_LOADING_MESSAGE, -1);
				
				loadVPHInfo(sql, con, explainProperties, shell, listener, title);
						
				monitor.done();
			}
		};
		
		ProgressMonitorDialog pd = new ProgressMonitorDialog(shell);
		
		try {
			// Forks the runnable onto a separate thread and does not allow cancelling. loadVPHInfo
			// reports most of its own errors, so these handlers cover only what escapes it.
			pd.run(true, false, thread);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Utility.ErrorAlert(Messages.ERROR_MESSAGE, e.getMessage(), Utility.getDefaultShell());
		} catch (InterruptedException e) {
			e.printStackTrace();
			Utility.ErrorAlert(Messages.ERROR_MESSAGE, e.getMessage(), Utility.getDefaultShell());
		}
	}

	/**
	 * Placeholder with a white background, shown while no statement is loaded.
	 */
	private class EmptyPanel extends Composite{
		public EmptyPanel(Composite parent){
			super(parent, SWT.FLAT);
			this.setBackground(ColorRegistry.getInstance().getColor(new RGB(255,255,255)));
		}
	}
	
}
