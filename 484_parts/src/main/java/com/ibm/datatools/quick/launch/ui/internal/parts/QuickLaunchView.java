/*
 * Builds an Eclipse Forms panel for the solution returned by
 * QuickLaunchSolutionManager.getViewSolution. The panel has a full-width banner image, then one
 * colored box per group, each holding a header and, for every use case, a linked image beside
 * marked-up link text. update() disposes the previous form and toolkit and rebuilds everything
 * from scratch. createPartControl stores the parent and calls it first, and setFocus calls it
 * again on every focus. When no solution is available, only an empty two-column form is shown.
 */
package com.ibm.datatools.quick.launch.ui.internal.parts;

import com.ibm.datatools.quick.launch.ui.Activator;
import com.ibm.datatools.quick.launch.ui.i18n.IconManager;
import com.ibm.datatools.quick.launch.ui.internal.core.QuickLaunchSolutionManager;
import com.ibm.datatools.quick.launch.ui.internal.core.QuickLaunchSolutionManager.Group;
import com.ibm.datatools.quick.launch.ui.internal.core.QuickLaunchSolutionManager.Solution;
import com.ibm.datatools.quick.launch.ui.internal.core.QuickLaunchSolutionManager.UseCase;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.part.ViewPart;

/*
 * Quick Launch view
 *
 */

@SuppressWarnings("restriction")
public class QuickLaunchView extends ViewPart {

	
	public static String copyright(){
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
		}


	/**
	 * The toolkit and form are replaced on each update, while the solution field is read later by
	 * addGroup during the same rebuild.
	 */
	private FormToolkit m_toolkit;
	private ScrolledForm m_form;
	private Solution m_solution;

	/**
	 * Set by createPartControl, so update must not run before it.
	 */
	private Composite m_parent;

	/**
	 * The constructor.
	 */
	public QuickLaunchView() {
	}



	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	@Override
   	public void createPartControl(Composite parent) {

		m_parent = parent;
		update();
	}
	



	/**
	 * Rebuilds the whole view from the current solution, opening the solutions editor first when a
	 * solution exists.
	 */
	public void update() {
		// Creating widgets on a disposed parent would fail, so the rebuild is skipped once the
		// view is gone.
		if (m_parent.isDisposed())
			return;
			
		// Without these disposals, each call would stack another form inside the parent.
		if (m_form!=null)
			m_form.dispose();
		if (m_toolkit!=null)
			m_toolkit.dispose();

		
		m_solution = QuickLaunchSolutionManager.getViewSolution();
		// With no solution, an empty two-column body is kept so the form and toolkit still exist
		// for setFocus.
		if (m_solution==null){
			
			m_toolkit = new FormToolkit(m_parent.getDisplay());
			m_form = m_toolkit.createScrolledForm(m_parent);
			TableWrapLayout layout = new TableWrapLayout ();
			layout.numColumns = 2;
			m_form.getBody().setLayout(layout);
			m_form.reflow(true);	
			return;
		}
		
		// open editor
		try {
			// A failure to open the editor is only logged, and the view is still built.
			QuickLaunchSolutionManager.showSolutionsEditor(false);
		} catch (PartInitException e) {
			Activator.log(e);
		}
		
		JFaceResources.getColorRegistry().put("0xD8E9F8", new RGB(216, 233, 248)); //$NON-NLS-1$
		
		m_toolkit = new FormToolkit(m_parent.getDisplay());
		m_form = m_toolkit.createScrolledForm(m_parent);
		TableWrapLayout layout = new TableWrapLayout ();
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		m_form.getBody().setLayout(layout);

		Color midblue = JFaceResources.getColorRegistry().get("0xD8E9F8"); //$NON-NLS-1$

		// The banner spans both outer columns, so the groups start on the next row.
		ImageHyperlink banner = new ImageHyperlink(m_form.getBody(), SWT.TOP);
		Image img = IconManager.getImage(m_solution.getImagePath()); 
		banner.setImage(img);
		TableWrapData td = new TableWrapData(128);
		td.colspan = 2;
		banner.setLayoutData(td);
		banner.setBackground(midblue);

		for (Group group : m_solution.getGroups()) {
			addGroup(m_form.getBody(), group);
		}

		// Sizing the new form to the parent's current bounds makes it fill the area right away.
		Rectangle rect = m_parent.getBounds();
		m_form.setSize(rect.width,rect.height);
	}
	
	
	/**
	 * Groups with no use case list are skipped entirely, header included.
	 */
	private void addGroup(Composite parent, Group group) {
		// get group list items
		ArrayList<UseCase> usecases = m_solution.getUseCases(group.getId());
		if (usecases==null) return;
		
		// set group color and spacing
		Composite groupBox = m_toolkit.createComposite(parent);

		TableWrapData td = new TableWrapData(128);
		td.colspan = 1;
		// The group's rowspan lets a tall box occupy several rows of the outer two-column grid
		// beside shorter ones.
		td.rowspan=group.getRowspan();
		
		TableWrapLayout layout = new TableWrapLayout ();
		groupBox.setLayout(layout);
		groupBox.setLayoutData(td);
		// These layout fields are set after setLayout, which works because the layout reads them
		// when it lays out the box.
		layout.verticalSpacing = group.getVerticalSpacing();
		layout.numColumns = 2;
		Color color = group.getColor();
		groupBox.setBackground(color);

		// add header and use cases with group color
		header(group.getLabel(), groupBox, color);
		for (UseCase usecase : usecases) {
			usecase(usecase, groupBox, color);
		}

	}

	


	
	/**
	 * Every focus rebuilds the form, so the view reflects the current solution before focus moves
	 * to the new form.
	 */
	public void setFocus() {
		update();
		m_form.setFocus();
	}
	
	
	/**
	 * The header spans both inner columns and takes the group color so it blends into the box.
	 */
	private void header(String label, Composite learnbox,Color color) {

		Label header = m_toolkit.createLabel(learnbox, label); 
		TableWrapData td = new TableWrapData(128);
		td.colspan = 2;
		header.setLayoutData(td);
		header.setFont(JFaceResources.getHeaderFont());
		header.setBackground(color);

	}

