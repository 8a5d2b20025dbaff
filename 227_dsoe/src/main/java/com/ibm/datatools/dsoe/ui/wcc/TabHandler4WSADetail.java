/*
 * Builds a scrollable tab with two collapsible sections. The upper section holds a styled-text
 * detail report that WSAReportGenerator produces from the statistics tab handler's analysis info,
 * and the lower one holds a read-only text with a conflict report. createPartControl builds the
 * widgets, registers this object as expansion listener, and then calls update and refresh. update
 * optionally filters the detail report by a pattern and object type. refresh recomputes grid data
 * and the content size whenever a section expands or collapses. The detail widget is created by
 * TabHandler4DetailUtil and handed back through setStyleText4Parent, so update relies on
 * createExplainFrame having run first.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.sa.zos.ReportType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.TabHandler4DetailUtil;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSAReportGenerator;

import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.Twistie;

/**
 * The class to handle Detail sub tab
 *
 */
public class TabHandler4WSADetail extends WorkloadViewTabHandler implements
		IExpansionListener {
	private static final String CLASSNAME = TabHandler4WSADetail.class
			.getName();
	/**
	 * Static sizes are scaled once, at class load, by the first value of
	 * GUIUtil.getSystemResolution() divided by 1024; at a value of 1920, rate is 1.875 and
	 * TEXTAREALENGTH becomes 375.
	 */
	private static float rate = GUIUtil.getSystemResolution()[0] / 1024F;
	private static int TEXTAREALENGTH = (int) (200F * rate);
	private static final int VERTICALSPACING = 10;
	/**
	 * Both panel widths are 780 scaled by rate and act as the minimum content width in refresh;
	 * VERTIALDIRTA is added to the content height, HORIZONDIRAT is subtracted from the width when
	 * the vertical bar shows.
	 */
	private int PANELSIZE_WITHVBAR = (int) (780F * rate);
	private int VERTIALDIRTA = (int) (4F * rate);
	private int HORIZONDIRAT = (int) (18F * rate);
	private final int PANELSIZE = (int) (780F * rate);
	private ScrolledComposite scrolledParent;
	private Composite top;

	private Section detailSection;
	private Composite detailFrame;

	private Section conflictSection;
	private Composite conflictFrame;
	
	private StyledText detail;
	private Text conflict;

	/**
	 * Copied from the statistics tab handler on each update and cleared by dispose.
	 */
	WLStatisticsAnalysisInfo wsaInfo; // current model

	/**
	 * Create part control for the Detail tab.
	 * 
	 * @param parent
	 * @param parentpart
	 * @param model
	 */
	@Override
	public Composite createPartControl(Composite parent,
			WCCEditor parentpart, ProjectModelWCC model) {
		// Both fields must be set before update runs, because update reads the parent view's model
		// and statistics handler.
		parentTabView = parentpart;
		this.projectModel = model;

		// top is the scrolled content; refresh sizes it by hand, so the scroll bars follow that
		// size.
		scrolledParent = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		top = new Composite(scrolledParent, SWT.NONE);
		scrolledParent.setContent(top);
		top.setLayout(new GridLayout());
		// 1. Create detail section
		detailSection = new Section(top, ExpandableComposite.TITLE_BAR
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TWISTIE); 
		detailFrame = new Composite(detailSection, SWT.NONE);
		createExplainFrame(detailFrame);
		createSection(detailSection, OSCUIMessages.SADETAILTAB_EXPLAIN,
				detailFrame);
		// Dummy label for separate design
		GUIUtil.createSpacer(top);

		// 2. Create conflict section
		conflictSection = new Section(top, ExpandableComposite.TITLE_BAR
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TWISTIE); 
		conflictFrame = new Composite(conflictSection, SWT.NONE);
		GridData data = new GridData(GridData.FILL_BOTH);
		conflictSection.setLayoutData(data);
		data = new GridData(GridData.FILL_BOTH);
		// The frame fills its section so the conflict text can stretch with it.
		conflictFrame.setLayoutData(data);
		createConflictFrame(conflictFrame);
		createSection(conflictSection, OSCUIMessages.SADETAILTAB_CONFLICT,
				conflictFrame);

		// Listeners are added only after both sections exist, since refresh dereferences both of
		// them.
		addListener();

		// update needs the detail and conflict widgets already created; with no analysis info it
		// fills both with the placeholder messages.
		update();

		refresh();
		
		// Binds the help context id to the scrolled composite returned to the editor.
		parentTabView.getSite().getWorkbenchWindow().getWorkbench()
		.getHelpSystem().setHelp(scrolledParent,
				"com.ibm.datatools.dsoe.ui.wsa_detail");

		return scrolledParent;
	}

	/**
	 * Add listener for all expand sections
	 */
	private void addListener() {
		detailSection.addExpansionListener(this);
		conflictSection.addExpansionListener(this);
	}

	/**
	 * Create EXPLAIN subtab.
	 * 
	 * @param parent
	 */
	private void createExplainFrame(Composite parent) {

		// The anonymous subclass routes the filter callbacks of the shared detail section back
		// into this handler. The cast requires the node type passed in to be an ObjectType. The
		// sash form it offers is ignored.
		TabHandler4DetailUtil util = new TabHandler4DetailUtil() {
			@Override
			protected void update() {
				TabHandler4WSADetail.this.update();
			}

			@Override
			protected void update(Pattern pattern, Object nodeType) {
				TabHandler4WSADetail.this.update(pattern, (ObjectType) nodeType);
			}

			@Override
			protected void setSashForm4Parent(SashForm sashForm) {
			}

			@Override
			protected void setStyleText4Parent(StyledText detail) {
				// This is the only place the detail field is assigned, so it stays null until
				// createDetailSection has run.
				TabHandler4WSADetail.this.detail = detail;
			}
		};

		parent.setLayout(new GridLayout());
		util.createDetailSection(parent);
	}

	/**
	 * Create Conflict subtab.
	 * 
	 * @param parent
	 */
	private void createConflictFrame(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		GridData data = new GridData(GridData.FILL_BOTH);
		conflict = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY
				| SWT.V_SCROLL | SWT.BORDER);
		data = new GridData(GridData.FILL_BOTH);
		// Base height of the conflict area; refresh doubles it when only the conflict section is
		// expanded.
		data.heightHint = TEXTAREALENGTH;
		conflict.setLayoutData(data);
		conflict.setBackground(ImageEntry.getWhiteBackground());

	}

	/**
	 * Create generic section layout
	 * 
	 * @param section
	 * @param text
	 * @param client
	 */
	private void createSection(Section section, String text, Composite client) {
		section.setText(text);

		// Add accessible listener
		Control[] controls = section.getChildren();
		if (controls != null) {
			// Walks the children from the last one backwards and gives only the first Twistie
			// found an accessible name equal to the section title.
			for (int i = controls.length; i-- > 0;) {
				if (controls[i] instanceof Twistie) {
					GUIUtil.addAccessibleListener(controls[i], text); 
					break;
				}
			}
		}

		// The section grabs space in both directions; refresh later toggles
		// grabExcessVerticalSpace per expansion state.
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		section.setLayoutData(data);

		section.setClient(client);

		// Every section created here starts expanded.
		section.setExpanded(true);
		section.setToggleColor(ImageEntry.COLOR_LIST_SELECTION);
		section.setTitleBarBorderColor(ImageEntry.COLOR_GRAY);

		// The separator image is stretched to the resolution width and 20 pixels high as a new
		// Image, which the label's dispose listener releases.
		Image line = ImageEntry.createImage("Line.gif");
		line = new Image(Display.getCurrent(), line.getImageData().scaledTo(
				GUIUtil.getSystemResolution()[0], 20));

		data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		Label lineLabel = new Label(section, SWT.LEFT);
		lineLabel.setImage(line);
		final Image scaledLine = line;
		lineLabel.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				scaledLine.dispose();
			}
		});
		lineLabel.setLayoutData(data);

		section.setSeparatorControl(lineLabel);
	}

	/**
	 * Update this tab view, fetch data from model.
	 */
	@Override
	public void update() {
		// Focus moves to the scrolled composite, then the report is rebuilt without a filter.
		scrolledParent.setFocus();
		this.update(null, null);
	}

	public void update(Pattern pattern, ObjectType nodeType) {

		// Default to all objects when no filter is given
		if (pattern == null || nodeType == null) {
			pattern = PatternConstructor.createPattern("%", false, false);
			nodeType = ObjectType.ANY;
		}

		// Falls back to the parent view's model; if that is also null the method returns without
		// touching the texts, refreshing or tracing.
		if (projectModel == null)
			projectModel = parentTabView.pModel;

		if (projectModel == null) {
			return;
		}
		// Reads whatever analysis info the statistics tab handler currently holds, so this tab
		// mirrors that handler.
		this.wsaInfo = parentTabView.statisticsTabHandler.wsaInfo;
		if (wsaInfo != null) {

			// Get result from SA
			String cresult = WSAReportGenerator.generateReport(wsaInfo,
					ReportType.DETAIL, nodeType, pattern);
			// A null or empty report is replaced by the SADETAILTAB_NONE message.
			if (cresult != null && !cresult.equals("")) {
				detail.setText(cresult);
			} else {
				detail.setText(OSCUIMessages.SADETAILTAB_NONE);
			}

			// The conflict report comes from wsaInfo.getConflicts() and ignores the pattern and
			// node type filter.
			String eresult = WSAReportGenerator.generateConflistReport(wsaInfo.getConflicts());
			if (eresult != null && !eresult.equals("")) {
				conflict.setText(eresult);
			} else {
				conflict.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT_WORKLOAD);
			}

		} else {

			// Without analysis info both areas show their placeholder messages.
			conflict.setText(OSCUIMessages.SADETAILTAB_NOCONFLICT_WORKLOAD);
		
			detail.setText(OSCUIMessages.SADETAILTAB_NONE);
		}

		// Refresh
		refresh();

		// exit trace
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleExit(CLASSNAME, "update");
	}

	@Override
	public void dispose() {
		// Only drops model references; the widgets are left to their parents.
		projectModel = null;
		wsaInfo = null;
	}

	public void dispose(boolean toDispose) {
		// Passing true also detaches the parent editor before the common cleanup.
		if (toDispose) {
			parentTabView = null;
		}
		this.dispose();
	}

	/**
	 * Update layout
	 */
	@Override
	public void refresh() {
		// Does nothing until both sections exist.
		if (detailSection != null && conflictSection != null) {

			// Calculate the vertical alignment
			((GridData) conflictSection.getLayoutData()).grabExcessVerticalSpace = conflictSection
					.isExpanded()
					&& !detailSection.isExpanded();
			if (conflictSection.isExpanded() && !detailSection.isExpanded()) {
				((GridData) conflictSection.getLayoutData()).verticalAlignment = GridData.FILL;
				((GridData) conflict.getLayoutData()).heightHint = TEXTAREALENGTH * 2;
			} else {
				((GridData) conflictSection.getLayoutData()).verticalAlignment = GridData.END;
				((GridData) conflict.getLayoutData()).heightHint = TEXTAREALENGTH;
			}
			((GridData) detailSection.getLayoutData()).grabExcessVerticalSpace = detailSection
					.isExpanded();

			// Reset the content size
			if (top != null) {
				// If the viewport is narrower than PANELSIZE, top keeps that fixed width so a
				// horizontal bar appears; otherwise it takes the viewport width, less HORIZONDIRAT
				// when the vertical bar shows. At rate 1, a 1000-pixel viewport with a bar gives
				// 982. Height is the preferred height plus VERTIALDIRTA.
				int x = scrolledParent.getSize().x;
				if (x < PANELSIZE) {
					top.setSize(PANELSIZE, top.computeSize(SWT.DEFAULT, SWT.DEFAULT).y
							+ VERTIALDIRTA);
					if (scrolledParent.getVerticalBar().getVisible()) {
						top.setSize(
								PANELSIZE_WITHVBAR,
								top.computeSize(SWT.DEFAULT, SWT.DEFAULT).y + VERTIALDIRTA);
					}
				} else {
					top.setSize(x, top.computeSize(SWT.DEFAULT, SWT.DEFAULT).y
							 + VERTIALDIRTA);
					if (scrolledParent.getVerticalBar().getVisible()) {
						top.setSize(
								x - HORIZONDIRAT,
								
								top.computeSize(SWT.DEFAULT, SWT.DEFAULT).y +VERTIALDIRTA);
					}
				}
			}
			top.layout();
		}
	}

	/**
	 * Layout is recomputed both before and after a section toggles.
	 */
	public void expansionStateChanging(ExpansionEvent e) {
		refresh();
	}

	public void expansionStateChanged(ExpansionEvent e) {
		refresh();
	}
}
