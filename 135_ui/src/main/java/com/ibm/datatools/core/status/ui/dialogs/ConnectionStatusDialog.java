package com.ibm.datatools.core.status.ui.dialogs;

import com.ibm.datatools.core.status.ui.exceptionHandler.ConnectionExceptionHandler;
import com.ibm.datatools.core.status.ui.i18n.Messages;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.HyperlinkGroup;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ConnectionStatusDialog extends FormDialog implements SelectionListener {
    
    /**
     * Window Title
     */
    private String title;
    private StatusDialogManager manager;
    private ScrolledForm form;
    private FormToolkit toolkit;
    private CTabFolder tabFolder;
    private FormText contextInformation;
    private String summary;
    private String explanation;
    private String support;
    private List<Control> supportWidgets;
    private ConnectionException exception;
    private Clipboard clipboard;
    public static final String NEWLINE = System.getProperty("line.separator");
    
    
    /**
     * Initializes the manager, makes the shell resizable and minimizable,
     * turns off the help button and, unless modal, turns off the
     * application modality.
     * 
     * @param parent
     * @param manager
     * @param modal
     */
    public ConnectionStatusDialog(Shell parent, StatusDialogManager manager, boolean modal) {
        super(parent);
        this.manager = manager;
        this.supportWidgets = new ArrayList<Control>();
        // The resize and minimize bits are combined with the default style instead of replacing
        // it.
        setShellStyle(SWT.RESIZE | SWT.MIN | getShellStyle());
        // Not blocking on open lets open return at once, so the caller keeps running while the
        // dialog is shown.
        setBlockOnOpen(false);
        setHelpAvailable(false);  
        // Clearing only the application modal bit keeps the other style bits, so a non-modal
        // dialog still resizes and minimizes.
        if( !modal )
            setShellStyle(~SWT.APPLICATION_MODAL & getShellStyle());
    }

    /**
     * Sets the title.
     * 
     * @param title
     *            the new title
     */
    public void setTitle(String title) {
		// Null is stored as an empty string so that shell.setText is never given null. Before the
		// shell exists, the title is kept in the field and applied when the form content is created.
		this.title = (title == null) ? "" : title;//$NON-NLS-1$
		Shell shell = getShell();
		if (shell != null && !shell.isDisposed()) {
            shell.setText(this.title);
		}
	}
    
    /**
     * Creates the midsection content.  This content consists of a label showing the
     * summary of the error, the tab folder together with the information section
     * populated based on the selected tab, an empty row and a separator.
     * @param managedForm
     */
    protected void createFormContent(IManagedForm managedForm) {
        if (title != null)
            getShell().setText(title);
        form = managedForm.getForm();
        toolkit = managedForm.getToolkit();

        TableWrapLayout layout = new TableWrapLayout();
        layout.leftMargin = 10;
        layout.rightMargin = 10;
        form.getBody().setLayout(layout);

        // If the manager's exception is not a ConnectionException, the body is left empty, and
        // exception, tabFolder and contextInformation remain null. Later calls that use them
        // assume the cast succeeded.
        Throwable throwable = this.manager.getException();
        if( !(throwable instanceof ConnectionException) )
            return;
        
        this.exception = (ConnectionException)throwable;
        
        Image image = this.manager.getImage();

        // Error label
        CLabel titleLabel = new CLabel(form.getBody(), SWT.LEFT);
        titleLabel.setImage(image);
        titleLabel.setText(((ConnectionException) throwable).getSummary());
        toolkit.adapt(titleLabel);
        TableWrapData wrapData = new TableWrapData();
        wrapData.align = 2;
        titleLabel.setLayoutData(wrapData);
        
        // Tab Display
        tabFolder = createTabFolder(form.getBody());
        
        
        createEmptyRow(form.getBody());
        
        // Separator
        createSeparator(form.getBody());

    }

    private Label createEmptyRow(Composite composite) {
        Label empty = toolkit.createLabel(composite, "", SWT.HORIZONTAL); //$NON-NLS-1$
        return empty;
    }

    /**
     * Creates a table wrap formatted separator label
     * @param composite
     * @return Label
     */
    private Label createSeparator(Composite composite) {
        Label separator = toolkit.createLabel(composite, "", SWT.HORIZONTAL | SWT.SEPARATOR | SWT.WRAP); //$NON-NLS-1$
        TableWrapData separatorData = new TableWrapData();
        separatorData.valign = 1024;
        separatorData.align = 128;
        // The row span makes the separator cover several rows of the table wrap layout.
        separatorData.rowspan = 4;
        separatorData.grabHorizontal = true;
        separatorData.grabVertical = true;
        separator.setLayoutData(separatorData);
        return separator;
    }

    /**
     * Creates a tab folder to populate the information of the top window of the dialog.
     * The information section below the tab folder changes based on which tab is selected.
     * 
     * This method adds the selection listener, sets the background for the selected
     * tab, creates the information section and the summary, explanation and support
     * contents shown in it.
     * 
     * @param composite
     * @return CTabFolder
     */
    private CTabFolder createTabFolder(Composite composite) {
        CTabFolder tabFolder = new CTabFolder(composite, SWT.FLAT | SWT.TOP);
        TableWrapData tabTableData = new TableWrapData();
        tabTableData.align = 128;
        tabTableData.grabHorizontal = true;
        tabFolder.setLayoutData(tabTableData);
        tabFolder.setSimple(false);
        toolkit.adapt(tabFolder, true, true);        
        Color selectedColor = toolkit.getColors().getColor(IFormColors.TB_BORDER);
        tabFolder.setSelectionBackground(
                new Color[] { selectedColor, toolkit.getColors().getBackground() }, new int[] { 75 });
        toolkit.paintBordersFor(tabFolder);
        tabFolder.addSelectionListener(this);
        
        // Tabs are created in summary, explanation, support order. updateSelection relies on the
        // indices 0, 1 and 2 in that order.
        createTabs(toolkit, tabFolder);
        
        // The first tab is selected before the sections exist. updateSelection is only called
        // after summary, explanation and support are built, so it never shows null text.
        tabFolder.setSelection(0);
        
        // The information FormText is placed in the form body, not inside a tab, so one control is
        // shared by all tabs and its text is swapped on selection.
        contextInformation = createContextInformationFormText(composite);
        
        summary = createSummary();
        explanation = createExplanation();
        support = createSupport();
        updateSelection(tabFolder.getSelectionIndex());
        return tabFolder;
    }

    /**
     * Creates the three tabs for the folder and populates common information
     * @param toolkit
     * @param tabFolder
     */
    private void createTabs(FormToolkit toolkit, CTabFolder tabFolder) {
        createSummaryTab(toolkit, tabFolder);
        createExplanationTab(toolkit, tabFolder);
        createSupportTab(toolkit, tabFolder);
    }

    /**
     * Creates the summary tab and populates information
     * @param toolkit
     * @param tabFolder
     */
    private void createSummaryTab(FormToolkit toolkit, CTabFolder tabFolder) {
        CTabItem summaryTab = new CTabItem(tabFolder, SWT.NONE);
        summaryTab.setText(Messages.statusSummary);
        // The exception is stored on the tab item as data. The tab content here only shows the
        // short message.
        summaryTab.setData(exception);
        Composite composite = toolkit.createComposite(tabFolder);
        
        TableWrapLayout layout = new TableWrapLayout();
        layout.leftMargin = 10;
        layout.rightMargin = 5;
        layout.topMargin = 15;
        composite.setLayout(layout);
        summaryTab.setControl(composite);
        
        // Short message
        showShortMessage(composite);
        // Each tab shows only the short message and a separator. The detailed content lives in the
        // shared information section.
        createSeparator(composite);
    }


    /**
     * Creates the explanation tab and populates information
     * @param toolkit
     * @param tabFolder
     */
    private void createExplanationTab(FormToolkit toolkit, CTabFolder tabFolder) {
        CTabItem summaryTab = new CTabItem(tabFolder, SWT.NONE);
        summaryTab.setText(Messages.statusExplanation);
        summaryTab.setData(exception);
        Composite composite = toolkit.createComposite(tabFolder);
        
        TableWrapLayout layout = new TableWrapLayout();
        layout.leftMargin = 10;
        layout.rightMargin = 5;
        layout.topMargin = 15;
        composite.setLayout(layout);
        summaryTab.setControl(composite);
        
        //Short message
        showShortMessage(composite);
        createSeparator(composite);
    }

    /**
     * Creates the support tab and populates information
     * @param toolkit
     * @param tabFolder
     */
    private void createSupportTab(FormToolkit toolkit, CTabFolder tabFolder) {
        CTabItem summaryTab = new CTabItem(tabFolder, SWT.NONE);
        summaryTab.setText(Messages.statusSupport);
        summaryTab.setData(exception);
        Composite composite = toolkit.createComposite(tabFolder);
        
        TableWrapLayout layout = new TableWrapLayout();
        layout.leftMargin = 10;
        layout.rightMargin = 5;
        layout.topMargin = 15;
        composite.setLayout(layout);
        summaryTab.setControl(composite);
        
        // Short message
        showShortMessage(composite);
        createSeparator(composite);
    }

    /**
     * Displays the short error message
     * @param composite
     */
    private void showShortMessage(Composite composite) {
        Label shortMessage = toolkit.createLabel(composite, exception.getShortMessage());
        TableWrapData td = new TableWrapData();
        td.align = 128;
        td.rowspan = 5;
        td.grabHorizontal = true;
        shortMessage.setLayoutData(td);        
    }

    
    /**
     * Creates the FormText to populate the information section of the dialog.
     * 
     * This method adds a hyperlink listener that opens activated links
     * in a browser.
     * 
     * @param parent
     * @return FormText
     */
    private FormText createContextInformationFormText(Composite parent) {
        FormText formText = toolkit.createFormText(parent, true);
        TableWrapData formTableData = new TableWrapData();
        formTableData.align = 128;
        formTableData.grabHorizontal = true;
        formTableData.grabVertical = true;
        formText.setLayoutData(formTableData);
        formText.setWhitespaceNormalized(true);
        formText.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                if( e.getHref() == null )
                    return;
                try {
                    // The browser is created per activation. The empty id and labels leave the
                    // choice of browser to the workbench.
                    IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport().createBrowser(128, null, "", ""); //$NON-NLS-1$ //$NON-NLS-2$
                    // Any failure to build the URL or open the browser is caught here, so a bad
                    // href does not escape the listener.
                    browser.openURL( new URL( e.getHref().toString() ) );
                } catch (Exception ex) {
                }
            }
        });
        return formText;
    }
    
    /**
     * Creates the summary information section of the HTML.
     * 
     * @return
     */
    private String createSummary() {
        // Tips are inserted into the markup unescaped. A tip containing markup characters changes
        // how the FormText parses the section.
        List<String> tips = exception.getTips();
        StringBuffer buffer = new StringBuffer();
        buffer.append("<form>"); //$NON-NLS-1$
        buffer.append(Messages.statusSuggestedAction);
        // An empty tip list leaves only the suggested action heading.
        for(String tip : tips)
            buffer.append("<li>" + tip + "</li>"); //$NON-NLS-1$ //$NON-NLS-2$
        
        buffer.append("</form>"); //$NON-NLS-1$
        return buffer.toString();
    }

    /**
     * Creates the explanation section of the HTML.
     * 
     * @return
     */
    private String createExplanation() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<form>"); //$NON-NLS-1$
        // Exception text is concatenated directly into markup. A null value appears as the word
        // "null".
        buffer.append("<p>" + exception.getExplanation() + "</p>"); //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append("<br/>"); //$NON-NLS-1$
        buffer.append("<p>" + exception.getUserAction() + "</p>"); //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append("<br/>");  //$NON-NLS-1$
        buffer.append("<p>" + exception.getShortMessage() + "</p>"); //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append("<br/>"); //$NON-NLS-1$
        buffer.append("<p>SQLSTATE: " + exception.getSqlState() + "</p>");  //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append("</form>");         //$NON-NLS-1$
        return buffer.toString();
    }
    
    /**
     * Creates the support section of the HTML.
     * 
     * @return
     */
    private String createSupport() {
        String database = exception.getProperty("status.database"); //$NON-NLS-1$
        String url = exception.getProperty("status.url"); //$NON-NLS-1$
        String username = exception.getProperty("status.username"); //$NON-NLS-1$

        StringBuffer buffer = new StringBuffer();
        buffer.append("<form>"); //$NON-NLS-1$
        buffer.append("<p><b>" + Messages.statusConnectionProperties +  "</b></p>");  //$NON-NLS-1$ //$NON-NLS-2$
        buffer.append(generateConnectionPropertyHTMLItem(Messages.statusPropertyDatabase, database));
        buffer.append(generateConnectionPropertyHTMLItem(Messages.statusPropertyUrl, url));
        buffer.append(generateConnectionPropertyHTMLItem(Messages.statusPropertyUserName, username));
        // The password row always shows the not shown message and never a value from the
        // exception.
        buffer.append(generateConnectionPropertyHTMLItem(Messages.statusPropertyPassword, Messages.statusPropertyNotShown));
        buffer.append("</form>");         //$NON-NLS-1$
        return buffer.toString();
    }
    
    /**
     * Generates a formatted HTML line item to be included in the Support section
     * of the dialog.
     * 
     * @param title
     * @param value
     * @return
     */
    private String generateConnectionPropertyHTMLItem(String title, String value) {
        // The title goes into an attribute value, so a title containing a double quote would break
        // the element.
        return "<li style=\"text\" value=\"" + title + " \" indent=\"100\"><b>" + escapeMarkup(value) + "</b></li>"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    private static String escapeMarkup(String text) {
        if (text == null)
            return null;
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    }

    /**
     * Creates the OK button of the dialog.  We also set this to be the
     * default button.
     * 
     * @param parent
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // Passing true makes OK the default button, so pressing Enter closes the dialog.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    /**
     * Creates the button bar with the clipboard link on the left and the
     * buttons on the right.
     */
    protected Control createButtonBar(Composite parent) {
        // The two-column bar holds the link composite in the left column and the button composite
        // in the right one. The creation order decides which column each one takes.
        Composite composite = createButtonBarComposite(parent);
        Composite linkComposite = createLinkComposite(parent, composite);
        createClipboardLink(linkComposite);
        
        Composite buttonComposite = createButtonComposite(parent, composite);
        createButtonsForButtonBar(buttonComposite);
        
        return composite;
    }


    /**
     * Creates a hyperlink that copies the following to the clip board:
     * 
     *  Summary
     *  Explanation
     *  Support/Details
     *  
     *  Finally we add Environment and Stack Trace
     * 
     * @param linkComposite
     */
    private void createClipboardLink(Composite linkComposite) {
        HyperlinkGroup hyperlinkGroup = new HyperlinkGroup(linkComposite.getDisplay());
        Hyperlink copyLink = new Hyperlink(linkComposite, SWT.LEFT);
        hyperlinkGroup.add(copyLink);
        copyLink.setText(Messages.statusClipboard);
        copyLink.addHyperlinkListener(new HyperlinkAdapter() {
            public void linkActivated(HyperlinkEvent e) {
                // A new Clipboard is opened for each click and disposed right after setting its
                // contents, so no native clipboard handle is held between clicks. The field keeps
                // only the last, disposed instance.
                clipboard = new Clipboard(linkComposite.getDisplay());
                clipboard.setContents(new Object[] { generateClipboardText() },
                        new Transfer[] { TextTransfer.getInstance() });
                clipboard.dispose();
            }
        });
        
    }
    
    /**
     * Builds plain text in roughly the same order as the tabs: summary, suggested actions,
     * explanation, support properties, environment, and stack trace. Lines end with the platform
     * line separator.
     */
    private String generateClipboardText() {
        StringBuffer content = new StringBuffer();
        content.append(exception.getSummary());
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusSummary);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(exception.getShortMessage());
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);

        content.append(Messages.statusSuggestedAction);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        List<String> tips = exception.getTips();
        // One tip per line, then a blank line before the explanation heading.
        for(String tip : tips) {
            content.append(tip);
            content.append(ConnectionStatusDialog.NEWLINE);
        }
        
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusExplanation);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(exception.getExplanation());
        content.append(ConnectionStatusDialog.NEWLINE);

        content.append(exception.getUserAction());
        content.append(ConnectionStatusDialog.NEWLINE);

        content.append("SQLSTATE: " + exception.getSqlState()); //$NON-NLS-1$
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusSupport);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusConnectionProperties);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);

        String database = exception.getProperty("status.database"); //$NON-NLS-1$
        String url = exception.getProperty("status.url"); //$NON-NLS-1$
        String username = exception.getProperty("status.username"); //$NON-NLS-1$

        content.append(Messages.statusPropertyDatabase + " " +  database);  //$NON-NLS-1$
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusPropertyUrl + " " + url); //$NON-NLS-1$ 
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusPropertyUserName + " " + username); //$NON-NLS-1$
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusPropertyPassword + " " + Messages.statusPropertyNotShown); //$NON-NLS-1$
        content.append(ConnectionStatusDialog.NEWLINE);

        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusEnvironment);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);

        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentDriver));
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentDriverVersion));        
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentDriverJarFiles));    
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentOS));  
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentOSArch));  
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentOSVersion));
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentJVMVendor));  
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentJVMRuntime));         
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentJVMVersion));       
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(createClipboardEnvironmentString(Messages.statusEnvironmentLauncher));   
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(Messages.statusStackTrace);
        content.append(ConnectionStatusDialog.NEWLINE);
        content.append(ConnectionStatusDialog.NEWLINE);
        StackTraceElement[] elements;
        // This picks the same trace source as populateStackTrace, so the clipboard matches the
        // stack trace section.
        if( exception.getTriggeringException() == null ) {
            content.append(exception.toString());
            elements = exception.getStackTrace();
        } else {
            content.append(exception.getTriggeringException().toString());
            elements = exception.getTriggeringStackTrace();
        }
        content.append(ConnectionStatusDialog.NEWLINE);
        for(int i=0; i<elements.length; i++) {
            content.append(elements[i].toString());            
            content.append(ConnectionStatusDialog.NEWLINE);
        }
                      
        return content.toString();
    }

    private Composite createButtonComposite(Composite parent, Composite composite) {
        // create the composite to hold the buttons
        Composite buttonComposite = new Composite(composite, SWT.NULL);
        GridLayout layout = new GridLayout();
        // Zero columns to start with. Each button created through createButton adds a column to
        // this layout, so the OK button ends up in column one.
        layout.numColumns = 0;
        layout.makeColumnsEqualWidth = true;
        layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
        layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
        layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
        buttonComposite.setLayout(layout);
        GridData data = new GridData(132);
        data.horizontalAlignment = 3;
        data.grabExcessHorizontalSpace = true;
        buttonComposite.setLayoutData(data);
        buttonComposite.setFont(parent.getFont());
        return buttonComposite;
    }

    private Composite createLinkComposite(Composite parent, Composite composite) {
        // create the composite to hold the hyperlink
        Composite linkComposite = new Composite(composite, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = true;
        layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
        layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
        layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
        linkComposite.setLayout(layout);
        GridData data = new GridData(36); 
        linkComposite.setLayoutData(data);
        linkComposite.setFont(parent.getFont());
        return linkComposite;
    }

    private Composite createButtonBarComposite(Composite parent) {
        // create a composite with standard margins and spacing
        Composite composite = new Composite(parent, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = false;
        layout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
        layout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
        layout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
        layout.verticalSpacing = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
        composite.setLayout(layout);
        GridData data = new GridData(260);
        composite.setLayoutData(data);
        composite.setFont(parent.getFont());
        return composite;
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        // No op
    }

    /**
     * Selects the index of the tab that was selected and updates the 
     * information section.
     */
    public void widgetSelected(SelectionEvent e) {
        // The index is read from the folder, not the event, so it always matches the tab now
        // selected.
        updateSelection(tabFolder.getSelectionIndex());        
    }

    /**
     * This method updates the content of the information section, adds or removes the
     * support widgets and adjusts the shell size.
     * 
     * @param selection
     */
    private void updateSelection(int selection) {
        // Any index other than 0, 1 or 2 leaves the text empty and keeps the current support
        // widgets. The three cases must follow the tab order set up in createTabs.
        String current = ""; //$NON-NLS-1$ 
        switch(selection) {
            case 0: current = summary; 
                    // Disposing here means that switching away from the support tab removes the
                    // environment and stack trace sections, so they are never shown twice.
                    removeSupportWidgets();
                    break;
            case 1: current = explanation; 
                    removeSupportWidgets();
                    break;
            case 2: current = support;
                    // Each visit to the support tab builds a new set of widgets. Removing them
                    // only happens when another tab is chosen, so reselecting the support tab
                    // while it is already selected would add a second set.
                    showSupportWidgets();
                    break;
        }
        // The two true flags make FormText parse the string as markup and expand URLs into links.
        // Every section string must therefore be wrapped in a form element.
        contextInformation.setText(current, true, true);
        adjustShellSize();
        // The form is reflowed before the parent is laid out, so the scrolled body accounts for
        // the new text height.
        form.reflow(true);
        contextInformation.getParent().layout(true);
    }

    /**
     * This method removes the widgets added for 
     * support.
     */
	private void removeSupportWidgets() {
	    // Every control created in showSupportWidgets must be registered in supportWidgets, or it
	    // survives a tab switch.
	    for(Control control : supportWidgets)
	        control.dispose();
	    supportWidgets.clear();
    }

	/**
	 * This method adds additional support information:
	 * the environment variables and the stack trace in
	 * expandable sections, separated by an empty row and
	 * a separator.
	 */
    private void showSupportWidgets() {
        // The environment section is created before the empty row, the separator and the stack
        // trace. Creation order is also the vertical order in the form body.
        createEnvironmentSupportWidget();

        // The empty row and separator are created directly in the form body, so they have to be
        // registered for removal by hand.
        Label empty = createEmptyRow(form.getBody());

        // Separator
        Label separator = createSeparator(form.getBody());
        
        supportWidgets.add(empty);
        supportWidgets.add(separator);
        createStackTraceSupportWidget();
    }

    private void createStackTraceSupportWidget() {
        // Both expandable sections are children of the form body, so they appear below the
        // information FormText and not inside the tab.
        ExpandableComposite stackTraceExpandable = toolkit.createExpandableComposite(form.getBody(), ExpandableComposite.TWISTIE);
        stackTraceExpandable.setText(Messages.statusStackTrace);

        org.eclipse.swt.widgets.List stackTrace = new org.eclipse.swt.widgets.List(stackTraceExpandable, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
        populateStackTrace(stackTrace);
        
        stackTraceExpandable.setClient(stackTrace);
        stackTraceExpandable.addExpansionListener(new ExpansionAdapter() {
            // Expanding or collapsing changes the section height, so the scrolled form is reflowed
            // to update its scroll range.
            public void expansionStateChanged(ExpansionEvent e) {
                form.reflow(true);
                form.getBody().layout(true);
            }
        });
        // Both the list and its expandable parent are registered. Disposing the parent also
        // disposes the child, and disposing an already disposed control is allowed in SWT.
        supportWidgets.add(stackTrace);
        supportWidgets.add(stackTraceExpandable);
    }

    private void createEnvironmentSupportWidget() {
        ExpandableComposite environmentExpandable = toolkit.createExpandableComposite(form.getBody(), ExpandableComposite.TWISTIE);
        environmentExpandable.setText(Messages.statusEnvironment);
        FormText environment = toolkit.createFormText(environmentExpandable, true);
        TableWrapData formTableData = new TableWrapData();
        formTableData.align = 128;
        formTableData.grabHorizontal = true;
        formTableData.grabVertical = true;
        environment.setLayoutData(formTableData);
        environment.setWhitespaceNormalized(true);
        populateEnvironmentProperties(environment);
        
        environmentExpandable.setClient(environment);
        environmentExpandable.addExpansionListener(new ExpansionAdapter() {
            public void expansionStateChanged(ExpansionEvent e) {
                form.reflow(true);
                form.getBody().layout(true);
            }
        });
        supportWidgets.add(environment);
        supportWidgets.add(environmentExpandable);
    }
    
    /**
     * This method is used to populate the entire stack trace.  If the <code>ConnectionException</code>
     * was generated by a triggering exception, the stack trace of the triggering exception is
     * shown; otherwise the stack trace of the <code>ConnectionException</code> itself.
     * 
     * @param stackTrace
     */
    private void populateStackTrace(org.eclipse.swt.widgets.List stackTrace) {
        StackTraceElement[] elements=null;
        // When the exception wraps another one, the wrapped trace is shown because it points at
        // the original failure.
        if( ((ConnectionException)exception).getTriggeringException() == null ) {
            stackTrace.add(((ConnectionException)exception).toString());
            elements = exception.getStackTrace();
        } else {
            stackTrace.add(((ConnectionException)exception).getTriggeringException().toString());
            elements = exception.getTriggeringStackTrace();
        }

        // The first list entry is the exception text, followed by one entry per stack frame.
        for(int i=0; i<elements.length; i++)
            stackTrace.add(elements[i].toString());
    }

    /**
     * This method creates a formatted list of environment properties that may be useful
     * during debugging.
     * 
     * @param environment
     */
    private void populateEnvironmentProperties(FormText environment) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<form>"); //$NON-NLS-1$
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentDriver));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentDriverVersion));  
        
        // The jar list is one delimited string, so it is split here instead of going through
        // createEnvironmentDisplayString.
        String jarList = exception.getEnvironmentPropery(Messages.statusEnvironmentDriverJarFiles);
        buffer = appendJarFiles(buffer, Messages.statusEnvironmentDriverJarFiles, jarList);

        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentOS));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentOSArch));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentOSVersion));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentJVMVendor));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentJVMRuntime));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentJVMVersion));
        buffer.append(createEnvironmentDisplayString(Messages.statusEnvironmentLauncher));
        buffer.append("</form>");         //$NON-NLS-1$
        environment.setText(buffer.toString(), true, true);
    }

    private StringBuffer appendJarFiles(StringBuffer buffer, String title, String jarList) {
        // If there is no jar list, no row is added at all, which matches how
        // formatEnvironmentDisplayString treats null.
        if( jarList == null )
            return buffer;
        // split takes a regular expression, so the delimiter is read as a regex. Trailing empty
        // pieces are dropped.
        String[] jars = jarList.split(ConnectionExceptionHandler.JAR_LIST_DELIMITER);
        for(int i=0; i<jars.length; i++) {
            String propertyTitle = ""; //$NON-NLS-1$
            // Only the first jar row carries the title. Later rows use an empty title so they line
            // up under it, for example "a.jar;b.jar" shows the title next to a.jar and nothing
            // next to b.jar.
            if( i==0 )
                propertyTitle = title;
            buffer.append(formatEnvironmentDisplayString(propertyTitle, jars[i]));  
        }
        
        return buffer;
    }

    private String formatEnvironmentDisplayString(String title, String value) {
        // A null value yields an empty string so that missing properties simply leave out their
        // row.
        if( value != null )
            return "<li style=\"text\" value=\"" + title + "\" indent=\"200\"><b>" + value + "</b></li>"; //$NON-NLS-1$ //$NON-NLS-2$
        return ""; //$NON-NLS-1$
    }

    private String createEnvironmentDisplayString(String title) {
        return formatEnvironmentDisplayString(title, exception.getEnvironmentPropery(title));
    }

    private String createClipboardEnvironmentString(String title) {
        String value = exception.getEnvironmentPropery(title);
        // A missing property yields an empty string, but the caller still adds a newline, so the
        // clipboard keeps a blank line in its place.
        if( value != null )
            return title + " = " + value; //$NON-NLS-1$
        return ""; //$NON-NLS-1$
    }

    /**
     * This method shrinks and restores the shell width to force the shell
     * to lay out its content again.
     */
    private void adjustShellSize() {
        // Shrinking the width by one pixel and then restoring it forces a resize, so the shell
        // lays out again after support widgets are added or disposed. Setting the same size twice
        // in a row would not trigger a resize. This assumes the shell exists, which holds once the
        // form content has been created.
        Shell shell = getShell();
        Point p = shell.getSize();
        int oldx = p.x;
        p.x--;
        shell.setSize(p);
        p.x = oldx;
        shell.setSize(p);
        shell.layout(true);
    }


}
