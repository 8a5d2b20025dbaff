/*
 * Builds and drives one editor tab for a query version: a vertical sash puts the annotation panel
 * and the APG tab side by side on top, with the recommendation (advisor) area below and a
 * collapsed context section under both. createPartControl must run before update, because the
 * update job calls into the panels it creates. update re-reads the version by name and, only after
 * setToUpdate(true), runs UpdateResultPanel in a progress dialog. That job loads the version's SQL
 * and then refreshes each panel on the UI thread in a fixed order. MaxAction toolbar buttons let
 * one panel fill the tab by setting sash weights to zero.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.BoldFontHolder;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * This class is to handle the tab of a query version
 * 
 */
public class TabHandler4Advisors extends TabHandler
{
	/**
	 * These three indexes are passed to MaxAction and setMaxPart and select which sash weights
	 * MaxAction.run applies.
	 */
	public static final int APG = 2;
	private static final int ANNOTATION = 1;
	private static final int SUMMARY = 0;
	/**
	 * Created in createPartControl; every section builder uses it, so none of them can run
	 * earlier.
	 */
	public FormToolkit toolkit;

	/**
	 * vSash holds hSash on top and the advisor section below; hSash holds the annotation section
	 * on the left and the APG section on the right, in creation order.
	 */
	private SashForm vSash;
	private SashForm hSash;

	private BoldFontHolder boldFontHolder = null;

	public String name; // the name of the TabHandler4Advisors

	public IVersion version; // the version that this TabHandler4Advisors binds to

	public SQL sql; // the SQL object of the version that the TabHandler4Advisors binds to
	public IContext context;
	private AnnotationPanel annotationPanel;
	private AdvisorTab advisorTab;
	private IAPGTab apgTab;
	private ContextDisplay contextDisplay;
	/**
	 * Defaults to 0 (SUMMARY); only APG is acted on in createPartControl, so setMaxPart must be
	 * called before it to have an effect.
	 */
	private int maxPart;
	public Section annotationSection;

	/**
	 * Obtained in createPartControl and disposed in dispose.
	 */
	private Font licenseFont;

	/**
	 * One-shot flag: update clears it before starting the job, so a later update without
	 * setToUpdate(true) only re-reads the version.
	 */
	private boolean toUpdate;

