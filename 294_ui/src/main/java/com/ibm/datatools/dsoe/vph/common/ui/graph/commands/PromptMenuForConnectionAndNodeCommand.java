/*
 * Shows a popup menu for an operator node in the tree-style join sequence diagram and, from the
 * user's choice, adds a new child node linked on the target's left or right side. Callers set the
 * diagram model, the target operator node and the side through the setters before execute. execute
 * fetches the query block's table references through the context's adaptor and hides those already
 * placed. It then builds a menu of tables and operator types. A choice becomes a real model, a
 * graph node and a connection, which are registered in the diagram before a relayout and a change
 * notice. PopupMenuLabelProvider gives the menu its text and icons.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.commands;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.OperatorTypeInfo;
import com.ibm.datatools.dsoe.vph.common.ui.dialogs.CustomizedJoinSequenceOperatorConfigurationDialog;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizaedJoinSequenceTreeStyleConnection;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleOperatorNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.CustomizatedJoinSequenceTreeStyleTableRederenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.OperatorNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceNodeElementType;
import com.ibm.datatools.dsoe.vph.common.ui.graph.tools.PopupMenu;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class PromptMenuForConnectionAndNodeCommand extends Command
{

	/**
	 * Passed to the table-reference submenu through setMaxSubMenuItemToShow; the operator submenu
	 * gets no such limit here.
	 */
	private int MAXMENUITEM_TOSHOW = 8;
	private CustomizatedJoinSequenceTreeStyleOperatorNode target = null;
	private CustomizatedJoinSequenceTreeStyleGraphDiagramModel model = null;
	/**
	 * True links the new node as the target's left child, false as its right child.
	 */
	private boolean toCreateLeftSideNode = true;


	public CustomizatedJoinSequenceTreeStyleOperatorNode getTarget()
	{
		return target;
	}


	public void setTarget(CustomizatedJoinSequenceTreeStyleOperatorNode target)
	{
		this.target = target;
	}


	public boolean isToCreateLeftSideNode()
	{
		return toCreateLeftSideNode;
	}


	public void setToCreateLeftSideNode(boolean toCreateLeftSideNode)
	{
		this.toCreateLeftSideNode = toCreateLeftSideNode;
	}


	public CustomizatedJoinSequenceTreeStyleGraphDiagramModel getModel()
	{
		return model;
	}


	public void setModel(CustomizatedJoinSequenceTreeStyleGraphDiagramModel model)
	{
		this.model = model;
	}


	/**
	 * Returns true on the first real model that is an ITableReferenceNode whose identifier isSame
	 * as the table's; other node kinds are skipped, and a null model gives false.
	 */
	private boolean isTableReferenceExist(ITableReferenceNodeInExistingAccessPlan table)
	{
		if (model == null || model == null)
		{
			return false;
		}
		List<INode> nodes = model.getRealModels();
		int count = nodes.size();
		for (int i = 0; i < count; i++)
		{
			INode n = nodes.get(i);
			if (n instanceof ITableReferenceNode)
			{
				ITableReferenceNode m = (ITableReferenceNode) n;
				if (table.getTableReferenceIdentifier().isSame(m.getTableReferenceIdentifier()))
				{
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Keeps the order of allTables and drops any table already in the diagram; e.g. T1, T2, T3
	 * with T2 placed gives [T1, T3]. When the model or its root real model is null, the list is
	 * empty and the table submenu has no entries.
	 */
	private List<ITableReferenceNodeInExistingAccessPlan> getDisplayedTables(
			List<ITableReferenceNodeInExistingAccessPlan> allTables)
	{
		List<ITableReferenceNodeInExistingAccessPlan> tables = new ArrayList<ITableReferenceNodeInExistingAccessPlan>();
		if (model == null || model.getRealModel() == null)
		{
			return tables;
		}
		int count = allTables.size();
		for (int i = 0; i < count; i++)
		{
			ITableReferenceNodeInExistingAccessPlan table = allTables.get(i);
			if (this.isTableReferenceExist(table) == false)
			{
				tables.add(table);
			}
		}
		return tables;
	}


	public void execute()
	{
		// Without a model there is no query block or context to ask, so no menu is shown.
		if (model == null)
		{
			return;
		}
		// The root real model's query block number scopes both the table list and the operator
		// configuration dialog.
		String queryBlockno = model.getRealModel().getQbno();
		List<ITableReferenceNodeInExistingAccessPlan> allTables = model.getContext().getAdaptor()
				.getAllTableReferences(model.getContext().getVphInfo(), queryBlockno);
		List<ITableReferenceNodeInExistingAccessPlan> tables = getDisplayedTables(allTables);
		PopupMenu popup = createPopupMenu(tables);
		// When show returns false, the selection is not read and the diagram is left unchanged.
		boolean isOk = popup.show(Display.getCurrent().getActiveShell());
		if (isOk)
		{
			Object selection = popup.getResult();
			// The runtime type of the selection picks the branch: OperatorNodeElementType opens
			// the configuration dialog, OperatorTypeInfo builds an operator directly, and a table
			// reference builds a table node.
			if (selection instanceof OperatorNodeElementType)
			{ // Add operator node

				IOperatorNode realModel = HintCustomizationModelFactory.newOperatorNodeInstance();
				CustomizedJoinSequenceOperatorConfigurationDialog dialog = new CustomizedJoinSequenceOperatorConfigurationDialog(
						model.getContext(), queryBlockno, realModel);
				dialog.open();
				// Cancelling returns before the target's real model is touched, so nothing is
				// added.
				if (dialog.isCanceled())
				{
					return;
				}

				IPropertyContainer props = dialog.getResult();
				// Copies the dialog's properties into the new operator's settings.
				realModel.getSettings().getAllProperties()
						.addAll(props.getAllProperties());
				// The new real model is linked into the target's real model first, so the model
				// tree matches the connection made below.
				if (this.isToCreateLeftSideNode())
				{
					this.getTarget().getRealModel().setLeft(realModel);
				}
				else
				{
					this.getTarget().getRealModel().setRight(realModel);
				}
				CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
						realModel, model);
				CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(
						model, source, this.getTarget());
				// Registers in the same four collections the delete command cleans: real-model
				// list, diagram node list, map from real model to graph node, and connection list.
				model.getRealModels().add(realModel);
				model.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
				model.getNodeMaps().put(realModel, source);
				model.getConnections().add(con);
				model.relayout();

				if (model != null)
				{
					model.getContext().fireHintCustomizationModelChange();
				}

			}
			else if (selection instanceof OperatorTypeInfo)
			{
				OperatorTypeInfo type = (OperatorTypeInfo) selection;
				IOperatorNode realModel = HintCustomizationModelFactory.newOperatorNodeInstance();
				// A specific operator type needs no dialog; its value is stored as a single
				// JOIN_METHOD property.
				IProperty p = HintCustomizationModelFactory.newPropertyInstance();
				p.setName("JOIN_METHOD");
				p.setValue(type.getValue());
				realModel.getSettings().addProperty(p);
				if (this.isToCreateLeftSideNode())
				{
					this.getTarget().getRealModel().setLeft(realModel);
				}
				else
				{
					this.getTarget().getRealModel().setRight(realModel);
				}
				CustomizatedJoinSequenceTreeStyleOperatorNode source = new CustomizatedJoinSequenceTreeStyleOperatorNode(
						realModel, model);
				CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(
						model, source, this.getTarget());
				model.getRealModels().add(realModel);
				model.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
				model.getNodeMaps().put(realModel, source);
				model.getConnections().add(con);
				model.relayout();

				if (model != null)
				{
					model.getContext().fireHintCustomizationModelChange();
				}
			}
			else if (selection instanceof ITableReferenceNodeInExistingAccessPlan)
			{ // Add table reference node
				ITableReferenceNodeInExistingAccessPlan table = (ITableReferenceNodeInExistingAccessPlan) selection;
				ITableReferenceNode realModel = HintCustomizationModelFactory
						.newTableReferenceNodeInstance();
				// The new node shares the chosen table's identifier, which isTableReferenceExist
				// compares, so this table is left out of later menus.
				realModel.setTableReferenceIdentifier(table.getTableReferenceIdentifier());

				if (this.isToCreateLeftSideNode())
				{
					this.getTarget().getRealModel().setLeft(realModel);
				}
				else
				{
					this.getTarget().getRealModel().setRight(realModel);
				}
				// The graph node gets both the new real model and the table from the existing
				// plan.
				CustomizatedJoinSequenceTreeStyleTableRederenceNode source = new CustomizatedJoinSequenceTreeStyleTableRederenceNode(
						realModel, table, model);
				CustomizaedJoinSequenceTreeStyleConnection con = new CustomizaedJoinSequenceTreeStyleConnection(
						model, source, this.getTarget());
				model.getRealModels().add(realModel);
				model.addCustomizaedJoinSequenceTreeStyleGraphNode(source);
				model.getNodeMaps().put(realModel, source);
				model.getConnections().add(con);
				model.relayout();

				if (model != null)
				{
					model.getContext().fireHintCustomizationModelChange();
				}
			}
		}
	}


	/**
	 * Builds two top-level items in this order: table references with one subitem per offered
	 * table, possibly none, then operators with one subitem per type from the UI adaptor. Each
	 * subitem holds the domain object itself, which execute later tests by type.
	 */
	private PopupMenu createPopupMenu(List<ITableReferenceNodeInExistingAccessPlan> allTables)
	{
		List<PopupMenu.MenuItemModel> content = new ArrayList<PopupMenu.MenuItemModel>();
		PopupMenuLabelProvider labelProvider = new PopupMenuLabelProvider();

		{
			TableReferenceNodeElementType tableReferenceType = new TableReferenceNodeElementType();
			List<PopupMenu.MenuItemModel> subitems = new ArrayList<PopupMenu.MenuItemModel>();
			int count = allTables.size();
			for (int i = 0; i < count; i++)
			{
				PopupMenu.MenuItemModel item = new PopupMenu.MenuItemModel(allTables.get(i), null);
				subitems.add(item);
			}
			PopupMenu.MenuItemModel m1 = new PopupMenu.MenuItemModel(tableReferenceType, subitems);
			m1.setMaxSubMenuItemToShow(this.MAXMENUITEM_TOSHOW);
			content.add(m1);
		}

		{
			List<PopupMenu.MenuItemModel> subitems = new ArrayList<PopupMenu.MenuItemModel>();
			OperatorTypeInfo[] infos = model.getContext().getUiAdaptor()
					.getSupportedOperatorNodeType();
			for (int i = 0; i < infos.length; i++)
			{
				PopupMenu.MenuItemModel item = new PopupMenu.MenuItemModel(infos[i], null);
				subitems.add(item);
			}
			OperatorNodeElementType operatorType = new OperatorNodeElementType();
			PopupMenu.MenuItemModel m2 = new PopupMenu.MenuItemModel(operatorType, subitems);
			content.add(m2);
		}

		return new PopupMenu(content, labelProvider);
	}

	/**
	 * Category items get text but no icon; objects of any other type get empty text and no icon.
	 */
	private class PopupMenuLabelProvider extends LabelProvider
	{

		public Image getImage(Object object)
		{
			if (object == null)
			{
				return null;
			}
			if (object instanceof ITableReferenceNodeInExistingAccessPlan)
			{
				return UIPluginImages.IMG_TABLE_REFERENCE;
			}
			else if (object instanceof OperatorTypeInfo)
			{
				return UIPluginImages.IMG_OPERATOR;
			}
			return null;
		}


		public String getText(Object object)
		{
			if (object == null)
			{
				return "";
			}
			if (object instanceof ITableReferenceNodeInExistingAccessPlan)
			{
				ITableReferenceNodeInExistingAccessPlan table = (ITableReferenceNodeInExistingAccessPlan) object;
				// The display name comes from the UI adaptor, so model must be set before the menu
				// is shown.
				return model.getContext().getUiAdaptor().getTableReferenceDisplayName(table);
			}
			else if (object instanceof TableReferenceNodeElementType)
			{
				return Messages.ADD_TABLE_REFERENCE_POPUP_MENU_ITEM;
			}
			else if (object instanceof OperatorNodeElementType)
			{
				return Messages.ADD_OPERATOR_POPUP_MENU_ITEM;
			}
			else if (object instanceof OperatorTypeInfo)
			{
				OperatorTypeInfo info = (OperatorTypeInfo) object;
				return info.getName();
			}
			return "";
		}

	}

}
