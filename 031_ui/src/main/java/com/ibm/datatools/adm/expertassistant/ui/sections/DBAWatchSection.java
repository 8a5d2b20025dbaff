/*
 * Builds a form section with a read-only, timestamped message log above a draggable sash and a
 * tree of watched commands below it. createClient makes a container that createPartControl fills
 * with the log, the sash, a label and the tree. getInitialInput places the editor's command under
 * a new root command by executing an add command. It then builds the tree input from that root and
 * registers both the content provider and this section as observers of the entry factory. String
 * notifications from the factory reach update and are appended by addMessage, and double-clicking
 * a command entry sends its command to the page's property section.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsPackage;
import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;
import com.ibm.datatools.adm.expertassistant.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchCommandParentEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchContentProvider;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntry;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntryFactory;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchLabelProvider;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The DBA Watch section is used by an Expert Assistant to display status
 * messages and a tree of the commands being watched.
 **/
public class DBAWatchSection extends AbstractMessagesSection implements
		Observer {

	/**
	 * Read-only log created in createPartControl; addMessage, messagesDisposed and the sash
	 * listener all need it to exist first.
	 */
	private Text runningCommentary;
	private TreeViewer viewer;
	/**
	 * Entry for the editor's own command, a child of the invisible root; set once by
	 * getInitialInput and returned by getParentDBAWatchEntry.
	 */
	private DBAWatchEntry dbaWatchCommandEntry;

	public DBAWatchSection(AbstractFormPage page, Composite parent) {
		super(page, parent);
		getSection().setExpanded(true);
	}

	/**
	 * Left empty because the log widget is built in createPartControl instead.
	 */
	protected void initializeMessagesSection() {
	}

	protected void createClient(Section section) {
		FormToolkit toolkit = getToolkit();
		Composite control;
		control = toolkit.createComposite(section);
		FormLayout layout = new FormLayout();
		control.setLayout(layout);
		// The two true flags make the FormText parse markup tags and turn URLs into links.
		FormText description = toolkit.createFormText(section, true);
		description.setText(IAManager.EA_DBAWATCH_SECTION_FORM_TEXT, true, true);
		section.setDescriptionControl(description);

		// Attached at 0 and 100 percent on every side, so the inner composite fills the section
		// client.
		Composite viewComposite = toolkit.createComposite(control, SWT.NONE);
		viewComposite.setLayout(new FormLayout());
		FormData viewCompositeData = new FormData();
		viewCompositeData.top = new FormAttachment(0, 0);
		viewCompositeData.left = new FormAttachment(0, 0);
		viewCompositeData.right = new FormAttachment(100, 0);
		viewCompositeData.bottom = new FormAttachment(100, 0);
		viewComposite.setLayoutData(viewCompositeData);
		createPartControl(viewComposite);

		toolkit.paintBordersFor(control);
		section.setClient(control);

		// Set the title of the section
		setTitle(section);
		section.setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	public void addMessage(String input) {
		String message = "";
		// Timestamp.toString gives the JDBC escape form with fractional seconds, so each line
		// starts like "yyyy-mm-dd hh:mm:ss.f: ".
		message = message + new Timestamp(new Date().getTime()) + ": ";
		// Replace carriage return and tabs with spaces to get a contiguous message string
		if(input != null){
			// replaceAll takes a regex, but tabs and the platform separator have no metacharacters
			// and match literally; "a\tb" becomes "a b". On a "\r\n" platform a lone "\n" is kept.
			// Null input leaves only the timestamp prefix.
			message = message
				+ input.replaceAll("\t", " ").replaceAll(System.getProperty("line.separator"), " ");			
		}
		// If there are previous messages then output a new line.
		if (runningCommentary != null && runningCommentary.getText().length() > 0){
			// The separator goes only between messages, so the log never starts with an empty
			// line.
			runningCommentary.append(System.getProperty("line.separator"));
		}
		// Display the message.
		runningCommentary.append(message);
		// Make the new message visible.
		runningCommentary.setSelection(runningCommentary.getText().length());
		// The caret moves to the end of the text and showSelection scrolls it into view, so the
		// newest line stays visible.
		runningCommentary.showSelection();
	}

	public boolean messagesDisposed(){
		// Lets callers check before addMessage, since SWT widgets throw once they are disposed.
		return runningCommentary.isDisposed();
	}

	public void createPartControl(final Composite parent) {
		runningCommentary = new Text(parent, SWT.BORDER | SWT.WRAP
				| SWT.H_SCROLL | SWT.V_SCROLL);
		runningCommentary.setEditable(false);
		runningCommentary.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_WHITE));
		// The log's bottom and the label's top are attached to this sash, so moving it resizes
		// both areas.
		final Sash resizingSash = new Sash(parent, SWT.HORIZONTAL);
		Label treeViewerLabel = getPage().getToolkit().createLabel(parent,
				IAManager.EA_DBAWATCH_SECTION_FORM_SUBTEXT + "\n"
						+ IAManager.EA_DBAWATCH_SECTION_FORM_SUBTEXT2);
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER);
		FormData messagesData = new FormData();
		messagesData.top = new FormAttachment(0, 0);
		messagesData.bottom = new FormAttachment(resizingSash, 0);
		messagesData.left = new FormAttachment(0, 0);
		messagesData.right = new FormAttachment(100, 0);
		// Width and height here are preferred sizes; the attachments still stretch the log between
		// the edges.
		messagesData.width = 100;
		messagesData.height = 80;
		runningCommentary.setLayoutData(messagesData);
		final FormData resizingSashData = new FormData();
		resizingSashData.top = new FormAttachment(runningCommentary, 0);
		resizingSashData.left = new FormAttachment(0, 0);
		resizingSashData.right = new FormAttachment(100, 0);
		resizingSashData.width = 100;
		resizingSash.setLayoutData(resizingSashData);
		resizingSash.setBackground(Display.getCurrent().getSystemColor(
				SWT.COLOR_GRAY));
		resizingSash.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Comparing event.y with the current bounds skips a re-layout when the sash is
				// clicked but not moved.
				Rectangle sashRectangle = resizingSash.getBounds();
				{
					// Move the sash and re-layout only when it was dragged
					if (event.y != sashRectangle.y) {
						// This swaps the link to the log for a fixed pixel offset; dragging to
						// y=150 puts the sash 150 px from the top, and the log follows through its
						// bottom attachment.
						resizingSashData.top = new FormAttachment(0, event.y);
						parent.layout();
					}
				}
			}
		});
		FormData treeViewerLabelData = new FormData();
		// The label sits 5 pixels below the sash and moves with it.
		treeViewerLabelData.top = new FormAttachment(resizingSash, 5);
		treeViewerLabelData.left = new FormAttachment(0, 0);
		treeViewerLabelData.right = new FormAttachment(100, 0);
		treeViewerLabelData.width = 100;
		treeViewerLabel.setLayoutData(treeViewerLabelData);

		DBAWatchContentProvider contentProvider = new DBAWatchContentProvider();
		viewer.setContentProvider(contentProvider);
		viewer.setLabelProvider(new DBAWatchLabelProvider());
		// The input is the invisible root, so the visible top level is the editor's command entry.
		viewer.setInput(getInitialInput(contentProvider));
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// The tree allows multi-selection, but only the first selected element is used.
				if (event.getSelection() instanceof TreeSelection) {
					Object firstSelection = ((TreeSelection) event
							.getSelection()).getFirstElement();
					if (firstSelection != null
							&& firstSelection instanceof DBAWatchCommandParentEntry) {
						DBAWatchCommandParentEntry commandParentEntry = (DBAWatchCommandParentEntry) firstSelection;
						if (commandParentEntry != null) {
							ExpertAssistantCommand expertAssistantCommand = commandParentEntry
									.getExpertAssistantCommand();
							// getPropertySection must return an AdvisorSection here, or the cast
							// throws.
							if (expertAssistantCommand != null) {
								((AdvisorSection) getPage()
										.getPropertySection())
										.update(expertAssistantCommand);
							}
						}
					}
				}
			}
		});
		
		FormData viewCompositeData = new FormData();
		// The tree takes all space from the label down to the bottom edge, with a preferred height
		// of 120.
		viewCompositeData.top = new FormAttachment(treeViewerLabel, 0);
		viewCompositeData.bottom = new FormAttachment(100, 0);
		viewCompositeData.left = new FormAttachment(0, 0);
		viewCompositeData.right = new FormAttachment(100, 0);
		viewCompositeData.height = 120;
		viewer.getTree().setLayoutData(viewCompositeData);
		hookContextMenu();
		// This runs after setInput so that getInitialInput has already set the entry that
		// addInitialMessage checks.
		addInitialMessage();
	}

	private DBAWatchEntry getInitialInput(DBAWatchContentProvider contentProvider) {
		DBAWatchEntryFactory factory = new DBAWatchEntryFactory();
		// The content provider and this section are both notified by the factory; update only
		// reacts to String arguments.
		factory.addObserver(contentProvider);
		factory.addObserver(this);
		ExpertAssistantCommand rootExpertAssistantCommand = ExpertAssistantCommandsFactory.eINSTANCE
				.createExpertAssistantCommand();
		EStructuralFeature feature = ExpertAssistantCommandsPackage.eINSTANCE
				.getExpertAssistantCommand_SupportingCommands();
		// Appends the editor's command to the supporting commands of a new root, so the tree shows
		// it as a child; it runs through the plugin's command manager rather than changing the
		// model directly.
		ICommand cmd = CommandFactory.INSTANCE.createAddCommand(
				"add supporting command", rootExpertAssistantCommand, feature,
				getExpertAssistantInput().getExpertAssistantCommand());
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		DBAWatchCommandParentEntry invisibleRootEntry = factory
				.createInvisibleRootEntry(rootExpertAssistantCommand);
		// The entry is built under the invisible root and kept so other code can select it.
		dbaWatchCommandEntry = 
			factory.createCommandEntry(invisibleRootEntry, getExpertAssistantInput()
				.getExpertAssistantCommand());
		return invisibleRootEntry;
	}

	private void hookContextMenu() {
		// setRemoveAllWhenShown empties the menu each time it opens, and the editor site
		// registration lets registered contributions fill it for the tree's selection.
		MenuManager menuManager = new MenuManager("#PopupMenu");
		menuManager.setRemoveAllWhenShown(true);
		Menu menu = menuManager.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getPage().getEditor().getSite().registerContextMenu(menuManager,
				viewer);
	}

	private void setTitle(Section section) {
		// the command's profile, also when it is not connected (then it has no connection info)
		IConnectionProfile profile = getConnectionUtilities().getConnectionProfile();
		// The profile must not be null. If the username property is missing, concatenation shows
		// it as "null".
		String connectionProfileName = profile.getName();
		String connectionUserName = profile.getBaseProperties().getProperty(
				"org.eclipse.datatools.connectivity.db.username");
		// The result reads like: title (connected to "Profile" as user "name").
		section.setText(IAManager.EA_DBAWATCH_SECTION_FORM_TITLE + " ("
				+ IAManager.EA_DBAWATCH_SECTION_CONNECTED_TO + " \""
				+ connectionProfileName + "\" "
				+ IAManager.EA_DBAWATCH_SECTION_AS_USER + " \""
				+ connectionUserName + "\")");
		section.setTitleBarForeground(Display.getCurrent().getSystemColor(
				SWT.COLOR_BLUE));
	}

	public void addInitialMessage() {
		// The greeting is added only when the command entry exists, so it is the first line of the
		// log.
		if (getParentDBAWatchEntry() != null){
			this.addMessage(IAManager.EA_DBAWATCH_COMMENTARY_INITIAL_MESSAGE);
		}
	}

	public DBAWatchEntry getParentDBAWatchEntry() {
		return dbaWatchCommandEntry;
	}

	public void setDBAWatchTreeSelection(DBAWatchEntry dbaWatchEntry) {
		if (dbaWatchEntry != null) {
			// The true argument also scrolls and expands the tree so the selected entry becomes
			// visible.
			viewer.setSelection(new StructuredSelection(dbaWatchEntry), true); // Select and reveal
		}

	}

	public void update(Observable ob, Object updateMessage) {
		// Any non-String argument is ignored; the instanceof test already excludes null.
		if (updateMessage != null && updateMessage instanceof String)
			addMessage((String) updateMessage);
	}

	
}
