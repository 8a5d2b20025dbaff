/*
 * Wizard page that lets the user pick the software version an accelerator component should switch
 * to, from a radio-button table that lists the current source version and its target versions. The
 * constructor resolves the database, stored-procedure helper and connection manager from the
 * accelerator. createControl builds the layout and the viewer, and it must run before setInput,
 * because setInput writes into the label, the table viewer and the details panel that
 * createControl creates. setInput fills the table and sets the initial check and page state. The
 * check listener then records the chosen target, and the wizard reads it back through
 * getTargetVersion.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.isaomodel2.SDescription;
import com.ibm.datatools.aqt.isaomodel2.SSourceVersion;
import com.ibm.datatools.aqt.isaomodel2.STargetVersion;
import com.ibm.datatools.aqt.isaomodel2.SourceOrTargetVersionComparator;
import com.ibm.datatools.aqt.ui.widgets.HyperlinkedInfoLabelComposite;
import com.ibm.datatools.aqt.ui.widgets.RadioTableViewer;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.LocaleAwareViewerComparator;

import java.util.Arrays;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page that contains the table viewer that is used to display the source version and the target versions.
 */
@SuppressWarnings("restriction")
public class SoftwareVersionWizardSecondPage extends WizardPage implements DisposeListener {
    /**
     * Accelerator being updated; the constructor reads the database and connection profile through
     * its parent chain.
     */
    final AbstractAccelerator accelerator;
    Database database;
    StoredProcUtilities storedProcUtilities;
    IConnectionProfile connectionProfile;
    ConnectionManager connectionManager;

    /** The input for the table viewer is the source version element */
    SSourceVersion mSourceVersion = null;

    /** The current selected target version from the table viewer */
    STargetVersion mTargetVersion = null;

    /** The table viewer for the versions table */
    RadioTableViewer mTableViewer;

    /** The tab folder for the details of a selected version from the table */
    SoftwareDetailsComposite mGeneralDetailsTabFolder;
    /**
     * Table widget behind mTableViewer; createControl creates it and setupTableViewer configures
     * it.
     */
    Table table;

    /**
     * One comparator instance is shared by the viewer and every column-header listener, so a
     * header click changes the sort column used on the next refresh.
     */
    SoftwareVersionComparator swVersionComparator = new SoftwareVersionComparator();

    /** A constant for indicating the two possible software update states */
    private enum SoftwareUpdate {
        /**
         * Declaration order matters: ACTIVE has ordinal 0 and INACTIVE ordinal 1, so the status
         * column sorts active entries first in ascending order.
         */
        ACTIVE, INACTIVE
    };

    @SuppressWarnings({ "unused" })
    private static final String COPYRIGHT =
        "*************************************************************\n"
            + "Licensed Materials - Property of IBM\n"
            + "5697-DA7\n"
            + "(C) Copyright IBM Corp. 2010, 2017.\n"
            + "US Government Users Restricted Rights -\n"
            + "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
            + "Contract with IBM Corporation\n"
            + "*************************************************************";
    
    private Label componentText;
    /**
     * Hyperlinked label at the top of the page; setVisible gives its link keyboard focus.
     */
    private HyperlinkedInfoLabelComposite availablePackagesComposite;
    /**
     * Accessible text for the hyperlink; setInput replaces it so that the component name is read
     * together with the label.
     */
    private GenericAccessibleAdapter accessibleAdapter;
    
    /**
     * Constructor
     *
     * @param pageName pageName
     */
    protected SoftwareVersionWizardSecondPage(final String pageName, final AbstractAccelerator accelerator)
    {
        // The title starts with an empty component name, and setInput rebinds it once the source
        // version is known.
        super(pageName);
        this.setTitle(NLS.bind(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TITLE, ""));//$NON-NLS-1$
        this.setMessage(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_HEADER);
        this.accelerator = accelerator;
        // The database is two parent levels above the accelerator, and the stored-procedure helper
        // is looked up for that database.
        this.database = this.accelerator.getParent().getParent();
        this.storedProcUtilities = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(this.database);
        this.connectionProfile = this.accelerator.getParent().getProfile();
        this.connectionManager = DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(connectionProfile);
        // Next/Finish stay disabled until a target version is checked or setInput preselects one.
        this.setPageComplete(false);
    }