	public TabHandler4Advisors(DSOEEditor editor, String name)
	{
		super(editor);

		this.context = editor.context;
		boldFontHolder = new BoldFontHolder();
		this.name = name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public Control createPartControl()
	{

		// Display.getCurrent is non-null only on the UI thread, so this method must be called
		// there.
		toolkit = new FormToolkit(Display.getCurrent());
		licenseFont = UpgradeFeatureUtil.getUpgradeTextFont();
		Composite content = toolkit.createComposite(editor.container, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginWidth = 0;
		content.setLayout(gridLayout);
		vSash = new SashForm(content, SWT.VERTICAL);
		vSash.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		hSash = new SashForm(vSash, SWT.HORIZONTAL);
		toolkit.adapt(hSash, true, true);
		// Creation order fixes the sash children: annotation becomes index 0 and APG index 1,
		// which is what the MaxAction weights rely on.
		createAnnotationSection(hSash);
		createAPGSection(hSash);
		hSash.setWeights(new int[] { 1, 1 });
		// The advisor section is vSash's second child, so weights {0, 100} show only it.
		createAdvisorSection(vSash);
		toolkit.adapt(vSash, true, true);
		vSash.setWeights(new int[] { 52, 48 });
		createQueryContextSection(content);
		// The cast requires the adapter's APG tab to implement IAPGRommendChangedListener, and
		// both tabs must already exist at this point.
		advisorTab.setAPGRommendChangedListener((IAPGRommendChangedListener) apgTab);
		//Magnify sub part.
		if (maxPart == APG)
		{
			// A fresh action has isMagnify false, so running it once takes the magnify branch and
			// shows only the APG section.
			MaxAction max = new MaxAction(APG);
			max.run();
		}

		//help
		editor.getSite()
				.getWorkbenchWindow()
				.getWorkbench()
				.getHelpSystem()
				.setHelp(content, "com.ibm.datatools.dsoe.ui.dsoe_editor_query_version_tab");
		return content;
	}

	private void createQueryContextSection(Composite parent)
	{
		Section section = toolkit.createSection(parent, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TITLE_BAR);
		section.setText(OSCUIMessages.TABHANDLER4ADVISORS_TITLE_CONTEXT);
		section.setLayout(GUIUtil.getTableWrapLayout(false, 1));
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		//create explain mode panel
		Composite content = toolkit.createComposite(section, SWT.NONE);
		content.setLayout(GUIUtil.getTableWrapLayout(false, 4));
		TableWrapData data = new TableWrapData(TableWrapData.FILL_GRAB);
		content.setLayoutData(data);

		Label label = toolkit.createLabel(content, OSCUIMessages.TABHANDLER4ADVISORS_EXPLAIN_TITLE);
		// The bold font comes from boldFontHolder, which dispose releases.
		label.setFont(boldFontHolder.getBoldFont(parent.getFont()));
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 300;
		data.colspan = 2;
		label.setLayoutData(data);

		// The blank label fills the other two of the four columns, so the context display starts
		// on a new row.
		label = toolkit.createLabel(content, "");
		data = new TableWrapData(TableWrapData.FILL_GRAB);
		data.maxWidth = 300;
		data.colspan = 2;
		label.setLayoutData(data);

		// The context display is chosen by database type; updateContext later fills it from the
		// version's properties.
		contextDisplay = DatabaseUtil.genProcessAdapter(context.getDatabaseType()).getContextDisplay();
		contextDisplay.createContext(content, toolkit);
		section.setClient(content);
		section.setExpanded(false);
	}

	private void createAPGSection(Composite parent)
	{
		Composite composite = toolkit.createComposite(parent, SWT.BORDER);
		composite.setLayout(new GridLayout());
		Section section = toolkit.createSection(composite, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TITLE_BAR);
		section.setText(OSCUIMessages.TABHANDLER4ADVISORS_TITLE_APG);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		createSectionToolbar(section, APG);
		// The APG tab comes from the context's process adapter and is given this handler.
		apgTab = context.getProcessAdapter().getAPGTab(this);
		Composite content = apgTab.createPartControl(section, toolkit);
		section.setClient(content);
		section.setExpanded(true);
	}

	private void createAnnotationSection(Composite parent)
	{
		Composite composite = toolkit.createComposite(parent, SWT.BORDER);
		composite.setLayout(new GridLayout());
		annotationSection = toolkit.createSection(composite, ExpandableComposite.TWISTIE
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TITLE_BAR);

		// The section title depends on whether the offline authority check grants the ANNOTATION
		// component.
		if (editor.context.getConnectionWrapper().checkAuthorityOffline(COMPONENT.ANNOTATION))
			annotationSection.setText(OSCUIMessages.TABHANDLER4ADVISORS_QUERY_ANNOTATION_TEXT);
		else
			annotationSection.setText(OSCUIMessages.TABHANDLER4ADVISORS_QUERY_FORMATTER);

		annotationSection.setLayout(new GridLayout());
		annotationSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// The manager that holds this section's MaxAction is handed on to AnnotationPanel.
		ToolBarManager manager = createSectionToolbar(annotationSection, ANNOTATION);
		annotationPanel = new AnnotationPanel(context.getDatabaseType(), this, manager);
		Composite top = annotationPanel.createComposite();
		annotationSection.setClient(top);
		annotationSection.setExpanded(true);
	}

	private void createAdvisorSection(Composite parent)
	{
		Composite composite = toolkit.createComposite(parent, SWT.BORDER);
		composite.setLayout(new GridLayout());
		Section section = toolkit.createSection(composite, ExpandableComposite.TITLE_BAR);
		section.setText(OSCUIMessages.TABHANDLER4ADVISORS_RECOMMENDATION_TEXT);
		section.setLayout(new GridLayout());
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		createSectionToolbar(section, SUMMARY);
		advisorTab = new AdvisorTab(this);
		Composite content = advisorTab.createPartControl(section, toolkit, licenseFont);
		section.setClient(content);
		section.setExpanded(true);
	}

	/**
	 * Builds a flat toolbar holding one MaxAction for the given index, places it in the section's
	 * title area and returns its manager.
	 */
	private ToolBarManager createSectionToolbar(Section section, int index)
	{
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(section);
		// The cursor is an OS resource; the dispose listener below frees it together with the
		// toolbar.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				if ((handCursor != null) && !handCursor.isDisposed())
				{
					handCursor.dispose();
				}
			}
		});

