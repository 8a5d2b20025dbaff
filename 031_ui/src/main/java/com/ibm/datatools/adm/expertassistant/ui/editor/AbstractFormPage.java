package com.ibm.datatools.adm.expertassistant.ui.editor;

import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractMessagesSection;
import com.ibm.datatools.adm.expertassistant.ui.sections.AbstractSection;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Managed form owned by an editor. Subclasses fill the body and supply the property, commands and
 * messages sections, any of which may be null.
 */
public abstract class AbstractFormPage extends ManagedForm {
	private AbstractEditor editor;
	private String title;
	
	/**
	 * Subclasses should add form parts to the body composite.
	 */
	protected abstract void fillBody(Composite body, FormToolkit toolkit);

	/**
	 * Returns the property section associated with this form page
	 */
	public abstract AbstractSection getPropertySection();

	/**
	 * Returns the commands section associated with this form page
	 */
	public abstract AbstractSection getCommandsSection();
	
	/**
	 * Returns the messages section associated with this form page
	 */
	public abstract AbstractMessagesSection getMessagesSection();

	
	/**
	 * Constructor
	 */
	public AbstractFormPage(AbstractEditor editor, Composite parent, String title) {
		super(parent);
		this.editor = editor;
		this.title = title;
	}

    public void dispose()  {
    	super.dispose();
    }

	/**
	 * Returns the editor associated with this form page.
	 */
	
	public AbstractEditor getEditor() {
		return editor;
	}

	/**
	 * This method will create the content of the form page.
	 */
	public void createFormContent() {
		// The order is title, colours, body, then refresh, so that the parts added in fillBody get
		// their first refresh.
		getForm().setText(title);
		FormToolkit toolkit = getToolkit();
		
    	// set the background of the form
		FormColors colors = toolkit.getColors();
		// This must run before TB_BG is read, because it registers that colour.
		colors.initializeSectionToolBarColors();
		// Vertical gradient from the background to the toolbar colour; the single percentage 100
		// reaches the second colour at full height.
		getForm().getForm().setTextBackground(
				new Color[] { colors.getBackground(),
						colors.getColor(IFormColors.TB_BG) }, new int[] { 100 },
				true);
		getForm().getForm().setSeparatorVisible(false);
		
		//fill the body with the form parts
		fillBody(getForm().getBody(), toolkit);

		//refresh the form
		refresh();
	}

	
    /**
     * Updates the provided body composite.
     * 
     * @param body The form body to be updated
     */
    protected void updateBody(Composite body) {
		// A single column with 5-pixel top and bottom margins and 10-pixel side margins. The body
		// fills all available space.
		GridLayout bodyLayout = new GridLayout();
		bodyLayout.marginBottom = 5;
		bodyLayout.marginTop = 5;
		bodyLayout.marginLeft = 10;
		bodyLayout.marginRight = 10;
		bodyLayout.verticalSpacing = 5;
		bodyLayout.horizontalSpacing = 10;
		body.setLayout(bodyLayout);
		body.setLayoutData(new GridData(GridData.FILL_BOTH));
    }

    
	/**
	 * Call refresh() on all parts for this form.
	 */
	public void refresh() {
		// ManagedForm classes control when to call the refresh on a section.  Generally, refresh is called higher up in the organizational
		// structure and then all subsequent children are refreshed.  Children of that level can do what is necessary to refresh 
		// as appropriate.
		IFormPart[] formParts = getParts();
		// Only parts registered through addPart are refreshed.
		for (int i = 0; i < formParts.length; i++) {
			formParts[i].refresh();
		}		
	}

}
