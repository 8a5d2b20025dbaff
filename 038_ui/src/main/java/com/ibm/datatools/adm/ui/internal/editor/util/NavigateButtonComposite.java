package com.ibm.datatools.adm.ui.internal.editor.util;

import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class NavigateButtonComposite extends Composite
{
	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	private Button m_backButton;
	private Button m_nextButton;
	private Button m_finishButton;
	private int m_margin = 5;
	private RowLayout m_rowLayout = new RowLayout();
	private RowData m_rowDataLayout = new RowData(100, 30);
	private int m_buttonStyle = SWT.PUSH;

	/**
	 * Tab positions are counted from 1: position 1 disables Back, and a position equal to the tab
	 * count disables Next.
	 */
	public NavigateButtonComposite(Composite p_parent, int p_style,
			final TaskAssistant p_ta, final int p_currTabPosition,
			boolean p_enableFinish)
	{
		// init composite
		super(p_parent, p_style);

		// set layout
		setLayout(m_rowLayout);
		m_rowLayout.marginLeft = m_margin;
		m_rowLayout.marginTop = m_margin;
		m_rowLayout.marginRight = m_margin;
		m_rowLayout.marginBottom = m_margin;
		m_rowLayout.spacing = m_margin;

		// init navigate buttons
		m_backButton = new Button(this, m_buttonStyle);
		m_nextButton = new Button(this, m_buttonStyle);
		m_finishButton = new Button(this, m_buttonStyle);

		// set button text
		m_backButton.setText(IAManager.NavigateButtonComposite_Back);
		m_nextButton.setText(IAManager.NavigateButtonComposite_Next);
		m_finishButton.setText(IAManager.NavigateButtonComposite_Finish);

		// disable back button for first entry
		if (p_currTabPosition == 1)
		{
			m_backButton.setEnabled(false);
		}

		// disable next button for last entry
		if (p_ta.getTabList().length == p_currTabPosition)
		{
			m_nextButton.setEnabled(false);
		}

		// disable finish button (user can(not) finish process)
		if (!p_enableFinish)
		{
			m_finishButton.setEnabled(false);
		}

		// set layout data for buttons
		m_backButton.setLayoutData(m_rowDataLayout);
		m_nextButton.setLayoutData(m_rowDataLayout);
		m_finishButton.setLayoutData(m_rowDataLayout);

		// add listener for back button (click -> previous tab)
		m_backButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// reserved
			}

			public void widgetSelected(SelectionEvent e)
			{
				// Selection uses the same numbering from 1, so position - 1 is the previous tab.
				TabHelper.selectTab(p_ta.getTabs(), p_currTabPosition - 1);
			}
		});

		// add listener for next button (click -> next tab)
		m_nextButton.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// reserved
			}

			public void widgetSelected(SelectionEvent e)
			{
				TabHelper.selectTab(p_ta.getTabs(), p_currTabPosition + 1);
			}
		});

		// add listener for Finish button
		m_finishButton.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				// reserved
			}

			public void widgetSelected(SelectionEvent e)
			{
				// TODO - special action for finish?
				TabHelper.selectTab(p_ta.getTabs(), p_currTabPosition + 1);
			}

		});

		pack();
	}
}
