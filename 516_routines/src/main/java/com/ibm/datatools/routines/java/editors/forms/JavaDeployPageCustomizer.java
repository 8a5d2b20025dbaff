/*
 * Supplies the Java-specific parts of the deploy page. It builds the files section and a
 * two-column area that holds the Java entry-point section. The sections it creates are added to
 * the page's managed form, so the form's dirty, save and refresh cycle reaches them. The right
 * column is returned empty for the deploy page to fill.
 */
package com.ibm.datatools.routines.java.editors.forms;

import com.ibm.datatools.routines.editors.forms.DeployPage;
import com.ibm.datatools.routines.editors.forms.IDeployPageCustomizer;
import com.ibm.datatools.routines.editors.forms.IFilesSection;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 *  Implementation of IDeployPageCustomizer interface using Java SPEditor
 */
public class JavaDeployPageCustomizer implements IDeployPageCustomizer {

	/* (non-Javadoc)	
	 * @see com.ibm.datatools.routines.editors.forms.IDeployPageCustomizer#createFileSection(com.ibm.datatools.routines.editors.forms.DeployPage, org.eclipse.swt.widgets.Composite, org.eclipse.ui.forms.widgets.FormToolkit)
	 */
	public IFilesSection createFileSection(DeployPage page, Composite body,
			FormToolkit toolkit) {
		// The string is the help context id that FilesSection registers on its controls.
		FilesSection fSection = new FilesSection(page, body,
				"com.ibm.datatools.routines.speditor_files"); //$NON-NLS-1$
		// Without this registration the managed form would not include the section in its dirty
		// checks, commits or refreshes.
		page.getManagedForm().addPart(fSection);
		return fSection;
	}

	/* (non-Javadoc)	
	 * @see com.ibm.datatools.routines.editors.forms.IDeployPageCustomizer#populateLanguageComposite(com.ibm.datatools.routines.editors.forms.DeployPage, org.eclipse.swt.widgets.Composite, org.eclipse.ui.forms.widgets.FormToolkit)
	 */
	public Composite populateLanguageComposite(DeployPage page, Composite body,
			FormToolkit toolkit) {
		Composite parent = getSplitComposite(body, toolkit) ;
		Composite leftComposite = getSubComposite(parent,toolkit);
		Composite rightComposite = getSubComposite(parent,toolkit);
		// Separators are placed above and below the Java section in the left column.
		page.addSeparator(leftComposite, toolkit, true);
		page.getManagedForm().addPart( new JavaSection(page, leftComposite) );
		page.addSeparator(leftComposite, toolkit, true);
		
		// The right half is handed back to the caller for further content.
		return rightComposite;
	}
	
	/**
	 * Create a 2 part equal size composite
	 * @param body
	 * @param toolkit
	 * @return Composite
	 */
	private Composite getSplitComposite(Composite body, FormToolkit toolkit){
		Composite parent = toolkit.createComposite(body, SWT.NONE);
		parent.setBackground(body.getBackground());
		// Two columns of equal width, so both halves get the same share of the row.
		GridLayout layout = new GridLayout(2, true);
		parent.setLayout(layout);
		parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return parent;

	}
	
	/**
	 * Creates a sub composite
	 * @param body
	 * @param toolkit
	 * @return Composite
	 */
	private Composite getSubComposite(Composite body, FormToolkit toolkit){
		Composite lComposite = toolkit.createComposite(body, SWT.NONE);
		lComposite.setBackground(body.getBackground());
		GridLayout lLayout = new GridLayout();
		lComposite.setLayout(lLayout);
		// Each half fills and grabs space in both directions, so the halves stretch with the page.
		lComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL));
		return lComposite;
	}
}
