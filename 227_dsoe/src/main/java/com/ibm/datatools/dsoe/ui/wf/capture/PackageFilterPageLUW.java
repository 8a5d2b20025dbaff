/*
 * Builds the LUW variant of the package filter page: a condition table restricted to
 * SYSCAT.PACKAGES columns plus a dependency sub-table, optionally topped by view-name and
 * row-limit fields. The constructor picks the description from withNameLimit, and the LUW package
 * view types replace both title and description. createFilterPart lays out a scrolling container
 * and the optional name/limit row, then calls createFilterTable. It next calls update() to reload
 * the wizard's view, sizes the scroll area, registers help and runs checkWhole. check validates
 * the name and limit fields. getConditions returns table conditions followed by dependency
 * conditions, with no prefix rewriting.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class PackageFilterPageLUW extends FilterPage {
	private static final String CLASS_NAME = PackageFilterPageLUW.class.getName();
	public String HELP_ID = "refwrkldwiz_objfilters";
	private boolean withLimit;
	private PackDepFilterTable packDep;

	public PackageFilterPageLUW(View view, boolean withNameLimit) {
		// Delegates with false for the third flag.
		this(view, withNameLimit, false);
	}

	public PackageFilterPageLUW(View view, boolean withNameLimit, boolean viewquery) {
		super(view, withNameLimit);
		this.view = view;
		this.withNameLimit = withNameLimit;
		if (!withNameLimit)
			setDescription(OSCUIMessages.CAPTURE_WORKLOAD_WIZARD_FILTER_DESC);
		else {
			setDescription(OSCUIMessages.FILTER_PAGE_DESC_WITHOUTQUALIFIER);
		}
		// Overrides the title and the description just set for the two LUW package view types.
		if(this.view.type == ViewType.LUWPACKAGE || this.view.type == ViewType.LUWPACKAGE4v95) {
			setTitle(OSCUIMessages.PackageFilterPageLUW_1);
			setDescription(OSCUIMessages.PackageFilterPageLUW_2);
		}
	}

	protected void createFilterPart(Composite parent) {
		Composite composite = null;
		ScrolledComposite scrolledComposite = null;

		// The scroller holds the whole form so a tall filter table stays reachable in a small
		// dialog.
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		scrolledComposite.setLayout(new GridLayout());
		composite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(composite);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
		// Name and limit widgets exist only in this mode; check skips its name and limit checks
		// when viewNameText is null.
		if(withNameLimit) {
			Composite nameAndLimit = new Composite(composite, SWT.NONE);
			layout = new GridLayout();
			layout.numColumns = 2;
			layout.marginWidth = 0;
			nameAndLimit.setLayout(layout);
			nameAndLimit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			Label label = new Label(nameAndLimit, SWT.LEFT);
			label.setText(OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
			Label maximumlabel = new Label(nameAndLimit,  SWT.LEFT);
			maximumlabel.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);

			viewNameText = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);
			viewNameText.setText(view.name);
			// Only a newly created view may be renamed.
			viewNameText.setEditable(view.newCreated);
			data = new GridData();
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(50,
					nameAndLimit);
			viewNameText.setLayoutData(data);

			viewNameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					checkWhole();
				}
			});
			viewNameText.setToolTipText(OSCUIMessages.FILTER_PAGE_Viewname_tooltip);
			GUIUtil.addAccessibleListener(viewNameText,
					OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);

			limit = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);
			data = new GridData();
			data.widthHint = GUIUtil.convertWidthInCharsToPixels(20,
					nameAndLimit);
			limit.setLayoutData(data);
			// Prefilled from the view's stored limit.
			limit.setText(String.valueOf(view.limit));

			limit.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					checkWhole();
				}
			});
			limit.setToolTipText(OSCUIMessages.FILTER_PAGE_Maximumrows_tooltip);
			// For WORKLOAD_STMT_ZOS the row limit is only hidden, not removed, so check still
			// parses and validates its text.
			if(((NewViewWizard)getWizard()).view.type ==  ViewType.WORKLOAD_STMT_ZOS)
			{
				maximumlabel.setVisible(false);
				limit.setVisible(false);
			}
		}
		
		createFilterTable(composite);

		// Runs after all widgets exist, because it writes to viewNameText, table and packDep.
		update();
		// The content takes its preferred size, and the same size becomes the scroller's minimum
		// so scroll bars appear when the dialog is smaller.
		composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite.layout();
		if (scrolledComposite != null) {
			scrolledComposite.setMinSize(composite.computeSize(SWT.DEFAULT,
					SWT.DEFAULT));
			scrolledComposite.setExpandVertical(true);
			scrolledComposite.setExpandHorizontal(true);
		}
		// These view types use a different help topic, so HELP_ID is changed before registering
		// help on the parent.
		if (view.type == ViewType.QMF || view.type == ViewType.QMFHPO || view.type == ViewType.SQLPROC || view.type == ViewType.LUWPACKAGE || view.type == ViewType.LUWPACKAGE4v95)
			HELP_ID = "cap_dat_zos_filter_rows"; //$NON-NLS-1$
		PlatformUI.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						new StringBuilder("com.ibm.datatools.dsoe.ui.")
								.append(HELP_ID).toString());
		checkWhole();
	}

	protected void createFilterTable(final Composite parent) {

		// For WORKLOAD_STMT_ZOS a warning label is placed above the filter group.
		if (view.type == ViewType.WORKLOAD_STMT_ZOS) {
			Label infoLabel = new Label(parent, SWT.LEFT);
			infoLabel.setText(OSCUIMessages.WORKLOAD_OBJECT_FILTER_WARNING);
		}

		ViewType type = view.type;

		Group filtertableGroup = new Group(parent, SWT.NONE);
		filtertableGroup.setText(OSCUIMessages.PackageFilterPageLUW_4);
		filtertableGroup.setLayout(new GridLayout());
		filtertableGroup.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createLabel(filtertableGroup,
				OSCUIMessages.PackageFilterPageLUW_5);

		// The operator map, comment map and condition list all come from the view type for the
		// current DB2 version.
		table = new FilterTable(filtertableGroup, type.getOpMap(view.db2Version),
				type.getCommentMap(view.db2Version), type.getCondtions(view.db2Version), this, type.getFilterType(), validator);

		packDep = new PackDepFilterTable(parent, 2, this);

		// Loads the view's stored conditions into both tables.
		update(view.conditions);
	}

	/**
	 * The first block checks a non-blank name (message 99010203) and a positive integer limit
	 * (99010110), and it returns early on failure. The second block accepts the current name and
	 * rejects any other name that already exists (99010204). If a message fails to load, the
	 * failure is logged when logging or tracing is on and the page is still marked incomplete.
	 */
	public void check() {
		if (viewNameText != null) {
			String viewName = viewNameText.getText().trim();
			String msg= "";
			if ("".equals(viewName)) {
				OSCMessage message = new OSCMessage("99010203");
				try {
					msg= ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()){
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "check", "Failed to load message for 99010203");
					}
				}
				setErrorMessage(msg);
				setPageComplete(false);
				return;
			} else {
				OSCMessage message = new OSCMessage("99010110",
						new String[] { OSCUIMessages.FILTER_PAGE_MAXROW_LABEL });
				try {
					msg= ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()){
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "check", "Failed to load message for 99010110");
					}
				}
				try {
					// Accepts "100"; "0", "-5" or "abc" make the page incomplete.
					int value = Integer.parseInt(limit.getText().trim());
					if (value <= 0) {
						setErrorMessage(msg);
						setPageComplete(false);
						return;
					}
				} catch (NumberFormatException e) {
					setErrorMessage(msg);
					setPageComplete(false);
					return;
				}
			}
		}
		if (viewNameText != null) {
			String viewName = viewNameText.getText().trim();
			// Ignoring case lets an existing view keep its name, even with case changes, without
			// hitting the existence check.
			if (viewName.equalsIgnoreCase(view.name)) {
				setErrorMessage(null);
				setPageComplete(true);// ok, "Finish" is enable;
			} else {
				if (((NewViewWizard) getWizard()).page.checkExist(view.type,
						viewName)) {
					OSCMessage message = new OSCMessage("99010204",
							new String[] { viewName });
					String msg = "";
					try {
						msg = ResourceReader.getResource(message);
					} catch (ResourceReaderException e) {
						if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()){
							GUIUtil.exceptionLogTrace(e, CLASS_NAME, "check", "Failed to load message for 99010204");
						}
					}
					setErrorMessage(msg);
					setPageComplete(false);
				} else {
					setErrorMessage(null);
					setPageComplete(true);// ok, "Finish" is enable;
				}
			}
		} else {
			setErrorMessage(null);
			setPageComplete(true);
		}

	}

	public List getConditions() {

		// The list returned by the table is extended in place, with dependency conditions after
		// table conditions.
		List list = table.getConditions();
		list.addAll(packDep.getConditions());
		return list;
	}

	public void update(Condition[] cs) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < cs.length; i++) {
			String name = cs[i].getLhs();

			// Only SYSCAT.PACKAGES conditions go to the table; packDep still gets the full array.
			if (name.startsWith("SYSCAT.PACKAGES.")) {
				list.add(cs[i]);
			} 
		}

		Condition[] conditions = (Condition[]) list.toArray(new Condition[list
				.size()]);
		table.update(conditions);

		packDep.update(cs);
	}

	/**
	 * Re-reads the view from a NewViewWizard so that editing an existing view shows its stored
	 * name, editability and conditions.
	 */
	public void update() {
		// check if the view is edited
		if (getWizard() instanceof NewViewWizard) {
			view = ((NewViewWizard) getWizard()).view;
		}

		if (viewNameText != null) {
			viewNameText.setText(view.name);
			viewNameText.setEditable(view.newCreated);
		}

		update(view.conditions);
	}

	public void setEditable(boolean b) {
		// Toggles only the main table; the dependency table's editability is not changed here.
		table.setEditable(b);
	}

	public void setConnection(Connection connection) {

	}

}
