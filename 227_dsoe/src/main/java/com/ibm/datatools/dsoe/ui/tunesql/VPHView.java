/*
 * Eclipse view hosting a VPHIntegrationPanel that shows the VPH model of one query version. It
 * subscribes to VPH_SHOW and CLEAN_VPH through MessageCenter when constructed and unsubscribes in
 * dispose. VPH_SHOW records currentVersion, moves the connection listener to the event's provider
 * and loads the model asynchronously on the UI thread, while CLEAN_VPH empties the panel. A part
 * listener empties it when another editor, or a DSOEEditor with a different active version, is
 * activated, and connection profile changes pass the live connection or null to the panel.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.IMessageListener;
import com.ibm.datatools.dsoe.ui.MessageCenter;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.zos.VPHEvent;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.vph.common.ui.IModelModifyListener;
import com.ibm.datatools.dsoe.vph.common.ui.VPHIntegrationPanel;

import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

public class VPHView extends ViewPart implements IMessageListener
{
	public static final String ID = "com.ibm.datatools.dsoe.ui.tunesql.vphView"; //$NON-NLS-1$

	/**
	 * Created in createPartControl and used by the message handlers and cleanVPH.
	 */
	private VPHIntegrationPanel vphPanel;

	private IConnectionProvider connProvider;

	/**
	 * The version now shown, or null when the panel is empty; a repeat VPH_SHOW for the same
	 * version is ignored.
	 */
	private IVersion currentVersion;

	private IPartListener partListener;

	private IPropertySetListener propertySetListener = new IPropertySetListener()
	{
		public void propertySetChanged(IPropertySetChangeEvent event)
		{
			connectionStatusChanged();
		}
	};

	public VPHView()
	{
		// Registration happens in the constructor, before init and createPartControl run.
		MessageCenter.getInstance().addListener(DSOEUIConstants.VPH_SHOW, this);
		MessageCenter.getInstance().addListener(DSOEUIConstants.CLEAN_VPH, this);

	}

	public void init(IViewSite site) throws PartInitException
	{
		super.init(site);
		// partListener is built here and added to the page's part service.
		partListener = new IPartListener()
		{

			// Activating a DSOEEditor keeps the panel only if its active version equals
			// currentVersion; any other editor clears it, and views leave it unchanged.
			public void partActivated(IWorkbenchPart part)
			{
				if (part instanceof DSOEEditor)
				{
					DSOEEditor oeEditor = (DSOEEditor) part;
					if (oeEditor.getActiveVersion() == null)
					{
						cleanVPH();
						return;
					}
					if (!oeEditor.getActiveVersion().equals(currentVersion))
					{
						cleanVPH();
						return;
					}
				}

				boolean notOEEditor = part instanceof IEditorPart && !(part instanceof DSOEEditor);
				if (notOEEditor)
				{
					cleanVPH();
					return;
				}
			}

			public void partBroughtToTop(IWorkbenchPart part)
			{

			}

			public void partClosed(IWorkbenchPart part)
			{

			}

			public void partDeactivated(IWorkbenchPart part)
			{

			}

			public void partOpened(IWorkbenchPart part)
			{

			}

		};
		site.getPage().addPartListener(partListener);
	}

	/**
	 * Tests the connection on each profile change and gives the panel the live connection or null.
	 */
	protected void connectionStatusChanged()
	{
		if (connProvider != null)
		{
			if (connProvider.testConnection())
				vphPanel.setConnection(connProvider.getConnection());
			else
				vphPanel.setConnection(null);
		}
	}

	public void createPartControl(Composite parent)
	{
		parent.setLayout(new FillLayout());
		vphPanel = new VPHIntegrationPanel(parent, SWT.BORDER);
        getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(vphPanel,
                "com.ibm.datatools.dsoe.ui.vph");
		
	}

	public void dispose()
	{
		MessageCenter.getInstance().removeListener(DSOEUIConstants.VPH_SHOW, this);
		MessageCenter.getInstance().removeListener(DSOEUIConstants.CLEAN_VPH, this);
		getSite().getPage().removePartListener(partListener);
		removeConnectListener();
		super.dispose();
	}

	private void removeConnectListener()
	{
		if (connProvider != null && connProvider.getConnectionProfile() != null)
		{
			connProvider.getConnectionProfile().removePropertySetListener(propertySetListener);
		}
	}

	public void setFocus()
	{
		vphPanel.setFocus();
	}

	/**
	 * Moves the property listener from the old provider's profile to the new one, so at most one
	 * profile notifies this view; a null provider or profile skips that side.
	 */
	private void connectionChange(IConnectionProvider connProvider)
	{
		if (this.connProvider != null && this.connProvider.getConnectionProfile() != null)
		{
			this.connProvider.getConnectionProfile().removePropertySetListener(propertySetListener);
		}

		this.connProvider = connProvider;
		if (this.connProvider != null && this.connProvider.getConnectionProfile() != null)
		{
			this.connProvider.getConnectionProfile().addPropertySetListener(propertySetListener);
		}
	}

	public void handleMessage(String type, Object source)
	{
		if (DSOEUIConstants.VPH_SHOW.equals(type))
		{
			final VPHEvent vphEvent = (VPHEvent) source;
			// The same version again leaves the panel's existing model untouched.
			if (currentVersion != null && currentVersion.equals(vphEvent.getVersion()))
			{
				return;
			}
			currentVersion = vphEvent.getVersion();
			connectionChange(vphEvent.getConnProvider());
			// asyncExec runs the model load later on the UI thread; vphEvent is final so the
			// runnable can read it.
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					vphPanel.setModel(vphEvent.getVersion().getSQL(), vphEvent.getConnProvider().getConnection(), vphEvent.getVPHProperties(), new IModelModifyListener()
					{

						// Any model change marks the version unsaved and the editor dirty.
						public void onModelChanged()
						{
							vphEvent.getVersion().setSaved(false);
							vphEvent.getContext().getEditor().setDirty(true);
						}

					},vphEvent.getName());
				}
			});

		}
		if (DSOEUIConstants.CLEAN_VPH.equals(type))
		{
			cleanVPH();
		}
	}

	/**
	 * Clearing currentVersion lets the next VPH_SHOW load any version, including the previous one.
	 */
	private void cleanVPH()
	{
		vphPanel.switchToEmptyPanel();
		currentVersion = null;
	}

}
