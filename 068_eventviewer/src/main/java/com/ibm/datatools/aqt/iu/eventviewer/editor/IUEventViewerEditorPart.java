/*
 * Shows replication events for one accelerator in a read-only editor: a severity combo and an
 * interval combo choose what to fetch, Run or the refresh tool item starts a background fetch job,
 * and the result fills a sortable, filterable table. Selecting a row copies its fields into a
 * details panel below the table and enables a copy-to-clipboard action. While a fetch runs, the
 * combos and both refresh controls are disabled and a label cycles a progress text until the job's
 * done callback restores them on the UI thread. The editor closes itself when its accelerator is
 * deleted or the model is about to close, and it unregisters its listeners in dispose().
 */
package com.ibm.datatools.aqt.iu.eventviewer.editor;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.IAcceleratorModelListener;
import com.ibm.datatools.aqt.dse.IAqtDseNode;
import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;
import com.ibm.datatools.aqt.isaomodel2.CReplicationSeverity;
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.iu.eventviewer.Messages;
import com.ibm.datatools.aqt.iu.eventviewer.dialogs.DefineCustomIntervalDlg;
import com.ibm.datatools.aqt.iu.eventviewer.jobs.ReplicationEventsFetcherJob;
import com.ibm.datatools.aqt.iu.eventviewer.model.EventInterval;
import com.ibm.datatools.aqt.ui.widgets.FilteredTableViewerComposite;
import com.ibm.datatools.aqt.ui.widgets.FormDataFactory;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.IDatabaseCacheListener;
import com.ibm.icu.text.DateFormat;
import com.ibm.icu.text.NumberFormat;

import java.util.Collections;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.part.EditorPart;

