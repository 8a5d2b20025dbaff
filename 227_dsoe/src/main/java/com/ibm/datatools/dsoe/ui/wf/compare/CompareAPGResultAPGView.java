/*
 * Builds a compare page with a tree of plan differences on top and two access plan graph panels
 * side by side below it. createControl must run first, because initialize and show fill the
 * sections and panels it creates. initialize takes two versions from the session and looks up each
 * one's graph XML through getXML. It opens whichever graphs exist and compares them only when both
 * are present. show does the same for two skeletons. compare parses both XML strings and hands the
 * resulting levels to the tree, whose providers walk DiagramLevel, then NodesLevel, then their
 * children.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.apg.compare.APGCompareProcessor;
import com.ibm.datatools.dsoe.ui.apg.compare.DiagramLevel;
import com.ibm.datatools.dsoe.ui.apg.compare.Different;
import com.ibm.datatools.dsoe.ui.apg.compare.NodesLevel;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphModelParser;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The graph tab of the compare result page (CompareAPGResultView): the access plan graphs of the
 * two versions the compare event put in the session, side by side, under the tree of their
 * differences per query block (APGCompareProcessor, as the compare editor lists them). The LUW plan
 * hint's comparison dialog shows two plans given as skeletons in it the same way.
 */
public class CompareAPGResultAPGView extends AbstractTuningFunctionView {
	private static final String CLASS_NAME = CompareAPGResultAPGView.class.getName();

	/**
	 * One toolkit serves createSection and createGraph, so every themed composite and section
	 * comes from it; destroy disposes it.
	 */
	private FormToolkit toolkit;
	private Composite container;
	private TreeViewer viewer;
	private Section leftSection;
	private Section rightSection;
	private AccessPlanGraphMainUIPanel leftPanel;
	private AccessPlanGraphMainUIPanel rightPanel;

	public Control createControl(Composite parent, int style) {
		container = new Composite(parent, SWT.FLAT);
		container.setLayout(new FillLayout());
		toolkit = new FormToolkit(container.getDisplay());

		// The vertical sash gets two children in order: the tree's composite, then the horizontal
		// sash. The weights 35 and 65 therefore give the tree about a third of the height.
		SashForm vSash = new SashForm(container, SWT.VERTICAL);
		toolkit.adapt(vSash, true, true);

		Section section = createSection(vSash, OSCUIMessages.APG_COMPARE_SECTION_TEXT);
		viewer = new TreeViewer(section, SWT.SINGLE);
		viewer.setContentProvider(new DifferentContentProvider());
		viewer.setLabelProvider(new DifferentLabelProvider());
		// The tree's own control becomes the section's client, so the section lays out and
		// collapses the tree.
		section.setClient(viewer.getTree());

		SashForm hSash = new SashForm(vSash, SWT.HORIZONTAL);
		toolkit.adapt(hSash, true, true);
		leftSection = createSection(hSash, OSCUIMessages.COMPARE_APG_LEFT_TREE);
		leftPanel = createGraph(leftSection);
		rightSection = createSection(hSash, OSCUIMessages.COMPARE_APG_RIGHT_TREE);
		rightPanel = createGraph(rightSection);
		// Each createSection call adds one bordered composite to the sash, so the two weights
		// match its two children and split the width evenly.
		hSash.setWeights(new int[] { 1, 1 });
		vSash.setWeights(new int[] { 35, 65 });
		return container;
	}

	private Section createSection(Composite parent, String text) {
		// The bordered composite is the child the sash sizes; the section fills it through the
		// grabbing GridData.
		Composite composite = toolkit.createComposite(parent, SWT.BORDER);
		composite.setLayout(new GridLayout());
		Section section = toolkit.createSection(composite, Section.TITLE_BAR);
		section.setText(text);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return section;
	}

	private AccessPlanGraphMainUIPanel createGraph(Section section) {
		Composite holder = toolkit.createComposite(section, SWT.NONE);
		holder.setLayout(new FillLayout());
		AccessPlanGraphMainUIPanel panel = new AccessPlanGraphMainUIPanel(false, false, false);
		// The flyout and toolbar are turned off before createPartControl builds the panel inside
		// the holder.
		panel.setShowFlyoutPanelAndToolbar(false);
		panel.createPartControl(holder);
		section.setClient(holder);
		return panel;
	}

