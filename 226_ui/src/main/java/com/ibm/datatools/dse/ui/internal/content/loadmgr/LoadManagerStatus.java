package com.ibm.datatools.dse.ui.internal.content.loadmgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared progress state of a load operation.
 *
 */
public class LoadManagerStatus
{

	/**
	 * These are public mutable fields that any holder of the status can change directly.
	 */
	public List<Object>	items		 = new ArrayList<Object>();
	/**
	 * Levels count from 1, so a fresh status reads level 1 of 1.
	 */
	public int			numlevels	 = 1;
	public int			level		 = 1;
	public String		levelname	 = "";
	public boolean		complete	 = false;
	/**
	 * Set when a loader failed: the exception it threw and the name of the loader.
	 */
	public boolean		error		 = false;
	public Throwable	exception	 = null;
	public String		errorContext = null;

	public static String copyright() 
	{ 
		return "Licensed Materials - Property of ExampleSoft 5724-X85 \u00a9 Copyright ExampleSoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
	}
}