    /**
     * Getter for the target version
     *
     * @return the selected target version
     */
    public STargetVersion getTargetVersion()
    {
        // Null while the source version row is checked or before any target has been chosen.
        return mTargetVersion;
    }

    /**
     * Builds the UI elements
     */
    @SuppressWarnings("unused")
    public void createControl(final Composite parent)
    {
        // Registers this page for disposal of the parent; widgetDisposed does nothing.
        parent.addDisposeListener(this);

        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        // Size hints of 900 by 500 pixels set the preferred size of the wizard page area.
        gd.heightHint = 500;
        gd.widthHint = 900;
        parent.setLayoutData(gd);

        ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
        scrolledComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.FILL_BOTH
            | GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL));

        // Create the main container
        Composite container = new Composite(scrolledComposite, SWT.None);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
         
        // FormLayout lets each child be attached to the container edges or to its siblings, which
        // the sash-driven resizing depends on.
        container.setLayout(new FormLayout());
        
        // Create the label containing the information about the available packages
        availablePackagesComposite =  new HyperlinkedInfoLabelComposite(container, 
                                                                        SWT.None,
                                                                        DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVAILABLELABEL,
                                                                        "com.ibm.datatools.aqt.doc.t_idaa_inst_download_acc_sw");
        FormData fd_availablePackages = new FormData();
        fd_availablePackages.left = new FormAttachment(0, 20);
        fd_availablePackages.top = new FormAttachment(0, 12);
        availablePackagesComposite.setLayoutData(fd_availablePackages);
        
        accessibleAdapter = new GenericAccessibleAdapter(DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVAILABLELABEL);
        // The listener is on the hyperlink's accessible object, so screen readers announce the
        // label text for the link.
        availablePackagesComposite.getHyperLink().getAccessible().addAccessibleListener(accessibleAdapter);

        //add the component text. The actual text is set in the setInput method
        componentText = new Label(container, SWT.None);
        FormData fd_componentText = new FormData();
        // Placed 12 pixels to the right of the packages label, on nearly the same line.
        fd_componentText.left = new FormAttachment(availablePackagesComposite, 12);
        fd_componentText.top = new FormAttachment(0, 14);
        componentText.setLayoutData(fd_componentText);
        
        // Create a table and place it below the available packages composite
        table = new Table(container, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
        FormData fd_table = new FormData();
        fd_table.left = new FormAttachment(0, 20);
        fd_table.right = new FormAttachment(100, -20);
        fd_table.top = new FormAttachment(availablePackagesComposite, 12);
        fd_table.height = 120;
        // Temporary layout; it is replaced below once the sash exists so that the table's bottom
        // can follow the sash.
        table.setLayoutData(fd_table);

        // Create a sash and place it above the detail text
        final Sash sash = new Sash(container, SWT.HORIZONTAL);
        sash.setBackground(sash.getDisplay().getSystemColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
        final FormData sashFormData = new FormData();
        sashFormData.left = new FormAttachment(0, 20);
        sashFormData.right = new FormAttachment(100, -20);
        // The sash starts 212 pixels below the container top; the selection listener moves this
        // attachment when the user drags it.
        sashFormData.top = new FormAttachment(0, 212);
        sash.setLayoutData(sashFormData);

        // Attach listener to sash for ability to move sash
        sash.addListener(SWT.Selection, new Listener()
        {
            public void handleEvent(final Event e)
            {
                Rectangle sashRect = sash.getBounds();
                Rectangle shellRect = sash.getShell().getClientArea();
                // Dragging is limited to a band from 100 pixels down to 200 pixels above the
                // bottom of the shell client area.
                int top = 100;
                int bottom = shellRect.height;

                // After Resizing limits
                top = Math.min(top, shellRect.height);
                // Example: a client area 700 pixels high gives top 100 and bottom 500, so a drag
                // to y=50 becomes 100 and a drag to y=650 becomes 500.
                bottom = Math.min(bottom, shellRect.height - 200);
                e.y = Math.min(bottom, e.y);
                e.y = Math.max(top, e.y);
                // Layout is redone only when the clamped position differs from the current sash
                // position.
                if (e.y != sashRect.y)
                {
                    // e.y is already given relative to the container, so it is used directly
                    // as the sash attachment offset.
                    sashFormData.top = new FormAttachment(0, e.y);
                    // Calling layout again makes the table and the details area, both attached to
                    // the sash, take the new position.
                    container.layout();
                }
            }
        });

        // Resize table when sash is moved
        FormData fd_table1 = new FormData();
        fd_table1.left = new FormAttachment(0, 20);
        fd_table1.right = new FormAttachment(100, -20);
        fd_table1.top = new FormAttachment(availablePackagesComposite, 12);
        fd_table1.bottom = new FormAttachment(sash, -12);
        // Replaces the earlier table FormData, so the fixed 120 pixel height no longer applies and
        // the table ends 12 pixels above the sash.
        table.setLayoutData(fd_table1);

        //add label for target version details
        Text detailstext = WidgetFactory.createLabelText(container, SWT.NONE, DSEMessages.SoftwareVersionDialog_DetailsOfSelectedVersion);
        FormData formData_text = new FormData();
        formData_text.left = new FormAttachment(0, 20);
        formData_text.top = new FormAttachment(sash, 12);
        detailstext.setLayoutData(formData_text);

        // add detail box for text and properties
        mGeneralDetailsTabFolder = new SoftwareDetailsComposite(container, SWT.NONE);
        FormData formData_1 = new FormData();
        formData_1.left = new FormAttachment(0, 20);
        formData_1.right = new FormAttachment(100, -20);
        formData_1.top = new FormAttachment(detailstext, 12);
        // The details panel fills from below its heading to 20 pixels above the container bottom,
        // so it grows or shrinks as the sash moves.
        formData_1.bottom = new FormAttachment(100, -20);
        mGeneralDetailsTabFolder.setLayoutData(formData_1);

        // Must run before setInput is called, because it creates mTableViewer.
        setupTableViewer(table);

        scrolledComposite.setContent(container);
        // The minimum size is the container's preferred size, so scroll bars appear when the page
        // is smaller than its content.
        scrolledComposite.setMinSize(container.computeSize(SWT.DEFAULT, SWT.DEFAULT).x, container.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        scrolledComposite.setExpandHorizontal(true);
        scrolledComposite.setExpandVertical(true);
        
        //set the help for the page
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_change_version");
        
        // The scrolled composite, not the inner container, is the page control that the wizard
        // shows.
        setControl(scrolledComposite);
    }

    
    public void setVisible(boolean visible) {
    	super.setVisible(visible);
    	if(visible) {
    		// Each time the page is shown, focus moves to the hyperlink so keyboard and
    		// screen-reader users start at the top.
    		availablePackagesComposite.getHyperLink().forceFocus();    		
    	}
    }
    
    /**
     * Sets the input for the table viewer
     * 
     * There are two different type of input:
     *  1. The source version has a version
     *     The first element is the source version the rest of the elements are the different target versions
     *  2. The source version has no version
     *     The elements are the different target versions for the source version
     * 
     * @param mSource The input element is the source version
     */
    public void setInput(SSourceVersion mSource)
    {
        mSourceVersion = mSource;
        // The component name from the source's target is put into the title, the label and the
        // accessible text, so all three stay in step.
        setTitle(NLS.bind(DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TITLE, mSource.getTarget().getNlsString()));
        
        //set the component text
        componentText.setText(mSource.getTarget().getNlsString());
        
        accessibleAdapter.setText(new String[] {
            DSEMessages.SOFTWAREUPDATE_DIALOGS_DEPLOY_AVAILABLELABEL,
            mSource.getTarget().getNlsString()
        });
        // Layout is redone because the label's new text changes its width.
        componentText.getParent().layout();
        
        Object[] elements;

        // If the source has a version string, the source itself becomes a table row ahead of its
        // targets; if not, only target versions are listed.
        if (!mSource.getVersion().isEmpty())
        {
            // elements= SSourceVersion + TargetVersions

            elements = new Object[mSource.getTargetProductVersion().size() + 1];
            elements[0] = mSource;
            EList<STargetVersion> mTargetVersionList = mSource.getTargetProductVersion();
            for (int i = 0; i < mTargetVersionList.size(); i++)
            {
                elements[i + 1] = (STargetVersion) mTargetVersionList.get(i);
            }
        }
        else
        {
            // no source-version entry
            // elements = target versions only

            elements = new Object[mSource.getTargetProductVersion().size()];
            // toArray fills the array that was sized to the target list.
            elements = mSource.getTargetProductVersion().toArray(elements);
        }

        // The sort fixes which element ends up at index 0, and that element is preselected below
        // when the source has no version.
        Arrays.sort(elements, new SourceOrTargetVersionComparator());
        mTableViewer.setInput(elements);

        TableColumn[] cols = mTableViewer.getTable().getColumns();
        for (int i = 0; i < cols.length; i++)
        {
            // Each column is first sized to its content and then capped at 220 pixels, so long
            // descriptions cannot push the other columns out of view.
            cols[i].pack();
            if (cols[i].getWidth() > 220)
                cols[i].setWidth(220);
        }
        
        //initial wizard status for page complete
        setPageComplete(false);
        // updateButtons makes the wizard buttons show the incomplete state at once, not only after
        // the next user action.
        getContainer().updateButtons();
        // With no source version there is no current row to keep, so the first sorted target is
        // checked, selected and shown, and the page is complete at once.
        if (mSource.getVersion().isEmpty())
        {
            // select/check first target version
            mTableViewer.setCheckedElement(elements[0]);

            mTableViewer.setSelection(new StructuredSelection(elements[0]));
            mGeneralDetailsTabFolder.setInput(elements[0]);

            // This cast holds because in this branch the array contains only target versions.
            mTargetVersion = (STargetVersion) elements[0];
            setPageComplete(true);
        }
        else
        {
            // select/check source version
            mTableViewer.setCheckedElement(mSource);
            mTableViewer.setSelection(new StructuredSelection(mSource));
            mGeneralDetailsTabFolder.setInput(mSource);

            // With the source row checked there is no target yet, so the page stays incomplete
            // until the user checks a target row.
            mTargetVersion = null;
        }
        mTableViewer.refresh();
    }
    
    /**
     * This method is called for the instantiation and formatting of the table.
     * 
     * @param table the table to be formatted
     */
    private void setupTableViewer(final Table table)
    {
        table.setLinesVisible(true);
        table.setHeaderVisible(true);

        //add the selection listener to the table
        //when an item is selected the details of that element are shown next to the table
        table.addSelectionListener(new SelectionListener()
        {
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }

            public void widgetSelected(SelectionEvent e)
            {
                // The details panel follows the highlighted row and not the radio check, so the
                // user can inspect a version without choosing it.
                Object elem = table.getSelection()[0].getData();
                mGeneralDetailsTabFolder.setInput(elem);
            }

        });

        mTableViewer = new RadioTableViewer(table);
        SoftwareVersionContentProvider provider = new SoftwareVersionContentProvider();
        // The label provider is given the viewer, which it can use to read the viewer's state
        // while rendering.
        SoftwareVersionLabelProvider labelprovider = new SoftwareVersionLabelProvider(mTableViewer);
        mTableViewer.setLabelProvider(labelprovider);
        mTableViewer.setContentProvider(provider);
        // The viewer sorts its rows through swVersionComparator on every refresh, so header clicks
        // reorder the rows without new input.
        mTableViewer.setComparator(swVersionComparator);

        //Create the table header
        for (int i = 0; i < 4; i++)
            new TableColumn(table, SWT.NULL);
        // Four columns: 0 holds the switch-to radio control, 1 the version, 2 the status and 3 the
        // description.
        final TableColumn[] cols = table.getColumns();

        String[] names =
            new String[] 
                    { 
                        DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_SWITCHTO, 
                        DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_VERSION, 
                        DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_STATUS, 
                        DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_DESCRIPTION, 
                        DSEMessages.SOFTWAREUPDATE_DIALOGS_VERSION_TABEL_IMPACT 
                    };

        // Initialize check state listener
        mTableViewer.addCheckStateListener(new ICheckStateListener()
        {
            // Only a checked target version completes the page; checking the source row marks it
            // incomplete and leaves mTargetVersion unchanged.
            public void checkStateChanged(CheckStateChangedEvent event)
            {
                if (event.getElement() instanceof STargetVersion)
                {
                    // enable the next button
                    mTargetVersion = (STargetVersion) event.getElement();
                    setPageComplete( true);
                }
                else
                    setPageComplete(false);
            }
        });

        cols[0].setText(names[0]);

        // colIndex is captured per column so that each header listener sorts by its own column.
        for (int i = 0; i < cols.length; i++)
        {
            final int colIndex = i;
            cols[i].setResizable(true);
            cols[i].setText(names[i]);
            cols[i].pack();

            // Column 0 holds the radio controls and gets no sort listener.
            if (i != 0)
            {
                cols[i].addSelectionListener(new SelectionAdapter()
                {
                    @Override
                    public void widgetSelected(SelectionEvent e)
                    {
                        swVersionComparator.setSortColumn(colIndex);
                        int dir = mTableViewer.getTable().getSortDirection();
                        // Clicking the current sort column again flips the direction between UP
                        // and DOWN, and clicking another column starts at UP.
                        if (mTableViewer.getTable().getSortColumn() == cols[colIndex])
                            dir = (dir == SWT.UP ? SWT.DOWN : SWT.UP);
                        else
                            dir = SWT.UP;                        

                        mTableViewer.getTable().setSortDirection(dir);
                        mTableViewer.getTable().setSortColumn(cols[colIndex]);
                        mTableViewer.refresh();
                    }
                });
            }
        }
    }

    /** Internal class encapsulating the comparator for the table viewer */
    class SoftwareVersionComparator extends LocaleAwareViewerComparator
    {

        /**
         * Sort logic for the version table; the viewer call delegates to compare(Object, Object),
         * and the column index set from the header decides which field is compared.
         */
        public SoftwareVersionComparator()
        {
        }

        @Override
        public int compare(Viewer viewer, Object e1, Object e2)
        {
            return compare(e1, e2);
        }

        /**
         * Version ordering is delegated to the shared model comparator, the same one setInput uses
         * to sort its array.
         */
        SourceOrTargetVersionComparator sourceOrTargetVersComp = new SourceOrTargetVersionComparator();

        public int compare(Object version1, Object version2)
        {
            int result = 0;
            // If either object is not a source or target version, the result stays 0 and the pair
            // keeps its relative order.
            if (SourceOrTargetVersionComparator.isSourceOrTargetVersion(version1)
                && SourceOrTargetVersionComparator.isSourceOrTargetVersion(version2))
            {
                Object obj1 = version1;
                Object obj2 = version2;
                SDescription description1 = SourceOrTargetVersionComparator.getDescription(version1);
                SDescription description2 = SourceOrTargetVersionComparator.getDescription(version2);
                // columnIndex and sortOrder come from LocaleAwareViewerComparator; any column
                // index other than 1 to 4 leaves the result at 0.
                switch (columnIndex)
                {
                    case 1:
                        result = sourceOrTargetVersComp.compare(obj1, obj2);
                        break;
                    case 2:
                    {
                        // find the active state
                        SoftwareUpdate active = SoftwareUpdate.ACTIVE;
                        SoftwareUpdate active1 = SoftwareUpdate.ACTIVE;

                        // decide which element is active based on the type
                        // of the element and overwrite
                        if (obj1 instanceof SSourceVersion)
                            active = SoftwareUpdate.ACTIVE;
                        if (obj2 instanceof SSourceVersion)
                            active1 = SoftwareUpdate.ACTIVE;

                        if (obj1 instanceof STargetVersion)
                            active = SoftwareUpdate.INACTIVE;
                        if (obj2 instanceof STargetVersion)
                            active1 = SoftwareUpdate.INACTIVE;

                        // make a comparison of the enumerations
                        if (active.ordinal() < active1.ordinal())
                            result = -1;
                        if (active.ordinal() > active1.ordinal())
                            result = 1;
                        break;
                    }
                    case 3:
                    {
                        // A missing description yields a null short text, and that null is passed
                        // to the inherited string comparator.
                        String short1 = (description1 != null) ? description1.getShort() : null;
                        String short2 = (description2 != null) ? description2.getShort() : null;
                        result = getComparator().compare(short1, short2);
                        break;
                    }
                    case 4:
                    {
                            // The impact column only puts the source row before the target rows;
                            // two rows of the same type compare as 0.
                            if (obj1 instanceof SSourceVersion && obj2 instanceof STargetVersion)
                            result = -1;
                            else if (obj1 instanceof STargetVersion && obj2 instanceof SSourceVersion)
                            result = 1;
                        break;
                    }
                }
            }
            // When sortOrder is 1 the sign of the result is flipped, reversing the order for every
            // column.
            if (sortOrder == 1)
                result = -result;

            return result;
        }
    }

    /**
     * Called when the parent composite this page registered on is disposed; it releases nothing.
     */
    @Override
    public void widgetDisposed(DisposeEvent e)
    {
    }
}
