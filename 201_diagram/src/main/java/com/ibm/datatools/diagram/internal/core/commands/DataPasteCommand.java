/*
 * Pastes clipboard content as diagram nodes into the current view context, using the data tools
 * plugin's editing domain. Each ICustomData entry is turned into text and deserialized with
 * ClipboardUtil into the view. Only Node results are kept. Each kept node with a Location is
 * shifted by DiagramUtil.MAP10 on both axes. The command result carries every pasted node, so
 * callers can work with them.
 */
package com.ibm.datatools.diagram.internal.core.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.core.util.DiagramUtil;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.internal.commands.ClipboardCommand;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardUtil;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Display;

public class DataPasteCommand extends ClipboardCommand {
 
 private static final String TITLE = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_CLIPBOARD_PASTE_TITLE_ERROR;
 private static final String MESSAGE = ResourceLoader.DATATOOLS_EXPLORER_DIAGRAM_CLIPBOARD_PASTE_MESSAGE_ERROR;
 
 
	/**
	 * ClipboardUtil may return other objects as well; only Node instances are passed on, so an
	 * entry that yields no nodes gives an empty list.
	 */
	private final List pasteFromString(View view, String clipboard) {
		// first, extract the elements from the clipboard.
		ArrayList retval = new ArrayList();
		Iterator pastedElements = ClipboardUtil.pasteElementsFromString(clipboard, view, 
				null, // use the current transaction
				null /* no status*/ ).iterator();
		while (pastedElements.hasNext()) {
			Object element = pastedElements.next();
			if (element instanceof Node) {
				retval.add(element);
			}
		}
		return retval;
	}	


 private final ICustomData[] data;

 /**
  * @param viewContext  the active viewer's view context element
  * @param data  the data to paste
  */
 public DataPasteCommand(View viewContext, ICustomData[] data) {
  this(null, viewContext, data);
 }

 /**
  * @param label  the label to describe this command
  * @param viewContext  the active viewer's view context element
  * @param data  the data to paste
  */
 public DataPasteCommand(String label, View viewContext, ICustomData[] data) {
  super(DataToolsPlugin.getDefault().getEditingDomain(), label, viewContext); 
  // A null array fails here at construction, so execution only has to handle an empty array.
  Assert.isNotNull(data);
  this.data = data;
 }



protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
	if (data != null && data.length > 0) {
		List allViews = new ArrayList();
		for (int j = 0; j < data.length; j++) {
			// The bytes are decoded with the platform default charset.
			String xml = new String(data[j].getData());
			List views = pasteFromString(getViewContext(), xml);
			// One entry with no nodes stops the whole paste: an error dialog is shown and a
			// cancelled result is returned. Entries after it are not processed.
			if (views.isEmpty()) {
				MessageDialog.openError(Display.getDefault().getActiveShell(),TITLE,MESSAGE);
				return CommandResult.newCancelledCommandResult();
			}
			allViews.addAll(views);
			Iterator i = views.iterator();
			while( i.hasNext() ) {			
				View view = (View)i.next();
				// offset pasted nodes so they do not cover the originals
				if (view instanceof Node && ((Node)view).getLayoutConstraint() instanceof Location ){				
					Integer x = (Integer)ViewUtil.getStructuralFeatureValue( view, NotationPackage.eINSTANCE.getLocation_X() );
					Integer y = (Integer)ViewUtil.getStructuralFeatureValue( view, NotationPackage.eINSTANCE.getLocation_Y() );
					ViewUtil.setStructuralFeatureValue( view,
							                            NotationPackage.eINSTANCE.getLocation_X(),
							                            new Integer(x.intValue() + DiagramUtil.MAP10) );
					ViewUtil.setStructuralFeatureValue( view,
							                            NotationPackage.eINSTANCE.getLocation_Y(),
							                            new Integer(y.intValue() + DiagramUtil.MAP10) );
				}
			}
		}
		return CommandResult.newOKCommandResult(allViews);
	}
	// An empty data array gives an OK result with no returned objects.
	return CommandResult.newOKCommandResult();
 }
   

}