		MaxAction max = new MaxAction(index);
		toolBarManager.add(max);
		toolBarManager.update(true);
		section.setTextClient(toolbar);
		return toolBarManager;
	}

	@Override
	public void refresh()
	{

	}

	private void updateAnnotation()
	{
		annotationPanel.update();
	}

	private void updateAdvisors()
	{
		advisorTab.update();
	}

	protected void updateLicenceInfo()
	{
		advisorTab.updateLicenseInfo();
	}

	private void updateAPG()
	{
		apgTab.update();
	}

	private void updateContext()
	{
		// Reads the version's "context_options" property set, so version must already be set by
		// update.
		Properties props = version.getProperties("context_options");
		contextDisplay.update(props);
	}

	@Override
	public void update()
	{
		// The version is re-fetched by name on every call, even when no refresh runs.
		this.version = this.editor.context.getStatement().getVersion(this.name);

		if (toUpdate)
		{
			//have updated, set false
			toUpdate = false;

			try
			{
				IRunnableContext context = new ProgressMonitorDialog(GUIUtil.getShell());
				// fork=true runs the job on a separate thread and cancelable=true lets the user
				// stop it between stages; any failure is only traced.
				context.run(true, true, new UpdateResultPanel());
			}
			catch (Exception e)
			{
				if (GUIUtil.isTraceEnabled())
					GUIUtil
							.exceptionTraceOnly(e, TabHandler4Advisors.class.getName(), "update",
									"Failed to open and run ProgressMonitor in DSOE Editor.");
			}
		}

	}

	public void updateVPH()
	{
		
		// VPH is shown only when the connection test passes and the adapter reports VPH info for
		// the current sql; otherwise a CLEAN_VPH message is sent.
		boolean connected = context.getConnectionProvider().testConnection();
		if (connected && context.getProcessAdapter().hasVPHInfo(sql))
			showVPH();
		else
		    cleanVPH();
		
	}

	@Override
	public void dispose()
	{
		// Detail and VPH views are cleared before the version's SQL is released; a release failure
		// is logged and shown, but disposal of the fonts and superclass still goes on.
		cleanDetail();
		cleanVPH();
		try
		{
			version.releaseSQL();
		}
		catch (Exception e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(TabHandler4Advisors.class.getName(), "dispose() ",
						"Failed to release sql of version " + version.getName());
			OSCMessageDialog.showErrorDialog(e);
		}
		boldFontHolder.dispose();
		licenseFont.dispose();
		super.dispose();
	}

	private void cleanVPH()
	{
		MessageCenter.getInstance().fireMessage(DSOEUIConstants.CLEAN_VPH, version);
	}
	
	private void cleanDetail()
	{
		MessageCenter.getInstance().fireMessage(DSOEUIConstants.UPDATE_CLEAR, version);
	}

	/**
	 * Check-box action that toggles between the magnified layout for its index and the default
	 * {1,1}/{52,48} layout; each instance keeps its own isMagnify.
	 */
	class MaxAction extends Action
	{
		private int index;
		//magnify sub panel
		public boolean isMagnify;

		public MaxAction(int index)
		{
			super("", Action.AS_CHECK_BOX);
			this.index = index;
			isMagnify = false;
			this.setImageDescriptor(ImageEntry.createImageDescriptor("Max.gif"));
			this.setId("MaxMin");
		}

		public void run()
		{
			if (isMagnify)
			{
				isMagnify = false;
				hSash.setWeights(new int[] { 1, 1 });
				vSash.setWeights(new int[] { 52, 48 });
				this.setImageDescriptor(ImageEntry.createImageDescriptor("Max.gif"));
			}
			else
			{
				// Example: index ANNOTATION sets hSash {100,0}, hiding APG, and vSash {100,0},
				// hiding the advisor area.
				if (index == SUMMARY)
				{
					vSash.setWeights(new int[] { 0, 100 });
				}
				else if (index == ANNOTATION)
				{
					hSash.setWeights(new int[] { 100, 0 });
					vSash.setWeights(new int[] { 100, 0 });
				}
				else if (index == APG)
				{
					hSash.setWeights(new int[] { 0, 100 });
					vSash.setWeights(new int[] { 100, 0 });
				}
				isMagnify = true;
				this.setImageDescriptor(ImageEntry.createImageDescriptor("Restore.gif"));
			}

			// flyout panel and toolbar are shown only while magnified
			apgTab.setShowFlyoutPanelAndToolbar(isMagnify);

			// The annotation flyout is shown only while this action is magnified and belongs to
			// the annotation section; restoring always hides it.
			boolean showFlyout = false;
			if (isMagnify && index == ANNOTATION)
			{
				showFlyout = true;
			}
			annotationPanel.setShowFlyoutPanelAndToolbar(showFlyout);
		}
	}

	/**
	 * Looks the version up by name only when update has not set it yet; later calls return the
	 * cached object until update re-fetches it.
	 */
	public IVersion getVersion()
	{
		if (this.version == null)
		{
			this.version = editor.context.getStatement().getVersion(name);
		}
		return this.version;
	}

	/**
	 * Prompts for an unsaved version; declining removes a fresh version from its parent and
	 * refreshes the explorer, and UPDATE_CLEAR is fired in every case.
	 */
	public void close()
	{
		IVersion version = getVersion();
		if (!version.isSaved())
		{
			boolean toSave = MessageDialog.openConfirm(GUIUtil.getShell(),
					OSCUIMessages.TABHANDLER4ADVISORS_OPEN_VERSION_TEXT,
					GUIUtil.getOSCMessage("99010502", new String[] { version.getName() }));
			if (toSave)
			{
				version.save();
			}
			else
			{
				if (version.isFresh())
				{
					version.getParent().removeVersion(version.getName());
					ProjectExplorerContentProvider.refreshElement(version.getParent());
				}
			}

			// Marked saved even when the user declines, so later checks do not prompt again.
			version.setSaved(true);
		}
		MessageCenter.getInstance().fireMessage(
				com.ibm.datatools.dsoe.ui.util.DSOEUIConstants.UPDATE_CLEAR,
				this.getVersion());
	}

	public void setMaxPart(int maxPart)
	{
		this.maxPart = maxPart;
	}

	public void showVPH()
	{
		advisorTab.showVPH();
	}

	public void showServiceSQL()
	{
		advisorTab.serviceSQL();
	}

	public void showReport()
	{
		advisorTab.report();
	}

	/**
	 * Runs on the non-UI thread started by update; each panel refresh goes through syncExec
	 * because SWT widgets may only be touched on the UI thread. Stages run license, load,
	 * annotation, APG, advisors, context, and a cancel between them leaves the later panels stale.
	 */
	class UpdateResultPanel implements IRunnableWithProgress
	{
		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException
		{
			// -1 is IProgressMonitor.UNKNOWN, giving an indeterminate progress bar.
			monitor.beginTask(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_TASK_NAME, -1);

			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_LOAD_RESULT);
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					updateLicenceInfo();
				}
			});

			// Loading happens here, off the UI thread, and only for info not yet loaded; an
			// inactive version is reloaded.
			if (!version.isInfoLoaded())
			{
				version.loadSQLInfo();
			}
			if (!version.isActive())
			{
				version.reload();
			}

			// The sql field set here is what updateVPH later checks for VPH info.
			sql = version.getSQL();

			editor.setActiveVersion(version);
			// Cancel is checked after each stage; returning early skips monitor.done.
			if (monitor != null && monitor.isCanceled())
				return;

			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_UPDATE_FORMATTER);
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					updateAnnotation();
				}
			});
			if (monitor != null && monitor.isCanceled())
				return;

			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_UPDATE_APG);
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					updateAPG();
				}
			});
			if (monitor != null && monitor.isCanceled())
				return;

			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_UPDATE_ADVISORS);

			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					updateAdvisors();
				}
			});
			if (monitor != null && monitor.isCanceled())
				return;

			monitor.setTaskName(OSCUIMessages.ABHANDLER4ADVISORS_PROGRESS_UPDATE_CONTEXT);
			Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					updateContext();
				}
			});

			monitor.done();
		}
	}

	/**
	 * Must be set to true for the next update call to run the refresh job.
	 */
	public void setToUpdate(boolean toUpdate)
	{
		this.toUpdate = toUpdate;
	}
}