public class IUEventViewerEditorPart extends EditorPart implements IAcceleratorModelListener,
    IDatabaseCacheListener {

    private static final String COPYRIGHT =
        //@formatter:off
        "*************************************************************\n"              //$NON-NLS-1$
        + "Licensed Materials - Property of IBM\n"                                      //$NON-NLS-1$
        + "5697-DA7\n"                                                                  //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2010, 2017.\n"           //$NON-NLS-1$
        + "US Government Users Restricted Rights -\n"                                   //$NON-NLS-1$
        + "Use, duplication or disclosure restricted by GSA ADP Schedule\n"             //$NON-NLS-1$
        + "Contract with IBM Corporation\n"                                             //$NON-NLS-1$
        + "*************************************************************";              //$NON-NLS-1$
        //@formatter:on


    int mEventsCount = 0;

    /**
     * Read-only detail fields, filled by tableSelectionChanged from the selected event and cleared
     * when nothing is selected.
     */
    Text mTypeField;
    Text mMessageTextField;
    Text mEventIdField;
    Text mOriginatorField;
    Text mTimeField;
    private Label mHeadlineLabel;
    /**
     * Fonts created in createPartControl belong to this editor and are released in dispose().
     */
    private Font mHeadlineFont;
    Label mRefreshLabel;
    private Font mRefreshLabelFont;
    ComboViewer mViewComboViewer;
    ComboViewer mShowComboViewer;
    Button mRunButton;
    private Table mTable;
    TableViewer mTableViewer;
    FilteredTableViewerComposite mFilterComposite;

    /**
     * Created only on the first copy and disposed with the editor.
     */
    private Clipboard mClipboard;
    private IAction mCopyToClipboardItem;

    ToolItem mRefreshItem;

    private DatabaseCache mDatabaseCache;

    public IUEventViewerEditorPart() {
    }

    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    @Override
    public void doSaveAs() {
    }

    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // Any other input type is rejected, so later casts of getEditorInput() to
        // IUEventViewerEditorInput hold.
        if (!(input instanceof IUEventViewerEditorInput)) {
            throw new PartInitException(input + " is not instance of IUEventViewerEditorInput"); //$NON-NLS-1$
        }
        setSite(site);
        setInput(input);
        setPartName(input.getName());
        // Both listeners registered here are removed again in dispose(); the cache is looked up
        // through the profile of the accelerator's parent category.
        AcceleratorRoot.getInstance().addModelListener(this);
        //register
        mDatabaseCache = DatabaseCache.getInstance(
            ((IUEventViewerEditorInput) input).getAccelerator().getParent().getProfile());
        mDatabaseCache.addDatabaseCacheListener(this);
    }

    @Override
    public boolean isDirty() {
        // Nothing here is ever edited, so the editor never reports unsaved changes and the save
        // methods do nothing.
        return false;
    }

    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }

    @Override
    public void createPartControl(Composite parent) {

        // A single-column grid holds, from top to bottom, the headline, the toolbar row, the
        // filtered table and the expandable details panel.
        final Composite correctedParent = new Composite(parent, SWT.NONE);
        correctedParent.setLayout(new GridLayout(1, false));

        mHeadlineLabel = new Label(correctedParent, SWT.NONE);
        mHeadlineLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        mHeadlineLabel.setText(getEditorInput().getToolTipText());
        Font font = mHeadlineLabel.getFont();
        FontData fontdata = font.getFontData()[0];
        // The headline is bold at 1.5 times the label's default height, e.g. a 10 point font
        // becomes 15 point.
        FontData newFontData =
            new FontData(fontdata.getName(), (int) (1.5D * fontdata.getHeight()), SWT.BOLD);
        mHeadlineFont = new Font(font.getDevice(), newFontData);
        mHeadlineLabel.setFont(mHeadlineFont);

        Composite toolbarComp = new Composite(correctedParent, SWT.NONE);
        toolbarComp.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // Six columns, one each for the refresh label, "View" label, severity combo, "Show" label,
        // interval combo and Run button.
        toolbarComp.setLayout(new GridLayout(6, false));

        mRefreshLabel = new Label(toolbarComp, SWT.NONE);
        mRefreshLabel.setText(Messages.Refresh_ppp);
        mRefreshLabel.setText(""); //$NON-NLS-1$
        // The refresh label grabs the spare width so the progress text has room while a fetch
        // runs.
        mRefreshLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        font = mRefreshLabel.getFont();
        fontdata = font.getFontData()[0];
        newFontData = new FontData(fontdata.getName(), fontdata.getHeight(), SWT.BOLD);
        mRefreshLabelFont = new Font(font.getDevice(), newFontData);
        mRefreshLabel.setFont(mRefreshLabelFont);

        new Label(toolbarComp, SWT.NONE).setText(Messages.View_c);

        mViewComboViewer = new ComboViewer(toolbarComp, SWT.READ_ONLY);
        Combo severityCombo = mViewComboViewer.getCombo();

        mViewComboViewer.setLabelProvider(new CReplicationSeverityLabelProvider());
        mViewComboViewer.setContentProvider(new ArrayContentProvider());
        CReplicationSeverity[] severities =
            new CReplicationSeverity[] { CReplicationSeverity.ERROR, CReplicationSeverity.WARNING,
                CReplicationSeverity.INFORMATION, CReplicationSeverity.ALL };
        mViewComboViewer.setInput(severities);
        // Index 0 is ERROR, matching the selection made again before the first fetch.
        severityCombo.select(0);

        Label showLabel = new Label(toolbarComp, SWT.NONE);
        showLabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
        showLabel.setText(Messages.Show_c);

        mShowComboViewer = new ComboViewer(toolbarComp, SWT.READ_ONLY);
        Combo intervalCombo = mShowComboViewer.getCombo();

        mShowComboViewer.setLabelProvider(new EventIntervalLabelProvider());
        mShowComboViewer.setContentProvider(new ArrayContentProvider());
        EventInterval[] intervals =
            new EventInterval[] { EventInterval.LAST_24_HOURS, EventInterval.LAST_7_DAYS,
                EventInterval.LAST_30_DAYS, EventInterval.ALL_EVENTS,
                EventInterval.createCustomInterval() };
        mShowComboViewer.setInput(intervals);
        intervalCombo.select(0);
        mShowComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                IStructuredSelection sel = (IStructuredSelection) event.getSelection();
                // Only the custom entry needs handling; other intervals are used as they are when
                // the next fetch reads the combo selection.
                if (sel.getFirstElement() instanceof EventInterval.CustomInterval) {
                    EventInterval.CustomInterval ci =
                        (EventInterval.CustomInterval) sel.getFirstElement();
                    DefineCustomIntervalDlg dlg =
                        new DefineCustomIntervalDlg(getSite().getShell(), ci);
                    if (dlg.open() == Window.OK) {
                        EventInterval newSelection = dlg.getReturnInterval();
                        // Only a fixed interval returned by the dialog is selected; after Cancel,
                        // or any other returned type, the selection is left unchanged.
                        if (newSelection instanceof EventInterval.FixedInterval) {
                            mShowComboViewer.setSelection(new StructuredSelection(newSelection),
                                true);
                        }
                    }
                }
            }
        });

        // Shared by the Run button and the refresh tool item, so both start the same fetch.
        SelectionAdapter selectionAdapter = new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                runReplicationEventsFetcherJob();

            }
        };

        mRunButton = new Button(toolbarComp, SWT.NONE);
        mRunButton.addSelectionListener(selectionAdapter);

        mRunButton.setText(Messages.Run);

        mFilterComposite =
            new FilteredTableViewerComposite(correctedParent, SWT.BORDER, SWT.NONE,
                SWT.SINGLE | SWT.FULL_SELECTION, Messages.Message_like_c);
        mFilterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        mFilterComposite.updateNumberOfFilteredItems(0);
        // On each filter modification the total is passed in again; the shown total is
        // mEventsCount, the size of the last fetch.
        mFilterComposite.addListener(SWT.Modify, new Listener() {

            @Override
            public void handleEvent(Event event) {
                mFilterComposite.updateNumberOfFilteredItems(mEventsCount);

            }

        });

        mCopyToClipboardItem = new Action(Messages.Copy_to_Clipboard, IAction.AS_PUSH_BUTTON) {

            @Override
            public void run() {
                copyToClipboard();
            }
        };
        mCopyToClipboardItem.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
            ISharedImages.IMG_TOOL_COPY));
        mCopyToClipboardItem.setDisabledImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
            ISharedImages.IMG_TOOL_COPY_DISABLED));
        mCopyToClipboardItem.setToolTipText(Messages.Copy_to_Clipboard);
        // Stays disabled until tableSelectionChanged sees a selected row.
        mCopyToClipboardItem.setEnabled(false);
        mFilterComposite.addToolbarContribution(new Separator());
        mFilterComposite.addToolbarAction(mCopyToClipboardItem);

        ToolBar customToolBar =
            new ToolBar(mFilterComposite.getFilteringComposite(), SWT.FLAT);
        // Pins the refresh tool bar to the top right corner of the filtering area.
        FormData lastFormData =
            FormDataFactory.neu().top().numerator(0).end().right().numerator(100).end().get();
        customToolBar.setLayoutData(lastFormData);

        mRefreshItem = new ToolItem(customToolBar, SWT.PUSH);
        mRefreshItem.setToolTipText(Messages.Refresh);
        mRefreshItem.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
        mRefreshItem.addSelectionListener(selectionAdapter);

        mTableViewer = mFilterComposite.getTableViewer();
        mTable = mTableViewer.getTable();
        mTable.setLinesVisible(true);
        mTable.setHeaderVisible(true);
        TableLayout tableLayout = new TableLayout();
        mTable.setLayout(tableLayout);

        TableViewerColumn column =
            new TableViewerColumn(mTableViewer, SWT.NONE);
        column.setLabelProvider(new CReplicationEventLabelProvider(CReplicationEventPropEnum.TYPE));
        // The comparator is built with its column and is not stored here.
        new CReplicationEventComparator(CReplicationEventPropEnum.TYPE, column);
        TableColumn c = column.getColumn();
        c.setWidth(100);
        c.setText(Messages.Severity);

        column =
            new TableViewerColumn(mTableViewer, SWT.NONE);
        column.setLabelProvider(new CReplicationEventLabelProvider(
            CReplicationEventPropEnum.MESSAGE));
        new CReplicationEventComparator(CReplicationEventPropEnum.MESSAGE, column);
        c = column.getColumn();
        c.setWidth(100);
        c.setText(Messages.Message);

        column =
            new TableViewerColumn(mTableViewer, SWT.NONE);
        column.setLabelProvider(new CReplicationEventLabelProvider(
            CReplicationEventPropEnum.EVENT_ID));
        new CReplicationEventComparator(CReplicationEventPropEnum.EVENT_ID, column);
        c = column.getColumn();
        c.setWidth(100);
        c.setText(Messages.Event_ID);

        column =
            new TableViewerColumn(mTableViewer, SWT.NONE);
        column.setLabelProvider(new CReplicationEventLabelProvider(
            CReplicationEventPropEnum.ORIGINATOR));
        new CReplicationEventComparator(CReplicationEventPropEnum.ORIGINATOR, column);
        c = column.getColumn();
        c.setWidth(100);
        c.setText(Messages.Originator);

        column =
            new TableViewerColumn(mTableViewer, SWT.NONE);
        column.setLabelProvider(new CReplicationEventLabelProvider(CReplicationEventPropEnum.TIME));
        new CReplicationEventComparator(CReplicationEventPropEnum.TIME, column);
        c = column.getColumn();
        c.setWidth(100);
        c.setText(Messages.Time);

        mTableViewer.setContentProvider(new ArrayContentProvider());

        // User selection changes refresh the details panel; programmatic selection in the job
        // listener calls tableSelectionChanged itself.
        mTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {

            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                ISelection selection = event.getSelection();
                tableSelectionChanged(selection);
            }
        });

        // Weights follow the column order Severity, Message, Event ID, Originator, Time and add up
        // to 100, so the message column gets half the width and the time column a fifth.
        tableLayout.addColumnData(new ColumnWeightData(10));
        tableLayout.addColumnData(new ColumnWeightData(50));
        tableLayout.addColumnData(new ColumnWeightData(10));
        tableLayout.addColumnData(new ColumnWeightData(10));
        tableLayout.addColumnData(new ColumnWeightData(20));

        MenuManager menuManager = new MenuManager();
        menuManager.add(mCopyToClipboardItem);
        Menu menu = menuManager.createContextMenu(mTable);
        mTable.setMenu(menu);
        // The workbench Copy command is routed to this action only while the table has focus, and
        // released when focus leaves so other parts keep their own Copy.
        mTable.addFocusListener(new FocusListener() {

            @Override
            public void focusLost(FocusEvent e) {
                getEditorSite().getActionBars().setGlobalActionHandler(ActionFactory.COPY.getId(),
                    null);
            }

            @Override
            public void focusGained(FocusEvent e) {
                getEditorSite().getActionBars().setGlobalActionHandler(ActionFactory.COPY.getId(),
                    mCopyToClipboardItem);
            }
        });

        Color bg = mTable.getBackground();

        correctedParent.setBackground(bg);
        // INHERIT_FORCE makes every child of the outer composite paint with the table's background
        // colour.
        correctedParent.setBackgroundMode(SWT.INHERIT_FORCE);
        mFilterComposite.setBackground(bg);
        mFilterComposite.getNumberOfFilteredItemsText().setBackground(bg);

        final ExpandableComposite eventDetailsExpComp =
            new ExpandableComposite(correctedParent, SWT.NONE, ExpandableComposite.TWISTIE);
        eventDetailsExpComp.addExpansionListener(new ExpansionAdapter() {

            // Without re-laying out the parent, expanding or collapsing would leave the table's
            // size unchanged.
            @Override
            public void expansionStateChanged(ExpansionEvent e) {
                // re-layout the parent after expanding or collapsing
                eventDetailsExpComp.getParent().layout();
            }
        });

        eventDetailsExpComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        eventDetailsExpComp.setText(Messages.Event_Details);
        eventDetailsExpComp.setExpanded(true);

        // A form layout places severity, ID, originator and time in a left column ending at 33% of
        // the width, with the message text filling the rest.
        final Composite detailsComp = new Composite(eventDetailsExpComp, SWT.NONE);
        eventDetailsExpComp.setClient(detailsComp);
        FormLayout layout = new FormLayout();
        detailsComp.setLayout(layout);

        Label l1 = new Label(detailsComp, SWT.NONE);
        l1.setText(Messages.Severity_c);

        mTypeField = WidgetFactory.createLabelText(detailsComp, SWT.BORDER | SWT.SINGLE, null);

        Label l2 = new Label(detailsComp, SWT.NONE);
        l2.setText(Messages.Message_c);

        mMessageTextField = WidgetFactory.createLabelText(detailsComp,
            SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL, null);

        Label l3 = new Label(detailsComp, SWT.NONE);
        l3.setText(Messages.Event_ID_c);

        mEventIdField = WidgetFactory.createLabelText(detailsComp, SWT.BORDER | SWT.SINGLE, null);

        Label l4 = new Label(detailsComp, SWT.NONE);
        l4.setText(Messages.Originator_c);

        mOriginatorField =
            WidgetFactory.createLabelText(detailsComp, SWT.BORDER | SWT.SINGLE, null);

        Label l5 = new Label(detailsComp, SWT.NONE);
        l5.setText(Messages.Time_c);

        mTimeField = WidgetFactory.createLabelText(detailsComp, SWT.BORDER | SWT.SINGLE, null);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
            "com.ibm.datatools.aqt.doc.t_idaa_incr_updt_event_viewer"); //$NON-NLS-1$

        // determine maximum labels widths
        int w = 0;
        // Only the left-column labels count; the message label sits in its own column. The widest
        // becomes the anchor for all four left fields, so their left edges line up.
        Label labelControl = null;
        Label[] labels = new Label[] { l1, l3, l4, l5 };
        for (Label l : labels) {
            int width = l.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
            if (width > w) {
                w = width;
                labelControl = l;
            }
        }
        // vertically center the labels against their text fields
        int height = l4.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
        // Half the height difference centres each label on its field, e.g. a 24 pixel field and a
        // 16 pixel label give an offset of 4.
        int alignment = (mOriginatorField.computeSize(SWT.DEFAULT, SWT.DEFAULT).y - height) / 2;

        // @formatter:off
        l1.setLayoutData(    FormDataFactory.neu()
            .top().control(mTypeField).alignment(SWT.TOP).offset(alignment).end()
            .left().offset(5).end()
            .get());
        l3.setLayoutData(    FormDataFactory.neu()
            .top().control(mEventIdField).alignment(SWT.TOP).offset(alignment).end()
            .left().offset(5).end()
            .get());
        l4.setLayoutData(    FormDataFactory.neu()
            .top().control(mOriginatorField).alignment(SWT.TOP).offset(alignment).end()
            .left().offset(5).end()
            .get());
        l5.setLayoutData(    FormDataFactory.neu()
            .top().control(mTimeField).alignment(SWT.TOP).offset(alignment).end()
            .left().offset(5).end()
            .get());
        mTypeField.setLayoutData(FormDataFactory.neu()
            .top().offset(5).end()
            .left().control(labelControl).offset(5).end()
            .right().numerator(33).end()
            .get());
        mEventIdField.setLayoutData(FormDataFactory.neu()
            .top().control(mTypeField).offset(5).end()
            .left().control(labelControl).offset(5).end()
            .right().numerator(33).end()
            .get());
        mOriginatorField.setLayoutData(FormDataFactory.neu()
            .top().control(mEventIdField).offset(5).end()
            .left().control(labelControl).offset(5).end()
            .right().numerator(33).end()
            .get());
        // The time field is tied to the bottom edge, which sets the panel's height from the
        // stacked fields.
        mTimeField.setLayoutData(FormDataFactory.neu()
            .top().control(mOriginatorField).offset(5).end()
            .bottom().numerator(100).offset(-5).end()
            .left().control(labelControl).offset(5).end()
            .right().numerator(33).end()
            .get());
        l2.setLayoutData(    FormDataFactory.neu()
            .top().control(l1).alignment(SWT.TOP).end()
            .left().control(mTypeField).offset(15).end()
            .get());
        // The preferred size is used as the message field's width and height hint, while its top
        // and bottom follow the type field and the time field so it spans the whole left column.
        Point ps = mMessageTextField.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        mMessageTextField.setLayoutData(FormDataFactory.neu()
                .height(ps.y).width(ps.x)
                .top().control(mTypeField).alignment(SWT.TOP).end()
                .bottom().control(mTimeField).alignment(SWT.BOTTOM).end()
                .left().control(l2).offset(5).end()
                .right().numerator(100).offset(-5).end()
                .get());
        // @formatter:on


        correctedParent.getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
                mViewComboViewer.setSelection(new StructuredSelection(CReplicationSeverity.ERROR));
                mShowComboViewer.setSelection(new StructuredSelection(EventInterval.LAST_24_HOURS));
                runReplicationEventsFetcherJob();
            }
        });

    }

    @Override
    public void setFocus() {
        mViewComboViewer.getCombo().setFocus();
    }

    /**
     * Uses only the first selected event; the table was created with SWT.SINGLE, so there is at
     * most one.
     */
    void copyToClipboard() {
        IStructuredSelection ss = (IStructuredSelection) mTableViewer.getSelection();
        if (ss.isEmpty()) {
            return;
        }
        CReplicationEvent ev = (CReplicationEvent) ss.getFirstElement();

        // The integer format groups digits in the default locale, e.g. 12345 becomes 12,345 in US
        // English; tableSelectionChanged formats the same values the same way.
        NumberFormat numberFormat = NumberFormat.getIntegerInstance();
        String s = NLS.bind(Messages.Copy_to_Clipbard_Pattern,
            new Object[] {
                ev.getSeverity().getNlsLabel(),
                numberFormat.format(ev.getId()),
                ev.getOriginator(),
                DateFormat.getDateTimeInstance().format((ev.getTime().toGregorianCalendar().getTime())),
                ev.getMessage()});

        if (mClipboard == null) {
            mClipboard = new Clipboard(mTableViewer.getTable().getDisplay());
        }
        TextTransfer textTransfer = TextTransfer.getInstance();
        // Only plain text is offered to the clipboard.
        mClipboard.setContents(new Object[] {s},
            new Transfer[] {textTransfer});
    }

    @Override
    public void dispose() {
        if (mClipboard != null && !(mClipboard.isDisposed())) {
            mClipboard.dispose();
            mClipboard = null;
        }

        // Labels are reset to their default font before the editor's own fonts are disposed, so no
        // live label keeps a disposed font.
        if ((mHeadlineFont != null) && (!mHeadlineFont.isDisposed())) {
            if ((mHeadlineLabel != null) && (!mHeadlineLabel.isDisposed())) {
                mHeadlineLabel.setFont(null);
            }
            mHeadlineFont.dispose();
        }

        if ((mRefreshLabelFont != null) && (!mRefreshLabelFont.isDisposed())) {
            if ((mRefreshLabel != null) && (!mRefreshLabel.isDisposed())) {
                mRefreshLabel.setFont(null);
            }
            mRefreshLabelFont.dispose();
        }

        AcceleratorRoot.getInstance().removeModelListener(this);
        if (mDatabaseCache != null) {
            mDatabaseCache.removeDatabaseCacheListener(this);
        }

        super.dispose();
    }

    @Override
    public void modelChanged(EventType eventType, IAqtDseNode[] parents,
        IAqtDseNode affectedNode) {
        // Only deletions matter; every other model event type is ignored.
        if (eventType == EventType.DELETED) {
            AbstractAccelerator acc =
                ((IUEventViewerEditorInput) getEditorInput()).getAccelerator();
            AcceleratorCategory parent = acc.getParent();
            if (parent == null) {
                // the accelerator no longer belongs to a category, so close
                closeEditor();
            } else {
                // The editor closes when the deleted node is the accelerator's category and the
                // accelerator appears in the given parents.
                if (parent.equals(affectedNode)) {
                    for (IAqtDseNode n : parents) {
                        if (acc.equals(n)) {
                            closeEditor();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void aboutToClose() {
        // Called when the model is about to close, so the editor closes with it.
        closeEditor();
    }

    @Override
    public void databaseCacheUpdated(DatabaseCache cache) {
    }

    public void closeEditor() {
        Display display = PlatformUI.getWorkbench().getDisplay();
        // Closing must happen on the UI thread; from any other thread the call is posted to the
        // display and re-entered there, where it takes the direct branch.
        if (display.getThread().equals(Thread.currentThread())) {
            // The false argument closes without asking to save, which fits an editor that is never
            // dirty.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(this,
                false);
        } else {
            display.asyncExec(new Runnable() {

                @Override
                public void run() {
                    closeEditor();
                }
            });
        }
    }

    /**
     * Must run on the UI thread after createPartControl, because it reads the combo selections and
     * changes widgets directly.
     */
    void runReplicationEventsFetcherJob() {
        mRefreshItem.setEnabled(false);
        mRunButton.setEnabled(false);
        mShowComboViewer.getCombo().setEnabled(false);
        mViewComboViewer.getCombo().setEnabled(false);
        MyJobListener listener = new MyJobListener();
        // Starts the progress animation right away; it keeps rescheduling itself until the
        // listener's done callback stops it.
        listener.run();

        AbstractAccelerator acc = ((IUEventViewerEditorInput) getEditorInput()).getAccelerator();
        CReplicationSeverity severity =
            (CReplicationSeverity) ((IStructuredSelection) mViewComboViewer.getSelection()).getFirstElement();
        EventInterval eventInterval =
            (EventInterval) ((IStructuredSelection) mShowComboViewer.getSelection()).getFirstElement();
        ReplicationEventsFetcherJob job =
            new ReplicationEventsFetcherJob(acc, severity, eventInterval);

        job.addJobChangeListener(listener);
        job.setUser(false);
        // Neither a user job nor a system job, so the fetch appears as an ordinary background job.
        job.setSystem(false);
        job.schedule();
    }

    /**
     * Animates the refresh label while the fetch runs and applies the result when the job
     * finishes; run and the posted done code both execute on the UI thread, so mContinue needs no
     * locking.
     */
    class MyJobListener extends JobChangeAdapter implements Runnable {

        boolean mContinue = true;
        private int mStep = 0;
        private final Display mDisplay = PlatformUI.getWorkbench().getDisplay();

        private final String[] mStrings = new String[4];

        {
            mStrings[mStrings.length - 1] = Messages.Refresh_in_progress_ppp;
            for (int i = mStrings.length - 1; i > 0; i--) {
                mStrings[i - 1] = mStrings[i].substring(0, mStrings[i].length() - 1);
            }
        }

        @Override
        public void run() {
            // Each tick shows the next frame and schedules itself again 200 ms later; mStep wraps
            // from 4 back to 0, so the frames repeat until mContinue is cleared or the label is
            // disposed.
            if (mContinue && !mRefreshLabel.isDisposed()) {
                mRefreshLabel.setText(mStrings[mStep]);
                mStep++;
                if (mStep >= mStrings.length) {
                    mStep = 0;
                }
                if (mContinue) {
                    mDisplay.timerExec(200, this);
                }
            }
        }

        @Override
        public void done(final IJobChangeEvent event) {
            // done is called on the job's thread, so all widget work is posted to the UI thread.
            mDisplay.asyncExec(new Runnable() {

                @Override
                public void run() {
                    // Clearing the flag first makes the next timer tick stop the animation, even
                    // if the editor has been closed meanwhile.
                    mContinue = false;
                    if (mRefreshLabel.isDisposed()) {
                        return;
                    }
                    mRefreshLabel.setText(""); //$NON-NLS-1$
                    CReplicationStatusMessages rep =
                        ((ReplicationEventsFetcherJob) event.getJob()).getRepMessages();
                    // A null result is shown as an empty table with a count of 0.
                    if (rep != null) {
                        mTableViewer.setInput(rep.getEvent());
                        // Selecting a row through the table does not notify the viewer's selection
                        // listeners, so the details panel is refreshed by a direct call.
                        mTableViewer.getTable().setSelection(0);
                        tableSelectionChanged(mTableViewer.getSelection());
                        mEventsCount = rep.getEvent().size();
                    } else {
                        mTableViewer.setInput(Collections.emptyList());
                        mEventsCount = 0;
                    }
                    mFilterComposite.updateNumberOfFilteredItems(mEventsCount);
                    // Re-enables the four controls that runReplicationEventsFetcherJob disabled
                    // before scheduling.
                    mViewComboViewer.getCombo().setEnabled(true);
                    mShowComboViewer.getCombo().setEnabled(true);
                    mRunButton.setEnabled(true);
                    mRefreshItem.setEnabled(true);
                }
            });
        }
    }

    /**
     * An empty selection clears every detail field and disables copying; otherwise the first
     * selected event fills the fields with the same formatting copyToClipboard uses.
     */
    void tableSelectionChanged(ISelection sel) {
        if (sel.isEmpty()) {
            mCopyToClipboardItem.setEnabled(false);
            mTypeField.setText(""); //$NON-NLS-1$
            mEventIdField.setText(""); //$NON-NLS-1$
            mOriginatorField.setText(""); //$NON-NLS-1$
            mTimeField.setText(""); //$NON-NLS-1$
            mMessageTextField.setText(""); //$NON-NLS-1$
        } else {
            if (sel instanceof IStructuredSelection) {
                mCopyToClipboardItem.setEnabled(true);
                CReplicationEvent ev = (CReplicationEvent) ((IStructuredSelection) sel).getFirstElement();
                mTypeField.setText(ev.getSeverity().getNlsLabel());
                NumberFormat numberFormat = NumberFormat.getIntegerInstance();
                mEventIdField.setText(numberFormat.format(ev.getId()));
                mOriginatorField.setText(ev.getOriginator());
                mTimeField.setText(DateFormat.getDateTimeInstance().format((ev.getTime().toGregorianCalendar().getTime())));
                mMessageTextField.setText(ev.getMessage());
            }
        }
    }
}
