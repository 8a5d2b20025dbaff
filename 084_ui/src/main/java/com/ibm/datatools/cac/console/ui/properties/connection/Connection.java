/*
 * Shows the connection details of a selected operator node in a tabbed property sheet section.
 * createControls builds a two-column grid: a flat button and a state label on top, then read-only
 * text fields for server name, user ID, host, port and version, each after its caption. setInput
 * keeps the first selected element when it is an IOperatorNode. refresh, which must follow such a
 * setInput, fills the widgets from the node's connection state and operator info.
 */
package com.ibm.datatools.cac.console.ui.properties.connection;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.properties.AbstractDetailsSection;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.virtual.IOperatorNode;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class Connection extends AbstractDetailsSection   {
	
	/**
	 * The node being shown; refresh reads it without a null check, so setInput must have stored
	 * one first.
	 */
	private IOperatorNode serverNode;

	private Text serverNameText; 
	
	private Text userIDText; 

	private Text hostText; 
	
	private Text portText; 

	private Text versionText; 
	
	private CLabel connectionState;
	
	private Button connectionButton; 
	
	private TabbedPropertySheetWidgetFactory factory;
	
	private FormData data;

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		factory = page.getWidgetFactory();
		Composite composite =  factory.createFlatFormComposite(parent);
		
		GridLayout layout = LayoutUtilities.getDefaultGroupGridLayout(); 
		layout.numColumns=2;
		composite.setLayout(layout);
		
		// The button carries no text; refresh sets its image to show whether the server is
		// connected.
		connectionButton = factory.createButton(composite, "", SWT.FLAT);
		GridData gridData= new GridData();
		gridData.horizontalAlignment = GridData.END;
		connectionButton.setLayoutData(gridData);
		// Screen readers get the state label's current text as the button's name; the listener
		// reads the field only when asked, so creating the label afterwards works.
		connectionButton.getAccessible().addAccessibleListener(new AccessibleAdapter(){
			public void getName(AccessibleEvent e) {
				e.result = connectionState.getText();
		      }
		});
		
		connectionState= factory.createCLabel(composite, "");
		gridData= new GridData();
		connectionState.setLayoutData(gridData);
		
		Label label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.Connection_1); 
		gridData= new GridData();
		label.setLayoutData(data);
		
		// Text fields fill and grab horizontal space so the second column stretches with the
		// section while captions keep their natural width.
		serverNameText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		serverNameText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.ConnectionPage_8); 
		gridData= new GridData();
		label.setLayoutData(gridData);
		
		userIDText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		userIDText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.ConnectionPage_5); 
		gridData= new GridData();
		label.setLayoutData(gridData);
		
		hostText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		hostText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.ConnectionPage_6); 
		gridData= new GridData();
		label.setLayoutData(gridData);
		
		portText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		portText.setLayoutData(gridData);
		
		label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(Messages.Connection_0); 
		gridData= new GridData();
		label.setLayoutData(gridData);
		
		versionText= factory.createText(composite, "", SWT.READ_ONLY);
		gridData= new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		versionText.setLayoutData(gridData);
		
	}
	
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// Selections that are not structured, or whose first element is not an operator node, keep
		// the previously shown node.
		if( selection instanceof IStructuredSelection)
		{
			Object selected =  ((IStructuredSelection) selection).getFirstElement();
			if (selected instanceof IOperatorNode) {
				this.serverNode = (IOperatorNode) selected;
				// Also stores the node's server in the inherited operObj field for the base
				// section.
				this.operObj = serverNode.getOperServer();
			}
		}
	}
	
	/**
	 * Maps null to an empty string, which is how missing operator info clears a field.
	 */
	private void setText(Text widget, String text) {
		widget.setText((text!=null)?text:""); //$NON-NLS-1$
	}


	@Override
	public void refresh() {
		
		// Image and state text are chosen from the node's connection flag on every refresh.
		if (this.serverNode.isConnected()){
			connectionButton.setImage(ResourceLoader.INSTANCE.queryImage("connection.gif")); //$NON-NLS-1$
			connectionState.setText(Messages.CONNECTED); 
		}else{
			connectionButton.setImage(ResourceLoader.INSTANCE.queryImage("disconnect_server.gif")); //$NON-NLS-1$
			connectionState.setText(Messages.DISCONNECTED); 
		}
		setText(serverNameText, serverNode.getDisplayName());
		
		OperatorInfo info = serverNode.getOperatorInfo();
		// With no operator info, the host, port, user and version fields are cleared.
		if(info!=null){
			setText(hostText, info.getAddress());
			setText(portText, info.getPort());
			setText(userIDText, info.getUser());
			// Version shows major and minor joined by a dot, such as major 1 and minor 4 giving
			// 1.4, but only when the full version string is non-blank.
			if (info.getVersion().trim().length() !=0){
				setText(versionText, new StringBuilder().append(info.getMajorVersion()).append(".").append(info.getMinorVersion()).toString()); //$NON-NLS-1$
			}else{
				setText(versionText, "");	 //$NON-NLS-1$
			}
		}else{
			setText(hostText, null);
			setText(portText, null);
			setText(userIDText, null);
			setText(versionText, null);
		}
	}
}