	/**
	 * One listener is shared by the image and the text, so either runs the same action, and a null
	 * action makes both inert.
	 */
	private void usecase(UseCase usecase, Composite groupbox,Color color) {

		Image img = IconManager.getImage(usecase.getImagePath());
		final IAction action = usecase.getAction();
		

		HyperlinkAdapter hyperlinkAction = new HyperlinkAdapter() {

			public void linkActivated(HyperlinkEvent e) {
				if (action!=null){
					action.run();
				}
			}
		};



		ImageHyperlink image1 = new ImageHyperlink(groupbox, SWT.BOTTOM);
		TableWrapData td = new TableWrapData(128);
		td.colspan = 1;
		image1.setLayoutData(td);
		
		// A use case without an image still gets an empty hyperlink cell, which keeps the
		// two-column grid aligned.
		if (img!=null){
			image1.setActiveImage(img);
			image1.setImage(img);
		}
		
		image1.setBackground(color);
		image1.addHyperlinkListener(hyperlinkAction);

		FormText formText = m_toolkit.createFormText(groupbox, true);
		formText.setWhitespaceNormalized(true);
		td = new TableWrapData(128);
		td.colspan = 1;
		formText.setLayoutData(td);
		formText.setColor("header", m_toolkit.getColors().getColor( //$NON-NLS-1$
				IFormColors.TITLE));
		Font bold = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
		formText.setFont(bold);
		
		// The "code" font registered here is the one the description span in createMarkup refers
		// to.
		formText.setFont("code", JFaceResources.getDefaultFont()); //$NON-NLS-1$
		
		formText.setBackground(color);

		String text = createMarkup(usecase);
		// Tags are parsed but URLs are not expanded, so the label and description are read as
		// markup.
		formText.setText(text, true, false);

		formText.addHyperlinkListener(hyperlinkAction);		
		
		
	}

	/**
	 * For a label "Connect" with a blank description, this yields <form color="launch"><li
	 * style="text" value="" indent="25"><a href="link" nowrap="false">Connect</a></li></form>.
	 */
	private String createMarkup(UseCase usecase) {
		StringBuffer buf = new StringBuffer();
		buf.append("<form color=\"launch\">"); //$NON-NLS-1$
		buf.append("<li style=\"text\" value=\"\" indent=\"25\">"); //$NON-NLS-1$
			buf.append("<a href=\"link\" nowrap=\"false\">"); //$NON-NLS-1$
			buf.append(usecase.getLabel()).append("</a>"); //$NON-NLS-1$
		buf.append("</li>"); //$NON-NLS-1$

		String description = usecase.getDescription();
		// Null or whitespace-only descriptions add no second item.
		if (description != null && description.trim().length() > 0) {
			buf.append("<li style=\"text\" value=\"\" indent=\"25\" vspace=\"80\">").append(
					"<span font=\"code\" color=\"launch\">").append(usecase.getDescription()).append("</span>").append("</li>"); //$NON-NLS-1$  //$NON-NLS-2$	
		}

		buf.append("</form>"); //$NON-NLS-1$

		return buf.toString();
	}
	

}
