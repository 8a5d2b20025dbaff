package com.ibm.datatools.aqt.martmodel.diagram.edit.parts;

import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartCanonicalEditPolicy;
import com.ibm.datatools.aqt.martmodel.diagram.edit.policies.MartItemSemanticEditPolicy;
import com.ibm.datatools.aqt.martmodel.listeners.MartSizeListener;
import com.ibm.datatools.aqt.martmodel.utilities.martsize.TableSizeUtility;

import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.PasteCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * @generated
 */
public class MartEditPart extends DiagramEditPart {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 79;

	/**
	 * @generated
	 */
	public static final String MODEL_ID = "Mart"; //$NON-NLS-1$

	@Override
	protected EditPart createChild(Object model) {
		EditPart child = super.createChild(model);
		if (child != null) {
			child.setParent(this); // enable the mart children direct edit
		}
		return child;
	}
	
	@Override
	protected void removeChild(EditPart child) {
		super.removeChild(child);
		child.setParent(this);
	}
	
	private Mart mart; // used for mart adapter removal

	protected Point lastMouseClickPosition; // used for paste operation
	
	protected Label martSizeLabel; // size text

	protected Font martSizeLabelFont; // used for font disposal
	
	// update the mart size label when the mart changes
	private Adapter martListener = new Adapter() {
		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public boolean isAdapterForType(Object arg0) {
			return false;
		}

		@Override
		public void setTarget(Notifier arg0) {
		}

		@Override
		public void notifyChanged(Notification notification) {
			int eventType = notification.getEventType();
			if (eventType >= Notification.CREATE
					&& eventType <= Notification.REMOVE_MANY){
				updateMartSize();
			}
		}
	};
	
	public Point getLastMouseClickPosition() {
		return lastMouseClickPosition;
	}
	
	/**
	 * @generated
	 */
	public MartEditPart(View view) {
		super(view);
		createMartSizeLabel();
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new MartItemSemanticEditPolicy());
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE,
				new MartCanonicalEditPolicy());
	}

	@Override
	public void activate() {
		super.activate();
		if (this.getFigure()!=null)
			this.getFigure().addMouseListener(martEditPartMouseListener);
		updateMartSizeListener(true);
		try {
			Diagram diagram = (Diagram) this.getModel();
			mart = (Mart) diagram.getElement();
			mart.eAdapters().add(martListener);
		} catch (Exception e) {
			// diagram must not be loaded
		}
	}
	
	@Override
	public void deactivate() {
		super.deactivate();
		if (this.getFigure()!=null)
			this.getFigure().removeMouseListener(martEditPartMouseListener);
		updateMartSizeListener(false);
		if (mart != null) {
			mart.eAdapters().remove(martListener);
		}
		if(martSizeLabelFont != null){
			martSizeLabelFont.dispose();
			martSizeLabelFont = null;
		}
	}
	
	private MouseListener martEditPartMouseListener = new MouseListener() {
		@Override
		public void mouseDoubleClicked(MouseEvent arg0) {
			lastMouseClickPosition = arg0.getLocation();
		}

		@Override
		public void mousePressed(MouseEvent arg0) {
			lastMouseClickPosition = arg0.getLocation();
		}

		@Override
		public void mouseReleased(MouseEvent arg0) {
			lastMouseClickPosition = arg0.getLocation();
		}
	};
	
	// refreshes the size label on the UI thread when the mart size changes
	private MartSizeListener martSizeListener = new MartSizeListener() {
		@Override
		public void handleMartSizeChanged(Mart changedMart, double size) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					MartEditPart.this.updateMartSize();
				}
			});
		}
	};
	
	/**
	 * Enables or disables the Mart size table listener.
	 * @param flag
	 */
	protected void updateMartSizeListener(boolean flag) {
		if (((View)getModel()).getElement() instanceof Mart) {
			Mart mart = (Mart)((View)getModel()).getElement();
			
			// Add or remove the listener on the EObject
			if (flag) {
				mart.addMartSizeListener(martSizeListener);
			} else {
				mart.removeMartSizeListener(martSizeListener);
			}
		}
	}

	/**
	 * Creates the mart size label.
	 */
	private void createMartSizeLabel() {

		// Label text
		martSizeLabel = new Label();

		// Size the fonts appropriately
		FontData fontData = Display.getDefault().getSystemFont().getFontData()[0];		
		if (!Display.getDefault().getHighContrast()) {
			martSizeLabel.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GRAY));
			fontData.setHeight(11);
		} 
		else {
			martSizeLabel.setForegroundColor(Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
		}
		
		// set the label's font
		martSizeLabelFont = new Font(Display.getDefault(), fontData);
		martSizeLabel.setFont(martSizeLabelFont);
		
		// Add this label to the figure of the DiagramEditPart
		getFigure().add(martSizeLabel);
		
		// Set the initial sizes
		updateMartSize();
	}

	/**
	 * @generated NOT
	 */
	public void updateMartSize() {
		// Update the labels
		try {
			// Mart size
			Mart mart = (Mart)((View)getModel()).getElement();
			double size = mart.getTotalSize();
			double partialSize = mart.getPartialSize();
			martSizeLabel.setText(Messages.MartEditPart_ESTIMATED_SIZE + TableSizeUtility.getMartLabelText(size, partialSize)[0]);
			
			// Adjust the location of the mart size label
			if (!Display.getDefault().getHighContrast()) {
				martSizeLabel.setBounds(new Rectangle(10, 10, martSizeLabel.getPreferredSize().width + 10, martSizeLabel.getPreferredSize().height));
			} 
			else {
				martSizeLabel.setBounds(new Rectangle(0, 0, martSizeLabel.getPreferredSize().width + 10, martSizeLabel.getPreferredSize().height));
			}
		} 
		catch (Exception e) {
			// Do nothing. This may not have been initialized yet.
		} 
	}
	
	private boolean containsTable(String schema, String name) {
		try {
			for (Object obj : mart.getTable()) {
				Table table = (Table) obj;
				if (table.getSchema().equals(schema) && table.getName().equals(name)) {
					return true;
				}
			}
		}
		catch (Exception e) {
			return false;
		}
		return false;
	}
	
	@Override
	public Command getCommand(Request request) {
		Command command = super.getCommand(request);
		if (request instanceof PasteViewRequest) {
			PasteCommand pasteCommand = (PasteCommand) ((ICommandProxy) command).getICommand();
			pasteCommand = new PasteCommand(pasteCommand.getEditingDomain(), pasteCommand.getLabel(),
				getNotationView(), ((PasteViewRequest) request).getData(), pasteCommand.getMapMode()) {
				protected List pasteFromString(View targetView, String clipboard) {
					try {
						// skip the paste if a pasted table already exists in the mart
						String[] parts = clipboard.split("<");
						for (String part : parts) {
							if (part.startsWith("aqtmart:Table")) {
								String name = part.split("name=\"")[1].split("\"")[0];
								String schema = part.split("schema=\"")[1].split("\"")[0];
								if (containsTable(schema, name))
									return Collections.EMPTY_LIST;
							}
						}
					}
					catch (Exception e) {
						// In case of exception continue
					}
					return super.pasteFromString(targetView, clipboard);
				}
			};
			command = new ICommandProxy(pasteCommand);
		}
		return command;
	}
}
