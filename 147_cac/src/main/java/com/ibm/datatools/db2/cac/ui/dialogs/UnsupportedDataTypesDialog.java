/*
 * Shows the entries of a vector handed in by the caller in a three-column table.
 * SegmentContentProvider supplies the rows from that vector, and UnsupportedDataTypesLabelProvider
 * renders each one. The dialog only displays data, keeps the default buttons of the JFace Dialog
 * and exposes no result.
 */
package com.ibm.datatools.db2.cac.ui.dialogs;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.datatools.db2.cac.ui.providers.UnsupportedDataTypesLabelProvider;

import java.util.Vector;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class UnsupportedDataTypesDialog extends Dialog 
{
	/**
	 * Headings for the three columns, indexed 0 to 2 in the order the columns are created.
	 */
	private final String[] STD_HEADINGS =	{
													Messages.UnsupportedDataTypesDialog_0, 
													Messages.UnsupportedDataTypesDialog_1, 
													Messages.UnsupportedDataTypesDialog_2
												}; 
	private Vector vColumns = null;

	public UnsupportedDataTypesDialog(Shell parentShell, Vector v) 
	{
		super(parentShell);
		setShellStyle(SWT.RESIZE | SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		this.vColumns = v;
	} // UnsupportedDataTypesDialog
   
	protected Control createDialogArea(Composite parent) 
	{
		getShell().setText(Messages.UnsupportedDataTypesDialog_3); 
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
	
		Table table = new Table(container, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setLinesVisible(true);
   		table.setHeaderVisible(true);
		table.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The height hint asks for only 45 pixels, but FILL_BOTH lets the table grow as the
		// resizable dialog is enlarged.
		gd.heightHint = 45;
		table.setLayoutData(gd);
    	       
		TableColumn tc0 = new TableColumn(table, SWT.NONE);
		tc0.setText(STD_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		tc0.setResizable(true); 
		tc0.setWidth(100);
   	
		TableColumn tc1 = new TableColumn(table, SWT.NONE);
		tc1.setText(STD_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		tc1.setResizable(true); 
		tc1.setWidth(100);
   	
		TableColumn tc2 = new TableColumn(table, SWT.NONE);
		tc2.setText(STD_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		tc2.setResizable(true); 
		tc2.setWidth(100);
   	
		TableViewer tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new SegmentContentProvider());
		tableViewer.setLabelProvider(new UnsupportedDataTypesLabelProvider());
   	
		// Hash lookup lets the viewer map elements to items through a hash table, which relies on
		// the entries' equals and hashCode.
		tableViewer.setUseHashlookup(true);
   	
    	// Setting the input last, after both providers are installed, populates the rows in a
    	// single pass.
    	tableViewer.setInput(vColumns);
      
    	return container;
	} // createDialogArea

} // UnsupportedDataTypesDialog
