/*
 * Builds a title-bar form section that wraps an optional summary page and puts a toolbar with a
 * maximize action in the title area. The constructor creates the client area and the toolbar.
 * After that, setModel hands the adaptor, info, SQL and connection from a UI context to the page,
 * and refresh lets the page update its content. With no page, the section shows only an empty
 * container.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.actions.SectionSizeMaximumAction;
import com.ibm.datatools.dsoe.vph.common.ui.api.IHintCustomizationSummayPage;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.FormLayoutFactory;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class SummarySection extends AbstractPanelSection{
	
	/**
	 * Supplied by the caller and may be null, in which case every page call below is skipped.
	 */
	private IHintCustomizationSummayPage page = null;
	private ToolBarManager toolBarManager = null;
	private SectionSizeMaximumAction maxiumAction = null;
	private HintCustomizationPanel.UIContext context = null;
	
	
	/**
	 * The page is stored before createClient runs because createClient checks it to decide whether
	 * to build the page control.
	 */
	public SummarySection(Composite parent, Form form, FormToolkit toolkit, IHintCustomizationSummayPage page){
		super(parent,form,toolkit, Section.TITLE_BAR);
		this.getSection().clientVerticalSpacing = 6;
		this.getSection().setText(Messages.SUMMARY_SECTION_TITLE);
		this.page = page;
		createClient(this.getSection(), this.getToolkit());
		// Registered so the section follows changes to the dialog font.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, this.getSection());
	}
	
	private void createClient(Section section, FormToolkit toolkit){
		section.clientVerticalSpacing = 0;
		section.descriptionVerticalSpacing = 0;
		section.marginHeight = 0;
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		layout.marginTop = 0;
		layout.marginLeft = 0;
		layout.marginLeft = 0;
		layout.numColumns = 1;
		container.setLayout(layout);
		toolkit.paintBordersFor(container);
		section.setLayout(FormLayoutFactory.createClearGridLayout(false, 1));

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		section.setLayoutData(data);

		// The page control fills the single column in both directions, so it takes all the space
		// the section gives its client.
		if (page != null) {
			Control pageControl = page.createControl(container, toolkit);
			GridData gd = new GridData();
			gd.grabExcessHorizontalSpace = true;
			gd.grabExcessVerticalSpace = true;
			gd.horizontalAlignment = GridData.FILL;
			gd.verticalAlignment = GridData.FILL;
			pageControl.setLayoutData(gd);
		}
		section.setClient(container);
		createSectionToolbar(section, toolkit);
	}

	private void createSectionToolbar(Section section, FormToolkit toolkit) {
		toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(section);
		// Created here and tied to the toolbar's lifetime through the dispose listener below.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		toolbar.addDisposeListener(new DisposeListener() { 
			public void widgetDisposed(DisposeEvent e) { 
				// Cursor need to be explicitly disposed
				if ((handCursor != null) && ! handCursor.isDisposed()) { 
					handCursor.dispose(); 
				} 
			} 
		}); 

		maxiumAction = new SectionSizeMaximumAction(this);
		
		toolBarManager.add(maxiumAction);
		
		toolBarManager.update(true);
		
		// Setting the toolbar as the text client puts the maximize button in the section's title
		// bar, next to the title.
		section.setTextClient(toolbar);
	}
	
	public void setModel(HintCustomizationPanel.UIContext context){
		this.context = context;
		// A null context is stored, but the page is not initialized, so the page keeps whatever
		// state it had.
		if(this.context==null) return;
		if(page!= null){
			page.initializePage(this.context.getAdaptor(), this.context.getVphInfo(), this.context.getSql(), this.context.getConnection());
		}
	}

	/**
	 * Delegates to the page and does nothing when there is no page.
	 */
	public void refresh() {
		if(page != null){
			page.refresh();
		}
		
	}
}
