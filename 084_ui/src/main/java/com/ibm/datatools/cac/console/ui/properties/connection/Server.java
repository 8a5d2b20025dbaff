/*
 * Shows memory usage and an access warning for a selected server in a tabbed property sheet
 * section. createControls lays out a three-column grid where each caption spans two columns and
 * its read-only value takes the third, ending with a row of warning icon, warning label and
 * message text. setInput keeps the selected OperServer. refresh asks it for memory usage, formats
 * the figures in K and shows the warning row only when there is something to report.
 */
package com.ibm.datatools.cac.console.ui.properties.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.properties.AbstractDetailsSection;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Server extends AbstractDetailsSection   {
	
	/**
	 * Null until an OperServer is selected; refresh then shows a warning message instead of
	 * figures.
	 */
	private OperServer server;

	private Text usedMemText;
	
	private Text totalMemText;
	
	/**
	 * Available memory is not read from the server but computed in refresh as total minus used.
	 */
	private Text AvailMemText;
	
	private Text MaxUsedMemText;
	
	private TabbedPropertySheetWidgetFactory factory;
	
	private FormData data;
	
	private Text msgText;
	
	private Label warningLabel;
	
	private Label warningIcon;
	
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		factory = page.getWidgetFactory();
		Composite composite =  factory.createFlatFormComposite(parent);
		
		GridLayout layout = LayoutUtilities.getDefaultGroupGridLayout(); 
		layout.numColumns=3;
		composite.setLayout(layout);
		
		Label label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.Server_1);
		GridData gridData= new GridData();
    	// Spanning two of the three columns puts each value in the third column, in line with the
    	// warning row's message text.
    	gridData.horizontalSpan = 2; 
		label.setLayoutData(gridData);
		
		usedMemText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		usedMemText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.Server_2);
		gridData= new GridData();
    	gridData.horizontalSpan = 2; 
		label.setLayoutData(gridData);
		
		AvailMemText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		AvailMemText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.Server_3);
		gridData= new GridData();
    	gridData.horizontalSpan = 2; 
		label.setLayoutData(gridData);
		
		totalMemText = factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		totalMemText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.Server_4);
		gridData= new GridData();
    	gridData.horizontalSpan = 2; 
		label.setLayoutData(gridData);

		MaxUsedMemText = factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		MaxUsedMemText.setLayoutData(gridData);

		// The last row uses one column each: icon, captioned label and message text.
		warningIcon= new Label(composite, SWT.NONE);
		warningIcon.setImage(ResourceLoader.INSTANCE.queryImage("warning.gif"));
		gridData= new GridData();
		warningIcon.setLayoutData(gridData);	
		
		warningLabel= new Label(composite, SWT.NONE);
		warningLabel.setImage(ResourceLoader.INSTANCE.queryImage("warning.gif"));
		warningLabel.setText(Messages.Server_5); 
		warningLabel.setBackground(composite.getBackground());
		gridData= new GridData();
		warningLabel.setLayoutData(gridData);
		
		msgText = factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		msgText.setLayoutData(gridData);
	}
	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if( selection instanceof IStructuredSelection)
		{
			Object selected =  ((IStructuredSelection) selection).getFirstElement();
			if (selected instanceof OperServer) {
				this.server = (OperServer) selected;
			}
		}
	}

	@Override
	public void refresh() {
		// Without a server the warning row is shown with a fixed message and the memory fields
		// keep whatever they held.
		if( this.server == null ) {
			this.msgText.setVisible(true);
			this.warningLabel.setVisible(true);
			this.warningIcon.setVisible(true);
			this.msgText.setText(Messages.Server_0); 
			return;
		}
		// Memory usage is requested from the server on every refresh, before the memory getters
		// are read.
		this.server.getMemoryUsage();
		// Used and total both zero is treated as no data, so all four fields show the same message
		// instead of numbers.
		if( this.server.getUsedMemory() == 0 && this.server.getTotalMemory() == 0 ) {
			usedMemText.setText(Messages.Server_6); 
			AvailMemText.setText(Messages.Server_6); 
			MaxUsedMemText.setText(Messages.Server_6); 
			totalMemText.setText(Messages.Server_6); 
		}
		else {
			usedMemText.setText(new StringBuilder().append(Long.toString(this.server.getUsedMemory())).append(" K").toString()); //$NON-NLS-1$
			// Available is total minus used: total 8192 and used 2048 show 6144 K.
			AvailMemText.setText(new StringBuilder().append(Long.toString(this.server.getTotalMemory()-this.server.getUsedMemory())).append(" K").toString()); //$NON-NLS-1$
			MaxUsedMemText.setText(new StringBuilder().append(Long.toString(this.server.getMaxUsedMemory())).append(" K").toString()); //$NON-NLS-1$
			totalMemText.setText(new StringBuilder().append(Long.toString(this.server.getTotalMemory())).append(" K").toString()); //$NON-NLS-1$
		}
		// The warning row appears only when the server lacks operator rights and has a non-empty
		// error message; otherwise it is hidden, including after an earlier no-server warning.
		if (!server.hasOperRights() && !server.getErrorMsg().equals("")) {//$NON-NLS-1$
			this.msgText.setVisible(true);
			this.warningLabel.setVisible(true);
			this.warningIcon.setVisible(true);
			this.msgText.setText(server.getErrorMsg());
		}
		else{
			this.msgText.setVisible(false);
			this.warningLabel.setVisible(false);
			this.warningIcon.setVisible(false);
		}
	}
}
