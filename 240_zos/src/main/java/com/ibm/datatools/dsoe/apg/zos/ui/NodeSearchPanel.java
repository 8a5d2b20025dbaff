/*
 * Builds a node search view for the access plan graph, with a criteria section and a result table,
 * and sends searches to the owning AccessPlanGraphPanel. createPartControl creates every widget
 * and must run before any other method that touches them. Combo entries are matched to node type
 * keys through nodeTypes, and table rows are matched to nodes through resultNodeList. Typing in
 * the value field re-checks the pattern when regular expression mode is on and shows the outcome
 * in the status label. Clicking a result row asks the graph panel to select that node.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGResourceBundle;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

public class NodeSearchPanel extends ViewPart
{
	private FormToolkit toolkit;
	private Form form ;
	private CCombo nodeType_combo;
	private Text nodeValue_text;
	private Table result_table;
	
	APGProperties properties;
	AccessPlanGraphPanel apgPanel;
	
	/**
	 * Node type keys, in the same order as the combo entries but shifted by one, because combo
	 * entry 0 is the "any" item; for example, combo index 3 reads nodeTypes.get(2).
	 */
	ArrayList nodeTypes = null;
	/**
	 * Parallel to the result table: row i shows node i, so both are always cleared and filled
	 * together.
	 */
	ArrayList resultNodeList = null;
	
	Button search_button;
	CLabel fStatusLabel;
	
	Button regularExpressionButton;

	private Button caseSensitiveButton;
	
	/**
	 * Only stores the collaborators; no widgets exist until createPartControl runs.
	 */
	public NodeSearchPanel(APGProperties properties, AccessPlanGraphPanel apgPanel)
	{
		this.properties = properties;
		this.apgPanel = apgPanel;
		
		nodeTypes = new ArrayList();
		resultNodeList = new ArrayList();

	} 
	
	/**
	 * Turns the criteria inputs on or off together; the result table stays enabled.
	 */
	public void setUIEnable(boolean enabled)
	{						
		nodeType_combo.setEnabled(enabled);
		nodeValue_text.setEnabled(enabled);
		search_button.setEnabled(enabled);
		
		regularExpressionButton.setEnabled(enabled);
		caseSensitiveButton.setEnabled(enabled);

	}
	
	public void createPartControl(Composite parent)
	{
		toolkit = new FormToolkit(parent.getDisplay());
		this.form = toolkit.createForm(parent);
		// The panel sits inside the access plan graph view, which never calls dispose on it, so
		// the toolkit is released with the form.
		this.form.addDisposeListener(e -> toolkit.dispose());
		this.form.setText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_TITLE"));
		
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		this.form.getBody().setLayout(layout);		 
		 
		Section section = toolkit.createSection(this.form.getBody(), Section.SHORT_TITLE_BAR);
		GridData td = new GridData();
		td.grabExcessHorizontalSpace = true;
		td.horizontalAlignment = GridData.FILL;
		section.setLayoutData(td);
		section.setText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_CRITERIA"));
		 
	   Composite sectionClient = toolkit.createComposite(section);
	   GridLayout layout1 = new GridLayout();
	   // Four columns hold these rows: the type label across all four; the combo over three plus a
	   // blank label; the value label across four; the text over three plus the case box; the
	   // status over three plus the regex box; Find plus a three-column blank.
	   layout1.numColumns = 4;
	   layout1.marginWidth = 1;
	   layout1.horizontalSpacing = 8;
	   layout1.verticalSpacing = 6;
	   sectionClient.setLayout(layout1);

	   Label typeName_label = toolkit.createLabel(sectionClient, properties.getSTStrings().getString("NODE_SEARCH_PANEL_NODE_TYPE"), SWT.NONE);		    		    
	   GridData gd = new GridData();
	   gd.horizontalSpan = 4;
	   gd.horizontalAlignment = GridData.FILL;
	   gd.grabExcessHorizontalSpace = true;
	   typeName_label.setLayoutData(gd);

	   nodeType_combo = new CCombo(sectionClient, SWT.FLAT | SWT.READ_ONLY);
	   nodeType_combo.setToolTipText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_NODE_TYPE_TOOLTIP"));
	   nodeType_combo.setData(FormToolkit.KEY_DRAW_BORDER, FormToolkit.TEXT_BORDER);	
	   nodeType_combo.setVisibleItemCount(15);	   
	   gd = new GridData();
	   gd.horizontalSpan = 3;
	   gd.horizontalAlignment = GridData.FILL;
	   gd.grabExcessHorizontalSpace = true;
	   nodeType_combo.setLayoutData(gd);
	   
	   // Must come after the combo is created, because it fills the combo and selects entry 0.
	   initUIData();

	   Label temp = toolkit.createLabel(sectionClient, "", SWT.NONE);		    		    
	   gd = new GridData();
	   gd.horizontalSpan = 1;
	   temp.setLayoutData(gd);

	   Label nodeValue_label = toolkit.createLabel(sectionClient, properties.getSTStrings().getString("NODE_SEARCH_PANEL_NODE_VALUE"), SWT.NONE);		    		    
	   gd = new GridData();
	   gd.horizontalSpan = 4;
	   gd.horizontalAlignment = GridData.FILL;
	   gd.grabExcessHorizontalSpace = true;
	   nodeValue_label.setLayoutData(gd);	     	
	   
	   nodeValue_text = toolkit.createText(sectionClient,"");
	   nodeValue_text.setToolTipText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_NODE_VALUE_TOOLTIP"));
  	   gd = new GridData();
	   gd.horizontalSpan = 3;
	   gd.horizontalAlignment = GridData.FILL;
	   gd.grabExcessHorizontalSpace = true;
	   nodeValue_text.setLayoutData(gd);
	   // Both listeners send edits to updateOKStatus, so the status label follows the current
	   // text.
	   nodeValue_text.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
			    updateOKStatus();
			}
		});
	  
		nodeValue_text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				updateOKStatus();
			}
		});
		
	caseSensitiveButton= toolkit.createButton(
			sectionClient, 
			properties.getSTStrings().getString("NODE_SEARCH_PANEL_CASE_SENSITIVE_CHECKBOX"), 
			SWT.CHECK);
	caseSensitiveButton.setToolTipText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_CASE_SENSITIVE_CHECKBOX_TOOLTIP"));
    gd = new GridData();
    gd.horizontalSpan = 1;
	gd.horizontalAlignment = GridData.BEGINNING;
    caseSensitiveButton.setLayoutData(gd);



	fStatusLabel = new CLabel(sectionClient, SWT.FLAT);
	gd = new GridData();
    gd.horizontalSpan = 3;
	gd.horizontalAlignment = GridData.FILL;
	gd.grabExcessHorizontalSpace = true;
	fStatusLabel.setLayoutData(gd);
	fStatusLabel.setText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_STATUS_LABEL"));

	regularExpressionButton = toolkit.createButton(sectionClient, properties.getSTStrings().getString("NODE_SEARCH_PANEL_REGULAR_EXP_SEARCH_CHECKBOX"), SWT.CHECK);
	regularExpressionButton.setToolTipText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_REGULAR_EXP_SEARCH_CHECKBOX_TOOLTIP"));
    gd = new GridData();
    gd.horizontalSpan = 1;
	gd.horizontalAlignment = GridData.BEGINNING;
	regularExpressionButton.setLayoutData(gd);

	// Checking the box clears the status line and unchecking it shows the containing-text hint;
	// the text is not checked again until it is next edited.
	regularExpressionButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e)
				{
					if(regularExpressionButton.getSelection())
						fStatusLabel.setText(""); //$NON-NLS-1$
					else
						statusMessage(false, properties.getSTStrings().getString("NODE_SEARCH_PANEL_CONTAININGTEXT_HINT")); //$NON-NLS-1$

				}
	});

	// The padding spaces make the button wider than its label.
	search_button = toolkit.createButton(sectionClient, "   " + properties.getSTStrings().getString("NODE_SEARCH_PANEL_FIND_BUTTON") + "   ", SWT.NONE);	    
	search_button.setToolTipText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_FIND_BUTTON_TOOLTIP"));
	gd = new GridData();
	gd.horizontalSpan = 1;
	gd.horizontalAlignment = GridData.BEGINNING;
	search_button.setLayoutData(gd);
	search_button.addSelectionListener(new SelectionListener(){
			
		public void widgetDefaultSelected(SelectionEvent arg0) {}

		public void widgetSelected(SelectionEvent arg0) {
			search();
		}
		
	});
	temp = toolkit.createLabel(sectionClient, "", SWT.NONE);		    		    
	gd = new GridData();
	gd.horizontalSpan = 3;
	temp.setLayoutData(gd);

	section.setClient(sectionClient);
	toolkit.paintBordersFor(sectionClient);
	
	Section result_section = toolkit.createSection(this.form.getBody(), Section.SHORT_TITLE_BAR);
	GridData result_td = new GridData();
	result_td.grabExcessHorizontalSpace = true;
	result_td.horizontalAlignment = GridData.FILL;
	result_td.verticalAlignment = GridData.FILL;
	result_td.grabExcessVerticalSpace = true;
	result_section.setLayoutData(result_td);
	result_section.setText(properties.getSTStrings().getString("NODE_SEARCH_PANEL_SEARCH_RESULT"));				 
	
	Composite resultSectionClient = toolkit.createComposite(result_section);
	GridLayout result_layout = new GridLayout();
	result_layout.numColumns = 1;	  
	result_layout.marginWidth = 1;	   
	resultSectionClient.setLayout(result_layout);

	result_table = new Table(resultSectionClient, SWT.MULTI| 
									SWT.FULL_SELECTION |
									SWT.FLAT);
	// Rows were added in the same order as resultNodeList, so the selection index maps straight to
	// its node; with SWT.MULTI only the single index returned here is passed on.
	result_table.addSelectionListener(new SelectionListener(){
		public void widgetDefaultSelected(SelectionEvent arg0) {}
		public void widgetSelected(SelectionEvent arg0) 
		{
			
			int index = result_table.getSelectionIndex();
			
			// -1 will be returned if no selection is present
			if(index == -1)
			{
				return;
			}
			else
			{
				NodeImpl selectedNode = (NodeImpl)resultNodeList.get(index);
				// need to inform the apg panel, select the node				
				if(selectedNode != null)
					apgPanel.selectNode(selectedNode);
			}
		}		
	});

	GridData table_gd = new GridData();
	table_gd.grabExcessHorizontalSpace = true;
	table_gd.grabExcessVerticalSpace = true;
	table_gd.horizontalAlignment = GridData.FILL;
	table_gd.verticalAlignment = GridData.FILL;
	result_table.setLayoutData(table_gd);
			  		   
	// Column 0 holds an icon and column 1 holds the "type: label" text; search later sets their
	// widths to 16 and 320.
	TableColumn col1 =  new TableColumn(result_table, SWT.NONE);
	col1.setWidth(30);
	col1.setText(" ");

	TableColumn col2 =  new TableColumn(result_table, SWT.NONE);
	col2.setWidth(400);
 	col2.setText("");

	col1.pack();
	col2.pack();
	result_table.pack();

	result_section.setClient(resultSectionClient);
	form.pack();
	
	// Starts in plain-text mode, which matches the unchecked regex box.
	statusMessage(false, properties.getSTStrings().getString("NODE_SEARCH_PANEL_CONTAININGTEXT_HINT"));
	}
	
	/**
	 * Entry 0 is the "any" item, and each later entry i shows the explanation for key
	 * nodeTypes.get(i - 1); the order follows the bundle's key enumeration.
	 */
	private void initUIData()
	{
		if(properties == null) 
			return;
		
		APGResourceBundle bundle = properties.getNodeProperty().getNodeTypeExplanation();
		Enumeration keys = bundle.getKeys();
		
		nodeType_combo.add(properties.getSTStrings().getString("NODE_SEARCH_ANY_ITEM"));
		while(keys != null
				&& keys.hasMoreElements() )
		{
			String key = (String)keys.nextElement();
			nodeType_combo.add(bundle.getString(key));			
			nodeTypes.add(key);
		}
		
		nodeType_combo.select(0);
	}

	public Form getComponent()
	{
	    return form;
	}
		
	public void setFocus()
	{
		nodeValue_text.setFocus();
	}
	
	/**
	 * Releases the form toolkit as well as the view part.
	 */
	public void dispose()
	{
		if(toolkit != null)
			toolkit.dispose();
		super.dispose();
	}
	
	/**
	 * Clears the list and the table together so row indexes still match nodes.
	 */
	public void clearContent()
	{
		resultNodeList.clear();
		result_table.removeAll();
	}
	
	/**
	 * Combo index 0 sends the literal "Any"; index k > 0 sends nodeTypes.get(k - 1). The checkbox
	 * states become the regex and case flags. Old results are removed before new ones are added,
	 * so a null result leaves the table empty.
	 */
	public void search()
	{			
		int index = nodeType_combo.getSelectionIndex();
		if(index == -1)
		return;
		
		String nodeType = "Any"; //$NON-NLS-1$

		if(index > 0)
			nodeType = (String)nodeTypes.get(index - 1);

		String nodeValue = nodeValue_text.getText();
		
		boolean isRegularExpression = false;
		
		if( regularExpressionButton.getSelection())
		    isRegularExpression = true;
		
		boolean isCaseSensitive = false;
		
		if ( caseSensitiveButton.getSelection())
			isCaseSensitive = true;
		
		Hashtable result = apgPanel.search(nodeType, nodeValue, isRegularExpression, isCaseSensitive);
		
		resultNodeList.clear();
		result_table.removeAll();
		
		if(result != null)
		{
			for(int i = 0 ; i < 2 ;i ++)
			{
				TableColumn col = result_table.getColumn(i);
				col.setWidth(i ==0 ? 16 : 320);
			}
						
			// Rows follow the Hashtable's key-set order and are not sorted; each node's type key
			// is turned into its explanation text for display.
			Object[] ens = result.keySet().toArray();
			
			 for(int i = 0; ens!= null && i < ens.length; i++){
				 String key = ens[i] + ""; 
				 	TableItem item =  new TableItem(result_table, SWT.NONE);
					
				 	NodeImpl node = (NodeImpl)result.get(key);				
				 	String type = properties.getNodeProperty().getNodeTypeExplanation().getString(
				 			node.getNodeType());
				 	String display = type + ": " + node.getDisplayedLabel_A();
				 	
				 	item.setText(0," ");//$NON-NLS-1$
				 	item.setImage(0, ImageManager.createImage("header_complete.gif")); //$NON-NLS-1$

					item.setText(1, display);

					resultNodeList.add(node);
			 }		
			 
			 // Lays out the form again after rows are added so the table shows the new content.
			 form.layout();
		}
		
		result_table.update();
	}
	/**
	 * Error messages use the platform error text color; a null foreground restores the label's
	 * default color.
	 */
	private void statusMessage(boolean error, String message)
	{
		fStatusLabel.setText(message);
		if (error)
			fStatusLabel.setForeground(JFaceColors.getErrorText(fStatusLabel.getDisplay()));
		else
			fStatusLabel.setForeground(null);
	}
	
	/**
	 * Called on every edit of the value text; only the validation side effect is used.
	 */
	final void updateOKStatus()
	{
		validateRegex();
	}
	
	/**
	 * Compiles the text only in regex mode. On a syntax error it shows the first line of the
	 * message (for example, "Unclosed group near index 3" from a multi-line message) in the error
	 * color and returns false; otherwise it clears or restores the hint.
	 */
	private boolean validateRegex()
	{
		if (regularExpressionButton.getSelection())
		{
			try
			{
				Pattern.compile(nodeValue_text.getText());
			}
			catch (PatternSyntaxException e)
			{
				String locMessage = e.getLocalizedMessage();
				int i = 0;
				// Stops at the first CR or LF; with neither present, i reaches the full length and
				// the whole message is kept.
				for (i = 0; i < locMessage.length() && "\n\r".indexOf(locMessage.charAt(i)) == -1; i++);
				statusMessage(true, locMessage.substring(0, i));
				return false;
			}
			statusMessage(false, ""); //$NON-NLS-1$
		}
		else
		{
			statusMessage(false, properties.getSTStrings().getString("NODE_SEARCH_PANEL_CONTAININGTEXT_HINT")); //$NON-NLS-1$
		}
		return true;
	}
}// end of class
