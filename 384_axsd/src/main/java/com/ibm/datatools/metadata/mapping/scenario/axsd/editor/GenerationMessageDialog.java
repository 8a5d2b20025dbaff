package com.ibm.datatools.metadata.mapping.scenario.axsd.editor;

import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.generator.GeneratorMessage;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The GenerationMessageDialog displays a list of warning and/or error messages that 
 * were encountered during the generation of an MSL model from an xmldoc
 * file.
 * 
 * 
 *
 */
public class GenerationMessageDialog extends MessageDialog
{
	
	private List fMessages;
	
	/**
	 * Constructs a new GenerationMessageDialog given a parent Shell, a list
	 * of messages (GeneratorMessages) to display, and the name of the file for
	 * which the messages are meant.
	 * 
	 * @param parentShell - Shell to use as the parent for the created MessageDialog.
	 * @param messages - List of GeneratorMessages to be displayed.
	 * @param fileName - Name of the file for which the generation messages exist.
	 * @param dialogImageType - MessageDialog image type of the dialog.
	 */
	protected GenerationMessageDialog(Shell parentShell, List messages, String fileName, int dialogImageType) {
		// A single OK button at index 0; the title image is null, so the dialog shows no custom
		// image.
		super(parentShell, 
			  MappingScenarioAXSDResources.AXSD_loaddialog_title, 
			  null,
			  NLS.bind(MappingScenarioAXSDResources.AXSD_loaddialog_message, new String[]{fileName}),
			  dialogImageType,
			  new String[] { IDialogConstants.OK_LABEL },
			  0);
		fMessages = messages;
		// RESIZE lets the user enlarge the dialog to read long message lists.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}
	
	/**
	 * Creates the custom area that will contain the list viewer of generation
	 * messages.
	 * 
	 * @param parent - Composite that contains the new composite to create here.
	 */
	protected Control createCustomArea(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		composite.setLayout(new GridLayout(1, false));
		ListViewer viewer = new ListViewer(composite);
		viewer.setContentProvider(new MessageContentProvider());
		viewer.setLabelProvider(new MessageLabelProvider());
		viewer.setInput(fMessages);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The size hints give the list a starting size of 500 by 100 pixels before the dialog is
		// resized.
		gd.widthHint = 500;
		gd.heightHint = 100;
		viewer.getControl().setLayoutData(gd);
		return composite;
	}
	
	/**
	 * MessageContentProvider implements IContentProvider and is used to provide
	 * content to the Generation Message Dialog.
	 * 
	 * 
	 */
	public class MessageContentProvider implements IStructuredContentProvider {
		
		public Object[] getElements(Object inputElement) {
			// Expects the input to be a List of GeneratorMessage objects.
			return ((List)inputElement).toArray();
		}
		
		public void dispose() {
			// Do Nothing
		}
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Do Nothing
		}
		
	}
	
	/**
	 * MessageLabelProvider implements IBaseLabelProvider and is used for
	 * retrieving the label and image to display in the Generation Message
	 * Dialog. The images are .gif files under the icons folder of this plugin.
	 * 
	 * 
	 */
	public class MessageLabelProvider extends LabelProvider implements ILabelProvider {
		
		/**
		 * Gets the icon for the message based on the messages type (1 error,
		 * 2 warning, 3 information) and returns the icon to the calling method.
		 * 
		 * @return The image to display for the given message
		 */
		public Image getImage(Object element) {
			GeneratorMessage message = (GeneratorMessage)element;
			// Type 1 is an error, 2 a warning and 3 information; any other type shows no icon.
			switch(message.getMessageType()) {
				case 1:
					return AXSDMappingPlugin.getDefault().getImage("icons/obj16/error_tsk.gif"); //$NON-NLS-1$
				case 2:
					return AXSDMappingPlugin.getDefault().getImage("icons/obj16/warn_tsk.gif"); //$NON-NLS-1$
				case 3:
					return AXSDMappingPlugin.getDefault().getImage("icons/obj16/info_tsk.gif"); //$NON-NLS-1$
			}
			return null;
		}
		
		/**
		 * Gets the text of the given GeneratorMessage
		 * 
		 * @return The text associated with the generator message
		 */
		public String getText(Object element) {
			return ((GeneratorMessage)element).getMessage();
		}
	}
}