	/**
	 * Shows the versions of the session's COMPARE_APG_LEFT_VERSION and COMPARE_APG_RIGHT_VERSION;
	 * a version without an access plan graph is named in an error, as the compare editor does.
	 */
	public void initialize(IContext context) {
		IVersion left = (IVersion) context.getSession().getAttribute("COMPARE_APG_LEFT_VERSION");
		IVersion right = (IVersion) context.getSession().getAttribute("COMPARE_APG_RIGHT_VERSION");
		// With either version absent, the section titles keep their default text and the panels
		// and tree stay empty.
		if (left == null || right == null) {
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASS_NAME, "initialize", "left version or right version is null");
			return;
		}
		leftSection.setText(CompareAPGEventHandler.getFullName(left));
		rightSection.setText(CompareAPGEventHandler.getFullName(right));
		String xml1 = getXML(left);
		String xml2 = getXML(right);
		// Messages accumulate per missing graph, yet any graph found is still shown. For example,
		// if only the right graph is missing, the left panel draws its graph, the error names the
		// right version, and compare never runs.
		String msg = "";
		if (xml1 == null)
			msg += missingMessage(left);
		if (xml2 == null)
			msg += missingMessage(right);
		if (xml1 != null)
			leftPanel.openAccessPlanGraphWithoutProcessMonitor(xml1);
		if (xml2 != null)
			rightPanel.openAccessPlanGraphWithoutProcessMonitor(xml2);
		if (msg.length() > 0) {
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
					msg + OSCUIMessages.APG_COMPARE_CREATE_APG_MESSAGE);
			return;
		}
		compare(xml1, xml2);
	}

	/**
	 * Shows two plans given as their skeletons (the original and the hinted plan of a LUW plan hint
	 * validation) and what differs between them.
	 */
	public void show(AccessPlanGraphSkeletonInfo info1, AccessPlanGraphSkeletonInfo info2) {
		// Both skeletons must be non-null; there is no check before toXML.
		leftPanel.openAccessPlanGraphWithoutProcessMonitor(info1.toXML());
		rightPanel.openAccessPlanGraphWithoutProcessMonitor(info2.toXML());
		compare(info1.toXML(), info2.toXML());
	}

	private void compare(String xml1, String xml2) {
		List<DiagramLevel> levels;
		try {
			// If parsing or comparing fails, the failure is only traced and the tree keeps
			// whatever input it had before.
			AccessPlanGraphModelParser parser = new AccessPlanGraphModelParser();
			levels = APGCompareProcessor.compare(parser.parse(xml1), parser.parse(xml2));
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "compare", "Failed to compare the access plan graphs");
			return;
		}
		viewer.setInput(levels);
		// Level 2 opens each top-level diagram entry to show its direct children.
		viewer.expandToLevel(2);
		// An empty list means the processor found no differences; the tree is then blank and an
		// information dialog says so.
		if (levels.isEmpty())
			MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.APG_COMPARE_DIALOG_RESULT_TITLE,
					OSCUIMessages.APG_COMPARE_DIALOG_IDENTICAL_MESSAGE);
	}

	private static String getXML(IVersion version) {
		// The version is reloaded when its info isn't loaded or it isn't active, so that getSQL
		// reads current data. The method returns null when there is no SQL or no
		// AccessPlanGraphInfo.
		if (!version.isInfoLoaded() || !version.isActive())
			version.reload();
		SQL sql = version.getSQL();
		if (sql == null)
			return null;
		AccessPlanGraphInfo info = (AccessPlanGraphInfo) sql.getInfo(AccessPlanGraphInfo.class.getName());
		return info == null ? null : info.getXMLFile();
	}

	private static String missingMessage(IVersion version) {
		// Fills the message with, in order, the version, project, statement group and parent
		// names.
		return GUIUtil.getOSCMessage("99010504", new String[] { version.getName(),
				version.getProjectModel().getName(), version.getStatementGroup().getName(),
				version.getParent().getName() });
	}

	/**
	 * Nothing is refreshed here; the page changes only through initialize or show.
	 */
	public void update(IContext context) {
	}

	public void destroy() {
		if (toolkit != null)
			toolkit.dispose();
	}

	/**
	 * A List input yields the top elements. DiagramLevel and NodesLevel expand, and every other
	 * element, such as a Different, is a leaf.
	 */
	class DifferentContentProvider implements ITreeContentProvider {
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof DiagramLevel)
				return ((DiagramLevel) parentElement).getChildren();
			if (parentElement instanceof NodesLevel)
				return ((NodesLevel) parentElement).getChildren();
			return new Object[0];
		}

		/**
		 * Only a NodesLevel knows its parent; every other element reports null.
		 */
		public Object getParent(Object element) {
			return element instanceof NodesLevel ? ((NodesLevel) element).getParent() : null;
		}

		public boolean hasChildren(Object element) {
			// hasChildren builds the child array each time it is asked.
			return getChildren(element).length > 0;
		}

		public Object[] getElements(Object inputElement) {
			return inputElement instanceof List ? ((List<?>) inputElement).toArray() : new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Each level shows its display string and each difference its message; anything else falls
	 * back to the default text.
	 */
	class DifferentLabelProvider extends LabelProvider {
		public String getText(Object element) {
			if (element instanceof DiagramLevel)
				return ((DiagramLevel) element).getDisplayString();
			if (element instanceof NodesLevel)
				return ((NodesLevel) element).getDisplayString();
			if (element instanceof Different)
				return ((Different) element).getMessage();
			return super.getText(element);
		}
	}
}
