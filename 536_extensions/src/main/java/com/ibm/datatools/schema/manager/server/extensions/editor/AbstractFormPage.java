/*
 * Builds a managed Eclipse Forms page. createFormContent sets the title and a gradient title
 * background from the toolkit's colors, hides the separator, has the subclass fill the body, then
 * refreshes every registered form part. Subclasses supply the body and the property, related and
 * DDL sections, and can use updateBody to give the body a shared grid layout. dispose and refresh
 * both loop over the parts returned by getParts.
 */
package com.ibm.datatools.schema.manager.server.extensions.editor;

import com.ibm.datatools.schema.manager.server.extensions.admin.ui.DDLSection;
import com.ibm.datatools.schema.manager.server.extensions.admin.ui.PropertySection;
import com.ibm.datatools.schema.manager.server.extensions.admin.ui.RelatedSection;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Provides the default Form UI pattern, and also provides Properties,
 * References and DDL sections, to be used in the pages.
 */
public abstract class AbstractFormPage extends ManagedForm {

	private AbstractEditor editor;
	private String title;
	
	protected abstract void fillBody(Composite body, FormToolkit toolkit);
	public abstract PropertySection getPropertySection();
	public abstract RelatedSection getRelatedSection();
	public abstract DDLSection getDDLSection();
	

	public AbstractFormPage(AbstractEditor editor, Composite parent, String title) {
		super(parent);
		this.editor = editor;
		this.title = title;
	}
	
	/**
	 * Disposes the form first, then calls dispose on each part that getParts still returns.
	 */
	public void dispose() {
		super.dispose();
		IFormPart[] parts = getParts();
		for (int i=0; i<parts.length; i++) {
			parts[i].dispose();
		}
	}

	public AbstractEditor getEditor() {
		return editor;
	}

	public void createFormContent() {
		getForm().setText(title);
		FormToolkit toolkit = getToolkit();
		FormColors colors = toolkit.getColors();
		getForm().getForm().setSeparatorColor(colors.getColor("org.eclipse.ui.forms.TB_BG")); //$NON-NLS-1$
		colors.initializeSectionToolBarColors();
		Color gbg = colors.getColor("org.eclipse.ui.forms.TB_BG"); //$NON-NLS-1$
		Color bg = colors.getBackground();
		// The gradient runs from the plain background to the toolbar color across the full 100
		// percent, and true makes it vertical.
		getForm().getForm().setTextBackground(new Color[] { bg, gbg }, new int[] {100}, true);
		getForm().getForm().setSeparatorVisible(false);
		// This runs after the section toolbar colors are initialized, and before refresh, so
		// refresh also reaches parts added while filling the body.
		fillBody(getForm().getBody(), toolkit);
		refresh();
	}

	/**
	 * Gives the body 5-pixel vertical and 10-pixel horizontal margins and spacing, and makes it
	 * fill both directions of its parent's grid.
	 */
	protected void updateBody(Composite body) {
		GridLayout layout = new GridLayout();
		layout.marginBottom = 5; 
		layout.marginTop = 5;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		layout.verticalSpacing = 5;
		layout.horizontalSpacing = 10;
		body.setLayout(layout);
		body.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	public void refresh() {
		IFormPart[] parts = getParts();
		for (int i=0; i<parts.length; i++) {
			parts[i].refresh();
		}	
	}
}
