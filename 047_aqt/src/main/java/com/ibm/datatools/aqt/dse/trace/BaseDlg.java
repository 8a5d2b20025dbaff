/*
 * A resizable JFace dialog base class that wraps the standard dialog area in a margin-free
 * composite and places a full-width horizontal separator beneath it, with a small main method that
 * opens the bare dialog for manual viewing.
 */
package com.ibm.datatools.aqt.dse.trace;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class BaseDlg extends Dialog
{
	private static final String COPYRIGHT = "*************************************************************\n" +
	"Licensed Materials - Property of Example Vendor\n" +
	"5697-DA7\n" +
	"(C) Copyright Example Vendor 2010, 2017.\n" +
	"US Government Users Restricted Rights -\n" +
	"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
	"Contract with Example Vendor\n" +
	"*************************************************************";	
	
	public BaseDlg(Shell parentShell)
	{
		super(parentShell);
	}
	
	public BaseDlg(IShellProvider parentShell)
	{
		super(parentShell);
	}
	
	/**
	 * Order matters: comp is created on parent before the separator, so in parent's grid layout
	 * the content fills the available space and the separator sits as a thin row under it, above
	 * the button bar. The default dialog area is then built inside comp rather than directly in
	 * parent.
	 */
	protected Control createDialogArea(Composite parent) 
	{
		Composite comp = new Composite( parent, SWT.NONE );
		GridLayout dlgLayout = new GridLayout();
		dlgLayout.marginWidth = 0;
		dlgLayout.marginHeight = 0;
		comp.setLayout(dlgLayout);
		GridData dlgLayoutData = new GridData(GridData.FILL_BOTH);
		dlgLayoutData.grabExcessHorizontalSpace = true;
		dlgLayoutData.grabExcessVerticalSpace = true;
		comp.setLayoutData(dlgLayoutData);
		// The separator only grabs horizontal space (grabExcessVerticalSpace is false), so
		// resizing the dialog stretches the content area, not the separator.
		Label sep = new Label( parent, SWT.SEPARATOR | SWT.HORIZONTAL );
		GridData gd = new GridData( SWT.FILL, SWT.DEFAULT, true, false );
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		sep.setLayoutData(gd);
		return super.createDialogArea(comp);
	}

	protected boolean isResizable() {
		return true;
	}

	/**
	 * The Dialog constructor turns on blocking, so open() returns only after the dialog is closed;
	 * the shell and display are disposed afterwards.
	 */
	public static void main(String[] args) 
	{
		Display d = Display.getDefault();
		Shell s = new Shell(d);
		BaseDlg b = new BaseDlg(s);
		b.open();
		s.dispose();
		d.dispose();
	}

}
