package com.ibm.datatools.adm.ui.internal.editor;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This is the reference implementation of a form page.
 * It uses the editor input to generate visual components
 * and populates the managed form accordingly.
 *
 */
public abstract class AbstractFormPage extends ManagedForm {

	private AbstractEditor editor;
	private String title;
	
	/**
	 * Form page owned by one editor; the editor creates it and later disposes it.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$
	}

	/**
	 * Fill the form body with the page's sections.
	 * @param body
	 * @param toolkit
	 * @param input
	 */
	protected abstract void fillBody(Composite body, FormToolkit toolkit, IEditorInput input);
	
	
	/**
	 * Get the Properties Super section of the Properties 
	 * viewer.
	 * @return
	 */
	
	public abstract AbstractFormSection getPropertySection () ;
	
	/**
	 * This is the super section that contains
	 * the DDL and Messages sub-sections in the DDL detail columns.
	 * @return
	 */	
	public abstract AbstractFormSection getDDLSection();
	
	/**
	 * Return the Messages section for the Messages detail column.
	 * @return
	 */
	public abstract AbstractFormSection getMessagesSection ();

	/**
	 * Constructor for AbstractFormPage
	 * 
	 * @param editor
	 *            - The parent editor.
	 * @param parent
	 *            - The parent composite
	 * @param title
	 *            - The form title
	 */
	public AbstractFormPage(AbstractEditor editor, Composite parent, String title) {
		super(parent);
		this.editor = editor;
		this.title = title;
	}
	
	/**
	 * Generic method to dispose all appropriate
	 * sections.
	 */
	public void dispose() {
		// The base dispose runs first, then each part is disposed from the parts list the form
		// still returns.
		super.dispose();

		IFormPart[] parts = getParts();		
		for (IFormPart formPart : parts) {
			formPart.dispose();
		}	
	}
	
	/**
	 * Get the parent task assistant.
	 *
	 * @return
	 */
	public AbstractEditor getTaskAssistant() {
		return editor;
	}
	
	/**
	 * This method fills in the content into the Form.
	 */
	public void createFormContent(IEditorInput input) {
		// Ordering: title and colours first, then the subclass body, then a refresh so every part
		// shows its initial state.
		getForm().setText(title);


		final FormToolkit toolkit = getToolkit();
		FormColors colors = toolkit.getColors();
		
		getForm().getForm().setSeparatorColor(colors.getColor(IFormColors.TB_BG));
		// The section toolbar colours must be registered before TB_BG is read for the gradient.
		colors.initializeSectionToolBarColors();

		Color gbg = colors.getColor(IFormColors.TB_BG);
		Color bg = colors.getBackground();
		// This draws a two-stop gradient from the background to the toolbar colour, with the
		// change at 100 percent, and paints it vertically.
		getForm().getForm().setTextBackground(new Color[] { bg, gbg }, new int[] {100}, true);
		getForm().getForm().setSeparatorVisible(false);
		
		fillBody(getForm().getBody(), toolkit, input);
	
		refresh();
	}
	
	/**
	 * Update the body arrangement of the form.
	 * 
	 * @param body input body
	 */
	protected void updateBody(final Composite body) {
		GridLayout layout = new GridLayout();
		layout.marginBottom = 5;
		layout.marginTop = 5;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		body.setLayout(layout);
		
		// FILL_BOTH lets the body grow with the editor in both directions.
		body.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	/**
	 * Refreshes all sections in the Form.
	 */
	public void refresh() {
		// Each part is refreshed in the order it was added to the form.
		for (IFormPart formPart : getParts()) {
			formPart.refresh();
		}
	}
}
