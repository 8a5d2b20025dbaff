/*
 * Builds a section without a title bar that holds a single image hyperlink. Activating the link
 * saves the page and then has the form editor recompute its dirty state. The constructor calls
 * createClient right after super, using the page's form toolkit.
 */
package com.ibm.datatools.routines.editors.forms;

import com.ibm.datatools.routines.RoutinesMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;

public class DefinitionSection extends AbstractSectionPart {

	public DefinitionSection(AbstractFormPage page, Composite parent) {
		
		super(page, parent, SWT.NULL, false);
		createClient(getSection(), page.getManagedForm().getToolkit());
	}
			
	protected void createClient(Section section, FormToolkit toolkit) {
		
		Composite control = toolkit.createComposite(section);
		GridLayout layout= new GridLayout();
		// No margin when the toolkit draws its own borders, otherwise 2 pixels.
		layout.marginWidth = toolkit.getBorderStyle() != SWT.NULL ? 0 : 2; 
		control.setLayout(layout);
		control.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		ImageHyperlink regenerate = toolkit.createImageHyperlink(control, SWT.NULL);
		regenerate.setText(RoutinesMessages.EDITOR_OVERVIEW_SYNCHRONIZE);
		regenerate.setToolTipText(RoutinesMessages.EDITOR_OVERVIEW_SYNCHRONIZE);
		
        Image image = ResourceLoader.getResourceLoader().queryImageFromRegistry("loading3.gif");
        regenerate.setImage(image);
        
		// The save comes first so that updateDirtyStatus sees the saved state. The cast assumes
		// the page's editor is a RoutineFormEditor.
		regenerate.addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				// Save and mark editor clean 
				getPage().doSave(null);
				( (RoutineFormEditor) getPage().getEditor() ).updateDirtyStatus();
			}
		});
		GridData regenerateData = new GridData(3);
		regenerate.setLayoutData(regenerateData);
		// Lets the toolkit draw flat borders around suitable children before the composite becomes
		// the section client.
		toolkit.paintBordersFor(control);
		section.setClient(control);
		section.setText(RoutinesMessages.EDITOR_SYNCHRONIZE_TITLE);
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	}
}
